package com.obleno.core.handlers

/**
 * Internal exception used for unexpected cases during parsing
 */
internal abstract class ParseException : Exception {

  /**
   * Abstract rather than sealed, so that the Java subclass UnexpectedEventException can extend it.
   */
  constructor() : super()

  constructor(message: String) : super(message)
}
