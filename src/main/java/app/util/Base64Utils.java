package app.util;

import android.util.Base64;

/**
 * Utility class for encoding binary data into string.
 */

public final class Base64Utils
{

    /**
     * Encodes the specified binary data into a base64 encoded {@code String}.
     */
    public static String encode(byte[] s)
    {
        // Null input returns null instead of throwing, in both encoders.
        if (s == null)
        {
            return null;
        }
        return Base64.encodeToString (s, Base64.DEFAULT);
    }

    /**
     * Encode the specified binary data into an URL safe base64 encoded
     * {@code String}.
     */
    public static String encodeUrlSafe(byte[] s)
    {
        if (s == null)
        {
            return null;
        }
        // NO_WRAP keeps the result on one line, while DEFAULT above inserts line breaks.
        return Base64.encodeToString(s, Base64.URL_SAFE |
                Base64.NO_WRAP);
    }
}
