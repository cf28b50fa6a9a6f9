/*
 * Decodes drawable resources into bitmaps, writes bitmaps to new PNG files in app storage, and
 * scales bitmaps onto a canvas of a given size. Each helper exists as a top-level function, as an
 * extension that forwards to it, and as a member of the BitmapUtils object that calls the
 * extension. Every path returns null instead of throwing.
 */
package app.graphics

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.Nullable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Nullable
fun bitmapFromRes(@DrawableRes resId: Int, context: Context): Bitmap? {
    // RGB_565 uses 16 bits per pixel and has no alpha channel, so transparent areas lose their
    // transparency. A sample size of 1 decodes at full resolution.
    val bitmapFactoryOptions = BitmapFactory.Options()
    bitmapFactoryOptions.inPreferredConfig = Bitmap.Config.RGB_565
    bitmapFactoryOptions.inSampleSize = 1
    var originalImage: Bitmap? = null
    try {
        originalImage = BitmapFactory.decodeResource(context.resources, resId, bitmapFactoryOptions)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Stays null if decoding threw; decodeResource itself also returns null for resources it
    // cannot decode as an image.
    return originalImage
}

@Nullable
fun @receiver:DrawableRes Int.getBitmapFromRes(context: Context): Bitmap? = bitmapFromRes(this, context)

@Nullable
fun Bitmap.getFile(context: Context): File? = getFileForBitmap(this, context)

/**
 * Given a Bitmap, attempts to save it to a file.
 *
 * @param bitmap  The Bitmap to save.
 * @param context Context to retrieve a base path to save file.
 * @return The target file, even if writing to it failed.
 */
@Nullable
fun getFileForBitmap(bitmap: Bitmap, context: Context): File? {
    var file: File? = null
    try {
        // Always create a new "temporary" image file within the application's internal data directory
        file = File(context.filesDir, "temp_image_" + System.currentTimeMillis() + ".png")
        file.parentFile?.mkdirs()
        val out = FileOutputStream(file)
        // PNG is lossless, so the quality value of 90 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
        out.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    // Holds the File object once it is built, even when writing to it threw an IOException.
    return file
}

@Nullable
fun Bitmap.scale(width: Int, height: Int): Bitmap? = scaleImage(this, width, height)

@Nullable
fun scaleImage(originalImage: Bitmap?, @Dimension width: Int, @Dimension height: Int): Bitmap? {
    var newBitmap: Bitmap? = null
    try {
        // A width or height of zero or less makes createBitmap throw, and the catch below turns
        // that into null, as it does for a null originalImage through the !! on the next line.
        newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val originalWidth = originalImage!!.width.toFloat()
        val originalHeight = originalImage.height.toFloat()
        val canvas = Canvas(newBitmap)

        // The scale comes from the width alone, so the image always fills the target width and
        // keeps its aspect ratio.
        val scale = width / originalWidth

        val xTranslation = 0.0f
        // This centres the image vertically. Example: 100x50 into 200x200 gives scale 2, a scaled
        // height of 100, and (200 - 100) / 2 = 50. A taller image gives a negative offset, which
        // crops the top and bottom equally.
        val yTranslation = (height - originalHeight * scale) / 2.0f

        val transformation = Matrix()
        transformation.postTranslate(xTranslation, yTranslation)
        // preScale runs before the translation already on the matrix, so each point is scaled
        // first and then shifted.
        transformation.preScale(scale, scale)

        val paint = Paint()
        paint.isFilterBitmap = true
        canvas.drawBitmap(originalImage, transformation, paint)
    } catch (ignore: Exception) {
        return null
    }

    return newBitmap
}

/**
 * Class-style access to the extension functions above.
 */
object BitmapUtils {
    fun scale(bitmap: Bitmap, width: Int, height: Int): Bitmap? = bitmap.scale(width, height)
    fun getBitmapFromRes(resId: Int, context: Context): Bitmap? = resId.getBitmapFromRes(context)
    fun getFile(bitmap: Bitmap, context: Context): File? = bitmap.getFile(context)
}
