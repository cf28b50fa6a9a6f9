package equalizer

import android.media.audiofx.Equalizer

/**
 * Presets and band indexes are Shorts, matching android.media.audiofx.Equalizer.
 */
interface EqualizerControl {

    /** returns the currently active Equalizer */
    val currentEqualizer: Equalizer

    /** returns the currently selected preset */
    val currentPreset: Short

    /** is custom preset selected */
    val isCurrentPresetCustom: Boolean

    /** is control active (on/off) */
    var isActive: Boolean

    /** returns the current level for the given equalizer band */
    fun getBandLevel(equalizerBandIndex: Short): Short

    /** sets the level for the given equalizer band */
    fun setBandLevel(equalizerBandIndex: Short, level: Short)

    /** loads the given preset */
    fun usePreset(preset: Short)

    /**
     * Listeners receive the EqualizerListener callbacks.
     */
    fun addEqualizerListener(listener: EqualizerListener)
    fun removeEqualizerListener(listener: EqualizerListener)

    /**
     * Ends use of this control; call it when the equalizer is no longer needed.
     */
    fun clearDown()

}
