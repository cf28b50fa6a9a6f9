/*
 * Holds the data for one playable item and the media sources the player can use for it. Service2
 * keeps the item's metadata and a map of sources keyed by SourceType. Source pairs a high-quality
 * and a low-quality PlaybackBearer, derives its id from their URLs, and carries failure, pause and
 * seek flags. OnDemandSource adds an offline MediaBearer and allows pause and seek by default.
 * Every service returns the shared Player as its controller, and FileStream.exists reads
 * Player.context to check content URIs.
 */
package com.renvolia.framework.player

import android.net.Uri
import app.advert.AdvertConfig
import rk.PlaybackBearer2
import rk.MediaBearer
import rk.PlaySource
import rk.PlaybackBearer
import app.stream.isContentFile
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import rk.PlaybackService
import rk.MediaPositionKey
import com.renvolia.framework.utils.extensions.md5
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.Serializable

open class Service2(

    theId: String? = null,
    theImageUrl: String? = null,
    theImageErrorUrl: String? = null,
    theImageErrorRes: Int? = null,
    theTitle: String? = null,
    theDescription: String? = null,
    theDuration: Long? = -1,
    open var serviceCanBeSkipped: Boolean = true

) : PlaybackService {

    /**
     * Constructor values are copied into open, mutable properties, and the read-only interface
     * getters below read them on every call, so assigning theTitle later changes what title
     * returns.
     */
    open var theId = theId
    open var theImageUrl = theImageUrl
    open var theImageErrorUrl = theImageErrorUrl
    open var theImageErrorRes = theImageErrorRes
    open var theTitle = theTitle
    open var theDescription = theDescription
    /**
     * Nullable, and defaults to -1 rather than null when no duration is given.
     */
    open var theDuration: Long? = theDuration
    /**
     * Each instance starts with its own empty JSONObject, and callers may replace it.
     */
    override var additionalMetaData = JSONObject()
    /**
     * Starts empty, and callers fill a list per SourceType; as a HashMap it keeps no order between
     * types.
     */
    override val sources = HashMap<SourceType, MutableList<PlaySource>>()

    override val id: String?
        get() = theId

    override val imageUrl: String?
        get() = theImageUrl

    override val imageErrorUrl: String?
        get() = theImageErrorUrl

    override val imageErrorRes: Int?
        get() = theImageErrorRes

    override val title: String?
        get() = theTitle

    override val description: String?
        get() = theDescription

    override val duration: Long?
        get() = theDuration

    override val advertConfig: AdvertConfig?
        get() = null

    /**
     * Every Service2 returns the same Player object instead of holding a controller of its own.
     */
    override val player: PlayerController
        get() = Player

    /**
     * Reflects serviceCanBeSkipped, which is true unless the constructor or a caller sets it
     * false.
     */
    override fun canSkipService() = serviceCanBeSkipped

    override fun toString(): String {
        // Printing sources calls toString on each Source, and through it on each stream.
        return "Service(Title=$theTitle, Description=$theDescription, ImageUrl=$theImageUrl, Duration=$theDuration, sources=$sources)"
    }

    /**
     * A plain Source starts not failed, with pause and seek off, and reports SourceType.IP.
     */
    open class Source(

        theHqStream: PlaybackBearer? = null,
        theLqStream: PlaybackBearer? = null,
        open var hasFailed: Boolean = false,
        open var sourceCanPause: Boolean = false,
        open var sourceCanSeek: Boolean = false

    ) : MediaPositionKey {

        open var theHqStream = theHqStream
        open var theLqStream = theLqStream

        /**
         * Builds a new list on each read, HQ first and then LQ, leaving out null streams, so it
         * holds 0 to 2 bearers; with only an LQ stream set, the list has one element.
         */
        override val bearers: List<PlaybackBearer2>
            get() {
                val theBearers = arrayListOf<PlaybackBearer2>()
                getHQStream()?.let { theBearers.add(it) }
                getLQStream()?.let { theBearers.add(it) }
                return theBearers
            }

        override fun getHQStream(): PlaybackBearer? = theHqStream

        override fun setHQStream(stream: PlaybackBearer?) {
            theHqStream = stream
        }

        override fun getLQStream(): PlaybackBearer? = theLqStream

        override fun setLQStream(stream: PlaybackBearer?) {
            theLqStream = stream
        }

        /**
         * The function and the property share the name hasFailed, which Kotlin allows because one
         * is a function; both read the same flag.
         */
        override fun hasFailed(): Boolean = hasFailed

        override fun canPause(): Boolean = sourceCanPause

        override fun canSeek(): Boolean = sourceCanSeek

        override fun setFailed(failed: Boolean) {
            hasFailed = failed
        }

        override fun setCanPause(canPause: Boolean) {
            sourceCanPause = canPause
        }

        override fun setCanSeek(canSeek: Boolean) {
            sourceCanSeek = canSeek
        }

        /**
         * The id is the md5 of the two URLs joined together, and a missing stream or URL adds the
         * text "null"; for example HQ "a" with no LQ hashes "anull". Sources with the same URLs
         * get the same id, and replacing either stream changes it.
         */
        override val id: String
            get() = md5("${getHQStream()?.mediaUrl}${getLQStream()?.mediaUrl}")

        override val sourceType: SourceType
            get() = SourceType.IP

        override fun toString(): String {
            return "Source(HqStream=$theHqStream, LqStream=$theLqStream, hasFailed=$hasFailed)"
        }

        open class BasicStream(

            theMediaUrl: String? = null,
            theMimeType: String? = null,
            persistPlaybackPosition: Boolean = false,
            open var hasFailed: Boolean = false,
            theExtras: HashMap<String, Serializable> = HashMap()

        ) : PlaybackBearer {

            /**
             * Fixed when the stream is built; BasicStream defaults to false.
             */
            open val persistPlaybackPosition: Boolean = persistPlaybackPosition
            open var theMediaUrl: String? = theMediaUrl
            open var theMimeType: String? = theMimeType
            open var theExtras: HashMap<String, Serializable> = theExtras

            override val mediaUrl: String?
                get() = theMediaUrl

            override val mimeType: String?
                get() = theMimeType

            override val extras: HashMap<String, Serializable>
                get() = theExtras

            /**
             * These stay null until setFailed gives them values.
             */
            override var errorCode: Int? = null
            override var errorMessage: String? = null

            override fun hasFailed(): Boolean = hasFailed

            override fun shouldPersistPlaybackPosition() = persistPlaybackPosition

            /**
             * All three fields are overwritten together, so calling with false and nulls clears an
             * earlier error.
             */
            override fun setFailed(failed: Boolean, errorCode: Int?, errorMessage: String?) {
                hasFailed = failed
                this.errorCode = errorCode
                this.errorMessage = errorMessage
            }

            override fun toString(): String {
                return "Stream(MediaUrl=$theMediaUrl, MimeType=$theMimeType, Extras=$theExtras)"
            }

        }
    }

    /**
     * Unlike Source, pause and seek default to true here; the flags go up to Source's constructor.
     */
    open class OnDemandSource(

        theHqStream: PlaybackBearer? = null,
        theLqStream: PlaybackBearer? = null,
        theOfflineStream: MediaBearer? = null,
        hasFailed: Boolean = false,
        sourceCanPause: Boolean = true,
        sourceCanSeek: Boolean = true

    ) : Source(theHqStream, theLqStream, hasFailed, sourceCanPause, sourceCanSeek) {

        /**
         * The offline stream is not part of bearers, which lists only the HQ and LQ streams.
         */
        var theOfflineStream: MediaBearer? = theOfflineStream

        override fun getOfflineStream(): MediaBearer? = theOfflineStream

        override fun setOfflineStream(stream: MediaBearer?) {
            theOfflineStream = stream
        }

        override val sourceType: SourceType
            get() = SourceType.IP_OD

        /**
         * Persists playback position by default, unlike BasicStream, and always starts with
         * hasFailed false and empty extras.
         */
        open class OnDemandStream(

            theMediaUrl: String? = null,
            theMimeType: String? = null,
            persistPlaybackPosition: Boolean = true

        ) : BasicStream(
            theMediaUrl = theMediaUrl,
            theMimeType = theMimeType,
            persistPlaybackPosition = persistPlaybackPosition,
            hasFailed = false
        ) {

            override fun toString(): String {
                return "ODStream(MediaUrl=$theMediaUrl, MimeType=$theMimeType, Extras=$theExtras)"
            }
        }

        /**
         * Implements MediaBearer directly, so it keeps its own failure and error fields instead of
         * BasicStream's.
         */
        open class FileStream(

            theFileUri: Uri? = null,
            open var theMimeType: String? = null,
            open val persistPlaybackPosition: Boolean = true,
            open var hasFailed: Boolean = false

        ) : MediaBearer {

            open var theFileUri: Uri? = theFileUri

            override val mediaUri get() = theFileUri

            override val mimeType: String?
                get() = theMimeType

            override fun shouldPersistPlaybackPosition() = persistPlaybackPosition

            override var errorCode: Int? = null
            override var errorMessage: String? = null

            override fun hasFailed(): Boolean = hasFailed

            override fun setFailed(failed: Boolean, errorCode: Int?, errorMessage: String?) {
                hasFailed = failed
                this.errorCode = errorCode
                this.errorMessage = errorMessage
            }

            /**
             * When isContentFile holds, the file counts as present if the content resolver can
             * open it, and FileNotFoundException yields false. Otherwise the URI path is checked
             * on disk. A null URI, a null path or a null Player.context all reach the final false.
             */
            override fun exists(): Boolean {
                theFileUri?.let {
                    if (isContentFile)
                        Player.context?.let { context ->
                            try {
                                context.contentResolver.openInputStream(it)?.close()
                                return true
                            } catch (fne: FileNotFoundException) {
                                return false
                            }
                        }
                    else
                        it.path?.let { path -> return File(path).exists() }
                }
                return false
            }

            override fun toString(): String {
                return "FileStream(MediaUrl=$theFileUri, MimeType=$theMimeType)"
            }

        }
    }
}
