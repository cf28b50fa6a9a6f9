/*
 * Binds a LiveData list of social items to one of two recycler views through a SocialItemAdapter.
 * Each binding builds the adapter from the current list and the language strings, observes the
 * LiveData with the given lifecycle owner, and lets the callback's disposal remove that observer.
 * The empty-state binding also updates its no-entries panel on the first value and on each later
 * list, and can pad for the play bar; the plain binding only refreshes the adapter.
 */
package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.mvvm.LiveDataHolder
import app.resource.Disposable
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import app.social4.SocialItemAdapter

@Suppress("UNUSED")
object SocialItemsBindings {

    private fun updateAdapterItems(adapter: SocialItemAdapter, newSocialItems: List<SocialItem>) {
        adapter.updateList(newSocialItems)
    }

    /**
     * A null list is treated as empty for both the adapter and the empty-state check.
     */
    private fun updateAdapterAndEmptyState(
        adapter: SocialItemAdapter,
        view: EmptyStateSocialItemRecyclerView,
        feature: Startup.Station.Feature,
        noEntriesDrawableRes: Int?,
        socialItems: List<SocialItem>?
    ) {
        adapter.updateList(socialItems ?: emptyList())
        view.handleEmptyState(socialItems ?: emptyList(), feature, noEntriesDrawableRes)
    }

    @JvmStatic
    @BindingAdapter(
        requireAll = true,
        value = [
            "feature",
            "items",
            "noEntriesDrawableRes",
            "lifecycleOwner",
            "callback",
            "addPlayBarPadding"
        ]
    )
    fun EmptyStateSocialItemRecyclerView.setSocialItems(
        feature: Startup.Station.Feature?,
        dataHolder: LiveDataHolder<List<SocialItem>>?,
        noEntriesDrawableRes: Int?,
        lifecycleOwner: LifecycleOwner?,
        callback: SocialItemCallback?,
        addPlayBarPadding: Boolean
    ) {
        // A missing owner or feature binds nothing: no adapter, observer or disposal is set up.
        if (lifecycleOwner == null ||
            feature == null
        ) return

        val liveData = dataHolder?.data
        val socialItems = liveData?.value ?: emptyList()

        // The empty state is decided from the bind-time value before any adapter exists, so it
        // reflects the data present at binding.
        handleEmptyState(socialItems, feature, noEntriesDrawableRes)

        val instance = SocialItemAdapter(
            context,
            LanguagesFeedRepo.strings,
            lifecycleOwner,
            socialItems,
            callback
        )

        // The observer captures this view and this adapter, so later lists update the same adapter
        // instance rather than creating a new one.
        val observer = Observer<List<SocialItem>> {
            updateAdapterAndEmptyState(instance, this, feature, noEntriesDrawableRes, it)
        }

        // The observer follows the lifecycle owner, or is removed earlier when the callback
        // disposes it.
        dataHolder?.data?.observe(lifecycleOwner, observer)

        setAdapter(instance)

        if (addPlayBarPadding) applyPaddingForPlayBar()

        // Disposal only detaches the observer; the adapter stays set on the view.
        callback?.acquire(object : Disposable {
            override fun dispose() {
                observer.let { dataHolder?.data?.removeObserver(it) }
            }
        })

    }

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["feature", "items", "lifecycleOwner", "callback"])
    fun SocialItemRecyclerView.setSocialItems(
        feature: Startup.Station.Feature?,
        dataHolder: LiveDataHolder<List<SocialItem>>?,
        lifecycleOwner: LifecycleOwner?,
        callback: SocialItemCallback?
    ) {
        if (lifecycleOwner == null ||
            feature == null
        ) return

        // The language strings are read once here, at bind time.
        val strings = LanguagesFeedRepo.strings

        val liveData = dataHolder?.data
        val socialItems = liveData?.value ?: emptyList()

        val instance = SocialItemAdapter(context, strings, lifecycleOwner, socialItems, callback)

        val observer = Observer<List<SocialItem>> {
            updateAdapterItems(instance, it)
        }

        dataHolder?.data?.observe(lifecycleOwner, observer)

        setAdapter(instance)

        callback?.acquire(object : Disposable {
            override fun dispose() {
                observer.let { dataHolder?.data?.removeObserver(it) }
            }
        })
    }
}
