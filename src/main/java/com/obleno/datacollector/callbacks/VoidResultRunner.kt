/*
 * Wraps a no-argument action as a Void? callback; the result is discarded.
 */
package com.obleno.datacollector.callbacks

class VoidResultRunner(val action: () -> Unit) : (Void?) -> Unit {

    override fun invoke(result: Void?) = action.invoke()
}
