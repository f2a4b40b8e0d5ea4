/*
 * Checks Base64Utils under Robolectric. encode uses the standard alphabet with padding and a
 * trailing newline, while encodeUrlSafe uses the URL-safe alphabet with padding and no newline.
 * Both give null for null input.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Base64UtilsTest {
    private static final byte[] BYTES = {(byte) 0xfb, (byte) 0xff};

    @Test
    public void encodesInBothAlphabets() {
        assertEquals("+/8=\n", Base64Utils.encode(BYTES));
        assertEquals("-_8=", Base64Utils.encodeUrlSafe(BYTES));
    }

    @Test
    public void nullGivesNull() {
        assertNull(Base64Utils.encode(null));
        assertNull(Base64Utils.encodeUrlSafe(null));
    }
}
