/*
 * Pairs a view with a mutable obstruction purpose and an optional detailed reason.
 */
package app.overlay.obstruction

import android.view.View
import com.ad.core.video.AdVideoFriendlyObstructionPurpose

data class AdVideoFriendlyObstruction(val view: View, var purpose: AdVideoFriendlyObstructionPurpose, var detailedReason: String? = null)
