/*
 * Routes every log call to the providers held in the current LogConfig, and can copy this
 * process's logcat into rotating files in the cache directory. Each level folds the caller's tag
 * and message parts into one string and sends it to every registered provider under the fixed tag
 * "AIM". init swaps in a new config and, if the cache log is enabled, starts the logcat capture.
 * getLogFileUris then exposes whichever capture files exist as FileProvider URIs.
 */
package app.logging2

import android.net.Uri
import android.os.Process
import androidx.core.content.FileProvider
import app.res.ids.DebugManager
import java.io.File
import app.log.LogProvider
import app.log.Logger2

object AppLogger : Logger2 {

    /**
     * This starts as the shared default, and init replaces it. Providers added before init stay in
     * the old list unless that same LogConfig is passed in.
     */
    private var config = LogConfig.defaultConfig

    override fun addAditionalProvider(provider: LogProvider) {
        // Duplicates are ignored, so each provider receives a given message only once.
        if (provider in config.additionalLogProviders) return
        config.additionalLogProviders.add(provider)
    }

    override fun removeAdditionalProvider(provider: LogProvider) {
        config.additionalLogProviders.remove(provider)
    }

    override fun v(tag: String, vararg message: String?) {
        val msg = formatMessage(tag, *message)
        config.additionalLogProviders.forEach {
            it.v("AIM", msg)
        }
    }

    override fun i(tag: String, vararg message: String?) {
        val msg = formatMessage(tag, *message)
        config.additionalLogProviders.forEach {
            it.i("AIM", msg)
        }
    }

    override fun e(tag: String, vararg message: String?) {
        val msg = formatMessage(tag, *message)
        config.additionalLogProviders.forEach {
            it.e("AIM", msg)
        }
    }

    override fun w(tag: String, vararg message: String?) {
        val msg = formatMessage(tag, *message)
        config.additionalLogProviders.forEach {
            it.w("AIM", msg)
        }
    }

    override fun d(tag: String, vararg message: String?) {
        val msg = formatMessage(tag, *message)
        config.additionalLogProviders.forEach {
            it.d("AIM", msg)
        }
    }

    override fun v(tag: String, t: Throwable, vararg message: String?) {
        val msg = formatMessage(tag, *message)
        config.additionalLogProviders.forEach {
            it.v("AIM", t, msg)
        }
    }

    override fun i(tag: String, t: Throwable, vararg message: String?) {
        val msg = formatMessage(tag, *message)
        config.additionalLogProviders.forEach {
            it.i("AIM", t, msg)
        }
    }

    override fun e(tag: String, t: Throwable, vararg message: String?) {
        val msg = formatMessage(tag, *message)
        config.additionalLogProviders.forEach {
            it.e("AIM", t, msg)
        }
    }

    override fun w(tag: String, t: Throwable, vararg message: String?) {
        val msg = formatMessage(tag, *message)
        config.additionalLogProviders.forEach {
            it.w("AIM", t, msg)
        }
    }

    override fun d(tag: String, t: Throwable, vararg message: String?) {
        val msg = formatMessage(tag, *message)
        config.additionalLogProviders.forEach {
            it.d("AIM", t, msg)
        }
    }

    /**
     * The caller's tag is placed in the text because every provider gets "AIM" as its tag. For
     * example, tag "Net" with parts "a" and "b" gives "Net : a: b", and null parts print as
     * "null".
     */
    private fun formatMessage(tag: String, vararg message: String?) =
        "$tag : ${message.joinToString(": ")}"

    fun init(logConfig: LogConfig) {
        config = logConfig
        if (config.enableCacheLog) {
            startCacheLog()
        }
    }

    private fun deleteCacheLogs() {
        DebugManager.context?.apply {
            // All three names that logcat can write with two rotations are removed, so the files
            // listed later come only from this run.
            File(cacheDir, "app_log.txt").delete()
            File(cacheDir, "app_log.txt.1").delete()
            File(cacheDir, "app_log.txt.2").delete()
        }
    }

    private fun startCacheLog() {
        deleteCacheLogs()
        // Spawns a logcat process that records only this app's pid into app_log.txt, rotates at
        // 1024 KB and keeps two older files, app_log.txt.1 and app_log.txt.2.
        Runtime.getRuntime().exec(
            arrayOf(
                "logcat",
                "-f",
                File(DebugManager.context?.cacheDir, "app_log.txt").absolutePath,
                "-r", "1024",
                "-n", "2",
                "--pid", Process.myPid().toString()
            )
        )
        i("Log", "Cache log started")
    }

    fun getLogFileUris(): ArrayList<Uri> = ArrayList<Uri>().apply {
        DebugManager.context?.apply {
            // app_log file or its rollover files
            for (i in 0 until 3) {
                // For i = 0 the name is "app_log.txt" and for i = 1 it is "app_log.txt.1". A URI
                // is built for every name, so the authority must match a FileProvider declared for
                // the app or the call throws. Only files that exist are added, and a null context
                // yields an empty list.
                val name = "app_log.txt" + (if (i > 0) ".$i" else "")
                val logFileUri = FileProvider.getUriForFile(
                    this,
                    "${packageName}.debug.InitProvider",
                    File(cacheDir, name)
                )
                if (File(DebugManager.context?.cacheDir, name).exists()) {
                    add(logFileUri)
                }
            }
        }
    }
}
