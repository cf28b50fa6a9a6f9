package com.obleno.core.handlers

/**
 * Internal exception thrown when the parser encounters unexpected tags
 */
internal class UnexpectedTagException : ParseException {

  /**
   * Constructor for `UnexpectedTagException` exception
   * @param message the detail message
   */
  constructor(message: String) : super(message)

  /**
   * An alternative constructor for `UnexpectedTagException` exception
   * @param unexpectedTag Unexpected tag
   * @param parentTag Parent tag of unexpectedTag
   */
  constructor(unexpectedTag: String, parentTag: String) : super("Unexpected tag <$unexpectedTag> found as child of <$parentTag> tag")
}
