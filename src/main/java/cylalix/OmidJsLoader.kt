package cylalix

import android.content.Context
import com.obleno.common.log.DefaultLogger
import java.nio.charset.Charset
import omsdkplugin.R

internal class OmidJsLoader(private val context: Context) {

    fun getOmidJs(): String {
        // Any failure to open or read the resource returns an empty string instead of throwing.
        val inputStream = try {
            context.resources.openRawResource(R.raw.cylalix_v1)
        } catch (e: Exception) {
            DefaultLogger.e("OmidJSLoader", e.toString())
            return ""
        }

        return try {
            inputStream.use {
                // Reads once into a buffer sized by available(). If fewer bytes arrive, only the
                // bytes actually read are decoded.
                val buffer = ByteArray(it.available())
                val read = it.read(buffer)
                String(buffer, 0, read, Charset.forName("UTF-8"))
            }
        } catch (e: Exception) {
            DefaultLogger.e("OmidJSLoader", e.toString())
            ""
        }
    }
}
