/*
 * Exposes a nullable map from string keys to bundled resource descriptors.
 */
package app.resource2

import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor

interface ResourceMapProvider {
    @Suppress("PropertyName")
    val resourceMap: HashMap<String, AIMBundledResourceDescriptor>?
}
