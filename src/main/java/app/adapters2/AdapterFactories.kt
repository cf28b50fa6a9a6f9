/*
 * Gives Gson runtime type adapter factories that write and read a "type" field naming the concrete
 * class, so values declared as playback bearers, media bearers, play sources, playback services or
 * Serializable come back as the right subclass. Each factory ties one base type to a fixed set of
 * classes and labels. A class that is not registered on its factory cannot be told apart by that
 * factory.
 */
package app.adapters2

import com.renvolia.framework.gson.RuntimeTypeAdapterFactory
import com.renvolia.framework.player.LastKnownService
import com.renvolia.framework.player.Service2
import app.playlist.DefaultPlaylist
import rk.MediaBearer
import rk.PlaySource
import rk.PlaybackBearer
import rk.PlaybackService
import java.io.Serializable
import java.util.ArrayList

/**
 * The three PlaybackBearer kinds each get their own label. The labels end up in the stored JSON,
 * so renaming one stops older data from matching it.
 */
val bearerIPAdapterFactory: RuntimeTypeAdapterFactory<PlaybackBearer> = RuntimeTypeAdapterFactory
    .of(PlaybackBearer::class.java, "type")
    .registerSubtype(Service2.Source.BasicStream::class.java, "SimpleIPStream")
    .registerSubtype(Service2.OnDemandSource.OnDemandStream::class.java, "SimpleIPODStream")
    .registerSubtype(DefaultPlaylist.DefaultPlaylistItem::class.java, "DefaultPlaylistItem")

val bearerFileAdapterFactory: RuntimeTypeAdapterFactory<MediaBearer> = RuntimeTypeAdapterFactory
    .of(MediaBearer::class.java, "type")
    .registerSubtype(Service2.OnDemandSource.FileStream::class.java, "SimpleIPFileStream")

val sourceAdapterFactory: RuntimeTypeAdapterFactory<PlaySource> = RuntimeTypeAdapterFactory
    .of(PlaySource::class.java, "type")
    .registerSubtype(Service2.Source::class.java, "SimpleIPSource")
    .registerSubtype(Service2.OnDemandSource::class.java, "SimpleIPODSource")

val serviceAdapterFactory: RuntimeTypeAdapterFactory<PlaybackService> = RuntimeTypeAdapterFactory
    .of(PlaybackService::class.java, "type")
    .registerSubtype(Service2::class.java, "SimpleIPService")
    .registerSubtype(LastKnownService::class.java, "WidgetService")

/**
 * ArrayList is the only Serializable subtype registered here.
 */
val serializableAdapterFactory: RuntimeTypeAdapterFactory<Serializable> = RuntimeTypeAdapterFactory
    .of(Serializable::class.java, "type")
    .registerSubtype(ArrayList::class.java, "ArrayList")
