/*
 * Binding adapters for AIMRecordButton, written in pairs for each attribute. One of each pair
 * takes colour strings and converts them with toColor; the other takes colour ints. Inside these
 * extensions, calls with the same names go to AIMRecordButton's own members when such members
 * exist, because Kotlin prefers members over extensions.
 */
@file:JvmName("RecordButtonBindings")

package recorder.binding

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.renvolia.framework.record.microphone.view.AIMRecordButton
import com.renvolia.framework.utils.extensions.toColor

@BindingAdapter("boarderColor")
fun AIMRecordButton.setBoarderColor(color: String?) {
    // A null string leaves the current border colour unchanged.
    if (color != null) setBoarderColor(color.toColor())
}

@BindingAdapter("progressFillColor")
fun AIMRecordButton.setProgressFillColor(color: String?) {
    if (color != null) setProgressFillColor(color.toColor())
}

@BindingAdapter("progress")
fun AIMRecordButton.setProgress(newValue: Float) {
    setProgress(newValue)
}

/**
 * With requireAll = false, this adapter runs when any one of the three attributes is set, and the
 * attributes that are missing come in as null.
 */
@BindingAdapter(value = ["initialImage", "initialImageColor", "initialImageBackgroundColor"], requireAll = false)
fun AIMRecordButton.setInitialImage(
    @DrawableRes initialImageResource: Int?,
    initialImageResourceColor: String?,
    initialImageBackgroundColor: String?
) {
    setInitialImage(
        initialImageResource = initialImageResource,
        initialImageResourceColor = initialImageResourceColor?.toColor(),
        initialImageBackgroundColor = initialImageBackgroundColor?.toColor()
    )
}

@BindingAdapter(value = ["finalImage", "finalImageColor", "finalImageBackgroundColor"], requireAll = false)
fun AIMRecordButton.setFinalImage(
    @DrawableRes initialImageResource: Int?,
    initialImageResourceColor: String?,
    finalImageBackgroundColor: String?
) {
    setFinalImage(
        finalImageResource = initialImageResource,
        finalImageResourceColor = initialImageResourceColor?.toColor(),
        finalImageBackgroundColor = finalImageBackgroundColor?.toColor()
    )
}

@BindingAdapter("boarderColor")
fun AIMRecordButton.setBoarderColor(@ColorInt color: Int?) {
    if (color != null) setBoarderColor(color)
}

@BindingAdapter("progressFillColor")
fun AIMRecordButton.setProgressFillColor(@ColorInt color: Int?) {
    if (color != null) setProgressFillColor(color)
}

@BindingAdapter(value = ["initialImage", "initialImageColor", "initialImageBackgroundColor"], requireAll = false)
fun AIMRecordButton.setInitialImage(
    @DrawableRes initialImageResource: Int?,
    @ColorInt initialImageResourceColor: Int?,
    @ColorInt initialImageBackgroundColor: Int?
) {
    // Without a resource nothing is applied, so setting only the colour attributes has no effect.
    if (initialImageResource == null) return
    setInitialImage(
        initialImageResource,
        initialImageResourceColor,
        initialImageBackgroundColor
    )
}

@BindingAdapter(value = ["finalImage", "finalImageColor", "finalImageBackgroundColor"], requireAll = false)
fun AIMRecordButton.setFinalImage(
    @DrawableRes finalImageResource: Int?,
    @ColorInt finalImageResourceColor: Int?,
    @ColorInt finalImageBackgroundColor: Int?
) {
    // As with the initial image, colours are ignored unless a final image resource is given.
    if (finalImageResource == null) return
    setFinalImage(
        finalImageResource,
        finalImageResourceColor,
        finalImageBackgroundColor
    )
}
