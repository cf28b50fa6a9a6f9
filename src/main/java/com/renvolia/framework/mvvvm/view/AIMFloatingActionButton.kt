/*
 * Floating action button subclass whose three constructors pass their arguments to the material
 * superclass and then call the same init hook, so setup placed in init runs however the button is
 * created.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Subclass of com.google.android.material.floatingactionbutton.FloatingActionButton
 */
class AIMFloatingActionButton : FloatingActionButton {

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Body is empty, so creating the button currently adds nothing beyond the superclass.
     */
    fun init() {}

    // this variant is invoked by the LayoutInflater.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }
}
