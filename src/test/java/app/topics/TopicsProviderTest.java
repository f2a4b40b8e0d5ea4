/*
 * Checks TopicsProvider.factory and fetchTopics against fake platform classes.
 * ShadowSdkExtensions.version chooses which provider the factory returns. ShadowTopicsManager
 * supplies topics or an error and records the last platform request. Each test builds a provider
 * and fetches through the shared continuation, which stores the resumed value in result, then
 * inspects that value and the request the shadow saw. The shadows keep static fields, so they are
 * reset before every test.
 */
package app.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.adservices.topics.Topic;
import android.content.Context;

import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shadows.ShadowSdkExtensions;
import shadows.ShadowTopicsManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowTopicsManager.class, ShadowSdkExtensions.class})
public class TopicsProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    // Holds the last value given to resumeWith: a TopicsResponse on success, or Result's failure
    // box on error. It stays null if no callback ran.
    private Object result;
    private final Continuation<TopicsResponse> continuation = new Continuation<>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object outcome) {
            result = outcome;
        }
    };

    /** Robolectric runs the resetters of its own shadows only. */
    @Before
    public void resetTheDevice() {
        ShadowTopicsManager.reset();
        ShadowSdkExtensions.reset();
    }

    private TopicsProvider provider(int version) {
        // The version is set just before create, so each call picks its provider from its own
        // version.
        ShadowSdkExtensions.version = version;
        return TopicsProvider.factory.create(context);
    }

    private Object fetch(TopicsProvider provider, boolean record) {
        // The builder needs an SDK name, as TopicsRequestTest shows, so the name is fixed and only
        // the record flag varies between tests.
        return provider.fetchTopics(new TopicsRequest.Builder().setAdsSdkName("sdk")
                .setShouldRecordObservation(record).build(), continuation);
    }

    @Test
    public void providerFollowsTheAdServicesVersion() {
        assertTrue(provider(5) instanceof ModernTopicsProvider);
        assertTrue(provider(4) instanceof LegacyTopicsProvider);
        // Below extension 4 the factory gives no provider at all, so callers must be ready for
        // null.
        assertNull(provider(3));
    }

    @Test
    public void modernFetchSendsNameAndFlagAndResumesWithTheTopics() {
        List<Topic> topics = List.of(new Topic(2, 5, 10042), new Topic(2, 5, 10230));
        ShadowTopicsManager.topics = topics;
        // The marker comes back even though result is read only after the call, so the shadow's
        // callback must already have run for the last assert to pass.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), fetch(provider(5), false));
        assertEquals("sdk", ShadowTopicsManager.lastRequest.getAdsSdkName());
        // The modern provider forwards the record flag of false, unlike the legacy provider tested
        // below.
        assertFalse(ShadowTopicsManager.lastRequest.shouldRecordObservation());
        assertEquals(topics, ((TopicsResponse) result).getTopics());
    }

    @Test
    public void legacyFetchSendsTheNameOnly() {
        fetch(provider(4), false);
        assertEquals("sdk", ShadowTopicsManager.lastRequest.getAdsSdkName());
        // The legacy provider copies only the name, so the platform's default of true stands
        // although false was asked for.
        assertTrue(ShadowTopicsManager.lastRequest.shouldRecordObservation());
        // With no topics set after the reset, the response holds an empty list, not null.
        assertEquals(List.of(), ((TopicsResponse) result).getTopics());
    }

    @Test
    public void serviceErrorResumesWithTheFailure() {
        IllegalStateException error = new IllegalStateException("Service is not available");
        ShadowTopicsManager.error = error;
        fetch(provider(5), true);
        // throwOnFailure rethrows the very error the shadow passed to onError, so the error
        // travels through createFailure without being wrapped.
        assertSame(error, assertThrows(IllegalStateException.class,
                () -> ResultKt.throwOnFailure(result)));
    }
}
