/*
 * Singleton Base64 URL encoder whose pad step zero-fills the binary string first up to a multiple
 * of 8, then further up to a multiple of 6.
 */
package app.padding;

import com.iab.gpp.encoder.base64.AbstractBase64UrlEncoder;

import java.util.Arrays;

public class ZeroPadding8 extends AbstractBase64UrlEncoder {
    private static ZeroPadding8 instance = new ZeroPadding8();

    private ZeroPadding8() {
    }

    public static ZeroPadding8 getInstance() {
        return instance;
    }

    @Override
    protected String pad(String binary) {
        char[] append;
        if (binary.length() % 8 > 0) {
            append = new char[8 - binary.length() % 8];
        } else {
            append = new char[0];
        }
        Arrays.fill(append, '0');

        char[] prepend;
        // Despite its name, prepend is added at the end. For length 10: 6 zeros give 16, then 16 %
        // 6 = 4, so 2 more give 18.
        if ((binary.length() + append.length) % 6 > 0) {
            prepend = new char[6 - (binary.length() + append.length) % 6];
        } else {
            prepend = new char[0];
        }
        Arrays.fill(prepend,'0');
        return binary + String.valueOf(append) + String.valueOf(prepend);
    }
}
