/*
 * Builds a topics provider for the legacy platform level by handing the context's system
 * TopicsManager to the shared base class.
 */
package app.topics;

import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Legacy-specific compatible {@link TopicsProvider}.
 */

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class LegacyTopicsProvider extends BaseTopicsProvider
{

    public LegacyTopicsProvider(Context context)
    {
        super(context.getSystemService(TopicsManager.class));
    }
}
