/*
 * Points a raw resource at the fixed file name of the enabled alarm icon.
 */
package app.artwork

import java.io.InputStream
import resource.RawResource

class AlarmIconEnabled : RawResource<InputStream?>() {
    override val fileName: String
        get() = "alarm_image_icon_enabled"
}
