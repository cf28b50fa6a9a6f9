/*
 * A button that takes its typeface from XML. The AimButton buttonFont styleable attribute, or
 * failing that android:tag, gives either the name of a string resource holding a font name or a
 * font name directly, and the font is loaded through TypefaceCache. The attribute-reading
 * constructors read the value, recycle the TypedArray and then apply the font; the context-only
 * constructor keeps the default typeface.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.binding.StyleableAttributes
import app.util2.TypefaceCache

open class AimButton : AppCompatButton {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        // defStyle is passed as the default style attribute, so a theme-supplied style can provide
        // buttonFont.
        val a: TypedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.AimButton, defStyle, 0)
        val typefaceAttr: String? = a.readFontAttribute(attrs)
        // The value is already copied into a String, so recycling before applying the font is
        // safe.
        a.recycle()
        setTypefaceFromAttr(typefaceAttr)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a: TypedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.AimButton, 0, 0)
        val typefaceAttr: String? = a.readFontAttribute(attrs)
        a.recycle()
        setTypefaceFromAttr(typefaceAttr)
    }

    constructor(context: Context) : super(context) {

    }

    private fun TypedArray.readFontAttribute(attrs: AttributeSet): String? {
        val typefaceAttrId: Int = StyleableAttributes.AimButton_buttonFont

        // The tag is read straight from the raw attribute set, as a fallback when the styleable
        // attribute is absent.
        return getString(typefaceAttrId)
            ?: attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
    }

    private fun setTypefaceFromAttr(typefaceAttr: String?) {
        typefaceAttr?.run {
            try {
                // A value such as "@title_font" becomes "title_font" and is looked up as a string
                // resource of that name in the app package.
                val fontFromXML = typefaceAttr.replace("@","")
                val fontIdFromArray = context.getResources().getIdentifier(fontFromXML, "string", context.getPackageName())
                // An id of 0 means no such string resource, so the stripped value itself is used
                // as the font name.
                if (fontIdFromArray == 0) typeface = TypefaceCache.getTypeface(fontFromXML)
                else typeface = TypefaceCache.getTypeface(context.getString(fontIdFromArray))
            } catch (x: Resources.NotFoundException) { x.printStackTrace() }
        }
    }

}
