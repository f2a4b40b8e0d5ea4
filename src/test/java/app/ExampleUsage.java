/*
 * Runnable walk-through under Robolectric. It fakes a device with AdServices extension 5 and two
 * topics through the shadow classes' static fields, then gets a provider from
 * TopicsProvider.factory. It fetches with a continuation that prints whatever it is resumed with,
 * then prints sample Base64 and collection results. Everything is printed, not asserted.
 */
package app;

import android.adservices.topics.Topic;

import app.topics.TopicsProvider;
import app.topics.TopicsRequest;
import app.util.Base64Utils;
import app.util.CollectionFactory;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shadows.ShadowSdkExtensions;
import shadows.ShadowTopicsManager;

/**
 * How a caller uses the library parts. Run: mvn -B -q test -Dtest=ExampleUsage
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowTopicsManager.class, ShadowSdkExtensions.class})
public class ExampleUsage {
    @Test
    public void run() {
        // The device: AdServices extension 5, with two topics for this app.
        ShadowSdkExtensions.version = 5;
        ShadowTopicsManager.topics = List.of(new Topic(2, 5, 10042), new Topic(2, 5, 10230));

        // The factory picks the provider class from the extension version set above;
        // TopicsProviderTest shows that 5 gives ModernTopicsProvider, 4 gives LegacyTopicsProvider
        // and 3 gives null.
        TopicsProvider provider = TopicsProvider.factory.create(RuntimeEnvironment.getApplication());
        TopicsRequest request = new TopicsRequest.Builder().setAdsSdkName("example.ads.sdk").build();
        System.out.println("provider: " + provider.getClass().getSimpleName() + ", " + request);
        // The suspended marker that fetchTopics returns is ignored here; the answer arrives only
        // through resumeWith.
        provider.fetchTopics(request, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                System.out.println("resumed with: " + result);
            }
        });

        byte[] bytes = "<<??>>".getBytes(StandardCharsets.UTF_8);
        // trim drops the line break that encode appends, as Base64UtilsTest shows; encodeUrlSafe
        // adds none.
        System.out.println("encode: " + Base64Utils.encode(bytes).trim());
        System.out.println("encodeUrlSafe: " + Base64Utils.encodeUrlSafe(bytes));
        // The repeated key "a" keeps its last value, 3, as CollectionFactoryTest shows, and the
        // set holds "x" once.
        System.out.println("mapOf: " + CollectionFactory.mapOf("a", 1, "b", 2, "a", 3));
        System.out.println("setFromArray: " + CollectionFactory.setFromArray("x", "y", "x"));
    }
}
