/*
 * Binds text colour, text size and button tint on AIMRadioButton. A plain textColor sets one
 * colour, while the selected and default pairs build two-entry ColorStateLists keyed on the
 * checked state. Each string pair is converted and handed to its int overload, which changes
 * nothing unless both colours are present.
 */
package app.binding.adapters

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.databinding.BindingAdapter
import com.renvolia.framework.mvvvm.view.AIMRadioButton
import com.renvolia.framework.utils.extensions.toColor

object RadioButtonBindings {

    @JvmStatic
    @BindingAdapter(value = ["textColor"], requireAll = false)
    fun setTextColor(view: AIMRadioButton, textColor: String?) {
        if (textColor == null) return
        // Replaces any state list set earlier with a single colour for all states.
        view.setTextColor(toColor(textColor))
    }

    @JvmStatic
    @BindingAdapter(value = ["textSizeSP"], requireAll = true)
    fun setTextSizeSP(view: AIMRadioButton, textSizeSP: Float?) {
        // The size is read as scaled pixels; a null value is passed as 0.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSP ?: 0f)
    }

    @JvmStatic
    @BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
    fun setTextColorSelector(
        view: AIMRadioButton,
        selectedTextColor: String?,
        defaultTextColor: String?
    ) {
        // Nulls stay null here so the guard in the int overload decides; requireAll = true means
        // both attributes must be on the element.
        setTextColorSelector(
            view,
            selectedTextColor?.run { toColor(this) },
            defaultTextColor?.run { toColor(this) })
    }

    @JvmStatic
    @BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
    fun setTextColorSelector(
        view: AIMRadioButton,
        selectedTextColor: Int?,
        defaultTextColor: Int?
    ) {
        if (selectedTextColor == null || defaultTextColor == null) return
        // ColorStateList takes the first state set that matches, and the empty set matches every
        // state, so it has to come last. Example: a checked button matches the first entry and
        // gets selectedTextColor, while an unchecked one falls through to defaultTextColor.
        view.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                ),
                intArrayOf(
                    selectedTextColor,
                    defaultTextColor
                )
            )
        )
    }

    @JvmStatic
    @BindingAdapter(value = ["selectedButtonColor", "defaultButtonColor"], requireAll = true)
    fun setButtonTintList(
        view: AIMRadioButton,
        selectedButtonColor: String?,
        defaultButtonColor: String?
    ) {
        if (selectedButtonColor == null || defaultButtonColor == null) return
        setButtonTintList(
            view,
            toColor(selectedButtonColor),
            toColor(defaultButtonColor)
        )
    }

    @JvmStatic
    @BindingAdapter(value = ["selectedButtonColor", "defaultButtonColor"], requireAll = true)
    fun setButtonTintList(
        view: AIMRadioButton,
        selectedButtonColor: Int?,
        defaultButtonColor: Int?
    ) {
        if (selectedButtonColor == null || defaultButtonColor == null) return
        // The negated attribute id matches the unchecked state, so the two entries cover both
        // cases without a catch-all. Colours pair with state sets by index: unchecked gets
        // defaultButtonColor and checked gets selectedButtonColor.
        view.supportButtonTintList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                defaultButtonColor,
                selectedButtonColor
            )
        )
    }
}
