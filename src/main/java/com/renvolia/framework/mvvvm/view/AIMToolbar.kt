/*
 * Toolbar with no added behavior; JvmOverloads generates the one-, two- and three-argument
 * constructors that XML inflation and Java callers use.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

@Suppress("unused")
class AIMToolbar : Toolbar {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // populate if/when needed
    }
}
