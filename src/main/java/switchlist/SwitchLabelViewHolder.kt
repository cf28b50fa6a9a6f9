package switchlist

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import consent.resources.ViewIds

/**
 * View Holder class for Switch Label item.
 */
class SwitchLabelViewHolder(
    rootView: View,
    val textColor: Int?,
    val backgroundColor: Int?,
    val typeface: Typeface?
) : RecyclerView.ViewHolder(rootView) {

    /**
     * Label corresponding to [SwitchItem.text]
     */
    val labelView: TextView = rootView.findViewById(ViewIds.tv_switch_label)

    /**
     * Line UI element corresponding to [SwitchItem.text]
     */
    val dividerView: View = rootView.findViewById(ViewIds.item_divider)
}
