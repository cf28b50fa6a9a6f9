/*
 * Shows a list of social profiles in a RecyclerView, one data-bound row each, and reports which
 * profile the user picks. onCreateViewHolder inflates the row layout. onBindViewHolder builds a
 * fresh view model for each row, gives it the adapter as its view and the profile at that
 * position, and hands it to the holder, which puts it on the binding. A selection comes back
 * through onSocialProfileSelected and goes on to the listener. cleanUp drops the context,
 * lifecycle owner and listener and empties the list.
 */
package app.ui.socialprofiles

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.adapters.CappedAdapter
import app.databinding2.SocialProfilesBinding
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.socialprofiles.ContentBeltSocialProfilesVM as SocialProfileViewModel
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.socialprofiles.ContentBeltSocialProfilesVM.SocialProfilesView as ProfileView
import app.binding.adapters.AdapterResources.BaseViewHolder
import app.resources4.LayoutIds
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.model.socialprofile.SocialProfile

class SocialBeltAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    var socialProfiles: List<SocialProfile>,
    var listener: SocialBeltAdapterCallback?
) : CappedAdapter<SocialBeltAdapter.SocialProfileBaseViewHolder>(), ProfileView {

    interface SocialBeltAdapterCallback {
        fun onSocialProfileSelected(socialProfile: SocialProfile)
    }

    /**
     * After this call getItemCount returns 0, and selections are dropped because listener is null.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
        socialProfiles = emptyList()
    }

    override fun getItemCount() = socialProfiles.size

    override fun onSocialProfileSelected(socialProfile: SocialProfile) {
        listener?.onSocialProfileSelected(socialProfile)
    }

    override fun bindData(viewModel: SocialProfileViewModel) = super.bindData(viewModel)

    override fun onBindViewHolder(holder: SocialProfileBaseViewHolder, position: Int) {
        val viewModel = recyclerViewAdapterAIMViewModelLazy(SocialProfileViewModel::class)
        viewModel.setView(this)
        // position comes from RecyclerView and must be below getItemCount, so socialProfiles must
        // not be replaced without notifying the adapter.
        viewModel.init(socialProfiles[position])
        holder.setViewModel(viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialProfileBaseViewHolder {

        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                LayoutIds.home_content_belt_social_profiles,
                parent,
                false
            ) as SocialProfilesBinding
        // Lets the binding observe LiveData with this owner's lifecycle; after cleanUp the owner
        // is null.
        binding.setLifecycleOwner(lifecycleOwner)
        return SocialProfileViewHolder(binding)
    }

    abstract class SocialProfileBaseViewHolder(view: View) :
        BaseViewHolder<SocialProfileViewModel>(view)

    class SocialProfileViewHolder(val binding: SocialProfilesBinding) :
        SocialProfileBaseViewHolder(binding.root) {
        override fun setViewModel(vm: SocialProfileViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }
}
