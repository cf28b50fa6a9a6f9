/*
 * Hosts a web page screen. On creation it gets a WebViewViewModelHolder scoped to this activity,
 * registers itself as the holder's view and starts the holder with the URL from the EXTRA_WEB_URL
 * extra. The holder calls back through bindData, which hands the holder to the data-bound layout
 * so its expressions read from it. setView runs before init, so any bindData call made during init
 * already reaches this activity.
 */
package com.renvolia.framework.tv.view.activity.webview

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseActivity
import app.binding.ViewBindingDelegate
import app.resources7.LayoutIds
import app.player.ui.WebViewBinding
import webview.WebViewViewModelHolder

open class AIMTVWebViewActivity : BaseActivity(), WebViewViewModelHolder.WebViewView {

    // -------------------------------------------------------------------------
    // region [Constants]
    // -------------------------------------------------------------------------

    companion object {

        /** Key for the [String] URL extra */
        const val EXTRA_WEB_URL = "web_url"

    }

    // endregion Constants
    // -------------------------------------------------------------------------





    // -------------------------------------------------------------------------
    // region [Properties]
    // -------------------------------------------------------------------------

    /** Property delegate for the [binding] */
    private val bindingProperty = ViewBindingDelegate<WebViewBinding>(layoutRes = LayoutIds.activity_web_view)

    /** The [WebViewBinding] */
    private val binding by bindingProperty

    /** The [WebViewViewModelHolder] for the [WebViewView] */
    private lateinit var viewModel: WebViewViewModelHolder

    // endregion Properties
    // -------------------------------------------------------------------------





    // -------------------------------------------------------------------------
    // region [Lifecycle]
    // -------------------------------------------------------------------------

    /**
     * Called when the activity is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // On this early return viewModel is never assigned, so reading it later would throw
        // UninitializedPropertyAccessException.
        if (isCoreUninitialised()) return

        // ViewModelProvider keyed on this activity returns the same holder after a configuration
        // change, so setView and init can run again on an existing holder.
        viewModel = ViewModelProvider(this).get(WebViewViewModelHolder::class.java)

        viewModel.setView(this)

        // If the intent has no extras or no web_url entry, init receives null.
        viewModel.init(intent.extras?.getString(EXTRA_WEB_URL))

    }

    // endregion Lifecycle
    // -------------------------------------------------------------------------





    // -------------------------------------------------------------------------
    // region [WebViewViewModelHolder.WebViewView Implementation]
    // -------------------------------------------------------------------------



    /** Bind the [viewModel] data */
    override fun bindData(vm: WebViewViewModelHolder) {
        // Setting the layout's viewModel variable lets its binding expressions read data from the
        // holder that was passed in.
        binding.viewModel = vm
    }

    // endregion WebViewViewModelHolder.WebViewView Implementation
    // -------------------------------------------------------------------------





}
