package com.obleno.core.handlers

/**
 * Internal exception thrown when the parser encounters unexpected value for a tag
 */
internal class UnexpectedValueException : ParseException {

  /**
   * Constructor for `UnexpectedValueException` exception
   * @param message the detail message
   */
  constructor(message: String) : super(message)

  /**
   * An alternative constructor for `UnexpectedValueException` exception
   * @param unexpectedTagValue Unexpected value for tag
   * @param tag The tag itself
   */
  constructor(unexpectedTagValue: String, tag: String) : super("Unexpected value $unexpectedTagValue for <$tag> tag")

}
