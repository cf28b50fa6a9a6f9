package app.screenshot

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Screenshots for the debug e-mail: draws a view into a bitmap and stores it in the cache folder, shared
 * through the debug file provider (authority "<package>.debug.InitProvider", as the log files are).
 */
object ScreenshotHelper {

    /** Draws [view] (usually the window's root view) into a bitmap of its size; null when it has no size. */
    fun takeScreenshotOfRootView(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Writes [bitmap] as PNG to the cache folder under [fileName]; returns its content Uri, or null when writing fails. */
    fun storeScreenshot(context: Context, bitmap: Bitmap, fileName: String): Uri? = try {
        val file = File(context.cacheDir, fileName)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        FileProvider.getUriForFile(context, "${context.packageName}.debug.InitProvider", file)
    } catch (e: IOException) {
        null
    }
}
