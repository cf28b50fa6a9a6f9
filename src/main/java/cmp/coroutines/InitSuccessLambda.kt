/*
 * Broadcasts SDK_INIT_SUCCESS, then gives any registered callback a LOADED, HIDDEN ping. The
 * callback step is skipped when the callback is null.
 */
package cmp.coroutines

import com.inmobi.cmp.ChoiceCmp
import com.inmobi.cmp.core.cmpapi.status.CmpStatus
import com.inmobi.cmp.core.cmpapi.status.DisplayStatus
import event.CmpEvent
import manager.CmpManager

class InitSuccessLambda {
    suspend operator fun invoke() {
        ChoiceCmp.broadcastEvent(CmpEvent.SDK_INIT_SUCCESS)
        ChoiceCmp.callback?.onCmpLoaded(
            ChoiceCmp.ping(true, CmpStatus.LOADED, DisplayStatus.HIDDEN)
        )
        // readData is called and handed to ChoiceCmp.a only when CmpManager.data is set.
        if (CmpManager.data != null) {
            ChoiceCmp.a(CmpManager.readData())
        }
    }
}
