/*
 * Pairs a tracker with one interaction type; invoke() hands that type to processInteractionType.
 */
package com.obleno.cylalix.tracker

import com.iab.omid.library.adswizz.adsession.media.InteractionType
import cylalix.CylalixTracker

class InteractionLambda(
    private val session: CylalixTracker,
    private val interactionType: InteractionType,
) {

    fun invoke() {
        session.processInteractionType(interactionType)
    }
}
