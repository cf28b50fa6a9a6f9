package com.obleno.datacollector.payload

/** Whether a collector runs inside or outside an ad break: the collectors' [CollectorType]. */
typealias AdBreakState = CollectorType
