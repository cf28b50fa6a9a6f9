@file:JvmName("AppBarBindingAdapters")

package app.binding.adapters

import android.animation.AnimatorInflater
import androidx.databinding.BindingAdapter
import com.google.android.material.appbar.AppBarLayout

/**
 * Sets the app bar's state list animator from an animator resource; 0 clears it.
 */
@BindingAdapter("stateListAnimator")
fun AppBarLayout.setStateListAnimator(animatorRes: Int) {
    stateListAnimator = if (animatorRes == 0) null else AnimatorInflater.loadStateListAnimator(context, animatorRes)
}
