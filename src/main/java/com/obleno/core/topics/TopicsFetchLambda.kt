/*
 * Zero-argument function object returning CurrentTopicsProvider.tryToGetTopics() on every invoke.
 */
package com.obleno.core.topics

import topics.CurrentTopicsProvider
import kotlin.jvm.internal.Lambda

object TopicsFetchLambda : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = CurrentTopicsProvider.tryToGetTopics()
}
