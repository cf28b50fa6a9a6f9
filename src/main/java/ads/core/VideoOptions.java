/*
 * Immutable holder of three video flags: start muted, custom controls requested and click to
 * expand requested. Values come either from an h5_2 object's fields or from a Builder, whose
 * defaults are muted on and the other two off. build copies the builder's current values, so
 * setter calls made afterwards don't change an already built instance.
 */
package ads.core;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.internal.client.h5_2;

public final class VideoOptions {
    private final boolean startMuted;
    private final boolean customControlsRequested;
    private final boolean clickToExpandRequested;

    /**
     * Copies zza to startMuted, zzb to customControlsRequested and zzc to clickToExpandRequested;
     * a null argument throws NullPointerException on the first field read.
     */
    public VideoOptions(h5_2 unprefixedOptions) {
        this.startMuted = unprefixedOptions.zza;
        this.customControlsRequested = unprefixedOptions.zzb;
        this.clickToExpandRequested = unprefixedOptions.zzc;
    }

    public boolean getClickToExpandRequested() {
        return this.clickToExpandRequested;
    }

    public boolean getCustomControlsRequested() {
        return this.customControlsRequested;
    }

    public boolean getStartMuted() {
        return this.startMuted;
    }

    // The byte[] parameter only sets this constructor apart from the public one.
    VideoOptions(Builder builder, byte[] unused) {
        this.startMuted = builder.isStartMuted();
        this.customControlsRequested = builder.isCustomControlsRequested();
        this.clickToExpandRequested = builder.isClickToExpandRequested();
    }

    public static final class Builder {
        /**
         * Starts true, so build() with no setter calls gives startMuted true and both other flags
         * false.
         */
        private boolean startMuted = true;
        private boolean customControlsRequested = false;
        private boolean clickToExpandRequested = false;

        final boolean isStartMuted() {
            return this.startMuted;
        }

        final boolean isCustomControlsRequested() {
            return this.customControlsRequested;
        }

        @NonNull
        public VideoOptions build() {
            return new VideoOptions(this, (byte[]) null);
        }

        final boolean isClickToExpandRequested() {
            return this.clickToExpandRequested;
        }

        @NonNull
        public final Builder setClickToExpandRequested(boolean clickToExpandRequested) {
            this.clickToExpandRequested = clickToExpandRequested;
            return this;
        }

        @NonNull
        public final Builder setCustomControlsRequested(boolean customControlsRequested) {
            this.customControlsRequested = customControlsRequested;
            return this;
        }

        @NonNull
        public final Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }
    }
}
