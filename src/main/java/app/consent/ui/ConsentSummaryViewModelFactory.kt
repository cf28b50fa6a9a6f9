/*
 * Builds a ConsentSummaryViewModel from the tcModel, portal config and translations repository
 * that CmpManager returns, whatever class is requested, and casts it to T unchecked.
 */
package app.consent.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cmp2.CmpManager

class ConsentSummaryViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ConsentSummaryViewModel(
            CmpManager.tcModel(),
            CmpManager.portalConfig(),
            CmpManager.translationsRepository()
        ) as T
    }
}
