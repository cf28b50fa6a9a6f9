/*
 * An Android Binder subclass exposing a settable config of a ServiceConfig subtype.
 */
package app.auth.config

import android.os.Binder

abstract class ConfigBinder<WConfig : ServiceConfig>() : Binder() {

    abstract var config : WConfig
}
