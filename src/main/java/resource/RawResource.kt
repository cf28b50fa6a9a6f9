/*
 * Fixes the resource type to RAW, leaving each subclass to name its file.
 */
package resource

import com.renvolia.framework.base.resource.bundled.ResourceType

abstract class RawResource<T> : ResourceBase() {

    override val resourceType: ResourceType
        get() = ResourceType.RAW

    abstract override val fileName: String

}
