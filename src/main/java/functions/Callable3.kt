/*
 * Functional interface for a three-argument invoke returning R, usable as a lambda.
 */
package functions

public fun interface Callable3<P1, P2, P3, out R> : Function<R> {
    public operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
