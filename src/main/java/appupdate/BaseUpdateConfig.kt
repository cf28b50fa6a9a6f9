package appupdate

/**
 * Base of the configs an update checker holds; the checkers name it as UpdaterConfig too.
 */
open class BaseUpdateConfig

typealias UpdaterConfig = BaseUpdateConfig
