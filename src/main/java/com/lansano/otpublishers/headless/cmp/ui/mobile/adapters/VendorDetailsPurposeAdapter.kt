/*
 * Binds a RecyclerView list for a vendor details screen with four kinds of row: a summary
 * description row, a summary title row, one row per purpose string in jsonArray, and a trailing
 * row whose purpose, title and description views are hidden. All rows share one layout, and
 * onBindViewHolder picks each row's role from its position. Summary texts and their styling come
 * from the constructor arguments and uiProperty. Purpose rows use textColor for both the text and
 * the tint of their compound drawables, and take size, alignment and typeface from
 * vendorDetailsUiProperty. Binding errors are caught and logged per row.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.Helper.OTTypefaceHelper
import com.lansano.otpublishers.headless.UI.Helper.TextAlignHelper
import com.lansano.otpublishers.headless.UI.UIProperty.DetailUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import org.json.JSONArray
import app.resources4.LayoutIds
import ui.resource.ids.ViewIds

internal class VendorDetailsPurposeAdapter(
    val context: Context,
    val jsonArray: JSONArray,
    val textColor: String,
    val vendorDetailsUiProperty: DetailUIProperty? = null,
    val otConfiguration: OTConfiguration? = null,
    val summaryTitle: String? = null,
    val uiProperty: DetailUIProperty,
    val summaryDescription: String? = null,
) :
    RecyclerView.Adapter<VendorDetailsPurposeAdapter.PurposeViewHolder>() {

    /**
     * The items are two summary rows, the purposes, and one trailing row. An array of 2 gives 5
     * items, with purposes at positions 2 and 3 and the trailing row at 4.
     */
    override fun getItemCount(): Int = jsonArray.length() + 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurposeViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.ot_general_vendor_details_purpose_item, parent, false)

        return PurposeViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PurposeViewHolder, position: Int) {
        // Holders are not recycled because each role hides different views, and the purpose branch
        // never sets purposeItem back to VISIBLE.
        holder.setIsRecyclable(false)
        try {
            when {
                // This check must come before position > 1, which would also match the trailing
                // row. The trailing row leaves poweredByLogo as the layout defines it.
                position == jsonArray.length() + 2 -> {
                    holder.purposeItem.visibility = View.GONE
                    holder.sdkListTitle.visibility = View.GONE
                    holder.description.visibility = View.GONE
                }
                position > 1 -> {
                    // Text is set directly here, not through TextAlignHelper.setText as the
                    // description is. Subtracting 2 maps rows 2 onward to array indexes 0 onward.
                    holder.purposeItem.text = jsonArray.getString(position - 2)
                    holder.purposeItem.setTextColor(Color.parseColor(textColor))
                    // The same color string tints the item's drawables and is parsed again for
                    // each drawable.
                    CompoundDrawableTinter.tintCompoundDrawables(holder.purposeItem, textColor)
                    vendorDetailsUiProperty?.let {
                        applyFontStyle(holder)
                    }
                }
                // set description
                position == 0 -> {
                    // The description row hides the other three views. It shows nothing when
                    // summaryDescription is null or empty.
                    holder.purposeItem.visibility = View.GONE
                    holder.sdkListTitle.visibility = View.GONE
                    holder.poweredByLogo.visibility = View.GONE
                    if (!ContextUtils.isNullOrEmpty(summaryDescription)) {
                        holder.description.visibility = View.VISIBLE
                        TextAlignHelper.setText(context, holder.description, summaryDescription)
                        holder.description.setTextColor(Color.parseColor(textColor))
                        TextAlignHelper.applyFontProperty(
                            holder.description,
                            uiProperty.detailsSummaryDescriptionTextProperty.fontProperty,
                            otConfiguration,
                        )
                        TextAlignHelper.applyTextAlignment(
                            holder.description,
                            uiProperty.detailsSummaryDescriptionTextProperty.textAlignment,
                        )
                        holder.description.applyFontSize(uiProperty.detailsSummaryDescriptionTextProperty)
                    } else {
                        holder.description.visibility = View.GONE
                    }
                    // set sdk list title
                }
                position == 1 -> {
                    holder.purposeItem.visibility = View.GONE
                    holder.description.visibility = View.GONE
                    holder.poweredByLogo.visibility = View.GONE
                    if (!ContextUtils.isNullOrEmpty(summaryTitle)) {
                        holder.sdkListTitle.visibility = View.VISIBLE
                        holder.sdkListTitle.text = summaryTitle
                        // Color is applied only when textColor has text. Otherwise the title keeps
                        // the layout's color instead of parseColor throwing and ending the bind.
                        if (!textColor.isNullOrEmpty()) {
                            holder.sdkListTitle.setTextColor(Color.parseColor(textColor))
                        }
                        // This makes screen readers announce the title as a section heading.
                        ViewCompat.setAccessibilityHeading(holder.sdkListTitle, true)
                        TextAlignHelper.applyFontProperty(
                            holder.sdkListTitle,
                            uiProperty.detailsSummaryTitleTextProperty.fontProperty,
                            otConfiguration,
                        )
                        TextAlignHelper.applyTextAlignment(
                            holder.sdkListTitle,
                            uiProperty.detailsSummaryTitleTextProperty.textAlignment,
                        )
                        holder.sdkListTitle.applyFontSize(uiProperty.detailsSummaryTitleTextProperty)
                    } else {
                        holder.sdkListTitle.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            // The failure is logged rather than rethrown, so only this row stays partly bound.
            OTLogger.c(
                "OneTrust",
                "error while rendering purpose items in Vendor detail screen " + e.message,
            )
        }
    }

    // set description and listtitle font size
    private fun TextView.applyFontSize(textProperty: TextProperty) {
        // A null or empty fontSize leaves the size unchanged. For an unparseable value, the return
        // inside the inline let exits applyFontSize without throwing and without changing the
        // size.
        textProperty.fontProperty.fontSize?.takeIf { it.isNotEmpty() }?.let {
            this.textSize = it.toFloatOrNull() ?: return
        }
    }

    /**
     * Size, alignment and typeface all come from purposesTextProperty, and none of them is applied
     * when it is absent.
     */
    private fun applyFontStyle(holder: PurposeViewHolder) {

        vendorDetailsUiProperty?.purposesTextProperty?.let { textProperty ->
            holder.purposeItem.applyFontSize(textProperty)
            TextAlignHelper.applyTextAlignment(holder.purposeItem, textProperty.textAlignment)
            textProperty.fontProperty.set(
                holder.purposeItem,
                otConfiguration,
            )
        }
    }

    // uses the configured OT typeface if there is one, else the font family and text style
    private fun FontProperty.set(textView: TextView, otConfiguration: OTConfiguration?) {
        // A fontName with no entry in the configuration's typeface map falls through to the family
        // and style steps.
        if (!ContextUtils.isNullOrEmpty(fontName) && otConfiguration != null) {
            val typeface = otConfiguration.getOtTypeFaceMap(fontName)
            if (typeface != null) {
                textView.typeface = typeface
                return
            }
        }
        // The style is resolved once and shared by both remaining branches.
        val style = FontProperty.resolveTypefaceStyle(textView, fontTextStyle)
        if (!ContextUtils.isNullOrEmpty(fontFamily)) {
            textView.typeface = Typeface.create(fontFamily, style)
            return
        }
        OTTypefaceHelper.setTypefaceStyle(textView, style)
    }

    /**
     * Every view is looked up once per holder, and each new row pays for this because holders are
     * never recycled.
     */
    class PurposeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val purposeItem: TextView = itemView.findViewById(ViewIds.vd_purpose_item)
        val description: TextView = itemView.findViewById(ViewIds.general_vendor_description)
        val sdkListTitle: TextView = itemView.findViewById(ViewIds.general_vendor_sdk_list_title)
        val poweredByLogo: TextView = itemView.findViewById(ViewIds.view_powered_by_logo)
    }

    internal companion object CompoundDrawableTinter {
        internal const val DEFAULT_INDEX = 0

        // tints all compound drawables of the view with the given color
        fun tintCompoundDrawables(view: TextView, color: String) {
            // compoundDrawablesRelative holds start, top, end and bottom slots, with null for
            // empty slots. SRC_IN keeps each drawable's shape and alpha but replaces its colors.
            // An invalid color throws from parseColor to the caller's catch.
            for (drawable in view.compoundDrawablesRelative) {
                drawable?.setColorFilter(
                    PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN),
                )
            }
        }
    }
}
