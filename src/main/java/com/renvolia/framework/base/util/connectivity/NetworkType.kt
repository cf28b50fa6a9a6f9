/*
 * Lists network kinds: WIFI, ETHERNET, CELLULAR, plus UNKNOWN as ordinal zero.
 */
package com.renvolia.framework.base.util.connectivity

enum class NetworkType {UNKNOWN, WIFI, ETHERNET, CELLULAR}
