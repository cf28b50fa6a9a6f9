/*
 * Keeps a map of download metadata keyed by an MD5 of each content's file URL, holds it in
 * LiveData and saves the whole map as one Java-serialized HashMap file. PRIVATE storage keeps that
 * file and PNG thumbnails in the app's external Podcasts directory; any other storage type keeps
 * the file as a MediaStore audio row. init loads an existing file into memory. Later changes enter
 * through updateMetadata, which feeds a lazily created channel drained by one coroutine that runs
 * MetadataUpdateTask per message and awaits each before the next. Each add or remove changes the
 * in-memory map, then rewrites the entire file from it, and events reach the listener on the main
 * dispatcher.
 */
package com.renvolia.framework.download.metadata

import android.app.RecoverableSecurityException
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.logging3.debug
import app.logging3.error
import app.logging3.info
import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEvent.DownloadEventType
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.StorageType
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.download.DownloadConfig
import com.renvolia.framework.utils.extensions.ioTaskAsync
import com.renvolia.framework.utils.extensions.md5
import com.renvolia.framework.utils.extensions.postRemove
import com.renvolia.framework.utils.extensions.postSet
import download.DownloadEventListener
import download.DownloadRequest2
import download.DownloadableContent
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.io.File
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class MetadataHelper {

    /**
     * Keys come from generateMetadataId. The map is wrapped with synchronizedMap because it is
     * read by callers while updates arrive from background coroutines.
     */
    private val metadataLiveData = MutableLiveData<MutableMap<String, DownloadMetadata>>(Collections.synchronizedMap(HashMap()))

    /**
     * Created on the first updateMetadata call. Channel() is a rendezvous channel, so each send
     * suspends until the updater coroutine takes the request.
     */
    private var metadataChannel: Channel<MetadataRequest>? = null

    /**
     * Set only by init; until then fireDownloadEvent posts nothing.
     */
    private var listener: DownloadEventListener? = null

    /**
     * postValue applies the loaded map later on the main thread, so getMetadata called right after
     * init may still return the empty map. If no file is found or reading fails, the map stays
     * empty.
     */
    fun init(context: Context, config: DownloadConfig, listener: DownloadEventListener) {
        info(this, "init", "StorageType", config.storageType.toString())
        this.listener = listener
        val baseUri = getStorageUri(context, config)
        val metadataFileUri = findMetadataUri(context, baseUri, config, getMetadataFileName(context))
        if (metadataFileUri != null) {
            info(this, "Attempting to retrieve existing download metadata")
            readMetadataFromUri(context, metadataFileUri)?.let { map ->
                info(this, "Existing metadata loaded ->\n$map")
                metadataLiveData.postValue(Collections.synchronizedMap(map))
            }
        } else {
            info(this, "Existing metadata not found")
        }
    }

    /**
     * Deserializes a single object and casts it to HashMap. Only the outer type is checked at
     * runtime, and a non-HashMap object ends in the ClassCastException branch. Returns null if the
     * descriptor is null or any step fails.
     */
    private fun readMetadataFromUri(context: Context, uri: Uri): HashMap<String, DownloadMetadata>? {
        debug(this, "readMetadataWithUri")
        var map: HashMap<String, DownloadMetadata>? = null
        try {
            val descriptor = context.contentResolver.openFileDescriptor(uri, "r") ?: return null
            try {
                ParcelFileDescriptor.AutoCloseInputStream(descriptor).use { inputStream ->
                    ObjectInputStream(inputStream).use { input ->
                        map = input.readObject() as HashMap<String, DownloadMetadata>
                    }
                }
                return map
            } catch (e: ClassCastException) {
                error(this, e, "Metadata read failed:")
            } catch (e: IOException) {
                error(this, e, "Metadata read failed:")
            }
        } catch (e : Exception) {
            // Catches failures of openFileDescriptor itself, such as a missing file, which happen
            // outside the inner try.
            error(this, e)
        }
        return map
    }

    /**
     * One file name per app, e.g. a package "com.example.app" gives
     * "com.example.app.downloadmanager.metadata".
     */
    private fun getMetadataFileName(context: Context) : String = "${context.packageName}.downloadmanager.metadata"

    /**
     * PRIVATE storage checks the file system directly. Other storage types query MediaStore by
     * name prefix, because createMediaStoreEntry adds a timestamp suffix to the stored name.
     */
    private fun findMetadataUri(
        context: Context,
        baseUri: Uri?,
        config: DownloadConfig,
        metadataFileName: String
    ): Uri? {
        if (baseUri == null) return null
        return if (config.storageType == StorageType.PRIVATE) {
            findExistingFileUri(baseUri, metadataFileName)
        } else {
            queryMediaStoreUri(context, baseUri, metadataFileName)
        }
    }

    /**
     * The thumbnail file name is the MD5 of image URL plus title, so the same image and title
     * reuse one file. Only PRIVATE storage can find or create a thumbnail; for other storage types
     * both steps give null and this returns null. It also returns null when the request carries no
     * drawable.
     */
    internal fun writeThumbnailTo(request: DrawableMetadataRequest, baseUri: Uri?): Uri? {
        debug(this, "writeThumbnailTo $baseUri")

        baseUri ?: return null

        val imageUrl = request.downloadRequest.content.downloadImageUrl
        val title = request.downloadRequest.content.downloadTitle
        val thumbnailDrawable = request.drawableForContent ?: return null
        val thumbnailFilename : String = makeThumbnailFileName(imageUrl, title)
        val existingThumbnailUri : Uri? = findThumbnailUri(request.context, baseUri, request.downloadManagerConfig, thumbnailFilename)
        if (existingThumbnailUri == null) {
            info(this, "Existing thumbnail not found")
            val uri = when (request.downloadManagerConfig.storageType) {
                StorageType.PRIVATE -> createExternalFileEntry(baseUri, thumbnailFilename)
                else -> {
                    null
                }
            }
            if (uri != null) {
                info(this, "New Uri for thumbnail created")
                return writeThumbnailWithUri(request, baseUri, thumbnailDrawable, uri, thumbnailFilename,false)
            } else {
                info(this, "New Uri for thumbnail could not be created")
            }
        } else {
            return writeThumbnailWithUri(request, baseUri, thumbnailDrawable, existingThumbnailUri, thumbnailFilename,true)
        }
        return null
    }

    private fun findThumbnailUri(context: Context, baseUri: Uri, config: DownloadConfig, thumbnailFileName: String?): Uri? {
        thumbnailFileName ?: return null
        return if (config.storageType == StorageType.PRIVATE) {
            findExistingFileUri(baseUri, thumbnailFileName)
        } else {
            null
        }
    }

    /**
     * Writes the bitmap as PNG (the quality value 100 has no effect on lossless PNG). Returns null
     * only when opening or compressing throws; otherwise it returns the target Uri.
     */
    private fun writeThumbnailWithUri(
        request: DrawableMetadataRequest,
        baseUri: Uri,
        thumbnailDrawable: BitmapDrawable,
        thumbnailDrawableUri: Uri,
        drawableFileName: String,
        existingFile: Boolean
    ) : Uri? {
        debug(this, "writeThumbnailWithUri Uri($thumbnailDrawableUri)")
        try {
            request.context.contentResolver.openOutputStream(thumbnailDrawableUri)?.let {
                try {
                    thumbnailDrawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    it.close()
                } catch (e: IOException) {
                    error(this, e, "Thumbnail write failed:")
                    return null
                }
                return thumbnailDrawableUri
            }
            return thumbnailDrawableUri
        } catch (e: Exception) {
            error(this, e)
            return null
        }
    }

    /**
     * Builds the record for this content, then finds or creates the single metadata file and
     * rewrites the whole map into it. An existing file is passed as existingFile = true, which is
     * the only case where a permission failure may be retried on a new entry.
     */
    internal fun addMetadata(request: DrawableMetadataRequest, baseUri: Uri?, thumbnailUri: Uri?) : Boolean {
        baseUri ?: return false
        debug(this, "addMetadataTo $baseUri")
        val metadata = buildMetadata(request.downloadRequest.content, thumbnailUri)
        val metadataUri : Uri? = findMetadataUri(request.context, baseUri, request.downloadManagerConfig, getMetadataFileName(request.context))
        if (metadataUri == null) {
            info(this, "Existing metadata not found")
            val uri = when (request.downloadManagerConfig.storageType) {
                // createNewFile yields null here if the path already exists, so a file that
                // appears between the lookup and this call counts as "could not be created".
                StorageType.PRIVATE -> createExternalFileEntry(baseUri, getMetadataFileName(request.context))
                else -> {
                    createMediaStoreEntry(request.context, baseUri, getMetadataFileName(request.context))
                }
            }
            if (uri != null) {
                info(this, "Writing new metadata")
                return writeMetadataAtUri(uri, getMetadataFileName(request.context), request, baseUri, metadata, false)
            } else {
                info(this, "New metadata file could not be created")
                return false
            }
        } else {
            info(this, "Existing metadata found, overwriting...")
            return writeMetadataAtUri(metadataUri, getMetadataFileName(request.context), request, baseUri, metadata, true)
        }
    }

    /**
     * Returns false without touching storage when the id has no entry or the metadata file cannot
     * be found. Otherwise the entry is removed and the remaining map is written back.
     */
    internal fun removeMetadata(request: IdMetadataRequest, baseUri: Uri?): Boolean {
        baseUri ?: return false
        val existingMetadata = metadataLiveData.value?.get(request.id)
        existingMetadata?.let { metadata ->
            val metadataUri: Uri? = findMetadataUri(
                request.context,
                baseUri,
                request.downloadManagerConfig,
                getMetadataFileName(request.context)
            )
            if (metadataUri != null) {
                return deleteMetadataAtUri(
                    metadataUri,
                    getMetadataFileName(request.context),
                    request,
                    baseUri,
                    metadata,
                    true
                )
            }
        }
        return false
    }

    private fun deleteMetadataAtUri(
        metadataUri: Uri,
        metadataFileName: String,
        request: IdMetadataRequest,
        baseUri: Uri,
        metadata: DownloadMetadata,
        existingFile: Boolean
    ): Boolean {
        // The removal from the map is posted before the stream is checked, so it happens even if
        // the write then fails.
        debug(this, "deleteMetadataAtUri\n$metadata\nUri($metadataUri)")
        try {
            request.context.contentResolver.openOutputStream(metadataUri)
                .apply {
                    postRemove(metadataLiveData, request.id)
                    if (this != null) {
                        writeMetadataStream(this)
                        return true
                    } else {
                        throw IOException("File descriptor can't be null")
                    }
                }

        } catch (e: Exception) {
            // Retries only on Android Q or later, for a RecoverableSecurityException, with PUBLIC
            // storage, and only on the first attempt. The retry inserts a new timestamped
            // MediaStore row and recurses with existingFile = false, so there is at most one
            // retry.
            if (!isRecoverableSecurityError(e, request.downloadManagerConfig.storageType) || !existingFile) {
                error(this, e)
                return false
            }

            // queryMediaStoreUri sorts newest first, so this new row is the one later lookups
            // return.
            val fileUri = createMediaStoreEntry(request.context, baseUri, metadataFileName)
            return fileUri?.let { deleteMetadataAtUri(it, metadataFileName, request, baseUri, metadata, false) } ?: false
        }
    }

    /**
     * Same flow as deleteMetadataAtUri, but it posts an insert or replace of this content's entry
     * instead of a removal.
     */
    private fun writeMetadataAtUri(
        metadataUri: Uri,
        metadataFileName: String,
        request: DrawableMetadataRequest,
        baseUri: Uri,
        metadata: DownloadMetadata,
        existingFile: Boolean
    ) : Boolean {
        debug(this, "writeMetadataAtUri\n$metadata\nUri($metadataUri)")
        try {
            request.context.contentResolver.openOutputStream(metadataUri)
                .apply {
                    postSet(metadataLiveData, metadataIdFor(request), metadata)
                    if (this != null) {
                        writeMetadataStream(this)
                        return true
                    } else {
                        throw IOException("File descriptor can't be null")
                    }
                }

        } catch (e: Exception) {
            // Same single-retry rule as in deleteMetadataAtUri.
            if (!isRecoverableSecurityError(e, request.downloadManagerConfig.storageType) || !existingFile) {
                error(this, e)
                return false
            }

            val fileUri = createMediaStoreEntry(request.context, baseUri, metadataFileName)
            return fileUri?.let { writeMetadataAtUri(it, metadataFileName, request, baseUri, metadata, false) } ?: false
        }
    }

    /**
     * The map is copied into a plain HashMap because the synchronizedMap wrapper is not a HashMap
     * and would fail the cast in readMetadataFromUri. IOException is rethrown so the caller's
     * catch decides whether to retry.
     */
    private fun writeMetadataStream(outputStream: OutputStream) {
        try {
            val stream = ObjectOutputStream(outputStream)
            stream.writeObject(HashMap(metadataLiveData.value?.toMutableMap() ?: emptyMap()))
            stream.close()
            outputStream.flush()
            outputStream.close()
        } catch (e: IOException) {
            error(this, e, "Metadata write failed:")
            throw e
        } finally {
            outputStream.close()
        }
    }

    /**
     * True only on Android Q or later, for a RecoverableSecurityException, with PUBLIC storage.
     */
    private fun isRecoverableSecurityError(e: Exception, storageType: StorageType?): Boolean  {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                e is RecoverableSecurityException &&
                storageType == StorageType.PUBLIC
    }

    /**
     * Works only for file-scheme base Uris. Returns null when the path is null or the file already
     * exists, since createNewFile then returns false.
     */
    private fun createExternalFileEntry(baseUri: Uri, metadataFilename: String): Uri? {
        debug(this, "createNewExternalFileEntry")
        val metadataFileUri = Uri.withAppendedPath(baseUri, metadataFilename)
        val path = metadataFileUri.path
        return if (path != null && File(path).createNewFile()) {
            metadataFileUri
        } else {
            null
        }
    }

    /**
     * The name gets a "." plus current-milliseconds suffix, so every call inserts a distinct row,
     * e.g. "<name>.<millis>". Returns null if the insert yields no Uri.
     */
    private fun createMediaStoreEntry(
        context: Context,
        baseUri: Uri,
        metadataFilename: String
    ): Uri? {
        debug(this, "createNewMediaStoreEntry")
        val finalName = "$metadataFilename.${System.currentTimeMillis()}"
        val newMetadata = ContentValues().apply {
            put(MediaStore.Audio.Media.TITLE, finalName)
            // An audio MIME type lets the row be inserted into the audio collection returned by
            // getStorageUri on Android Q and later.
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/*")
            put(MediaStore.Audio.Media.DISPLAY_NAME, finalName)
        }

        return context.contentResolver.insert(baseUri, newMetadata)
    }

    /**
     * Handles file-scheme Uris such as those built under PRIVATE storage. Returns false when the
     * Uri has no path or nothing exists there.
     */
    private fun deleteFile(uri: Uri) : Boolean {
        val path = uri.path ?: return false
        val existingFile = File(path)
        return if (existingFile.exists()) {
            existingFile.delete()
        } else {
            false
        }
    }

    /**
     * Uris are stored as strings so the record can go through Java serialization;
     * applyContentUriAndThumbnail parses them back.
     */
    private fun buildMetadata(
        content: DownloadableContent,
        thumbnailUri: Uri?
    ) = DownloadMetadata(
            generateMetadataId(content),
            content.downloadTitle,
            content.downloadDescription,
            thumbnailUri?.toString(),
            content.contentSpecificExtras,
            content.downloadFileUri?.toString(),
            content.downloadFileUrl
        )

    /**
     * True only when both the drawable and its URL are non-null.
     */
    internal fun isImageAvailable(image: Drawable?, imageUrl: String?): Boolean {
        if (image == null || imageUrl == null) return false
        return true
    }

    /**
     * For PRIVATE storage this is a file Uri of the app-specific external Podcasts directory, or
     * null when getExternalFilesDir returns null. Other storage types use the primary-volume audio
     * collection on Android Q and later, and the generic external files collection before that.
     */
    internal fun getStorageUri(context: Context, config: DownloadConfig): Uri? {
        return when(config.storageType) {
            StorageType.PRIVATE -> context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS)?.let {
                Uri.fromFile(
                    it
                )
            }
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Files.getContentUri("external")
                }
            }
        }
    }

    /**
     * Returns the appended Uri only when a file exists at its path.
     */
    private fun findExistingFileUri(baseUri: Uri, metadataFilename: String): Uri? {
        val uri = Uri.withAppendedPath(baseUri, metadataFilename)
        val path = uri.path
        return if (path != null && File(path).exists()) {
            uri
        } else {
            null
        }
    }

    /**
     * Prefix match with LIKE and newest first: searching "a.downloadmanager.metadata" matches
     * "a.downloadmanager.metadata.1234" and returns the content Uri built from the first row's
     * _ID. Returns null when no row matches.
     */
    private fun queryMediaStoreUri(context: Context, mediaStoreUri: Uri, mediaStoreFileName: String): Uri? {
        debug(this, "getMetadataContentUriFromMediaStore")
        val projection =
            arrayOf(MediaStore.Audio.Media._ID)
        val selectionClause =
            "${MediaStore.Audio.Media.DISPLAY_NAME} LIKE ?"
        val selectionArgs = arrayOf("$mediaStoreFileName%")
        val sortOrder = "${MediaStore.Audio.Media.DATE_ADDED} DESC"
        val query = context.contentResolver.query(mediaStoreUri, projection, selectionClause, selectionArgs, sortOrder)
        debug(this, "rows : ${query?.count ?:0}")
        if (query != null && query.moveToFirst()) {
            val idIndex = query.getColumnIndex(MediaStore.Audio.Media._ID)
            if (idIndex >= 0) {
                val id = query.getInt(idIndex)
                query.close()
                return Uri.withAppendedPath(mediaStoreUri, id.toString())
            }
        } else {
            query?.close()
        }
        return null
    }

    /**
     * The single consumer; the for loop ends only when the channel is closed. Awaiting each task
     * before receiving the next keeps file writes from running concurrently.
     */
    private fun startMetadataUpdater() {
        CoroutineScope(Dispatchers.Default).launch {
            metadataChannel?.let { channel ->
                for (msg in channel) {
                    val job = ioTaskAsync(this) { MetadataUpdateTask(msg, this@MetadataHelper)(this) }
                    job.await()
                }
            }
        }
    }

    /**
     * Returns at once; the send happens in a new coroutine. Separate calls each launch their own
     * coroutine, so two calls in quick succession are not guaranteed to reach the channel in call
     * order. A request to a channel closed for send is dropped.
     */
    internal fun updateMetadata(request: MetadataRequest) {
        debug(this, "updateMetadata")
        CoroutineScope(Dispatchers.Default).launch {
            metadataChannel?.let {
                if (!it.isClosedForSend) {
                    it.send(request)
                }
            } ?: run {
                // Double-checked under the helper's lock so that at most one channel and one
                // updater coroutine are created.
                synchronized(this@MetadataHelper) {
                    if (metadataChannel == null) {
                        metadataChannel = Channel()
                        startMetadataUpdater()
                    }
                }
                metadataChannel?.send(request)
            }
        }
    }

    /**
     * Delivered on the main dispatcher; nothing happens when no listener was set.
     */
    private fun fireDownloadEvent(evt: AIMDownloadEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            listener?.downloadEventReceived(evt)
        }
    }

    /**
     * Sets the request's progress to 0 before posting META_DATA_UPDATED with the new record, which
     * may be null.
     */
    internal fun notifyMetadataUpdated(request: MetadataRequest, updatedMetadata: DownloadMetadata?) {
        request.downloadRequest.progress = 0F
        val evt = AIMDownloadEvent(
            this,
            request.downloadRequest,
            DownloadEventType.META_DATA_UPDATED,
            updatedMetadata
        )
        fireDownloadEvent(evt)
    }

    private fun metadataIdFor(request: MetadataRequest) = generateMetadataId(request.downloadRequest.content)

    /**
     * Copies the stored file and thumbnail Uris back onto the content. With no entry the content
     * is left as is; null strings in the entry set the fields to null.
     */
    fun applyContentUriAndThumbnail(content: DownloadableContent){
        val metaData = metadataLiveData.value?.get(generateMetadataId(content))
        metaData?.let {
            content.downloadFileUri = it.uriForContent?.let { uri -> Uri.parse(uri) }
            content.downloadImageUri = it.thumbnailUri?.let { uri -> Uri.parse(uri) }
        }
    }

    /**
     * The MD5 of the download file URL, so contents with the same URL share one entry.
     */
    fun generateMetadataId(content: DownloadableContent) = content.downloadFileUrl.md5()

    private fun makeThumbnailFileName(imageUrl : String, title:String) : String{
        return "$imageUrl$title".md5()
    }

    /**
     * False also when the LiveData holds no map.
     */
    fun contentExists(content: DownloadableContent) : Boolean {
        return metadataLiveData.value?.containsKey(generateMetadataId(content)) ?: false
    }

    fun getMetadataFor(content: DownloadableContent): DownloadMetadata? {
        return metadataLiveData.value?.get(generateMetadataId(content))
    }

    /**
     * The content's Uris are cleared and the thumbnail file is deleted now, but the entry leaves
     * the map and the file only when the queued request is processed. The application context is
     * queued so the request keeps no shorter-lived context alive.
     */
    fun deleteMetadata(context: Context, downloadRequest: DownloadRequest2, config: DownloadConfig) {
        val id: String = generateMetadataId(downloadRequest.content)
        metadataLiveData.value?.get(id)?.let { metadata ->
            downloadRequest.content.downloadImageUri = null
            downloadRequest.content.downloadFileUri = null
            metadata.thumbnailUri?.also {
                val uri = Uri.parse(it)
                deleteFile(uri)
            }
            updateMetadata(
                IdMetadataRequest(
                    context.applicationContext,
                    config,
                    downloadRequest,
                    id
                )
            )
        }
    }

    /**
     * Returns the live synchronized map, not a copy.
     */
    fun getMetadata() = metadataLiveData.value

    /**
     * observeForever keeps the observer until stopObservingMetadata is called with it, and
     * LiveData requires both calls on the main thread.
     */
    fun observeMetadata(observer: Observer<MutableMap<String, out AIMDownloadMetaDataType>>) = metadataLiveData.observeForever(observer)
    fun stopObservingMetadata(observer: Observer<MutableMap<String, out AIMDownloadMetaDataType>>) = metadataLiveData.removeObserver(observer)
}
