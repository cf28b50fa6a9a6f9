/*
 * Binds an Int progress to the horizontal panel, calling setProgress only when the value differs
 * from the panel's current progress.
 */
@file:JvmName("HorizontalProgressBindings")

package app.binding.adapters

import androidx.databinding.BindingAdapter
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel

@BindingAdapter("progress")
fun AIMHorizontalProgressPanel.setProgress(
    newValue: Int
) {
    if (progress == newValue) return
    setProgress(newValue)
}
