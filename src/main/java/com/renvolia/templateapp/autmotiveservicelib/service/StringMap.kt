package com.renvolia.templateapp.autmotiveservicelib.service

// Parses text of the form "{key=value, key=value}" into a map.
fun String.toStringMap() = replace("""{""", "")
    .replace("""}""", "")
    .split(", ").filter { it.isNotEmpty() }.associate { it.split("=", limit = 2).let { kvp -> kvp[0] to kvp[1] } }
