/*
 * Holds a resource name with optional, mutable lastModified and etag strings.
 */
package com.renvolia.framework.base.resource

class AIMBundledResourceDescriptor(var name: String, var lastModified: String?, var etag: String?)
