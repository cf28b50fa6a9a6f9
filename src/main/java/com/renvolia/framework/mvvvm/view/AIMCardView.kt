package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * The framework's card, named in layouts.
 */
open class AIMCardView : CardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
