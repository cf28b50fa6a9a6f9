/*
 * Returns a new, unconfigured Android PictureInPictureParams builder on every call.
 */
package app.pip;

/**
 * Creates Picture-in-Picture parameter builders.
 */
public final class PictureInPictureHelper {

    public static android.app.PictureInPictureParams.Builder createPipBuilder() {
        return new android.app.PictureInPictureParams.Builder();
    }
}
