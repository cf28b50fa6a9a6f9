/*
 * Wraps a Long in FromUnit with a chosen TimeUnit, then converts it through that TimeUnit. For
 * example, 90L.fromSeconds().toMinutes() gives 1 because conversion truncates. Results beyond the
 * Long range saturate to Long.MAX_VALUE or Long.MIN_VALUE.
 */
package time

import java.util.concurrent.TimeUnit

fun Long.fromMillis(): FromUnit {
    return FromUnit(this, TimeUnit.MILLISECONDS)
}

fun Long.fromSeconds(): FromUnit {
    return FromUnit(this, TimeUnit.SECONDS)
}

fun Long.fromMinutes(): FromUnit {
    return FromUnit(this, TimeUnit.MINUTES)
}

fun Long.fromHours(): FromUnit {
    return FromUnit(this, TimeUnit.HOURS)
}

fun Long.fromDays(): FromUnit {
    return FromUnit(this, TimeUnit.DAYS)
}

fun FromUnit.toMillis(): Long {
    return unit.toMillis(duration)
}

fun FromUnit.toSeconds(): Long {
    return unit.toSeconds(duration)
}

fun FromUnit.toMinutes(): Long {
    return unit.toMinutes(duration)
}

fun FromUnit.toHours(): Long {
    return unit.toHours(duration)
}

fun FromUnit.toDays(): Long {
    return unit.toDays(duration)
}
