package com.renvolia.framework.resource

import android.content.Context
import app.logging3.debug
import app.logging3.error
import app.resource2.BaseResourceProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.ref.WeakReference

/**
 * The manager for the resources making them more easily accessible
 */
object ResourceManager : BaseResourceProvider<ResourceConfig>() {

    override var config = ResourceConfig.defaultConfig

    override val resourceMap get() = descriptorMap

    private var descriptorMap: HashMap<String, AIMBundledResourceDescriptor>? = null

    /**
     * Add the context to the WeakReference and load the resource map from raw resources
     * @param context The app context
     */
    fun init(context: Context) {
        debug(this, "init")
        // Only a weak reference is held, so this object never keeps the context from being
        // collected.
        this.context = WeakReference(context)
        try {
            // Any JSON syntax error is logged and leaves descriptorMap null, so getResourceMap
            // then returns null rather than failing startup.
            descriptorMap = BufferedReader(InputStreamReader(context.resources.openRawResource(app.resources4.RawIds.resource_map))).use { reader ->
                Gson().fromJson<HashMap<String, AIMBundledResourceDescriptor>>(
                    reader,
                    object : TypeToken<HashMap<String, AIMBundledResourceDescriptor>>() {}.type
                )
            }
        } catch (errorMalformedUrl: JsonSyntaxException) {
            // Other failures, such as a missing raw resource, are not caught here and propagate to
            // the caller.
            error(this,errorMalformedUrl, "There was a problem loading the resource map")
        }
    }

    // The app context
    lateinit var context: WeakReference<Context>
}
