package com.obleno.core.handlers

/**
 * Internal exception used for unexpected cases during parsing
 */
internal sealed class ParseException2 : Exception {

  /**
   * Sealed, so only subclasses in this module can be thrown as parse errors.
   */
  constructor() : super()

  constructor(message: String) : super(message)
}
