package com.obleno.common.exceptions

/** Thrown when an HTTP call answers with a status outside 2xx. */
class Not2xxHTTPStatusCodeException(val httpStatusCode: Int) : Exception("HTTP status code $httpStatusCode")
