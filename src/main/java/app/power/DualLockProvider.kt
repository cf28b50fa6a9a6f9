/*
 * Supplies DualLock instances through a single create() method.
 */
package app.power

interface DualLockProvider {
    fun create(): DualLock
}
