/*
 * Abstract FrameLayout base for views fed a LifecycleViewModel. Every constructor runs the
 * superclass constructor and then init, and subclasses implement bindLayout to receive the view
 * model.
 */
package app.binding.adapters

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.mvvm.LifecycleViewModel

abstract class BindingFrameLayout<T : LifecycleViewModel> : FrameLayout {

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
