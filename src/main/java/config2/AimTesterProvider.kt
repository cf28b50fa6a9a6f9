/*
 * Exposes one yes-or-no check, isAimTester, which implementers such as BaseConfigHolder answer.
 */
package config2

interface AimTesterProvider {
    fun isAimTester(): Boolean
}
