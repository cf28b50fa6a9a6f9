/*
 * Maps each cache type to its JSON string; fromValueOrDefault matches case-sensitively, so "UNION"
 * or any unknown text yields OVERRIDE.
 */
package com.obleno.core.topics.models

import java.util.EnumSet

internal enum class TopicsCacheType(
  val value: String
)
{
  OVERRIDE("override"),
  UNION("union");

  companion object {
    private val valuesMap = EnumSet.allOf(TopicsCacheType::class.java).associateBy { it.value }

    fun fromValueOrDefault(value: String): TopicsCacheType = valuesMap[value] ?: OVERRIDE
  }
}
