package app.config

/**
 * Base configuration for the alarm provider.
 */
open class BaseConfig
