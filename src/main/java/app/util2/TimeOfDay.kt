/*
 * Holds an hour and a minute as given, with no range check. The no-argument constructor gives
 * 0:00.
 */
package app.util2

class TimeOfDay {

    val hour: Int
    val minute: Int

    constructor() : this(0, 0)

    constructor(hour: Int, minute: Int) {
        this.hour = hour
        this.minute = minute
    }
}
