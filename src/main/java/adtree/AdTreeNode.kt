package adtree

import com.obleno.common.SDKError

/**
 * One node of the VAST wrapper tree: the root stands for the ad request, each child for an ad of
 * the VAST its parent fetched, whose wrapper chain is followed further down.
 */
class AdTreeNode {
    var parent: AdTreeNode? = null
    var children: List<AdTreeNode>? = null
    var content: AdTreeContent? = null
    var error: SDKError? = null
    // The fetched VAST text with its response headers.
    var pair: Pair<*, *>? = null

    /** This node and all below it, each parent before its children. */
    fun allNodes(): List<AdTreeNode> {
        val nodes = ArrayList<AdTreeNode>()
        nodes.add(this)
        children?.forEach { nodes.addAll(it.allNodes()) }
        return nodes
    }

    /** The childless nodes below this one (this one when it has no children). */
    fun leafNodes(): List<AdTreeNode> = allNodes().filter { it.children == null }
}
