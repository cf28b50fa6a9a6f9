/*
 * Abstract holder of a mutable DebugConfig-typed config; subclasses must also answer isAimTester.
 */
package config2

abstract class BaseConfigHolder<PConfig : DebugConfig> : AimTesterProvider {

    // Static
    companion object {

    }

    abstract var config: PConfig

    abstract override fun isAimTester(): Boolean

}
