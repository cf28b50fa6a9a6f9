/*
 * Starts final ad tree processing in a coroutine on the main dispatcher and returns true at once
 * without waiting for it; the results reach the callback later.
 */
package com.obleno.core.d

import ad.request.AdManager as AdRequester
import talrolin.CompanionAdSource as AdData
import adtree.AdTreeNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainLaunchAction(
    private val requester: AdRequester,
    private val adRequest: AdTreeNode,
    private val callback: (List<AdData>?, Map<Int, List<String>>?, Error?, String?) -> Unit
) : () -> Boolean {

    override fun invoke(): Boolean {
        CoroutineScope(Dispatchers.Main).launch {
            requester.processFinalAdTree(adRequest, callback)
        }
        return true
    }
}
