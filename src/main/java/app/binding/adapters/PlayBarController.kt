package app.binding.adapters

import com.renvolia.framework.mvvvm.view.PlayBarState

/**
 * Lets listeners drive the play bar and read its current state.
 */
interface PlayBarController {
    fun callToAction()
    fun expand()
    fun collapse()
    val state: PlayBarState
}
