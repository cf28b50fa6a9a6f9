/*
 * Adds a leave-application event to the ad event callbacks; the other four are redeclared
 * unchanged.
 */
package ads3;

public interface LeaveAppListener extends AdEventListener {

    @Override
    void onAdClosed();

    @Override
    void reportAdClicked();

    void onAdLeftApplication();

    @Override
    void onAdOpened();

    @Override
    void reportAdImpression();
}
