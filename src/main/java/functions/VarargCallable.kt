/*
 * Callable over any number of untyped arguments, reporting its arity through FunctionBase.
 */
package functions

import kotlin.jvm.internal.FunctionBase

public interface VarargCallable<out R> : Function<R>, FunctionBase<R> {
    override val arity: Int

    public operator fun invoke(vararg args: Any?): R
}
