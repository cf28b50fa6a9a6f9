/*
 * Receives an image load's outcome: either the ready drawable or the exception raised.
 */
package app.imagerequest

import android.graphics.drawable.Drawable

interface ImageLoadListener
{
    fun onResourceReady(drawable: Drawable): Boolean
    fun onException(e: Exception): Boolean
}
