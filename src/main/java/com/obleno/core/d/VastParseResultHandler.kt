/*
 * Handles the result of fetching one VAST document for an ad tree node. It records the response
 * time, then either stores and reports a failure as the node's error or parses the XML into errors
 * and ads. Each parsed ad becomes a child node whose wrapper chain is fetched next with the same
 * phaser. This handler always deregisters from the phaser, so a party waiting on it can advance.
 */
package com.obleno.core.d

import ad.model.VastContainer
import ad.request.AdManager as AdRequester
import adtree.AdTreeAd
import adtree.AdTreeNode
import adtree.AdTreeError
import com.ad.core.macro.MacroContext
import com.ad.core.utils.phone.FetchResult
import com.obleno.common.SDKError
import com.obleno.common.Utils
import java.util.concurrent.Phaser

class VastParseResultHandler(
    private val requester: AdRequester,
    private val startTime: Long,
    private val adRequest: AdTreeNode,
    private val macroContext: MacroContext,
    private val phaser: Phaser,
    private val categoryMacroContext: MacroContext,
    private val paidValue: Double
) : (com.ad.core.utils.phone.FetchResult<*, *>) -> Unit {

    override fun invoke(result: com.ad.core.utils.phone.FetchResult<*, *>) {
        // Measured from startTime for every outcome, including failures.
        requester.responseTime = Utils.getCurrentTimeMillis() - startTime
        try {
            if (result is com.ad.core.utils.phone.FetchResult.Failure<*, *>) {
                // A failure value that is not an SDKError is reported as UNDEFINED.
                val error = result.failure as? SDKError ?: SDKError.buildSdkError(SDKError.SDKErrorCode.UNDEFINED)
                adRequest.error = error
                requester.reportError(error, macroContext)
                return
            }

            // The success value is read as a pair whose first element is the VAST XML. A missing
            // pair or a null first element leads to BAD_DATA_FROM_REMOTE.
            val vastXmlString = (result.success as Pair<*, *>?)?.first as String?
            if (vastXmlString != null) {
                val vastContainer = VastContainer.Builder().vastXMLContentString(vastXmlString)
                    .build()

                // The pair is stored on the node before the parse result is checked, so it is set
                // even when parsing fails.
                adRequest.pair = result.success as Pair<*, *>?
                if (vastContainer == null) {
                    val error = SDKError.buildSdkError(SDKError.SDKErrorCode.PARSING_ERROR)
                    adRequest.error = error
                    requester.reportError(error, macroContext)
                } else {
                    val errors = vastContainer.errorList
                    val ads = vastContainer.ads

                    // Existing content keeps its type and just gets the errors; otherwise an
                    // AdTreeError is created.
                    if (errors != null) {
                        // Existing content keeps its type and only receives the errors; when there
                        // is no content, an AdTreeError is created.
                        adRequest.content?.apply { this.errors = errors } ?:
                        run { adRequest.content = AdTreeError(errors) }
                    }

                    // Each ad becomes a child whose parent is this node, and the new list replaces
                    // any earlier children.
                    if (ads != null) {
                        val children = ArrayList<AdTreeNode>()
                        ads.forEach {
                            children.add(AdTreeNode().apply { parent = adRequest
                                content = AdTreeAd(it) })
                        }
                        adRequest.children = children
                        requester.updateXPaidValue(adRequest.children, adRequest.pair as Pair<*, Map<String, List<String>>?>?)

                        adRequest.children?.forEach { childAdRequest: AdTreeNode ->
                            val wrapper = childAdRequest.content?.ad?.wrapper
                            // Each child starts its own wrapper chain fetch on the shared phaser,
                            // using the category context with its wrapper's blocked categories
                            // added.
                            requester.fetchWrapperChain(node = childAdRequest, fetchTimeout = paidValue, phaser = phaser, macroContext = AdRequester.addBlockedAdCategories(categoryMacroContext, wrapper))
                        }
                    }
                    // A document with neither errors nor ads is reported as an error. A document
                    // with errors only just stores them as content.
                    if (errors == null && ads == null) {
                        val error = SDKError.buildSdkError(SDKError.SDKErrorCode.NO_ADS_OR_ERRORS_IN_VAST)
                        adRequest.error = error
                        requester.reportError(error, macroContext)
                    }
                }
            } else {
                val error = SDKError.buildSdkError(SDKError.SDKErrorCode.BAD_DATA_FROM_REMOTE)
                adRequest.error = error
                requester.reportError(error, macroContext)
            }
        } finally {
            // Runs on every path, including the early return and any exception, so this handler
            // always leaves the phaser.
            phaser.arriveAndDeregister()
        }
    }
}
