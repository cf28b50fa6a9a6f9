/*
 * Keeps a weak reference to the app context and answers whether the device is a Fire TV, working
 * that out once on first read.
 */
package app.resources7

import android.content.Context
import device.isFireTv
import java.lang.ref.WeakReference
import rows.HighlightingRowPresenter

object TvContext {
    lateinit var context: WeakReference<Context>
    /**
     * Reading isFireTv before init throws on the unset lateinit, and if the context is already
     * gone at first read, false stays cached.
     */
    private val fireTvLazy = lazy { computeFireTv() }

    private fun computeFireTv(): Boolean = context.get()?.isFireTv() == true

    fun init(context: Context) {
        this.context = WeakReference(context)
        HighlightingRowPresenter.clearLastHighlightedPosition(context)
    }

    val isFireTv: Boolean
        get() = fireTvLazy.value

}
