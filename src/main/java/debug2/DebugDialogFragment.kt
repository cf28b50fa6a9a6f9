/*
 * Hosts a debug dialog whose pages are child fragments swapped into one content container under a
 * toolbar. The home page is placed first with no back stack entry; showPage pushes further pages
 * onto the child back stack, and each stack change retitles the toolbar from the topmost page.
 * Toolbar navigation and the back key both go through onBackPressed, which pops one page or
 * dismisses the dialog once only the home page remains.
 */
package debug2

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.debug.home.DebugHomeFragment
import app.debug.home.HomeFragmentParent
import app.graphics.DrawableUtils
import app.graphics.ThemeDrawableUtils
import app.login6.LoginDialogFragment
import app.login6.LoginResultListener
import app.res.ids.DebugManager
import app.res.ids.LayoutIds
import androidx.appcompat.R.attr as ResourceAttr
import app.resources4.DimenIds as ResourceDimen
import app.res.ids.ResourceId
import databinding.DataBindingPresenter
import databinding.DataBindingPresenter.BindableView
import app.databinding3.FragmentDebugDialogBinding

final class DebugDialogFragment : DialogFragment(), BindableView,
        FragmentManager.OnBackStackChangedListener,
        HomeFragmentParent,
        LoginResultListener {

    private lateinit var viewModel: DataBindingPresenter
    private lateinit var binding: FragmentDebugDialogBinding

    private var listener: DebugDialogListener? = null

    /**
     * Each page is added to the back stack under its tag, so popping returns to the page beneath;
     * the title is set here as well, and onBackStackChanged resets it from the page once the
     * commit runs.
     */
    private fun showPage(fragmentToShow: Fragment, tag: String, name: String) {

        childFragmentManager.beginTransaction().run {

            // Order is enter, exit, pop enter, pop exit, so going back plays the reverse pair.
            setCustomAnimations(
                    android.R.anim.slide_in_left,
                    android.R.anim.fade_out,
                    android.R.anim.fade_in,
                    android.R.anim.slide_out_right
            )

            replace(ResourceId.fragment_content, fragmentToShow, tag)
            addToBackStack(tag)

            commit()

        }

        binding.toolbar.title = name

    }

    private fun onBackPressed() {
        // popBackStackImmediate returns false when nothing is stacked, which is the case on the
        // home page, so the dialog closes there.
        if (!childFragmentManager.popBackStackImmediate()) dismiss()
    }

    // LoginResultListener
    override fun loginSuccess() {
        // After a successful login the tester flag is set and update checks start, then
        // onBackPressed leaves the current page.
        DebugManager.setIsAimTester(true)
        DebugManager.startCheckingForAppUpdates()
        onBackPressed()
    }

    // FragmentManager.OnBackStackChangedListener
    override fun onBackStackChanged() {

        // The last fragment in the child manager is taken as the visible page; every fragment
        // placed in the container must implement DebugPage, or this cast throws.
        val pageView = childFragmentManager.fragments[childFragmentManager.fragments.size - 1] as DebugPage

        binding.toolbar.title = pageView.title

        // Home gets no up arrow because back there closes the dialog rather than returning to a
        // page.
        if (pageView is DebugHomeFragment) {
            binding.toolbar.navigationIcon = null
        } else {
            context?.run {
                binding.toolbar.navigationIcon = DrawableUtils.colorDrawable(
                        ContextCompat.getColor(this, android.R.color.white),
                        ThemeDrawableUtils.getDrawableFromAttribute(this, ResourceAttr.homeAsUpIndicator)
                )
            }
        }

    }

    // DialogInterface.OnCancelListener
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDebugDialogCancel()
    }

    // Fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No window title, since the toolbar shows the page title.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_debug_dialog, container, false)
        viewModel = ViewModelProvider(this).get(DataBindingPresenter::class.java)

        binding.toolbar.run {

            hideOverflowMenu()
            setNavigationOnClickListener { onBackPressed() }

        }

        // Only the back key's up event is consumed, so one press pops one page instead of letting
        // the dialog cancel itself.
        dialog?.setOnKeyListener { dialog, keyCode, event ->

            when (keyCode) {

                KeyEvent.KEYCODE_BACK -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        onBackPressed()
                        return@setOnKeyListener true
                    }
                }

            }

            false

        }

        childFragmentManager.addOnBackStackChangedListener(this)

        // Only on first creation: a new fragment has no tag yet, so it is added as "Home", and
        // without addToBackStack it forms the base that popping cannot remove.
        if (savedInstanceState == null) DebugHomeFragment().run homePage@{

            this@DebugDialogFragment.childFragmentManager.beginTransaction().run {

                replace(ResourceId.fragment_content, this@homePage, tag ?: "Home")

                commit()

            }

            // Set directly, because a transaction kept off the back stack does not call
            // onBackStackChanged.
            binding.toolbar.title = title


        }
        // A restored view keeps the restored pages, so only their title and back arrow are set again.
        if (savedInstanceState != null) onBackStackChanged()

        viewModel.view = this
        viewModel.init()
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDebugDialogDismissed()
    }

    override fun onResume() {
        super.onResume()

        dialog?.window?.setLayout(
                resources.getDimensionPixelSize(ResourceDimen.debug_dialog_width),
                resources.getDimensionPixelSize(ResourceDimen.debug_dialog_height)
        )

    }

    // DebugDialogFragment
    interface DebugDialogListener {
        fun onDebugDialogCancel()
        fun onDebugDialogDismissed()
    }

    fun setListener(listener: DebugDialogListener?) {
        this.listener = listener
    }

    // HomeFragmentParent
    override fun showLoginPage() {

        // A new fragment's tag is null, so the login page is pushed under "Login".
        LoginDialogFragment().run {
            showPage(this, tag ?: "Login", title)
        }

    }

    // BindableView
    override fun bindData(vm: DataBindingPresenter) {
        binding.viewModel = vm
    }

}
