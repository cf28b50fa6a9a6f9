/*
 * Enumerates two schedule formats, a seven-day and a fourteen-day one.
 */
package com.renvolia.templateapp.view.adapter.schedule

enum class ScheduleFormat {
    SEVEN_DAY,
    FOURTEEN_DAY
}
