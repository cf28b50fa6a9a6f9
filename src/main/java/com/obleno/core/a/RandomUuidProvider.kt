/*
 * Supplies a new random UUID string each time it is invoked.
 */
package com.obleno.core.a

import java.util.UUID

object RandomUuidProvider : () -> String {

    override fun invoke(): String = UUID.randomUUID().toString()
}
