/*
 * Equalizer control that also receives player events and holds typed config.
 */
package equalizer

import rk.PlayerEventListener

abstract class AbstractEqualizerPlayer<PConfig: EqualizerConfig>
    : EqualizerControl
, PlayerEventListener {

    /** Holds equalizer config */
    abstract var config: PConfig?

}
