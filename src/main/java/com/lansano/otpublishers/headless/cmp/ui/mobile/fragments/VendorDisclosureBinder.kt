/*
 * Fills the disclosure part of a vendor detail screen from a fetched disclosure JSON object,
 * writing straight into views held by VendorDetailFragment. One call to
 * showVendorDisclosureDetails sets the visibility of the disclosure layout, its label and the
 * domains title, and attaches adapters to the fragment's two RecyclerViews. The fragment's
 * detailUIProperty must be set before the call, or nothing changes.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.UIProperty.DetailUIProperty
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDetailData
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.DisclosureAdapter
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.DomainUsedAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class VendorDisclosureBinder(
    val fragment: VendorDetailFragment,
    val vendorJson: JSONObject
) {
    fun showVendorDisclosureDetails(disclosureJson: JSONObject?) {
        OTLogger.debug("VendorDetail", "onDisclosureFetched: $disclosureJson")
        // A null object or a missing detailUIProperty returns before any view is touched, so
        // earlier visibility stays as it was.
        disclosureJson ?: return
        val duiProperty: DetailUIProperty = fragment.detailUIProperty ?: return
        // The adapter is built before the checks, even when no disclosures end up shown.
        val disclosureAdapter = DisclosureAdapter(
            disclosuresJson = disclosureJson,
            duiProperty = duiProperty,
            vendorJson = vendorJson,
            otConfig = fragment.otConfig,
            vendorDetailData = fragment.vendorDetailData
        )
        try {
            // An empty object also has no "domains" key, so the else branch below hides the
            // domains title too.
            if (JsonUtils.isNullOrEmpty(disclosureJson)) {
                fragment.disclosureLyt.visibility = View.GONE
            }
            // Only a non-empty "disclosures" array makes the section visible; with
            // {"disclosures":[]} the layout keeps its old visibility unless domains show it. A
            // non-array value makes getJSONArray throw, which the catch handles.
            if (!JsonUtils.isNullOrEmpty(disclosureJson) && disclosureJson.has("disclosures") && disclosureJson.getJSONArray(
                    "disclosures"
                ).length() > 0
            ) {
                fragment.disclosureLyt.visibility = View.VISIBLE
                fragment.disclosureLabel.visibility = View.VISIBLE
                fragment.disclosureRv.layoutManager =
                    LinearLayoutManager(fragment.fragmentContext)
                fragment.disclosureRv.adapter = disclosureAdapter
            }

            // A missing "domains" key becomes an empty array, so the domains title is hidden like
            // any empty list.
            val domains = if (disclosureJson.has("domains")) disclosureJson.getJSONArray("domains") else JSONArray()
            if (domains.length() > 0) {
                // Domains show the section even when there are no disclosures.
                fragment.disclosureLyt.visibility = View.VISIBLE
                fragment.domainUsedTitle.visibility = View.VISIBLE
                val vendorDetailData: VendorDetailData? = fragment.vendorDetailData
                fragment.domainUsedTitle.text = vendorDetailData?.domainsUsed
                ViewCompat.setAccessibilityHeading(fragment.domainUsedTitle, true)
                // With no vendorDetailData the title text and the adapter are both null, so the
                // title shows but the list stays empty.
                val domainUsedAdapter = vendorDetailData?.let {
                    DomainUsedAdapter(
                        domainsJson = domains, vendorDetailData = it, duiProperty = duiProperty, otConfig = fragment.otConfig
                    )
                }

                fragment.domainUsedRv.layoutManager =
                    LinearLayoutManager(fragment.fragmentContext)
                fragment.domainUsedRv.adapter = domainUsedAdapter
            } else {
                // No domains: hide the section title
                fragment.domainUsedTitle.visibility = View.GONE
                OTLogger.debug("VendorDetail", "empty domains for vendor id ${fragment.vendorId}")
            }
        } catch (jsonException: JSONException) {
            // Views already changed before the failing call keep their new state.
            OTLogger.error("VendorDetail", "showVendorDisclosureDetails: $jsonException")
        }
    }
}
