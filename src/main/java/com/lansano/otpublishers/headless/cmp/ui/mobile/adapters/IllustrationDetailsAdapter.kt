/*
 * Binds a RecyclerView list for an illustrations detail screen with four kinds of row: a summary
 * description row, a summary title row, one row per string in jsonArray, and a final row that
 * shows the powered-by logo. Every row inflates the same layout, and onBindViewHolder chooses each
 * row's role from its position alone, hiding the views that role does not need. Summary rows take
 * their styling from uiProperty, and purpose rows take theirs from vendorDetailsUiProperty through
 * applyFontStyle, which applies size, then alignment, then typeface. Any exception while binding
 * is logged, and the row keeps whatever was set before the failing step.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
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
import com.lansano.otpublishers.headless.cmp.constants.SafeUnWrapUtil
import com.lansano.otpublishers.headless.cmp.ui.ViewTracker
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import org.json.JSONArray
import app.resources4.LayoutIds
import ui.resource.ids.ViewIds

internal class IllustrationDetailsAdapter(
    val context: Context,
    val jsonArray: JSONArray,
    val textColor: String,
    val vendorDetailsUiProperty: DetailUIProperty? = null,
    val otConfiguration: OTConfiguration? = null,
    val uiProperty: DetailUIProperty,
    val pcData: PCData,
) :
    RecyclerView.Adapter<IllustrationDetailsAdapter.IllustrationViewHolder>() {

    /**
     * Both summary texts are fixed here, and rows 0 and 1 show them only when
     * ContextUtils.isNullOrEmpty reports that they hold text.
     */
    val summaryTitle = ""
    val summaryDescription = ""

    /**
     * Two leading summary rows and one trailing logo row are added to the purposes. With 3
     * purposes the count is 6: positions 0 and 1 are summaries, 2 to 4 show purposes 0 to 2, and 5
     * is the logo row.
     */
    override fun getItemCount(): Int = jsonArray.length() + 3

    /**
     * viewType is ignored because all rows share one layout, so which views show is decided
     * entirely in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IllustrationViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.ot_iab_illustration_details_purpose_item, parent, false)

        return IllustrationViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: IllustrationViewHolder, position: Int) {
        // Holders are kept out of the recycle pool because rows hide views with GONE and purpose
        // rows never set purposeItem back to VISIBLE. A holder reused from a summary row would
        // carry those hidden views into a purpose row.
        holder.setIsRecyclable(false)
        try {
            when {
                // This footer check must come before position > 1, which would also match the last
                // row. With an empty array the count is 3, and position 2 is the footer rather
                // than a purpose.
                position == jsonArray.length() + 2 -> {
                    holder.purposeItem.visibility = View.GONE
                    holder.sdkListTitle.visibility = View.GONE
                    holder.description.visibility = View.GONE
                    // Only the logo view is left visible in this row. Its setup is handed the
                    // configuration and the PC UI properties.
                    ViewTracker.setUpPoweredByLogo(
                        holder.poweredByLogo,
                        otConfiguration,
                        pcData.pcUIProperty,
                    )
                }
                position > 1 -> {
                    // Position 2 is the first purpose row, so its divider is hidden, while later
                    // rows keep theirs.
                    if (position == 2) {
                        holder.purposeItemDivider.visibility = View.GONE
                    }
                    holder.itemHeader.visibility = View.VISIBLE
                    // Purposes start at position 2, so position - 2 gives the array index.
                    // getString throws if the entry is missing, and the catch below logs it.
                    TextAlignHelper.setText(context, holder.purposeItem, jsonArray.getString(position - 2))
                    // Color.parseColor throws IllegalArgumentException on an unparseable color,
                    // which ends this bind in the catch before any fonts are applied.
                    holder.purposeItem.setTextColor(Color.parseColor(textColor))
                    // Font styling runs only when vendor detail properties were passed. Otherwise
                    // the layout's default font stays.
                    vendorDetailsUiProperty?.let {
                        applyFontStyle(holder)
                    }
                }
                // set description
                position == 0 -> {
                    // In the description row only the description view can show. The font
                    // property, alignment and then an explicit size are applied from the summary
                    // description text property.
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
                        holder.sdkListTitle.setTextColor(0)
                        // This marks the title as an accessibility heading, so screen readers
                        // announce it as a section title.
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
            // Errors are logged rather than rethrown, so one bad entry or color leaves only that
            // row partly bound without stopping the list.
            OTLogger.c(
                "OneTrust",
                "error while rendering purpose items in Illustrations screen " + e.message,
            )
        }
    }

    // set description and listtitle font size
    private fun TextView.applyFontSize(textProperty: TextProperty) {
        // Size is applied only when fontSize holds text. TextView.textSize reads the value as sp.
        // A non-numeric string makes toFloat throw NumberFormatException, which the catch in
        // onBindViewHolder handles.
        if (!ContextUtils.isNullOrEmpty(textProperty.fontProperty.fontSize)) {
            SafeUnWrapUtil.logIfNull(textProperty.fontProperty.fontSize, "uiProperty.fontProperty.fontSize")
            textProperty.fontProperty.fontSize?.let {
                this.textSize = it.toFloat()
            }
        }
    }

    /**
     * Each of the three steps runs in its own null-safe block, so a missing purposesTextProperty
     * or textAlignment skips just that step.
     */
    private fun applyFontStyle(holder: IllustrationViewHolder) {
        SafeUnWrapUtil.logIfNull(vendorDetailsUiProperty, "vendorDetailsUIProperty")
        vendorDetailsUiProperty?.purposesTextProperty?.let { textProperty ->
            holder.purposeItem.applyFontSize(textProperty)
        }

        vendorDetailsUiProperty?.purposesTextProperty?.let { textProperty ->
            textProperty.textAlignment?.let { TextAlignHelper.applyTextAlignment(holder.purposeItem, it) }
        }

        vendorDetailsUiProperty?.purposesTextProperty?.let { textProperty ->
            textProperty.fontProperty.set(holder.purposeItem, otConfiguration)
        }

    }

    // uses the configured OT typeface if there is one, else the font family and text style
    private fun FontProperty.set(textView: TextView, otConfiguration: OTConfiguration?) {
        // A fontName with no entry in the configuration's typeface map falls through to the family
        // and style steps below.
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
     * Every view is looked up once per holder. Since holders are not recycled, each newly created
     * row pays for this lookup.
     */
    class IllustrationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val purposeItem: TextView = itemView.findViewById(ViewIds.iab_illustration_purpose_item)
        val itemHeader: RelativeLayout = itemView.findViewById(ViewIds.iab_illustration_item_header)
        val purposeItemDivider: View =
            itemView.findViewById(ViewIds.iab_illustration_purpose_item_divider)
        val description: TextView = itemView.findViewById(ViewIds.general_vendor_description)
        val sdkListTitle: TextView = itemView.findViewById(ViewIds.general_vendor_sdk_list_title)
        val poweredByLogo: TextView = itemView.findViewById(ViewIds.view_powered_by_logo)
    }
}
