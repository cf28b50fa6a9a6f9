package com.renvolia.framework.base.feed

/**
 * The Framework HTTP method type
 */
enum class HttpMethod {
    /**
     * Plain enum with no wire values; the names are the stable identifiers.
     */
    GET,
    HEAD,
    POST,
    PUT,
    DELETE,
    PATCH
}
