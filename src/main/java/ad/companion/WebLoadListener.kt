package ad.companion

import android.net.Uri

/**
 * Events of a companion web view's content: click-through, load start/finish/failure and a gone
 * render process.
 */
interface WebLoadListener {
    fun onClick(url: Uri)
    fun onContentFailedToLoad(code: Int?, message: String?)
    fun onContentLoaded()
    fun onContentStartedLoading()
    fun onRenderProcessGone(didCrash: Boolean)
}
