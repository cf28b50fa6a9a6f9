/*
 * Binds a Float progress to the vertical panel, using 0f for null and returning early when the
 * panel already holds that value.
 */
@file:JvmName("VerticalProgressBindings")

package app.binding.adapters

import androidx.databinding.BindingAdapter
import com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel

@BindingAdapter("progress")
fun AIMVerticalProgressPanel.setPanelProgress(newValue: Float?) {
    val progress = newValue ?: 0.0f
    if (this.progress == progress) return
    this.progress = progress
    this.progress = progress
}
