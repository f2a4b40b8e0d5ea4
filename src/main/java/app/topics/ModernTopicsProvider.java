/*
 * Topics provider for newer platform levels. It takes the TopicsManager from the context the same
 * way the legacy provider does, and it overrides toPlatformRequest to copy both the ads SDK name
 * and the record-observation flag into the platform request.
 */
package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Modern-specific {@link TopicsProvider}.
 */

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class ModernTopicsProvider extends BaseTopicsProvider
{

    @Override
    public GetTopicsRequest toPlatformRequest(TopicsRequest request)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        GetTopicsRequest platformRequest = PlatformRequestBuilder.newBuilder().setAdsSdkName(request.getAdsSdkName()).setShouldRecordObservation(request.getShouldRecordObservation()).build();
        // Throws at once if the builder returned null, because the method's result is declared
        // non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(platformRequest, "Builder()\n            .s\u2026ion)\n            .build()");
        return platformRequest;
    }

    public ModernTopicsProvider(Context context)
    {
        super(context.getSystemService(TopicsManager.class));
    }
}
