/*
 * Reads a PLS playlist over a URL connection and turns it into a PLSPlaylistItem. parseFromUrl
 * reads one line at a time and classifies it with the regex patterns via matchesLine.
 * getOrAddTrackIndex turns the line's one-based entry number into a slot in the tracks list, and
 * extractGroup's captured value is written into that track. A track can only be appended at the
 * next free slot, so an entry that skips ahead of that slot is dropped. NumberOfEntries never
 * limits parsing; it is only compared with the final count to log a warning. A failure to open or
 * read is logged and gives a null playlist.
 */
package app.media.pls

import app.logging3.error
import app.logging3.warning
import app.media.pls.PLSPlaylistItem.PLSTrackItem
import app.playlist.PlaylistParser
import rk.Playlist
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.net.URLConnection
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope

internal class PlsParser: PlaylistParser() {

    companion object {
        /**
         * Each pattern must match the whole line because matches() is used, not find(). Leading
         * whitespace and the key's case are ignored. Group 1 is the entry number and group 2 is
         * the value, e.g. "  file2=a.mp3" gives groups "2" and "a.mp3".
         */
        private val PATTERN_FOR_TRACK_LENGTH = Pattern.compile("\\s*Length(\\d+)=(.*)", Pattern.CASE_INSENSITIVE)

        private val PATTERN_FOR_FILE = Pattern.compile("\\s*File(\\d+)=(.*)", Pattern.CASE_INSENSITIVE)

        private val PATTERN_FOR_TITLE = Pattern.compile("\\s*Title(\\d+)=(.*)", Pattern.CASE_INSENSITIVE)

        /**
         * This pattern captures no entry number, so group 1 holds the whole count value.
         */
        private val PATTERN_FOR_NUMBER_OF_ENTRIES = Pattern.compile("\\s*NumberOfEntries=(.*)", Pattern.CASE_INSENSITIVE)
    }

