package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import ui.video.AspectRatioFrameLayout

/**
 * The framework's aspect-ratio frame, named in layouts; bindings call setAspectRatio(ratio).
 */
open class AIMAspectRatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AspectRatioFrameLayout(context, attrs)
