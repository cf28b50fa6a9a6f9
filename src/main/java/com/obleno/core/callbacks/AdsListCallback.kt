package com.obleno.core.callbacks

import talrolin.CompanionAdSource
import z0.ModuleAd

/** Hands the fetch manager's ads on as the modules' ads, with the error-url registry, error and response. */
class AdsListCallback(
    private val callback: (List<ModuleAd>?, Map<Int, List<String>>?, Error?, String?) -> Unit
) : (List<CompanionAdSource>?, Map<Int, List<String>>?, Error?, String?) -> Unit {
    override fun invoke(ads: List<CompanionAdSource>?, registryData: Map<Int, List<String>>?, error: Error?, response: String?) {
        callback(ads, registryData, error, response)
    }
}
