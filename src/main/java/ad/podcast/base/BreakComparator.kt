package ad.podcast.base

import podcast.ad.PodcastAdData

/** Orders podcast ad breaks by their position in the episode; a break without a position comes first. */
internal class BreakComparator : Comparator<PodcastAdData> {
    override fun compare(a: PodcastAdData, b: PodcastAdData): Int = compareValues(a.position, b.position)
}
