package com.renvolia.framework.player.exo.common

/**
 * An enumeration representing the types of AdsLoader providers that can be
 * used by the Exo player for handling advertisements.
 */
enum class AdsLoaderProviderType {
    /** The Interactive Media Ads (IMA) SDK provider */
    IMA,
}
