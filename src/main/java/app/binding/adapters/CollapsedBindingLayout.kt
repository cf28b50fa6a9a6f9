package app.binding.adapters

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.mvvm.LifecycleViewModel

/**
 * The collapsed half of an expandable play bar: a layout bound to a view model, the counterpart
 * of [BindingFrameLayout] for the expanded half.
 */
abstract class CollapsedBindingLayout<T : LifecycleViewModel> : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    open fun init() {
    }

    abstract fun bindLayout(viewModel: T)
}
