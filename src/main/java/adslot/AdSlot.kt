package adslot

// The wrapper tree under the names its other callers use.
typealias AdSlot = adtree.AdTreeNode
typealias AdItem = adtree.AdTreeAd
typealias ErrorItem = adtree.AdTreeError
