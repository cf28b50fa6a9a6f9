/*
 * Extension that tells whether the player's currentService is an ODItem or an Episode.
 */
package app.service

import com.renvolia.framework.base.player.PlayerController
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode

fun PlayerController.currentServiceIsCatchupOrPodcast() = currentService is ODItem || currentService is Episode
