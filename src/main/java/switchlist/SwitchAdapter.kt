/*
 * Shows a mutable list of SwitchItem rows, each drawn by one of four holder types chosen from the
 * item's view-type code. Construction may put a description row at the head of the list, and
 * binding dispatches on the holder's class. The code-to-holder mapping in onCreateViewHolder and
 * the class checks in onBindViewHolder must therefore stay in step. Colors and typefaces given to
 * the adapter are handed to each holder when it is created.
 */
package switchlist

import switchtypes.ItemType
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import consent.resources.LayoutIds

/**
 * Recycler view adapter class for displaying Switch items.
 */
class SwitchAdapter(
    var switchItems: MutableList<SwitchItem>,
    val listener: SwitchItemListener,
    val descriptionItemText: String = "",
    val switchTagText: String = "",
    val textColor: Int? = null,
    val checkedColor: Int? = null,
    val uncheckedColor: Int? = null,
    val backgroundColor: Int? = null,
    val labelTypeface: Typeface? = null,
    val switchTypeface: Typeface? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * The row is inserted into the list object passed in, so that list grows by one and every
     * original item shifts to its old position plus one.
     */
    init {
        if (descriptionItemText.isNotEmpty()) {
            insertDescriptionItem()
        }
    }

    /**
     * Each call adds another row at index 0, and no adapter notification is made here.
     */
    fun insertDescriptionItem() {
        switchItems.add(0, SwitchItem(viewType = ItemType.DESCRIPTION))
    }

    override fun getItemCount(): Int = switchItems.size

    override fun getItemViewType(position: Int): Int = switchItems[position].viewType.code

    /**
     * The description holder ignores the item at this position and shows the adapter's
     * descriptionItemText. For label and non-switch rows, the background color paints the divider,
     * not the row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SwitchViewHolder) {
            holder.bind(switchItems[position], switchTagText)
        } else if (holder is SwitchDescriptionViewHolder) {
            holder.bindDescription(descriptionItemText)
        } else if (holder is SwitchLabelViewHolder) {
            holder.labelView.text = switchItems[position].text.also {
                holder.textColor?.let { holder.labelView.setTextColor(it) }
                holder.typeface?.let { holder.labelView.typeface = it }
                holder.backgroundColor?.let {
                    holder.dividerView.setBackgroundColor(it)
                }
            }
        } else if (holder is NonSwitchViewHolder) {
            holder.labelView.text = switchItems[position].text.also {
                holder.textColor?.let { holder.labelView.setTextColor(it) }
                holder.typeface?.let { holder.labelView.typeface = it }
                holder.backgroundColor?.let {
                    holder.dividerView.setBackgroundColor(it)
                }
            }

        }
    }

    /**
     * Codes 1, 2 and 3 pick the description, label and non-switch holders; any other code,
     * including 0, gets a SwitchViewHolder. Only the label holder receives labelTypeface.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            return SwitchDescriptionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    LayoutIds.list_item_switch_description,
                    parent,
                    false
                ),
                textColor,
                backgroundColor,
                switchTypeface
            )
        } else if (viewType == 2) {
            return SwitchLabelViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.list_item_switch_label, parent, false),
                textColor,
                backgroundColor,
                labelTypeface
            )
        } else if (viewType == 3) {
            return NonSwitchViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.list_item_non_switch, parent, false),
                textColor,
                backgroundColor,
                switchTypeface
            )
        } else {
            return SwitchViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.list_item_switch, parent, false),
                listener,
                textColor,
                checkedColor,
                uncheckedColor,
                backgroundColor,
                switchTypeface
            )
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Clearing the listener on recycle keeps the one set for the previous item from firing
        // while the holder is reused.
        if (holder is SwitchViewHolder) holder.switchView.setOnCheckedChangeListener(null)
        super.onViewRecycled(holder)
    }
}
