/*
 * Snapshot of a PlaybackService that can be stored as JSON in SharedPreferences and rebuilt later.
 * The constructor copies the wrapped service's id, texts, duration, sources and metadata into
 * private fields. serialize and deSerialize run Gson with the same four adapter factories, and the
 * companion reads or clears the stored string under one key. Because the wrapped service is
 * transient, only the copied fields are written, so a restored instance answers from them alone.
 * Source selection and failure marking look only at the IP entry of the source map.
 */
package com.renvolia.framework.player

import app.adapters2.bearerFileAdapterFactory
import app.adapters2.bearerIPAdapterFactory
import app.adapters2.serviceAdapterFactory
import app.adapters2.sourceAdapterFactory
import app.advert.AdvertConfig
import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.SourceType
import org.json.JSONObject
import rk.PlaySource
import rk.PlaybackService

/**[LastKnownService] acts as a proxy to a [service], copying the
 * [service]'s data so that it can be serialized to settings and
 * later restored from them**/
class LastKnownService(@Transient val service: PlaybackService) : PlaybackService {

    companion object {

        /**
         * Preferences key under which the serialized JSON is stored; fromSettings and clear both
         * use it.
         */
        const val PREF_LAST_KNOWN_SERVICE = "last_known_service"

        /**Clear the persisted [LastKnownService] from settings**/
        fun clear(settings: SharedPreferences) {
            val editor = settings.edit()
            editor.remove(PREF_LAST_KNOWN_SERVICE)
            editor.apply()
        }

        /**
         * Returns null when nothing is stored under the key, and otherwise the result of
         * deSerialize.
         */
        fun fromSettings(settings: SharedPreferences): LastKnownService? {
            val json = settings.getString(PREF_LAST_KNOWN_SERVICE, null)
            return json?.let { deSerialize(it) }
        }

        /**
         * Registers the same four factories as serialize, so both directions use the same type
         * adapters.
         */
        fun deSerialize(json: String): LastKnownService? {
            val typeAdapterFactories = run {
                arrayOf<TypeAdapterFactory>(
                    serviceAdapterFactory,
                    sourceAdapterFactory,
                    bearerIPAdapterFactory,
                    bearerFileAdapterFactory
                )
            }
            val builder = GsonBuilder()
            for (factory in typeAdapterFactories) {
                builder.registerTypeAdapterFactory(factory)
            }
            return builder.create().fromJson(
                json,
                LastKnownServiceCompanionDeSerializeInlinedFromJsonDefaultClosure().type
            )
        }
    }

    private var pId: String? = null
    private var pImageUrl: String? = null
    private var pTitle: String? = null
    private var pDescription: String? = null
    /**
     * The -1 default is replaced in init by the service's duration, which may be null.
     */
    private var pDuration: Long? = -1L
    private var pSources: HashMap<SourceType, MutableList<PlaySource>> = hashMapOf()
    private var pAdditionalMetaData: JSONObject = JSONObject()

    /**
     * Runs once, at construction, so later changes to the wrapped service's id, title and other
     * scalar properties are not seen by this proxy.
     */
    init {
        service.run {
            pId = id
            pImageUrl = imageUrl
            pTitle = title
            pDescription = description
            pDuration = duration
            pSources = sources
            pAdditionalMetaData = additionalMetaData
        }
    }
    /**
     * Error image values are not stored, so a proxy always reports none.
     */
    override val imageErrorUrl: String?
        get() = null
    override val imageErrorRes: Int?
        get() = null

    override val id: String?
        get() = pId

    override val imageUrl: String?
        get() = pImageUrl

    override val title: String?
        get() = pTitle

    override val description: String?
        get() = pDescription

    override val duration: Long?
        get() = pDuration

    override val sources: HashMap<SourceType, MutableList<PlaySource>>
        get() = pSources

    override var additionalMetaData: JSONObject
        get() = pAdditionalMetaData
        set(metaData) {
            pAdditionalMetaData = metaData
        }

    /**
     * Null when there is no IP entry; otherwise the interface's default picks from the IP list.
     */
    override val sourceForService: PlaySource?
        get() = sources[SourceType.IP]?.let { getNextAvailableSource(it) }

    override val advertConfig: AdvertConfig? get() = null

    override val player: PlayerController
        get() = Player

    override fun getNextAvailableSource(sources: List<PlaySource>?): PlaySource? {
        return super.getNextAvailableSource(sources)
    }

    override fun setAllSourcesFailedSate(sources: List<PlaySource>, failedState: Boolean) {
        super.setAllSourcesFailedSate(sources, failedState)
    }

    /**
     * Always allows this service to be skipped.
     */
    override fun canSkipService(): Boolean {
        return true
    }

    override fun setAllSourcesFailedSate(failed: Boolean) {
        //Set failed state of all IP sources held by this proxy
        pSources[SourceType.IP]?.run {
            setAllSourcesFailedSate(this, failed)
        }
    }

    override fun play(parent: PlayerController, detail: NotificationDetail?) {
        super.play(parent, detail)
    }

    override fun play(detail: NotificationDetail?) {
        super.play(detail)
    }

    /**
     * Gson skips the transient service field, so the JSON holds only the copied p-prefixed fields.
     */
    fun serialize(): String {
        val typeAdapterFactories = run {
            arrayOf<TypeAdapterFactory>(
                serviceAdapterFactory,
                sourceAdapterFactory,
                bearerIPAdapterFactory,
                bearerFileAdapterFactory
            )
        }
        val builder = GsonBuilder()
        for (factory in typeAdapterFactories) {
            builder.registerTypeAdapterFactory(factory)
        }
        return builder.create().toJson(this, LastKnownService::class.java)
    }
}
