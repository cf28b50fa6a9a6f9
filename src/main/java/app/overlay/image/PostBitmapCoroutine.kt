package app.overlay.image

import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.overlay.ui.BitmapHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dispatchers.Main.immediate runs this inline when already on the main thread and switches to it
 * otherwise, since views may only be touched there.
 */
suspend fun BitmapHolder.postBitmap(bitmap: Bitmap?) {
    withContext(Dispatchers.Main.immediate) {
        // A null bitmap leaves the image view as it is, so an image shown earlier stays the bottom
        // anchor.
        if (bitmap != null) {
            // 1. Show the image as soon as it’s ready
            imageView?.setImageBitmap(bitmap)
            imageView?.visibility = View.VISIBLE
        }
        // 2. Use ConstraintSet to align the bottom of targetView with the image when it is shown, else with anchorView
        val cs = ConstraintSet().apply {
            // Cloning the current layout keeps all other constraints and changes only the bottom
            // of targetView.
            clone(layout)
        }
        val bottomView = if (imageView?.visibility == View.VISIBLE) imageView else anchorView
        // With neither view present, the layout is left untouched.
        if (bottomView != null) {
            targetView?.let { cs.connect(it.id, ConstraintSet.BOTTOM, bottomView.id, ConstraintSet.BOTTOM) }
            cs.applyTo(layout)
        }
    }
}
