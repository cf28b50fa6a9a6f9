package app.overlay.ui

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views an overlay image is shown in: the image, the view the target falls back to, the view
 * whose bottom is aligned, and the layout holding them.
 */
interface BitmapHolder {
    val imageView: ImageView?
    val anchorView: View?
    val targetView: View?
    val layout: ConstraintLayout
}
