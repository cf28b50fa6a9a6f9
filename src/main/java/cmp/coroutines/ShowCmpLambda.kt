/*
 * A suspending wrapper that calls ChoiceCmp.showCMP each time it is invoked.
 */
package cmp.coroutines

import com.inmobi.cmp.ChoiceCmp

class ShowCmpLambda {
    suspend operator fun invoke() {
        ChoiceCmp.showCMP()
    }
}
