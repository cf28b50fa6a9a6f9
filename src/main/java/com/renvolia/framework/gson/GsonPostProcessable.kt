package com.renvolia.framework.gson

/**
 * An object Gson has built; [PostProcessingEnabler] calls [gsonPostProcess] once its fields are set.
 */
interface GsonPostProcessable {
    fun gsonPostProcess()
}
