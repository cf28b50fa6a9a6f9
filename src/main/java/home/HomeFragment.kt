/*
 * Hosts the home screen for the current station layout and passes each HomeView action it
 * implements on to a HomeListener. The listener is resolved in onAttach from the parent fragment,
 * or from the attaching context when there is no parent or the parent does not implement it. After
 * the view is created, the presenter gets this fragment as its view and is initialized with the
 * theme and the listener's page indexer. The presenter reaches the layout through bindData.
 */
package home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentHome2Binding
import app.fragments.HomePresenter
import app.logging3.error
import app.resources4.LayoutIds
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.ShareSheet
import app.share.WhatsAppLauncher
import com.renvolia.templateapp.core.FragmentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import download.DownloadRequest2 as DownloadRequest
import kotlin.LazyThreadSafetyMode

class HomeFragment : Home2BaseFragment(LayoutIds.fragment_home2), HomePresenter.HomeView {
  private val binding: FragmentHome2Binding by FragmentBindingDelegate()

  /**
   * Resolves to this fragment, so the store producer below returns the fragment's own view model
   * store.
   */
  private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

  private val viewModel: HomePresenter by FragmentViewModelLazy(
    fragment = this,
    viewModelClass = HomePresenter::class,
    storeProducer = { owner.viewModelStore },
    factoryProducer = {
      (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: defaultViewModelProviderFactory
    },
    extrasProducer = {
      (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
  )

  /**
   * Stays null until onAttach finds a HomeListener; while it is null, every forwarding method
   * below does nothing.
   */
  private var listener: HomeListener? = null

  override fun call(telephone: PhoneIntentSender) {
    listener?.call(telephone = telephone)
  }

  override fun callStation(telephone: PhoneIntentSender) {
    listener?.callStation(telephone = telephone)
  }

  override fun displayBottomActionSheet(
    metadata: BannerContent,
    actions: List<BannerAction>
  ) {
    listener?.displayBottomActionSheet(
      metadata = metadata,
      actions = actions
    )
  }

  override fun email(email: ShareIntentSender) {
    listener?.email(email = email)
  }

  override fun emailStation(email: ShareIntentSender) {
    listener?.emailStation(email = email)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    try {
      val parent = parentFragment

      // Example: a fragment nested in a parent that lacks HomeListener casts the activity context
      // instead; if that cast also fails, the outer catch reports it and listener is not assigned.
      listener = if (parent == null) {
        context as HomeListener
      } else {
        try {
          parent as HomeListener
        } catch (e: ClassCastException) {
          context as HomeListener
        }
      }
    } catch (e: ClassCastException) {
      error("${context::class.java.simpleName} must implement ${HomeListener::class.java.simpleName}")
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.setView(this)
    // The theme is read again on every view creation, and pageIndexer is null when no listener was
    // found, even though HomeListener declares it non-null.
    viewModel.init(
      theme = TemplateAppCore.getCurrentStationHomeLayout(),
      pageIndexer = listener?.pageIndexer
    )
  }

  override fun openWebLink(
    link: String,
    title: String?
  ) {
    // The link is passed on as webUrl to showWebViewPage.
    listener?.showWebViewPage(
      webUrl = link,
      title = title
    )
  }

  override fun recordMessageForStation(emailAddresses: Array<String>) {
    listener?.recordMessageForStation(
      emailAddresses = emailAddresses
    )
  }

  override fun share(shareTask: ShareSheet) {
    listener?.share(
      shareTask = shareTask
    )
  }

  override fun showInExternalBrowser(url: String) {
    listener?.showInExternalBrowser(url = url)
  }

  override fun startDownload(downloadRequest: DownloadRequest) {
    listener?.startDownload(downloadRequest = downloadRequest)
  }

  override fun startVideoPlayback(
    videoUrl: String?,
    title: String?,
    imageUrl: String?,
    autoplay: Boolean
  ) {
    listener?.startVideoPlayback(
      videoUrl = videoUrl,
      title = title,
      imageUrl = imageUrl,
      autoplay = autoplay
    )
  }

  override fun text(telephone: PhoneIntentSender) {
    listener?.text(telephone = telephone)
  }

  override fun textStation(
    telephone: PhoneIntentSender,
    message: String
  ) {
    listener?.textStation(
      telephone = telephone,
      message = message
    )
  }

  override fun whatsAppStation(whatsApp: WhatsAppLauncher) {
    listener?.whatsAppStation(whatsApp = whatsApp)
  }

  /**
   * Binds the presenter and the view lifecycle owner, not the fragment itself, to the layout.
   */
  override fun bindData(vm: HomePresenter) {
    binding.apply {
      setViewModel(vm)
      setLso(viewLifecycleOwner)
    }
  }
}
