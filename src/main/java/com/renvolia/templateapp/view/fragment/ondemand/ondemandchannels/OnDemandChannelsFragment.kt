/*
 * Shows an on-demand channel list whose logic lives in a view model. During attach it finds a host
 * that supplies a page indexer; once the view exists it registers itself with the view model and
 * starts it with the feature id and that indexer. The view model then calls bindData to connect
 * the binding. onAttach runs before onViewCreated, so the host is already set, or left null, when
 * init runs.
 */
package com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.channelsearch.ChannelListViewModel as OnDemandChannelsFragmentVM
import app.databinding2.FragmentOnDemandChannelsBinding
import app.ondemand2.argument
import app.ondemand2.PageIndexerOwner as OnDemandChannelsListener
import androidx.fragment.app.Fragment
import app.logging3.Logger

class OnDemandChannelsFragment : Fragment(
    Layout.fragment_on_demand_channels
), OnDemandChannelsFragmentVM.ChannelListView {

    companion object {
        /**
         * Sets featureId on the new fragment before it is attached; a null id is accepted and
         * passed on as null.
         */
        fun newInstance(featureId: String?) = OnDemandChannelsFragment().apply {
            this.featureId = featureId
        }
    }

    /** Host providing the page indexer **/
    private var pageIndexerHost: OnDemandChannelsListener? = null

    /** View model **/
    private val viewModel: OnDemandChannelsFragmentVM by aimViewModels()

    private val binding by FragmentBindingDelegate<FragmentOnDemandChannelsBinding>()

    private var featureId by argument<String?>()

    /** Resolves the host from the parent fragment, falling back to the activity **/
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment is tried first; if it does not implement the host type, the
            // activity context is tried instead, and with no parent fragment the context is the
            // only candidate.
            parentFragment?.let {
                pageIndexerHost = try {
                    it as OnDemandChannelsListener
                } catch (notImplemented: ClassCastException) {
                    context as OnDemandChannelsListener
                }
            }
                ?: run {
                    pageIndexerHost = (context as OnDemandChannelsListener)
                }
        } catch (ignored: ClassCastException) {
            // Only logs; pageIndexerHost stays null, so init later receives a null indexer.
            Logger.e(this, "${context.javaClass.simpleName} must implement ${OnDemandChannelsListener::class.java.simpleName}")
        }
    }

    /** Life-cycle conscious updates to view **/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /** Set view for view-model **/
        viewModel.setView(this)
        /** Init view model **/
        viewModel.init(featureId, pageIndexerHost?.pageIndexer ?: null)
    }

    override fun bindData(vm: OnDemandChannelsFragmentVM) {
        // Gives the layout binding the view model passed in by the caller.
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

}
