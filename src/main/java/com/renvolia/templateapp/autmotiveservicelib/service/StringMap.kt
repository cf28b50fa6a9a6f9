package com.renvolia.templateapp.autmotiveservicelib.service

// Parses text of the form "{key=value, key=value}" into a map.
fun String.toStringMap() = replace("""{""", "")
    .replace("""}""", "")
    .split(", ").associate { it.split("=").let { kvp -> kvp[0] to kvp[1] } }
