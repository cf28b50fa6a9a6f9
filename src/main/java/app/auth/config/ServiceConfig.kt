/*
 * Empty open base type that bounds ConfigBinder's config type parameter.
 */
package app.auth.config

open class ServiceConfig
