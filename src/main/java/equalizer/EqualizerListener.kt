/*
 * Callbacks for preset selection, band value changes, on/off toggling and newly created
 * Equalizers.
 */
package equalizer

import android.media.audiofx.Equalizer

interface EqualizerListener {
    fun onPresetSelected(name: String, position: Int)
    fun onBandValueChanged(name: String, position: Int, value: Int)
    fun onActiveChange(active: Boolean)
    fun onNewEqualizer(equalizer: Equalizer)
}
