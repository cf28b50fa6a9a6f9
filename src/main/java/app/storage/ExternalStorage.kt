package app.storage

import android.os.Environment

/* Checks if external storage is available for read and write */
fun isExternalStorageWritable(): Boolean {
    val state: String = Environment.getExternalStorageState()
    // Only a mounted volume counts as writable; the read-only mount state gives false here.
    return Environment.MEDIA_MOUNTED == state
}

/* Checks if external storage is available to at least read */
fun isExternalStorageReadable(): Boolean {
    val state: String = Environment.getExternalStorageState()
    // Accepts the read-only mount as well, so this can be true while the writable check above is
    // false.
    return Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state
}
