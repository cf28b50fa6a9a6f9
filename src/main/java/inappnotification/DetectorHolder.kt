/*
 * Declares an internal class with only a private constructor and no members.
 */
package inappnotification

internal class DetectorHolder private constructor()
