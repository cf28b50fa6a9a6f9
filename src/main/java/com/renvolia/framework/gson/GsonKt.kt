package com.renvolia.framework.gson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Reads this JSON text as a [T], generic type arguments included.
 */
inline fun <reified T> String.fromJson(): T = Gson().fromJson(this, object : TypeToken<T>() {}.type)
