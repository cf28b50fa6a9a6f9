/*
 * Helpers for car use that build content and android.resource URIs for images and check whether
 * the device is automotive or in car UI mode.
 */
package com.renvolia.framework.utils.androidauto

import android.app.UiModeManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import java.io.File

/**
 * Targets the app's AlbumArtContentProvider authority and appends the file's whole path as one
 * encoded path segment.
 */
fun File.asImageContentURI(context: Context): Uri {
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(context.applicationContext.packageName + ".androidauto.AlbumArtContentProvider")
        .appendPath(this.path)
        .build()
}

fun Int.asResourceContentURI(context: Context): Uri {
    val resources: Resources = context.getResources()
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(resources.getResourcePackageName(this))
        .appendPath(resources.getResourceTypeName(this))
        .appendPath(resources.getResourceEntryName(this))
        .build()
}

fun Context.isAndroidAutomotiveDevice() : Boolean {
    return packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)
}

fun isCarUiMode(c: Context): Boolean {
    val uiModeManager = c.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_CAR
}
