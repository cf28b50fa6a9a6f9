/*
 * Message-only Throwable that does not extend Exception, so catch (e: Exception) blocks miss it.
 */
package app.playback

class InvalidDataException(msg: String) : Throwable(msg)
