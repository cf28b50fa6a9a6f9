/*
 * Serves recorded files as read-only descriptors, resolving the uri's path against the app's data
 * directory. openFile looks up dataDir from the package info. resolveInside then canonicalises
 * both that directory and the joined path, and returns the file only if it still lies under the
 * directory.
 */
package com.renvolia.framework.record.microphone

import android.content.pm.PackageManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.logging3.w
import provider.BaseContentProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

// Opens files by their uri path relative to the app's data directory
class RecordedFileProvider: BaseContentProvider() {

    override fun onCreate(): Boolean {
        return true
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val context = context
        var file: File? = null
        if (context != null) {
            try {
                val manager = context.packageManager
                val info = manager?.getPackageInfo(context.packageName, 0)
                val dir = info?.applicationInfo?.dataDir
                val filePath = uri.path
                filePath?.let {
                    // A path that resolves outside the data directory surfaces as
                    // FileNotFoundException.
                    file = resolveInside(dir, it)
                        ?: throw FileNotFoundException("File not found: $it")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                w(context, e, "Error Package name not found ")
            }
        }
        return ParcelFileDescriptor.open(
            file,
            ParcelFileDescriptor.MODE_READ_ONLY
        )
    }

    /**
     * Example: dir /data/user/0/pkg with path /cache/a.m4a gives /data/user/0/pkg/cache/a.m4a,
     * which starts with the prefix /data/user/0/pkg/ and is returned. Path /../pkg2/x
     * canonicalises to /data/user/0/pkg2/x and fails the test, and the trailing separator stops a
     * sibling like pkg2 passing as pkg. An IOException yields null.
     */
    private fun resolveInside(dir: String?, path: String): File? {
        return try {
            val base = File(dir ?: "").canonicalFile
            val target = File(dir, path).canonicalFile
            val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
            if (target.path.startsWith(prefix)) target else null
        } catch (e: IOException) {
            null
        }
    }

}
