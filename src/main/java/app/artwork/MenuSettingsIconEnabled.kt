/*
 * Points a raw resource at the fixed file name of the enabled settings menu icon.
 */
package app.artwork

import java.io.InputStream
import resource.RawResource

class MenuSettingsIconEnabled : RawResource<InputStream?>() {
    override val fileName: String
        get() = "menu_settings_icon_enabled"
}
