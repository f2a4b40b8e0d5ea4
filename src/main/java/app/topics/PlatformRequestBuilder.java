/*
 * Gives a new platform GetTopicsRequest.Builder on each call; BaseTopicsProvider uses it to build
 * the request it sends to TopicsManager.
 */
package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.annotation.SuppressLint;

/**
 * Creates the platform's request builder.
 */

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class PlatformRequestBuilder
{

    public static GetTopicsRequest.Builder newBuilder()
    {
        return new GetTopicsRequest.Builder();
    }
}
