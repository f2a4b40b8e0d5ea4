/*
 * Holds the list of platform topics that a fetch resumes with. The constructor stores the list
 * reference exactly as it is passed in.
 */
package app.topics;

import android.adservices.topics.Topic;
import java.util.List;

/**
 * The response class for {@link TopicsProvider#fetchTopics}.
 */

public final class TopicsResponse
{

    public final List<Topic> mTopics;

    public TopicsResponse(List<Topic> topics)
    {
        mTopics = topics;
    }

    /**
     * Retrieve the topics that the platform returned.
     *
     * @return the topics, empty when there are none.
     */

    public final List<Topic> getTopics() {
        return mTopics;
    }

    @Override
    public String toString()
    {
        // The text starts with GetTopicsResponse, not TopicsResponse, and is followed by the
        // list's own toString.
        return (new StringBuilder()).append("GetTopicsResponse: topics=").append(mTopics).toString();
    }
}
