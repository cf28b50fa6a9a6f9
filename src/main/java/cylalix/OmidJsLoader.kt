/*
 * Loads the OMID JavaScript bundled as a raw resource and decodes it as UTF-8 text. A failure to
 * open or read the resource is logged and yields an empty string, never an exception.
 */
package cylalix

import android.content.Context
import com.obleno.common.log.DefaultLogger
import java.nio.charset.Charset
import omsdkplugin.R

internal class OmidJsLoader(private val context: Context) {

    fun getOmidJs(): String {
        val inputStream = try {
            context.resources.openRawResource(R.raw.cylalix_v1)
        } catch (e: Exception) {
            DefaultLogger.e("OmidJSLoader", e.toString())
            return ""
        }

        return try {
            // use closes the stream on success and on failure alike.
            inputStream.use {
                // Reads the whole stream into a buffer, then decodes all of it.
                val buffer = it.readBytes()
                String(buffer, Charset.forName("UTF-8"))
            }
        } catch (e: Exception) {
            DefaultLogger.e("OmidJSLoader", e.toString())
            ""
        }
    }
}
