package switchlist

import switchtypes.ItemCategory
import switchtypes.ItemType
import purposes.PurposeInfo

/**
 * Model class for Switch Item.
 */
data class SwitchItem(
    val value: PurposeInfo = PurposeInfo(),
    var selectedState: Boolean? = null,
    val viewType: ItemType = ItemType.NORMAL,
    val itemType: ItemCategory = ItemCategory.IAB_VENDOR,
    val isTagEnabled: Boolean = true,
    val text: String = "",
    val counter: Int? = null
)
