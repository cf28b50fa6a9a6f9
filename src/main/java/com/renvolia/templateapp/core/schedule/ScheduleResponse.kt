package com.renvolia.templateapp.core.schedule

import com.google.gson.annotations.Expose
import com.renvolia.framework.gson.GsonPostProcessable
import com.renvolia.framework.utils.dtm.DateTimeManager
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import time.toDateAsString
import time.toTimeAsString
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/*
    Response received when downloading and parsing schedule data using GSON
 */
class ScheduleResponse : GsonPostProcessable {

    /*
        List of searchable episodes
     */
    var episodes: ArrayList<Episode>? = null

    /*
        List of programs
     */
    var programs: ArrayList<Program>? = null

    /*
        Map of which Episodes are on each day of the year. [key] is the day of the year, [value] is the episodes
     */
    @Expose(deserialize = false, serialize = false)
    var dayToEpisodesMap: Map<Int, List<Episode>>? = null

    /*
        List of those episodes with catchup support
     */
    @Expose(deserialize = false, serialize = false)
    var catchup: ArrayList<Episode>? = null

    /*
        Map of which series has episodes that have catchup episodes
     */
    @Expose(deserialize = false, serialize = false)
    var seriesToCatchupMap: Map<String, List<Episode>>? = null

    private fun addEpisodeForDay(episode: Episode, day: Int, dayToEpisodesMap: HashMap<Int, MutableList<Episode>>) {

        // The stored list is copied, changed and put back under the same key, so earlier
        // references to the old list stay unchanged.
        var episodes = dayToEpisodesMap[day]?.toMutableList()
        if (episodes != null)
            episodes.add(episode)
        else
            episodes = mutableListOf(episode)

        dayToEpisodesMap[day] = episodes
        // Records the day on the episode itself so it can be matched back to its day entry.
        episode.dayOfTheYear = day

    }

    private fun addEpisodeForSeries(episode: Episode, seriesToCatchupMap: HashMap<String, MutableList<Episode>>) {

        // Episodes without a series id are skipped here, but are still added to the catchup list
        // by the caller.
        val seriesId = episode.seriesId ?: return

        var episodes = seriesToCatchupMap[seriesId]?.toMutableList()
        if (episodes != null)
            episodes.add(episode)
        else
            episodes = mutableListOf(episode)

        seriesToCatchupMap[seriesId] = episodes

    }

    override fun gsonPostProcess() {

        // Map of which Episodes are on each day of the year. [key] is the day of the year, [value] is the episodes
        val dayToEpisodesMap = HashMap<Int, MutableList<Episode>>()

        // Map of which series has episodes that have catchup episodes
        val seriesToCatchupMap = HashMap<String, MutableList<Episode>>()

        // List of those episodes with catchup support
        val catchups = ArrayList<Episode>()

        // DateFormatter that can parse the schedule date time format and get the date
        val dtm = DateTimeManager()

        // Get epoch start and end times
        episodes?.forEach {

            // A start time that fails to parse leaves startTimeMs null, so the episode is left out
            // of the day map.
            it.startTime?.let { start ->
                val startDate = dtm.parseDateTime(start)
                startDate?.let { epoc -> it.startTimeMs = epoc.time }
            }

            it.endTime?.let { end ->
                val endDate = dtm.parseDateTime(end)
                endDate?.let { epoc -> it.endTimeMs = epoc.time }
            }

        }

        // Sort Episodes into start time order
        episodes?.let {
            // Episodes with a null startTimeMs sort ahead of timed ones, because sortBy puts nulls
            // first.
            if (it.size > 1) it.sortBy { it.startTimeMs }
        }

        // Calendar used to get day of the year for each episode
        val calendar = Calendar.getInstance()

        episodes?.forEach {

            // Add episode for each day
            it.startTimeMs?.let { start ->
                calendar.time = Date(start)
                // Day of year resets each year, so 31 December (day 365) and 1 January (day 1) are
                // never neighbours and episodes from different years share keys.
                val dayOfTheYear = calendar[Calendar.DAY_OF_YEAR]
                addEpisodeForDay(it, dayOfTheYear, dayToEpisodesMap)
            }

            // Add episode to series to catchup map
            if (it.catchupAudioUrl.isNullOrEmpty()) return@forEach
            // Only episodes with a non-empty catchup audio url reach this point.
            addEpisodeForSeries(it, seriesToCatchupMap)
            catchups.add(it)

        }

        // Create day map
        this.dayToEpisodesMap = dayToEpisodesMap

        // Create series to catchup map
        this.seriesToCatchupMap = seriesToCatchupMap

        // Create catchups, reverse the list as catchups are recent first
        catchups.reverse()
        // After the reverse, the newest start time is first, e.g. starts at 9:00, 10:00 and 11:00
        // become 11:00, 10:00, 9:00.
        catchup = catchups

    }

}

/*
    Day label (yesterday / today / tomorrow or the full date) followed by the episode's time range
 */
fun Episode.getDateTime(strings: Languages.Language.Strings): String {
    // Year and day of the year are compared together, so the label holds across a year change.
    val today = Calendar.getInstance()
    val calendar = Calendar.getInstance()
    // A missing start time counts as epoch 0 for the day check, but the date text below is then
    // null.
    calendar.time = Date(startTimeMs ?: 0L)
    val day = when {
        calendar.isDayOffset(today, -1) -> strings.day_yesterday
        calendar.isDayOffset(today, 0) -> strings.day_today
        calendar.isDayOffset(today, 1) -> strings.day_tomorrow
        else -> startTimeMs?.let {
            Date(it).toDateAsString(Locale.forLanguageTag(TemplateAppCore.languageCode), "EEE dd MMM yyyy")
        }
    }
    return "$day, ${getTime()}"
}

private fun Calendar.isDayOffset(today: Calendar, offset: Int): Boolean {
    val other = today.clone() as Calendar
    other.add(Calendar.DAY_OF_YEAR, offset)
    return this[Calendar.YEAR] == other[Calendar.YEAR] &&
        this[Calendar.DAY_OF_YEAR] == other[Calendar.DAY_OF_YEAR]
}

/*
    Episode start and end times as "start - end"
 */
fun Episode.getTime(): String {
    val start = startTimeMs?.let { Date(it).toTimeAsString() }
    val end = endTimeMs?.let { Date(it).toTimeAsString() }
    // A missing time shows as the text "null", e.g. "10:00 - null".
    return "$start - $end"
}
