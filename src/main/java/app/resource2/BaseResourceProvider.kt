/*
 * Abstract source of a resource map that also carries a typed, reassignable resource config; the
 * map may be null.
 */
package app.resource2

import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor

abstract class BaseResourceProvider<PConfig : ResourceConfig> : ResourceMapProvider {
    abstract var config : PConfig

    abstract override val resourceMap: HashMap<String, AIMBundledResourceDescriptor>?
}
