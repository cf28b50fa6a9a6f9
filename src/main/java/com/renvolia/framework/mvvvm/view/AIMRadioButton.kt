/*
 * Radio button that takes its typeface from the radFont styled attribute, or failing that from the
 * android:tag attribute. Both XML constructors run the same lookup; the context-only constructor
 * sets no font.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import app.binding.StyleableAttributes
import app.util2.TypefaceCache

class AIMRadioButton: AppCompatRadioButton {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {

        context.obtainStyledAttributes(
                attrs, StyleableAttributes.AIMRadioButton, defStyle, 0
        ).apply {
            // The string is read before recycle(), which frees the TypedArray for reuse, so
            // nothing is read from it afterwards.
            var tag: String? = getString(StyleableAttributes.AIMRadioButton_radFont)
            recycle()
            if (tag == null) tag = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
            tag?.apply {
                try {

                    // With '@' removed, the value is tried as the name of a string resource. If
                    // one exists, its text names the font; otherwise the value itself does, so
                    // '@regular' and 'regular' both look up 'regular' when no such resource
                    // exists.
                    var stringString = this.replace("@", "")
                    val int = context.resources.getIdentifier(stringString, "string", context.packageName)
                    if (int == 0) {
                        setTypeface(TypefaceCache.getTypeface(stringString))
                    } else {
                        stringString = context.getString(int)
                        setTypeface(TypefaceCache.getTypeface(stringString))
                    }

                } catch (e: Resources.NotFoundException) {
                    // A missing resource is logged and the default typeface stays.
                    e.printStackTrace()
                }
            }
        }

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        context.obtainStyledAttributes(
                attrs, StyleableAttributes.AIMRadioButton, 0, 0
        ).apply {
            // Same lookup as the three-argument constructor, but with no default style.
            var tag: String? = getString(StyleableAttributes.AIMRadioButton_radFont)
            recycle()
            if (tag == null) tag = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
            tag?.apply {
                try {
                    var stringString = this.replace("@", "")
                    val int = context.resources.getIdentifier(stringString, "string", context.packageName)
                    if (int == 0) {
                        setTypeface(TypefaceCache.getTypeface(stringString))
                    } else {
                        stringString = context.getString(int)
                        setTypeface(TypefaceCache.getTypeface(stringString))
                    }

                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                }
            }
        }

    }

    constructor(context: Context) : super(context)

}
