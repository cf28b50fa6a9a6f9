package app.binding.adapters

import app.resource.Disposable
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

/**
 * Told when a play bar is laid out and when it expands or collapses; [acquire] hands over what
 * ends the listening.
 */
interface PlayBarListener {
    fun onInit(controller: PlayBarController) {}

    fun onStateChange(state: PlayBarState) {}

    fun acquire(disposable: Disposable)
}
