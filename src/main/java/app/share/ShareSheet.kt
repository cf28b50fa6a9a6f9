/*
 * Shows a bottom sheet listing installed apps that can receive a plain-text share, optionally
 * after loading an image to attach. share either loads imageUrl and lets ImageShareCallback open
 * the sheet, or opens it straight away without an image. showShareDialog finds the matching apps
 * and gives them to AppShareAdapter with a ShareTargetClickListener. Tapping an app sends the
 * text, reports the outcome through the callback and dismisses the sheet.
 */
package app.share

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.graphics.BitmapUtils
import app.graphics.ImageLoader
import app.logging3.warning
import res.R

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvolia.framework.utils.extensions.safeStringCompare

import app.imagerequest.ImageLoadListener
import app.imagerequest.ImageRequestFactory

class ShareSheet (
    val text: String,
    val imageUrl: String? = null,
    @DrawableRes val imageErrorRes: Int? = null,
    val onShare: (() -> Unit)? = null
) {

    /** A sheet without image whose [analytic] runs once it is shown. */
    constructor(text: String, analytic: (() -> Unit)?) : this(text, null, null, analytic)


    @SuppressLint("InflateParams")
    internal fun showShareDialog(
        context: Activity,
        text: String,
        imageUri: Uri?,
        callback: ((success: Boolean) -> Unit)?) {

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"

        // Candidate targets are activities that accept ACTION_SEND of text/plain in the default
        // category. They are then matched to installed applications by package name.
        val possibleActivitiesList: List<ResolveInfo> = context.applicationContext.packageManager.queryIntentActivityOptions(
            context.componentName,
            null, intent, PackageManager.MATCH_DEFAULT_ONLY)
        val installedApps: List<ApplicationInfo> = context.applicationContext.packageManager.getInstalledApplications(0)

        // Keyed by package name, so an app with several share activities appears once. Entries
        // keep the order in which packages were first matched.
        val installedPossibles: MutableMap<String, ApplicationInfo> = mutableMapOf()
        for (r: ResolveInfo in possibleActivitiesList) {
            for (i: ApplicationInfo in installedApps) {
                // A pair matches only when the resolved package name is non-null and
                // safeStringCompare returns true for it.
                if (r.activityInfo.packageName?.let { it.safeStringCompare(i.packageName) } == true) {
                    installedPossibles[i.packageName] = i
                }
            }
        }

        val items: List<ApplicationInfo> = ArrayList(installedPossibles.values)
        val shareSheetDialog = BottomSheetDialog(context)
        val view = context.layoutInflater.inflate(R.layout.bottom_sheet_share_dialog, null)
        view.findViewById<TextView>(R.id.title)!!.text = context.getString(R.string.share_with)

        view.findViewById<RecyclerView>(R.id.recyclerView)!!.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = AppShareAdapter(items, ShareTargetClickListener(context, imageUri, text, callback, shareSheetDialog))
        }

        shareSheetDialog.setContentView(view)
        shareSheetDialog.show()

        // onShare runs when the sheet appears, not when a target is chosen, and it runs again on
        // every call of this method.
        onShare?.invoke()
    }

    fun share(
        context: Activity,
        imageRequestFactory: ImageRequestFactory,
        callback: ((success: Boolean) -> Unit)? = null) {

        // also returns the non-null url, so the elvis branch runs only when imageUrl is null. With
        // an image, the sheet appears only after the load succeeds or fails.
        imageUrl ?. also {iUrl ->
            ImageLoader
                .loadImage(iUrl, imageRequestFactory)
                .setErrorImageRes(imageErrorRes ?: -1)
                .load(context, ImageShareCallback(context, callback))
        } ?: showShareDialog(context, text, null, callback)
    }

    private class ShareTargetClickListener(
        private val activity: Activity,
        private val uri: Uri?,
        private val text: String,
        private val callback: ((success: Boolean) -> Unit)?,
        private val dialog: BottomSheetDialog): AppShareAdapter.OnItemClickListener
    {
        // For a destroyed activity or a null item, this returns without calling back or dismissing
        // the sheet.
        override fun onItemClick(item: ApplicationInfo?) {
            if (activity.isDestroyed) return
            item?.also {
                try {
                    // Packages whose name contains twitter get an image/png intent, with the image
                    // URI as a stream when there is one. Every other package gets the text only.
                    if (it.packageName.contains("twitter")) {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.setPackage(it.packageName)
                        intent.type = "image/png"
                        uri?.also {
                            intent.putExtra(
                                Intent.EXTRA_STREAM, it
                            )
                        }
                        intent.putExtra(Intent.EXTRA_TEXT, text)
                        activity.startActivity(intent)
                        callback?.invoke(true)
                    } else {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.setPackage(it.packageName)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, text)
                        activity.startActivity(intent)
                        callback?.invoke(true)
                    }
                } catch (aex: ActivityNotFoundException) {
                    warning(this, aex)
                    callback?.invoke(false)
                }
                dialog.dismiss()
            }
        }
    }

    /**
     * Inner so it can read the sheet's text. Either outcome of the load ends in showShareDialog,
     * unless the activity is already destroyed.
     */
    private inner class ImageShareCallback(
        private val activity: Activity,
        private val callback: ((success: Boolean) -> Unit)?): ImageLoadListener
    {

        override fun onException(e: Exception): Boolean {
            if (activity.isDestroyed) return true
            showShareDialog(activity, text, null, callback)
            return true
        }

        override fun onResourceReady(drawable: Drawable): Boolean {
            if (activity.isDestroyed) return true
            var uri: Uri? = null
            try {
                // The cast throws for any drawable that is not a BitmapDrawable. That lands in the
                // catch below, and the sheet opens without an image.
                val bitmap = (drawable as BitmapDrawable).bitmap
                val file = BitmapUtils.getFile(bitmap, activity)
                file?.also {
                    // The authority is the package name plus .provider, so it must match a
                    // FileProvider declared by the app. A null file from getFile leaves uri null.
                    uri = FileProvider.getUriForFile(
                        activity,
                        activity.applicationContext.packageName + ".provider", it)
                }
                showShareDialog(activity, text, uri, callback)
            } catch (ex: Exception) {
                warning(this, ex)
                showShareDialog(activity, text, uri, callback)   // Still allow sharing if the image could not be attached
            }
            return true
        }

    }

}
