/*
 * Holds ln 2, double epsilon (ulp of 1.0), its square and fourth roots, and their reciprocals.
 */
package app.mathutil

object MathConstants {
    val LN_2 = Math.log(2.0)
    val EPSILON = Math.ulp(1.0)
    val SQRT_EPSILON = Math.sqrt(EPSILON)
    val FOURTH_ROOT_EPSILON = Math.sqrt(SQRT_EPSILON)
    val INV_SQRT_EPSILON = 1.0 / SQRT_EPSILON
    val INV_FOURTH_ROOT_EPSILON = 1.0 / FOURTH_ROOT_EPSILON
}
