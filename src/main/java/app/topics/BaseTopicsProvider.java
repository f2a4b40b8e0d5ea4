/*
 * Bridges the provider's suspend-style fetch to the platform TopicsManager. fetchTopics converts
 * the app's TopicsRequest into a platform GetTopicsRequest, starts the platform call and returns
 * the coroutine-suspended marker at once. Later the platform calls the OutcomeReceiver, which
 * resumes the caller's continuation with a TopicsResponse wrapping the topics, or with a failure
 * result. Subclasses share the one TopicsManager given at construction.
 */
package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;
import android.os.OutcomeReceiver;

/**
 * {@link TopicsProvider} that asks the platform's {@link TopicsManager}.
 */

@SuppressLint({"NewApi", "ClassVerificationFailure"})
public abstract class BaseTopicsProvider extends TopicsProvider
{

    public final TopicsManager mTopicsManager;

    public BaseTopicsProvider(TopicsManager topicsManager)
    {
        mTopicsManager = topicsManager;
    }

    /**
     * Copies only the Ads sdk name; the platform's default applies to the record flag.
     */
    public GetTopicsRequest toPlatformRequest(TopicsRequest request)
    {
        // A null request throws here, before any platform call is made.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        return PlatformRequestBuilder.newBuilder().setAdsSdkName(request.getAdsSdkName()).build();
    }

    /**
     * Resumes the continuation with the platform's topics, or with its failure.
     */
    @Override
    public Object fetchTopics(TopicsRequest request, kotlin.coroutines.Continuation<? super TopicsResponse> continuation)
    {
        // Runnable::run as the executor runs the callback on whichever thread the platform
        // delivers it on, with no hand-off to another thread.
        mTopicsManager.getTopics(toPlatformRequest(request), Runnable::run, new OutcomeReceiver<GetTopicsResponse, Exception>()
        {
            @Override
            public void onResult(GetTopicsResponse response)
            {
                continuation.resumeWith(new TopicsResponse(response.getTopics()));
            }

            @Override
            public void onError(Exception error)
            {
                // The error goes into Result's failure box, so the caller sees this same exception
                // thrown when it unwraps the result.
                continuation.resumeWith(kotlin.ResultKt.createFailure(error));
            }
        });
        // This is returned before any result may be known, so the caller must wait for resumeWith
        // and must not treat this value as the response.
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