    override suspend fun parseFromUrl(
        isHQ: Boolean,
        input: String,
        defaultMimeType: String?,
        shouldPersistPlaybackPosition: Boolean,
        extras: HashMap<String, Serializable>,
        parentScope: CoroutineScope): Playlist? {
        var playlist: Playlist? = null
        // A null connection skips parsing and the method returns null.
        val conn: URLConnection? = openConnection(input)

        if (null != conn) {
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(InputStreamReader(conn.inputStream))
            } catch (exception: IOException) {
                error(this, exception, "Error parsing playlist file: ")
            }

            if (null != reader) {
                val tracks = mutableListOf<PLSTrackItem>()
                // This stays -1 when no NumberOfEntries line appears or its value is not an
                // integer, and the size check below then warns.
                var expectedItemTrackCount = -1
                var line: String?

                do {
                    try {
                        line = reader.readLine()
                    } catch (exception: IOException) {
                        error(this, exception, "Error parsing playlist file: ")
                        closeQuietly(reader)
                        return null
                    }

                    if (null != line) {
                        if (matchesLine(PATTERN_FOR_FILE, line)) {
                            // find the index of the track item in the tracks list to update or create one
                            val trackIndex = getOrAddTrackIndex(
                                tracks,
                                PATTERN_FOR_FILE,
                                line,
                                shouldPersistPlaybackPosition,
                                extras
                            )

                            if (trackIndex >= 0) {
                                tracks[trackIndex].mType = defaultMimeType
                                // Every File entry gets the default MIME type, and a later File
                                // line with the same number overwrites the URL.
                                tracks[trackIndex].fileUrl = extractGroup(PATTERN_FOR_FILE, line, 2).trim { it <= ' ' }
                            }
                        } else if (matchesLine(PATTERN_FOR_TITLE, line)) {
                            // find the index of the track item in the tracks list to update or create one
                            val trackIndex =
                                getOrAddTrackIndex(
                                    tracks,
                                    PATTERN_FOR_TITLE,
                                    line,
                                    shouldPersistPlaybackPosition,
                                    extras
                                )
                            if (trackIndex >= 0) {
                                tracks[trackIndex].fileTitle = extractGroup(PATTERN_FOR_TITLE, line, 2).trim { it <= ' ' }
                            }
                        } else if (matchesLine(PATTERN_FOR_TRACK_LENGTH, line)) {
                            // find the index of the track item in the tracks list to update or create one
                            val trackIndex =
                                getOrAddTrackIndex(
                                    tracks,
                                    PATTERN_FOR_TRACK_LENGTH,
                                    line,
                                    shouldPersistPlaybackPosition,
                                    extras
                            )

                            if (trackIndex >= 0) {
                                // A value that is not numeric, such as "Length1=abc", leaves
                                // fileLength unchanged.
                                val length = extractGroup(PATTERN_FOR_TRACK_LENGTH, line, 2).trim { it <= ' ' }.toLongOrNull()
                                if (null != length) {
                                    tracks[trackIndex].fileLength = length
                                }
                            }
                        } else if (matchesLine(PATTERN_FOR_NUMBER_OF_ENTRIES, line)) {
                            expectedItemTrackCount =
                                    extractGroup(PATTERN_FOR_NUMBER_OF_ENTRIES, line, 1).trim { it <= ' ' }.toIntOrNull() ?: -1
                        }
                    }
                } while (null != line)

                closeQuietly(reader)

                // This only warns; the playlist is still built from the tracks that were parsed,
                // e.g. 3 declared entries with 2 parsed.
                if (tracks.size != expectedItemTrackCount) {
                    warning(this, "Tracks size mismatch")
                }

                playlist = PLSPlaylistItem(tracks)
            }
        }
        return playlist
    }


    /**
     * Close errors are only logged, because the content has already been read or the parse is
     * already returning null.
     */
    private fun closeQuietly(reader: BufferedReader) {
        try {
            reader.close()
        } catch (exception: IOException) {
            warning(this, "Error closing playlist file")
        }
    }


    /**
     * matches() has to run before group(), which throws IllegalStateException on a matcher that
     * has not matched. Callers must therefore pass a line the pattern matches in full.
     */
    private fun extractGroup(pattern: Pattern, fullString: String?, groupIndex: Int): String {
        var returnString = ""
        if (null != fullString) {
            val matcher = pattern.matcher(fullString)
            matcher.matches()
            returnString = matcher.group(groupIndex) ?: ""
        }

        return returnString
    }


    /**
     * Turns a one-based entry number into a zero-based list index and creates the track when that
     * index equals the list size. With two tracks, File3 appends and returns 2, File2 returns 1,
     * and File5 and File0 both return -1, so callers skip those lines.
     */
    private fun getOrAddTrackIndex(
        tracks: MutableList<PLSTrackItem>,
        pattern: Pattern,
        input: String?,
        shouldPersistPlaybackPosition: Boolean,
        extras: HashMap<String, Serializable>
    ): Int {
        var returnIndex = -1
        if (null != input) {
            val matcher = pattern.matcher(input)
            matcher.matches()
            val theIndex = matcher.group(1)
            val parsedIndex = theIndex?.toIntOrNull()
            // A number that overflows Int or is below 1 leaves the result at -1.
            if (null != parsedIndex && parsedIndex >= 1) {
                returnIndex = parsedIndex - 1
                if (returnIndex == tracks.size) {
                    tracks.add(returnIndex,
                        PLSTrackItem(
                            persistPlaybackPosition = shouldPersistPlaybackPosition,
                            theExtras = extras
                        )
                    )
                } else if (returnIndex > tracks.size) {
                    returnIndex = -1
                } else {
                    tracks[returnIndex]
                }
            }
        }
        return returnIndex
    }


    /**
     * The whole line is checked, so text before the key, as in "X File1=a", prevents a match.
     */
    private fun matchesLine(pattern: Pattern, input: String?): Boolean {
        var returnValue = false
        if (null != input) {
            val matcher = pattern.matcher(input)
            returnValue = matcher.matches()
        }

        return returnValue
    }
}
