/*
 * Base descriptor that resolves a resource ID at runtime from its file name and type.
 */
package resource

import com.renvolia.framework.base.resource.bundled.ResourceType
import com.renvolia.framework.resource.ResourceManager
import resources.ResourceDescriptor

abstract class ResourceBase : ResourceDescriptor {

    abstract override val fileName: String
    abstract override val resourceType: ResourceType

    /**
     * getIdentifier returns 0 for an unknown name, which is mapped here to null; the result is
     * also null when the context reference is empty.
     */
    override val resourceId: Int?
        get() = (ResourceManager.context.get()?.let { context ->
            context.resources.getIdentifier(
                fileName,
                resourceType.typeName,
                context.packageName
            )
        })?.run { if (this > 0) this else null }

}
