/*
 * Enumerates the hero states that MetaDataRepo derives and publishes.
 */
package com.renvolia.templateapp.core.metadata

enum class MetaDataState {
    STATE_UNKNOWN,
    STATE_ONE,
    STATE_TWO,
    STATE_THREE,
    STATE_FOUR,
    STATE_FIVE,
    STATE_SIX
}
