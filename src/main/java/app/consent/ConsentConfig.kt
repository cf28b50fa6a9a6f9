/*
 * Open, empty base type bounding BaseConsentManager's configuration parameter.
 */
package app.consent

open class ConsentConfig {

    companion object {

    }

}
