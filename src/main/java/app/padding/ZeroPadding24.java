/*
 * Singleton Base64 URL encoder whose pad step right-fills the binary string with '0' characters up
 * to a multiple of 24.
 */
package app.padding;

import com.iab.gpp.encoder.base64.AbstractBase64UrlEncoder;

import java.util.Arrays;

public class ZeroPadding24 extends AbstractBase64UrlEncoder {
    private static ZeroPadding24 instance = new ZeroPadding24();

    private ZeroPadding24() {
    }

    public static ZeroPadding24 getInstance() {
        return instance;
    }

    @Override
    protected String pad(String binary) {
        if (binary.length() % 24 > 0) {
            // For length 30: 30 % 24 = 6, so 18 zeros are appended, giving 48.
            char[] append = new char[24 - binary.length() % 24];
            Arrays.fill(append, '0');
            return binary + String.valueOf(append);
        } else
            return binary;
    }
}
