/*
 * Builds ConsentViewModel from CmpManager's stored preferences, consent response and portal config
 * together with ChoiceCmp's callback.
 */
package cmp.consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cmp2.CmpManager
import com.inmobi.cmp.ChoiceCmp

class ConsentViewModelFactory() : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request yields a ConsentViewModel.
        return ConsentViewModel(
            CmpManager.preferenceStorage(),
            ChoiceCmp.callback,
            CmpManager.consentResponse(),
            CmpManager.portalConfig()
        ) as T
    }
}
