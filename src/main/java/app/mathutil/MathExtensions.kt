package app.mathutil

import kotlin.math.roundToInt

class MathExtensions {
    companion object {
        /**
         * Holds Euler's number as a compile-time double constant.
         */
        const val E = 2.718281828459045

        /**
         * The value of $\pi$ (pi).
         * This is a mathematical constant representing the ratio of a circle's circumference to its diameter.
         * It is approximately equal to 3.14159.
         */
        const val PI = 3.141592653589793

        /** [kotlin.math.roundToInt] in the static form callers write. */
        fun roundToInt(value: Float): Int = value.roundToInt()
    }
}
