/*
 * Wraps a nullable (Boolean, String) callback; invoking with null does nothing.
 */
package com.obleno.core.callbacks

class BooleanStringCallback(
  private val callback: ((Boolean, String) -> Unit)?
) : (Boolean, String) -> Unit {
  override fun invoke(success: Boolean, msg: String) {
    callback?.invoke(success, msg)
  }
}
