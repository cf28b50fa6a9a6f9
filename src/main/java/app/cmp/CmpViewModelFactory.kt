/*
 * Whatever model class is requested, builds an MspaOptionsViewModel from CmpManager's storage and
 * consent repository plus the ChoiceCmp callback, and casts it to T.
 */
package app.cmp

import cmpcore.CmpManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.inmobi.cmp.ChoiceCmp

class CmpViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MspaOptionsViewModel(
            CmpManager.getStorage(), CmpManager.getConsentRepository(), ChoiceCmp.callback
        ) as T
    }
}
