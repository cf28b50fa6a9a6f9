/*
 * Lists four regulations, each with a code string; CCPA's code is USP.
 */
package app.consent5;

public enum PrivacyRegulation {
    CCPA("USP"),
    GDPR("GDPR"),
    MSPA("MSPA"),
    NR("NR");

    public final String code;

    PrivacyRegulation(String code) {
        this.code = code;
    }
}
