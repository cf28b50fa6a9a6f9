/*
 * Contract for receiving a Disposable handed over through acquire.
 */
package app.resource

interface ResourceAcquirer {
	fun acquire(disposer: Disposable)
}
