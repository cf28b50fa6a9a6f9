/*
 * Builds a two-section list of privacy preference rows for a consent screen, records which
 * preferences the user picks, and writes the result back to the shared privacy prefs store.
 * `strings` must be assigned before `init` runs, because `init` reads it. `init` sorts the store's
 * prefs by type into the two sections, flattens them into header and item rows, and binds the
 * view. The callback fills `selectedPrefs`. `savePreferences` replays that list into the store,
 * while `acceptAll` and `rejectAll` skip it. Each of the three actions then asks the view to
 * finish.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.fragment.proserprivacycontrolcenter

import base.BaseViewModel
import app.privacy5.PrivacyListItem as PrefRow
import app.privacy5.PrivacyHeader as PrefSection
import app.privacy5.PrivacyPrefsManager as WelsazoPrivacyPrefs
import app.welsazo.privacy.WelsazoPrivacyPrefCallback as PrefSelectionCallback
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.resource.Disposable as Disposer

class WelsazoPrivacyControlCenterFragmentVM : BaseViewModel<WelsazoPrivacyControlCenterFragmentVM.View>() {

    interface View : BaseViewModel.BaseViewI<WelsazoPrivacyControlCenterFragmentVM> {
        override fun bindData(vm: WelsazoPrivacyControlCenterFragmentVM)

        fun finish()
    }

    /**
     * Stays null until `init` runs. Header rows are built as (true, null, section) and item rows
     * as (false, pref, null).
     */
    var prefRows: List<PrefRow>? = null

    /**
     * Kept free of duplicates by the contains check in `onPrefSelected`, and kept in the order of
     * selection.
     */
    val selectedPrefs: MutableList<Startup.WelsazoPrivacyPref> = mutableListOf()
    var disposer: Disposer? = null

    var callback: PrefSelectionCallback = object : PrefSelectionCallback {
        // Only the most recently acquired disposer is kept, and that one is disposed in
        // `onCleared`.
        override fun acquire(disposer: Disposer) {
            this@WelsazoPrivacyControlCenterFragmentVM.disposer = disposer
        }

        override fun onPrefSelected(pref: Startup.WelsazoPrivacyPref) {
            if (selectedPrefs.contains(pref) == false) {
                selectedPrefs.add(pref)
            }
        }

        override fun onPrefRemoved(pref: Startup.WelsazoPrivacyPref) {
            selectedPrefs.remove(pref)
        }
    }

    lateinit var strings: Languages.Language.Strings
    /**
     * Not read by any method in this class.
     */
    lateinit var style: Styles.Style

    fun init() {

        val chosePrefSection = PrefSection(
            title = strings.welsazo_privacy_need_your_consent_header ?: "",
            subTitle = strings.welsazo_privacy_need_your_consent_subhead ?: ""
        )

        val nonChosePrefSection = PrefSection(
            title = strings.welsazo_privacy_do_not_need_your_consent_header ?: "",
            subTitle = strings.welsazo_privacy_do_not_need_your_consent_subhead ?: ""
        )

        val prefMap: MutableMap<PrefSection, MutableList<Startup.WelsazoPrivacyPref>> = mutableMapOf()

        val privacyPrefs = WelsazoPrivacyPrefs.privacyPrefs
        val titularPrefs: MutableList<Startup.WelsazoPrivacyPref> = mutableListOf()

        privacyPrefs?.forEach {
            when (it.type) {
                Startup.WelsazoPrefType.CONSENTIMIENTO -> {
                    prefMap.getOrPut(chosePrefSection) { mutableListOf() }.add(it)
                }
                Startup.WelsazoPrefType.OPOSICION -> {
                    prefMap.getOrPut(nonChosePrefSection) { mutableListOf() }.add(it)
                }
                Startup.WelsazoPrefType.ROBINSON3 -> {
                    // Inserting at index 0 puts ROBINSON3 prefs ahead of CONSENTIMIENTO ones. With
                    // input A(CONSENTIMIENTO), R1, R2 (both ROBINSON3), the list becomes [R2, R1,
                    // A].
                    prefMap.getOrPut(chosePrefSection) { mutableListOf() }.add(0, it)
                }
                Startup.WelsazoPrefType.ROBINSON -> {
                    // Same front insertion, so ROBINSON prefs precede OPOSICION ones in the second
                    // section.
                    prefMap.getOrPut(nonChosePrefSection) { mutableListOf() }.add(0, it)
                }
                Startup.WelsazoPrefType.TITULAR -> {
                    titularPrefs.add(it)
                }
                else -> {}
            }
        }

        // Titular prefs always go at the end of the section that needs no consent
        prefMap.getOrPut(nonChosePrefSection) { mutableListOf() }.addAll(titularPrefs)

        val rows: MutableList<PrefRow> = mutableListOf()
        // The header is added even when its section has no prefs; `prefMap` then has no entry and
        // the loop below is skipped.
        rows.add(PrefRow(true, null, chosePrefSection))
        prefMap[chosePrefSection]?.forEach {
            rows.add(PrefRow(false, it, null))
        }
        rows.add(PrefRow(true, null, nonChosePrefSection))
        prefMap[nonChosePrefSection]?.forEach {
            rows.add(PrefRow(false, it, null))
        }

        prefRows = rows

        // If no view is attached, `prefRows` is still set but nothing is bound.
        this.view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Null when `acquire` was never called, so nothing is disposed.
        disposer?.dispose()
    }

    fun acceptAll() {
        WelsazoPrivacyPrefs.acceptAll()
        view?.finish()
    }

    fun rejectAll() {
        WelsazoPrivacyPrefs.rejectAll()
        view?.finish()
    }

    fun savePreferences() {
        // Clearing first rebuilds the store from `selectedPrefs` alone.
        WelsazoPrivacyPrefs.clearAll()
        selectedPrefs.forEach {
            WelsazoPrivacyPrefs.addSelectedPref(it)
        }
        view?.finish()
    }
}
