/*
 * Content provider that initializes DebugManager with the application context on creation and
 * serves files from the app's data directory as read-only descriptors. A requested URI path is
 * resolved against the data directory, and both paths are then canonicalized to keep the result
 * inside it.
 */
package com.renvolia.framework.debug

import android.content.pm.PackageManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.res.ids.DebugManager
import app.logging2.AppLogger
import provider.BaseContentProvider
import java.io.File
import java.io.FileNotFoundException

class InitProvider : BaseContentProvider() {

    override fun onCreate(): Boolean {
        context?.applicationContext?.let { DebugManager.init(it) }
        return true
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        var file: File? = null
        context?.let {
            try {
                val dataDir = it.packageManager?.getPackageInfo(it.packageName, 0)?.applicationInfo?.dataDir
                uri.path?.let { path ->
                    val requested = File(
                            dataDir,
                            path
                    )
                    if (dataDir != null) {
                        // Canonical paths resolve ".." and symlinks, so a path like /../other/x
                        // lands outside base and is rejected. The separator suffix stops a sibling
                        // directory such as pkg2 from passing as pkg.
                        val base = File(dataDir).canonicalFile
                        val target = requested.canonicalFile
                        if (target != base && !target.path.startsWith(base.path + File.separator)) {
                            throw FileNotFoundException("File not found: $path")
                        }
                    }
                    file = requested
                }
            } catch (e: PackageManager.NameNotFoundException) {
                AppLogger.w("Error Package name not found ", e)
            }
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }
}
