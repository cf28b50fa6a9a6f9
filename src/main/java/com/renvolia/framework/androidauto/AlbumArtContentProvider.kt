/*
 * Serves locally cached album art to other apps as read-only file descriptors. Insert, query,
 * update, delete and getType only return null or zero. openFile hands out only files that exist
 * and whose canonical path lies inside the app's cache directory.
 */
package com.renvolia.framework.androidauto

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException

/**
 * Class used to provide access to the album art files cached locally
 */
class AlbumArtContentProvider : ContentProvider() {
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor? = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?,
    ) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
    override fun onCreate() = true
    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        // The context is null until the provider has been attached to one, and in that case no
        // descriptor is returned.
        val context = context ?: return null
        val file = File(uri.path ?: "")
        if (!file.exists()) {
            throw FileNotFoundException(uri.path)
        }
        val cacheDirPath = context.cacheDir.path
        // Resolve ".." segments and links so only files inside the cache dir are served
        if (!file.canonicalPath.startsWith(File(cacheDirPath).canonicalPath + File.separator)) {
            throw FileNotFoundException()
        }
        // The file is opened read-only whatever mode the caller asked for.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }
}
