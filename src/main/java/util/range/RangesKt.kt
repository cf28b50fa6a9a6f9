package util.range

/**
 * Throws IllegalArgumentException when isPositive is false; the caller computes the check, so step
 * only feeds the message, for example "Step must be positive, was: 0.".
 */
public fun checkStepIsPositive(isPositive: Boolean, step: Number) {
    if (!isPositive)
        throw IllegalArgumentException("Step must be positive, was: $step.")
}

/**
 * Creates a range from this value to the specified [that] value.
 */
public operator fun <T : Comparable<T>> T.rangeTo(that: T): RangeHolder<T> = ComparableRange(this, that)


/**
 * Creates a range from this value up to but excluding the specified [that] value.
 */
public operator fun <T : Comparable<T>> T.rangeUntil(that: T): OpenEndRange<T> = ComparableOpenRange(this, that)


/**
 * Creates a range from this [Double] value to the specified [that] value.
 */
public operator fun Double.rangeTo(that: Double): FloatingPointRange<Double>
        = DoubleRange(this, that)


/**
 * Creates a range from this [Double] value up to but excluding the specified [that] value.
 */
public operator fun Double.rangeUntil(that: Double): OpenEndRange<Double>
        = DoubleOpenRange(this, that)


/**
 * Creates a range from this [Float] value to the specified [that] value.
 */
public operator fun Float.rangeTo(that: Float): FloatingPointRange<Float>
        = FloatRange(this, that)


/**
 * Creates a range from this [Float] value up to but excluding the specified [that] value.
 */
public operator fun Float.rangeUntil(that: Float): OpenEndRange<Float>
        = FloatOpenRange(this, that)
