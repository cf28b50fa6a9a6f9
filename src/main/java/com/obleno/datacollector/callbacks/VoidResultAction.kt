/*
 * Adapts a no-argument action into a Void? callback, ignoring the result.
 */
package com.obleno.datacollector.callbacks

class VoidResultAction(val action: () -> Unit) : (Void?) -> Unit {
    override fun invoke(result: Void?) = action()

}
