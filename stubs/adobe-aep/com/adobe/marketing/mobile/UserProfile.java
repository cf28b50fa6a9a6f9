// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile:core, identity, lifecycle, signal,
// userprofile, audience), which no public registry serves: only the members the app calls. Nothing is sent anywhere;
// the calls are kept in MobileCore.calls.
package com.adobe.marketing.mobile;

public final class UserProfile {
    private UserProfile() {}

    public static void registerExtension() { MobileCore.registered("UserProfile"); }
}
