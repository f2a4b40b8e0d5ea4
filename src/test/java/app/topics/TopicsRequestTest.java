/*
 * Plain unit tests, without Robolectric, for TopicsRequest's builder, constructors and equality.
 */
package app.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TopicsRequestTest {

    @Test
    public void builderCarriesNameAndFlag() {
        TopicsRequest request = new TopicsRequest.Builder().setAdsSdkName("sdk").build();
        assertEquals("sdk", request.getAdsSdkName());
        // Leaving the flag unset gives true, but setting it to false is kept.
        assertTrue(request.getShouldRecordObservation());
        assertFalse(new TopicsRequest.Builder().setAdsSdkName("sdk")
                .setShouldRecordObservation(false).build().getShouldRecordObservation());
    }

    @Test
    public void buildWithoutNameThrows() {
        // The missing name is caught at build time, not when the builder is created.
        assertThrows(IllegalStateException.class, () -> new TopicsRequest.Builder().build());
    }

    @Test
    public void constructorsGiveTheirDefaults() {
        // The no-argument constructor gives the empty name and false, so its flag default differs
        // from the builder's true.
        assertEquals(new TopicsRequest("", false), new TopicsRequest());
        // In the four-argument form, mask 2 replaces the passed flag with false and mask 1
        // replaces the passed name with the empty name.
        assertEquals(new TopicsRequest("sdk", false), new TopicsRequest("sdk", true, 2, null));
        assertEquals(new TopicsRequest("", true), new TopicsRequest("sdk", true, 1, null));
    }

    @Test
    public void equalRequestsHashAlike() {
        TopicsRequest request = new TopicsRequest("sdk", true);
        TopicsRequest same = new TopicsRequest.Builder().setAdsSdkName("sdk").build();
        assertEquals(request, same);
        // Equal requests must hash alike so they can serve as map keys; the flag takes part in
        // equality.
        assertEquals(request.hashCode(), same.hashCode());
        assertNotEquals(request, new TopicsRequest("sdk", false));
    }
}
