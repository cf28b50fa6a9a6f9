/*
 * Shows the description row's text, applying the optional text color and typeface and, when a
 * background color is given, an outlined rounded drawable.
 */
package switchlist

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import consent.resources.ViewIds

/**
 * View Holder class for Description item.
 */
class SwitchDescriptionViewHolder(
    rootView: View,
    val textColor: Int?,
    val backgroundColor: Int?,
    val typeface: Typeface?
) : RecyclerView.ViewHolder(rootView) {

    /**
     * Label showing the description text
     */
    val descriptionView: TextView = rootView.findViewById(ViewIds.tv_switch_description)

    fun bindDescription(descriptionText: String) {
        descriptionView.text = descriptionText
        textColor?.let { descriptionView.setTextColor(it) }
        typeface?.let { descriptionView.typeface = it }
        backgroundColor?.let {
            // The background color becomes the stroke color of a new drawable with no fill set;
            // when it is null, the view keeps its existing background.
            val m = GradientDrawable().apply {
                // radius for the corners
                cornerRadius = 2f
                // border width and color
                setStroke(4, it)
            }
            descriptionView.background = m
        }
    }
}
