/*
 * Functional interface for a zero-argument invoke producing R, usable as a lambda.
 */
package functions

public fun interface Provider<out R> : Function<R> {
    public operator fun invoke(): R
}
