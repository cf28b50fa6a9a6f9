/*
 * Shows the MSPA consent options screen: up to three switch lists (purposes, sensitive purposes,
 * child sensitive purposes), an optional GBC child fragment, and save or agree-to-all buttons. The
 * dialog reads its list data from MspaOptionsViewModel. Each switch toggle goes back through
 * onItemSwitched into the view model's config, so the config already holds the user's choices by
 * the time Save is pressed. Saving pushes purposes to the consent manager, stores theme, language
 * and GBC settings, derives a consent status from the switch values and waits on a result
 * LiveData. Both exit paths dismiss the dialog and finish the host activity.
 */
package app.cmp

import app.consent5.ConsentAction
import app.consent5.ConsentStatus
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import consent.resources.LayoutIds
import consent.resources.StringIds
import consent.resources.ViewIds
import consent2.MspaConsentUtils
import core.CmpManager
import dialog.BaseDialogFragment
import gbc.GbcFlags
import gbc.GbcFragment
import keys.MspaConfigKey
import result.ConsentResultUtil
import switches.SwitchAdapter
import switches.SwitchItem
import switches.SwitchItemListener

/**
 * Acts as its own SwitchItemListener, so every adapter built by createAdapter reports toggles back
 * to this dialog.
 */
internal class MspaOptionsDialog :
    BaseDialogFragment(),
    SwitchItemListener {
    /**
     * View references are nullable and bound in onViewCreated. Every access uses a safe call, so
     * an id missing from the layout leaves that part untouched instead of throwing.
     */
    private var purposesLabel: TextView? = null
    private var sensitivePurposesText: TextView? = null
    private var childSensitivePurposesText: TextView? = null
    private var saveAndExitButton: Button? = null
    private var agreeAllButton: Button? = null
    private var purposesList: RecyclerView? = null
    private var sensitivePurposesList: RecyclerView? = null
    private var childSensitivePurposesList: RecyclerView? = null
    private var gbcFragmentContainer: FrameLayout? = null
    private var optionsContainer: ConstraintLayout? = null
    private var purposesDivider: View? = null
    private var sensitivePurposesDivider: View? = null
    private var childSensitivePurposesDivider: View? = null

    /**
     * Obtained from a ViewModelProvider keyed to this fragment's viewModelStore, so the same
     * instance and its edited config survive configuration changes. It must be set before
     * onViewCreated reads it.
     */
    private lateinit var viewModel: MspaOptionsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (activity == null) return

        val viewModelFactory = CmpViewModelFactory()
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[MspaOptionsViewModel::class.java]
        viewModel.getPurposeItems(MspaConsentUtils.purposeIds)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(LayoutIds.dialog_mspa_options, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        titleView?.text = getString(StringIds.ccpa_privacy_title)

        purposesLabel = view.findViewById(ViewIds.tv_purposes_label1)
        purposesList = view.findViewById(ViewIds.rv_purposes_list)
        sensitivePurposesText = view.findViewById(ViewIds.tv_sensitive_purposes)
        childSensitivePurposesText = view.findViewById(ViewIds.tv_child_sensitive_purposes)
        saveAndExitButton = view.findViewById(ViewIds.btn_save_and_exit)
        agreeAllButton = view.findViewById(ViewIds.btn_agree_to_all)
        sensitivePurposesList = view.findViewById(ViewIds.rv_sensitive_purposes_list)
        childSensitivePurposesList = view.findViewById(ViewIds.rv_child_sensitive_purposes_list)
        gbcFragmentContainer = view.findViewById(ViewIds.gbc_fragment_container)
        optionsContainer = view.findViewById(ViewIds.mspa_options_container)
        purposesDivider = view.findViewById(ViewIds.purposes_divider)
        sensitivePurposesDivider = view.findViewById(ViewIds.sensitive_purposes_divider)
        childSensitivePurposesDivider = view.findViewById(ViewIds.child_sensitive_purposes_divider)

        closeButton?.setOnClickListener { onCloseClicked(it) }

        // Setup purposes
        val items = viewModel.getPurposeItems(MspaConsentUtils.purposeIds)
        // A section's label, list and divider are shown only when the view model returns at least
        // one item for its ids. Otherwise all three are GONE, so no empty header or stray divider
        // remains.
        if (items.isNotEmpty()) {
            purposesList?.adapter = createAdapter(items)
            purposesLabel?.visibility = View.VISIBLE
            purposesList?.visibility = View.VISIBLE
            purposesDivider?.visibility = View.VISIBLE
        } else {
            purposesLabel?.visibility = View.GONE
            purposesList?.visibility = View.GONE
            purposesDivider?.visibility = View.GONE
        }

        // Sensitive items come from purposes nested under parent purposes rather than from a plain
        // id filter, so they are built by a separate helper.
        setupSensitivePurposes()

        // Setup child sensitive purposes
        val childSensitiveItems = viewModel.getPurposeItems(MspaConsentUtils.extraIds)
        // The child sensitive section follows the same show-or-hide rule, using the
        // MspaConsentUtils.extraIds id set.
        if (childSensitiveItems.isNotEmpty()) {
            childSensitivePurposesList?.adapter = createAdapter(childSensitiveItems)
            childSensitivePurposesText?.visibility = View.VISIBLE
            childSensitivePurposesList?.visibility = View.VISIBLE
            childSensitivePurposesDivider?.visibility = View.VISIBLE
        } else {
            childSensitivePurposesText?.visibility = View.GONE
            childSensitivePurposesList?.visibility = View.GONE
            childSensitivePurposesDivider?.visibility = View.GONE
        }

        // Setup GBC if applicable
        if (GbcFlags.enabled) {
            // Checks for the tag first so that a GbcFragment restored by the fragment manager
            // after recreation is not added a second time.
            if (childFragmentManager.findFragmentByTag(GbcFragment.TAG) == null) {
                childFragmentManager
                    .beginTransaction()
                    .add(ViewIds.gbc_fragment_container, GbcFragment(), GbcFragment.TAG)
                    .addToBackStack(null)
                    .commit()
            }
            gbcFragmentContainer?.visibility = View.VISIBLE
            // Records in storage that the GBC section was displayed.
            viewModel.onGbcShown()
        } else {
            gbcFragmentContainer?.visibility = View.GONE
        }

        // Listeners and theming run only after every view reference above has been bound.
        setupClickListeners()
        applyTheme()

        // Starts the background sync last, once the view is set up; it runs in the view model's
        // scope, not the fragment's.
        viewModel.syncCoroutine()
    }

    private fun setupSensitivePurposes() {
        val sensitiveItems = viewModel.getSensitivePurposeItems()

        if (sensitiveItems.isNotEmpty()) {
            sensitivePurposesList?.adapter = createAdapter(sensitiveItems)
            sensitivePurposesText?.visibility = View.VISIBLE
            sensitivePurposesList?.visibility = View.VISIBLE
            sensitivePurposesDivider?.visibility = View.VISIBLE
        } else {
            sensitivePurposesText?.visibility = View.GONE
            sensitivePurposesList?.visibility = View.GONE
            sensitivePurposesDivider?.visibility = View.GONE
        }
    }

    private fun applyTheme() {
        // Each theme colour is applied only when it is set; a null colour keeps the layout's own
        // value. Typefaces below are applied even when themeSettings is null.
        themeSettings?.let { theme ->
            theme.backgroundColor?.let {
                optionsContainer?.setBackgroundColor(it)
            }

            theme.textColor?.let {
                purposesLabel?.setTextColor(it)
                sensitivePurposesText?.setTextColor(it)
                childSensitivePurposesText?.setTextColor(it)
            }

            theme.buttonTextColor?.let {
                saveAndExitButton?.setTextColor(it)
                agreeAllButton?.setTextColor(it)
            }

            theme.buttonBackgroundColor?.let {
                // Tints the existing button background through a tint list rather than replacing
                // the drawable, so the button keeps its shape.
                saveAndExitButton?.backgroundTintList = ColorStateList.valueOf(it)
                agreeAllButton?.backgroundTintList = ColorStateList.valueOf(it)
            }
        }

        regularTypeface?.let {
            purposesLabel?.typeface = it
            sensitivePurposesText?.typeface = it
            childSensitivePurposesText?.typeface = it
        }
        boldTypeface?.let {
            saveAndExitButton?.typeface = it
            agreeAllButton?.typeface = it
        }
    }

    private fun setupClickListeners() {
        saveAndExitButton?.setOnClickListener { onSaveAndExitClicked(it) }
        agreeAllButton?.setOnClickListener { onAgreeAllClicked(it) }
    }

    private fun onCloseClicked(view: View) = dismiss()

    /**
     * Gathers the switch values, saves GBC and MSPA settings, then closes the dialog once the save
     * result arrives.
     */
    private fun onSaveAndExitClicked(view: View) {
        // Save GBC if enabled
        if (GbcFlags.enabled) {
            // The safe cast yields null when no fragment with the tag exists, and the GBC save is
            // then skipped.
            val gbcFragment = childFragmentManager.findFragmentByTag(GbcFragment.TAG) as? GbcFragment
            gbcFragment?.save()
        }

        // Reads the values straight from each adapter. A hidden, empty section never got a
        // SwitchAdapter and contributes nothing.
        val purposes = (purposesList?.adapter as? SwitchAdapter)?.items?.map { it.value }
        val sensitive = (sensitivePurposesList?.adapter as? SwitchAdapter)?.items?.map { it.value }
        val extra = (childSensitivePurposesList?.adapter as? SwitchAdapter)?.items?.map { it.value }
        // Concatenated in section order. For example, purposes [true, false] plus no sensitive
        // items plus extra [false] gives [true, false, false], which maps to ACCEPT_PARTIAL below.
        val currentState = purposes.orEmpty() + sensitive.orEmpty() + extra.orEmpty()

        // Sends the view model's config, already updated by each toggle, to the consent manager.
        viewModel.updatePurposesValues()

        val config = CmpManager.instance().config
        // The theme UUID is written only when the config has one, so a stored value stays as it
        // was otherwise. Language and the GBC flag are written on every save.
        config.themeUuid?.let {
            CmpManager.storage().setString(MspaConfigKey.MSPA_CONFIG_THEME_UUID, it)
        }
        CmpManager.storage().setString(MspaConfigKey.MSPA_CONFIG_LANGUAGE, config.language)
        CmpManager.storage().setBoolean(MspaConfigKey.MSPA_CONFIG_GBC_APPLICABLE, GbcFlags.enabled)

        // When every section is empty, currentState is empty and all{} is true, so the result is
        // ACCEPT_ALL. Any value that is neither false nor true fails both checks and gives
        // ACCEPT_PARTIAL.
        val status =
            when {
                // If none are checked -> Accept All
                currentState.all { it == false } -> ConsentStatus.ACCEPT_ALL

                // If all are checked -> Reject
                currentState.all { it == true } -> ConsentStatus.REJECT
                else -> ConsentStatus.ACCEPT_PARTIAL
            }

        // Observed with the fragment as lifecycle owner, so the callback fires only while the
        // dialog is started and is removed when it is destroyed.
        ConsentResultUtil
            .getResult(ConsentAction.SAVE_AND_EXIT, status)
            .observe(this) { result -> onSaveResult(result) }
    }

    private fun onAgreeAllClicked(view: View) {
        // Ignores the switch values on screen; the view model resets every purpose itself before
        // saving.
        viewModel.acceptAll().observe(this) { result -> onExitResult(result) }
    }

    /**
     * The result string is not used: a save and an agree-to-all both close the dialog and then
     * finish the host activity.
     */
    private fun onSaveResult(result: String?) {
        dismiss()
        activity?.finish()
    }

    private fun onExitResult(result: String?) {
        dismiss()
        activity?.finish()
    }

    /**
     * Passes this dialog as the listener. Colours are null when no themeSettings is set.
     */
    private fun createAdapter(purposes: ArrayList<SwitchItem>): SwitchAdapter {
        val theme = themeSettings
        return SwitchAdapter(
            purposes,
            this,
            textColor = theme?.textColor,
            accentColor = theme?.accentColor,
            dividerColor = theme?.dividerColor,
            backgroundColor = theme?.itemBackgroundColor,
            boldTypeface = boldTypeface,
        )
    }

    /**
     * Item clicks have no effect; only switch changes are handled.
     */
    override fun onItemClick(item: SwitchItem) {
    }

    /**
     * Writes the toggle into the view model's config, which is what updatePurposesValues later
     * sends.
     */
    override fun onItemSwitched(item: SwitchItem) {
        viewModel.updatePurposesSwitch(item)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
