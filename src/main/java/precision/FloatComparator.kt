package precision

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.ulp

/** Compares floats allowing for rounding: equal when they differ by at most one ulp. */
object FloatComparator {
    fun equals(x: Float, y: Float): Boolean {
        return x == y || abs(x - y) <= max(abs(x), abs(y)).ulp
    }
}
