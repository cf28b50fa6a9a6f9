/*
 * Wraps a function as a LiveData Observer whose equality and hash come from that function, so
 * adapters around equal references match.
 */
package com.renvolia.framework.utils.androidauto

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, whatever its
     * class.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is Observer<*> -> false
        other !is FunctionAdapter -> false
        else -> getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function

}
