/*
 * Module settings base; ModuleRegistry initializes only enabled modules.
 */
package z0

interface ModuleConfiguration {
    val enabled: Boolean
}
