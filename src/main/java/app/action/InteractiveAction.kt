package app.action

import com.obleno.interactivead.internal.model.ActionTypeData
import java.lang.ref.WeakReference

/**
 * An action an interactive ad starts on detection; it reports to its listener, held weakly.
 */
interface InteractiveAction {
    var listener: WeakReference<ActionListener>?

    val actionTypeData: ActionTypeData

    fun start()
}
