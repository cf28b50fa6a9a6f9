package app.adapters

import app.binding.adapters.AdapterResources

/**
 * **Custom BaseAdapter**
 *
 * Base adapter that declares a [MAX_ITEMS] item cap.
 *
 * @param VH is the type of the view holder used by the adapter
 */
abstract class CappedAdapter<VH : AdapterResources.BaseViewHolder<*>> : AdapterResources.BaseAdapter<VH>() {

    companion object {
        /**
         * Declared cap only; nothing shown here enforces it.
         */
        const val MAX_ITEMS = 5
    }

}
