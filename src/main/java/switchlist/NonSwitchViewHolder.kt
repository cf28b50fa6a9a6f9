package switchlist

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import consent.resources.ViewIds

/**
 * View Holder class for Non Switch item.
 */
internal class NonSwitchViewHolder(
    rootView: View,
    val textColor: Int?,
    val backgroundColor: Int?,
    val typeface: Typeface?
) : RecyclerView.ViewHolder(rootView) {

    /**
     * Label corresponding to Non Switch item
     */
    val labelView: TextView = rootView.findViewById(ViewIds.tv_non_switch_label)

    /**
     * Line UI element corresponding to Non Switch item
     */
    val dividerView: View = rootView.findViewById(ViewIds.item_divider)
}
