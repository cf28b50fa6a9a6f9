/*
 * Callback contract for an ad closing, opening, being clicked and recording an impression.
 */
package ads3;

public interface AdEventListener {

    void onAdClosed();

    void reportAdClicked();

    void onAdOpened();

    void reportAdImpression();

}
