/*
 * Turns a list of privacy items into header rows and ordinary rows, choosing the row type from
 * each item's isHeader flag. onCreateViewHolder inflates the matching data-binding layout and
 * holder, and onBindViewHolder gives the holder a newly obtained view model initialised with the
 * item. Each ordinary row's view model gets the adapter as its view. The adapter passes
 * onPrefRemoved and onPrefSelected on to the optional PrefCallback. cleanUp drops the callback,
 * context and lifecycle owner, so later events are ignored.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.R
import app.databinding.WelsazoPrefRowBinding as PrisaWelsazoPrefRowBinding
import app.databinding.WelsazoPrefRowHeaderBinding as PrisaWelsazoPrefRowHeaderBinding
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup.WelsazoPrivacyPref
import app.mvvm.LifecycleListener
import app.privacy5.PrivacyListItem
import app.di.styling.PreferenceViewModel
import app.di.styling.StyledViewTarget
import app.binding.adapters.AdapterResources as BaseRecyclerView

class WelsazoPrivacyPrefsAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    var preferences: List<PrivacyListItem>,
    var callback: PrefCallback?
) : BaseRecyclerView.BaseAdapter<WelsazoPrivacyPrefsAdapter.PrefViewHolder<LifecycleListener>>(), StyledViewTarget.WelsazoPrefRowView {

    /**
     * After this, forwarded events meet a null callback and are dropped, and holders created
     * afterwards get a null lifecycle owner.
     */
    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

    override fun getItemCount(): Int = preferences.size

    /**
     * The enum ordinal serves as the view type, with HEADER as 0 and ROW as 1, and
     * onCreateViewHolder maps these values back the same way.
     */
    override fun getItemViewType(position: Int): Int = if (preferences[position].isHeader) RowType.HEADER.ordinal else RowType.ROW.ordinal

    /**
     * Both forwarders do nothing when no callback is set.
     */
    override fun onPrefRemoved(pref: WelsazoPrivacyPref) {
        callback?.onPrefRemoved(pref)
    }

    override fun onPrefSelected(pref: WelsazoPrivacyPref) {
        callback?.onPrefSelected(pref)
    }

    override fun bindData(vm: StyledViewTarget) {
        super.bindData(vm)
    }

    override fun onBindViewHolder(holder: PrefViewHolder<LifecycleListener>, position: Int) {
        val item = preferences[position]
        // Header view
        if (getItemViewType(position) == RowType.HEADER.ordinal) {
            // Unlike the row branch, no view is assigned to this view model.
            holder.setViewModel(recyclerViewAdapterAIMViewModelLazy(PreferenceViewModel::class).apply {
                init(item)
            })
        }

        // Row view
        else {
            holder.setViewModel(recyclerViewAdapterAIMViewModelLazy(StyledViewTarget::class).apply {
                // The adapter is assigned before init, so events the row raises reach
                // onPrefRemoved and onPrefSelected.
                view = this@WelsazoPrivacyPrefsAdapter
                init(item)
            })
        }
    }

    // Each holder is typed by its own view model; the adapter handles them through the common base
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrefViewHolder<LifecycleListener> {
        val inflater = LayoutInflater.from(parent.context)

        // Header view
        if (viewType == RowType.HEADER.ordinal) {
            // The view is inflated without attaching it to parent, because RecyclerView attaches
            // it itself, and the lifecycle owner lets the binding observe lifecycle-aware data.
            val binding = (DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.prisa_welsazo_pref_row_header, parent, false) as PrisaWelsazoPrefRowHeaderBinding)
                .apply {
                    lifecycleOwner = this@WelsazoPrivacyPrefsAdapter.lifecycleOwner
                }
            // This cast is unchecked, but onBindViewHolder only passes this holder the view model
            // type that matches the same view type.
            return HeaderViewHolder(binding) as PrefViewHolder<LifecycleListener>
        }

        // Row view
        else {
            val binding = (DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.prisa_welsazo_pref_row, parent, false) as PrisaWelsazoPrefRowBinding)
                .apply {
                    lifecycleOwner = this@WelsazoPrivacyPrefsAdapter.lifecycleOwner
                }
            return RowViewHolder(binding) as PrefViewHolder<LifecycleListener>
        }
    }

    interface PrefCallback {
        fun onPrefRemoved(pref: WelsazoPrivacyPref)
        fun onPrefSelected(pref: WelsazoPrivacyPref)
    }

    /**
     * A shared base for both holder kinds, so a single adapter type parameter covers headers and
     * rows.
     */
    abstract class PrefViewHolder<T : LifecycleListener>(view: View) : BaseRecyclerView.BaseViewHolder<T>(view)

    enum class RowType { HEADER, ROW }

    class HeaderViewHolder(val binding: PrisaWelsazoPrefRowHeaderBinding) : PrefViewHolder<PreferenceViewModel>(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
        }

        override fun setViewModel(vm: PreferenceViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class RowViewHolder(val binding: PrisaWelsazoPrefRowBinding) : PrefViewHolder<StyledViewTarget>(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
        }

        override fun setViewModel(vm: StyledViewTarget) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }
}
