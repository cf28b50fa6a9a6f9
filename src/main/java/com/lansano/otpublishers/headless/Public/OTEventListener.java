package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

/**
 * Told what the user does in the consent banner, preference centre and vendor list.
 */
public interface OTEventListener {
    void onShowBanner(OTUIDisplayReason otuiDisplayReason);

    void onHideBanner();

    void onBannerClickedAcceptAll();

    void onBannerClickedRejectAll();

    void onShowPreferenceCenter(OTUIDisplayReason otuiDisplayReason);

    void onHidePreferenceCenter();

    void onPreferenceCenterAcceptAll();

    void onPreferenceCenterRejectAll();

    void onPreferenceCenterConfirmChoices();

    void onShowVendorList();

    void onHideVendorList();

    void onVendorConfirmChoices();

    void onVendorListVendorConsentChanged(String vendorId, int consent);

    void onVendorListVendorLegitimateInterestChanged(String vendorId, int legitimateInterest);

    void onPreferenceCenterPurposeConsentChanged(String purposeId, int consent);

    void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int legitimateInterest);

    void allSDKViewsDismissed(String uiType);
}
