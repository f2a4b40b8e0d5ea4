// Stand-in for the device's AdServices topics service under Robolectric: getTopics answers through
// the given executor with the topics, or the error, that a test set (by default no topics), and
// keeps the last request.
package shadows;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;

import java.util.List;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(TopicsManager.class)
public class ShadowTopicsManager {
    public static List<Topic> topics = List.of();
    public static Exception error;
    public static GetTopicsRequest lastRequest;

    @Implementation
    protected void getTopics(GetTopicsRequest request, Executor executor,
            OutcomeReceiver<GetTopicsResponse, Exception> callback) {
        lastRequest = request;
        executor.execute(() -> {
            if (error != null) {
                callback.onError(error);
            } else {
                // Answers with the set topics whatever the request asks, unlike the real service.
                callback.onResult(new GetTopicsResponse.Builder(topics).build());
            }
        });
    }

    @Resetter
    public static void reset() {
        topics = List.of();
        error = null;
        lastRequest = null;
    }
}
