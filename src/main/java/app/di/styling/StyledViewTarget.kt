/*
 * View model for one preference row. init copies the row's preference, seeds isSelected from
 * whether WelsazoPrivacyPrefs.selectedPrefs contains it, then observes isSelected. Each change
 * runs onSelected, and dispatchSelection turns it into onPrefSelected for true or onPrefRemoved
 * for false.
 */
package app.di.styling

import base.BaseViewModel

import app.color.PrimaryColor as ThemeColor

import app.privacy5.PrivacyListItem as PrefRow
import app.privacy5.PrivacyPrefsManager as WelsazoPrivacyPrefs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

class StyledViewTarget : BaseViewModel<StyledViewTarget.WelsazoPrefRowView>() {

    public override fun onCleared() {
        super.onCleared()
        // The observer was added with observeForever, which has no lifecycle owner, so it must be
        // removed here by hand.
        isSelected.removeObserver(onSelected)
    }

    private fun dispatchSelection(pref : Startup.WelsazoPrivacyPref, selected : Boolean) {
        if (selected) {
            view?.onPrefSelected(pref)
        } else {
            view?.onPrefRemoved(pref)
        }
    }

    fun init(prefRow: PrefRow) {
        this.pref = prefRow.pref
        isSelected.value = WelsazoPrivacyPrefs.selectedPrefs.contains(pref)
        // LiveData sends the value already set to a new observer, so the view hears the stored
        // state at once.
        isSelected.observeForever(onSelected)
    }

    var pref: Startup.WelsazoPrivacyPref? = null

    lateinit var style: Styles.Style
    lateinit var primaryColor: ThemeColor
    var isSelected = MutableLiveData(false)

    var onSelected = Observer<Boolean> {
        pref?.let { pref -> dispatchSelection(pref, it) }
    }

    interface WelsazoPrefRowView : BaseViewModel.BaseViewI<StyledViewTarget> {

        fun onPrefSelected(pref: Startup.WelsazoPrivacyPref)

        fun onPrefRemoved(pref: Startup.WelsazoPrivacyPref)

        // Nothing to bind by default.
        override fun bindData(vm: StyledViewTarget) {
        }
    }
}
