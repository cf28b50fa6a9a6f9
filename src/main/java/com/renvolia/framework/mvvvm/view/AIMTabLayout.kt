/*
 * Tab layout that picks fixed or scrollable mode from measured widths, either when
 * autoAdjustTabMode is set in XML or when autoAdjustTabModeForContainer is called. It first
 * switches to scrollable so the tabs measure at their own width, then after layout compares their
 * total width with the parent's.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import app.binding.StyleableAttributes

@Suppress("unused")
class AIMTabLayout : TabLayout {

    private fun applyAttributes(a: TypedArray) {
        if (a.getBoolean(StyleableAttributes.AIMTabLayout_autoAdjustTabMode, false)) {
            autoAdjustTabModeForContainer()
        }
    }

    fun autoAdjustTabModeForContainer() {
        // Scrollable comes first so the measured child widths reflect the tabs' natural size.
        tabMode = MODE_SCROLLABLE
        // Posted so it runs after a layout pass has measured the tabs and the parent.
        post { adjustTabModeToWidth(this) }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, StyleableAttributes.AIMTabLayout, 0, 0)
        applyAttributes(array)
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        val array = context.obtainStyledAttributes(attrs, StyleableAttributes.AIMTabLayout, defStyle, 0)
        applyAttributes(array)
        array.recycle()
    }

    companion object {
        private fun adjustTabModeToWidth(tabLayout: AIMTabLayout) {
            // Sums the measured widths of the direct children. With a parent 1080 wide and
            // children totalling 900, the tabs fit and are stretched to fill; a parent that is not
            // a ViewGroup leaves the mode unchanged.
            val parentWidth = (tabLayout.parent as? ViewGroup)?.let { parent ->
                tabLayout.children.fold(0) { acc, tab ->
                    acc + tab.measuredWidth
                }.let { totalWidth ->
                    if (parent.measuredWidth >= totalWidth) {
                        tabLayout.layoutParams = tabLayout.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
                        tabLayout.tabMode = MODE_FIXED
                        tabLayout.tabGravity = GRAVITY_FILL
                    } else {
                        tabLayout.tabMode = MODE_SCROLLABLE
                    }
                }
            }
        }
    }

}
