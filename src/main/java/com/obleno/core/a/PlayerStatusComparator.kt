/*
 * Equality test for consecutive player events: two Failed events match when their ids are equal,
 * and any other pair uses ordinary equality.
 */
package com.obleno.core.a

import player2.PlayerStatus.PlayerEvent
import player2.PlayerStatus.PlayerEvent.Failed

object PlayerStatusComparator : (PlayerEvent, PlayerEvent) -> Boolean {

    override fun invoke(old: PlayerEvent, new: PlayerEvent): Boolean =
        if (old is Failed && new is Failed)
            old.id == new.id
        else
            old == new
}
