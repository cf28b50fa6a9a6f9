/*
 * A suspending wrapper that calls ChoiceCmp.loadCmpInfo each time it is invoked.
 */
package cmp.coroutines

import com.inmobi.cmp.ChoiceCmp

class LoadCmpInfoLambda {
    suspend operator fun invoke() {
        ChoiceCmp.loadCmpInfo()
    }
}
