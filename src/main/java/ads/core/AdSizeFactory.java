/*
 * Static helpers that build AdSize objects, optionally flagged as banner or smart with their
 * height recorded separately, and that read width, height and the fluid, auto-height and
 * full-width flags back by delegating to the AdSize getters.
 */
package ads.core;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public final class AdSizeFactory {

    /**
     * Creates an AdSize with the given dimensions and tag.
     */
    public static AdSize createAdSize(int width, int height, String tag) {
        return new AdSize(width, height, tag);
    }

    public static AdSize createBannerSize(int width, int height) {
        AdSize adSize = new AdSize(width, height);
        // A banner size carries the flag plus a banner height equal to the requested height, so
        // createBannerSize(320, 50) yields banner height 50; createSmartSize does the same for the
        // smart flag.
        adSize.setBanner(true);
        adSize.setBannerHeight(height);
        return adSize;
    }

    public static AdSize createSmartSize(int width, int height) {
        AdSize adSize = new AdSize(width, height);
        adSize.setSmart(true);
        adSize.setSmartHeight(height);
        return adSize;
    }

    public static boolean isFluid(AdSize adSize) {
        return adSize.isFluid();
    }

    public static int getHeight(AdSize adSize) {
        return adSize.getHeightValue();
    }

    public static boolean isAutoHeight(AdSize adSize) {
        return adSize.isAutoHeight();
    }

    public static boolean isFullWidth(AdSize adSize) {
        return adSize.isFullWidth();
    }

    public static int getWidth(AdSize adSize) {
        return adSize.getWidthValue();
    }
}
