/*
 * Declares EmptyHolder, a class with no members or behavior.
 */
package app.xml.switchmap

class EmptyHolder {
}
