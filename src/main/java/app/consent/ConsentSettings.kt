/*
 * Open, empty base type bounding LegacyConsentManager's configuration parameter.
 */
package app.consent

open class ConsentSettings {

    companion object {

    }

}
