/*
 * Identifies a resource by its type plus an optional numeric id or file name.
 */
package resources

import com.renvolia.framework.base.resource.bundled.ResourceType

interface ResourceDescriptor {
    val resourceType: ResourceType
    val resourceId: Int?
    val fileName: String?
}
