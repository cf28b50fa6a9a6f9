package app.privacypolicy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.consent.binding.PrivacyConsentBinding
import app.hilt.themed.LegalLinksViewModel
import com.renvolia.framework.tv.view.activity.webview.AIMTVWebViewActivity
import com.renvolia.templateapp.core.aimViewModels
import device.isTVDevice
import ui.ids.LayoutIds

/**
 * Privacy policy screen; links are opened in the browser, or in a web view activity on TV devices
 */

class PrivacyPolicyFragment : InjectableFragment(LayoutIds.fragment_privacy_policy),
        LegalLinksViewModel.LegalLinksView {

    /**
     * Opens the link on TV devices through AIMTVWebViewActivity, passing the address under the
     * "web_url" extra; elsewhere it uses a plain ACTION_VIEW intent. Nothing happens when the
     * fragment has no activity or the url is empty.
     */
    override fun launchInBrowser(url: String, title: String) {
        activity?.let { act ->
            if (url.isEmpty()) return
            context?.let { con ->
                if (con.isTVDevice()) {
                    val tvWebIntent = Intent(act, AIMTVWebViewActivity::class.java)
                    tvWebIntent.putExtra("web_url", url)
                    startActivity(tvWebIntent)
                } else {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(browserIntent)
                }
            } ?: run {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
        }
    }

    // Use the aimViewModels property delegate to host the ViewModel tied to the
    // lifecycle of a fragment.
    private val viewModel by aimViewModels<LegalLinksViewModel>()

    // Delegate the binding of the fragment's view
    val binding: PrivacyConsentBinding by FragmentBindingDelegate()

    /**
     * The view is set on the view model before init, so init can already call back into this
     * fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set the view on the viewModel
        viewModel.setView(this)
        viewModel.init()
    }

    override fun bindData(vm: LegalLinksViewModel) {
        binding.viewModel = vm
    }

}
