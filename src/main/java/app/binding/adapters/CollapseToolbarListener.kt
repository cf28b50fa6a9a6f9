package app.binding.adapters

import android.content.Context
import android.util.AttributeSet
import com.renvolia.framework.mvvvm.view.AIMWebView

/**
 * Web view that an app bar tells whether its toolbar should collapse
 * (see AIMNestedWebViewAppBarLayout.Behavior, which casts the nested-scroll target to this type).
 */
open class CollapseToolbarListener : AIMWebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * @param collapse true once the view's top has scrolled up to the toolbar's bottom edge
     * @param dy the scroll distance of this nested pre-scroll
     */
    open fun onChangeCollapseToolbar(collapse: Boolean, dy: Int) {}
}
