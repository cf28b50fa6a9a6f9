/*
 * Open, empty base class for resource provider configs.
 */
package app.resource2

open class ResourceConfig {}
