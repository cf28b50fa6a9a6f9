package com.obleno.interactivead.tracking

import com.obleno.interactivead.o.j_2

/** The tracking keys of detectors and actions, under the name these callers import. */
typealias InteractiveTrackingKey = j_2
