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
    public static String encode(byte[] data)
    {
        // Null input returns null instead of throwing, in both encoders.
        if (data == null)
        {
            return null;
        }
        return Base64.encodeToString (data, Base64.DEFAULT);
    }

    /**
     * Encode the specified binary data into an URL safe base64 encoded
     * {@code String}.
     */
    public static String encodeUrlSafe(byte[] data)
    {
        if (data == null)
        {
            return null;
        }
        // NO_WRAP keeps the result on one line, while DEFAULT above inserts line breaks.
        return Base64.encodeToString(data, Base64.URL_SAFE |
                Base64.NO_WRAP);
    }
}
