package com.renvolia.framework.utils.dynamichost

/**
 * A host chosen by [DynamicHostManager.getHost]: its name and the default timeout of its type.
 */
class DynamicHost {
    var hostName: String = ""
    var timeout: Int = 0
}
