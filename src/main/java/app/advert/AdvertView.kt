/*
 * FrameLayout base for a displayed advert. It keeps the three standard view constructors, so it
 * can be created from code or inflated from layout XML. Subclasses supply loading, clear-down and
 * the registration of listeners that receive advert events.
 */
package app.advert

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class AdvertView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    abstract fun clearDown()


    //---------------------
    // advert listener methods
    //---------------------

    abstract fun addAdvertListener(listener: AdvertListener)
    abstract fun removeAdvertListener(listener: AdvertListener)


    //---------------------
    // load advert
    //---------------------

    abstract fun loadAdvert()
}
