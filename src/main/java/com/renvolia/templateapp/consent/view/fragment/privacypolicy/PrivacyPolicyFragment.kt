/*
 * Shows the privacy policy and opens links for its view model. In onViewCreated it registers
 * itself as the view model's view and then calls init, which can call back bindData to put the
 * view model into the layout binding. When launchInBrowser receives a URL, TV devices open it in a
 * web-view activity and other devices in an external viewer.
 */
package com.renvolia.templateapp.consent.view.fragment.privacypolicy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import com.renvolia.framework.tv.view.activity.webview.AIMTVWebViewActivity
import com.renvolia.templateapp.consent.databinding.FragmentPrivacyPolicyBinding
import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM
import com.renvolia.templateapp.core.aimViewModels
import device.isTVDevice
import resources.R

class PrivacyPolicyFragment : BaseFragment(R.layout.fragment_privacy_policy), PrivacyPolicyFragmentVM.PrivacyPolicyFragmentView {

    private val viewModel by aimViewModels<PrivacyPolicyFragmentVM>()

    val binding by FragmentBindingDelegate<FragmentPrivacyPolicyBinding>()

    /**
     * Launch the provided url in a web view on TV devices, otherwise in the browser
     */
    override fun launchInBrowser(url: String, title: String) {
        // The method returns without starting anything when there is no host activity or the URL
        // is empty.
        if (activity == null || url.isEmpty()) {
            return
        }

        // launch based on device type
        if (context?.isTVDevice() == true) {
            // On TV the URL goes to the web-view activity under the "web_url" extra.
            val intent = Intent(activity, AIMTVWebViewActivity::class.java)
            intent.putExtra("web_url", url)
            startActivity(intent)
        }
        else {
            val uri = Uri.parse(url)
            // On other devices the parsed URI goes to whatever app handles ACTION_VIEW for it.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    ////////////////////////
    ////////// init ////////
    ////////////////////////

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is set before init so that calls made during init, such as bindData, reach this
        // fragment.
        viewModel.setView(this)
        viewModel.init()
    }

    override fun bindData(vm: PrivacyPolicyFragmentVM) {
        // This assigns the view model to the layout's data-binding variable so the layout's
        // expressions read from it.
        binding.viewModel = vm
    }
}
