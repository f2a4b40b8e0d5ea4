package app.topics;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Fetch topics from system.
 */

public abstract class TopicsProvider
{

    public static final Factory factory = new Factory(null);

    public abstract Object fetchTopics(TopicsRequest request, kotlin.coroutines.Continuation<? super TopicsResponse> continuation);

    public TopicsProvider()
    {
    }

    /**
     * Factory to create an instance of {@link TopicsProvider} for the correct platform.
     */


    public static final class Factory
    {

        /**
         * Create an instance of {@link TopicsProvider} for the correct platform.
         *
         * @param context the context to initialize {@link TopicsProvider}.
         * @return an instance of {@link TopicsProvider}.
         */

        @SuppressLint({"NewApi", "ClassVerificationFailure"})
        public final TopicsProvider create(Context context)
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            // Values of 5 and above get the modern provider and exactly 4 gets the legacy one.
            // Anything lower returns null, so callers must check for null.
            if (b0.b_2.a.a() >= 5)
            {
                return new ModernTopicsProvider(context);
            }

            if (b0.b_2.a.a() == 4)
            {
                return new LegacyTopicsProvider(context);
            } else
            {
                return null;
            }
        }

        public Factory()
        {
        }

        /**
         * This only delegates to the no-arg constructor; the static factory field passes null.
         */
        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker)
        {
            this();
        }
    }

}
