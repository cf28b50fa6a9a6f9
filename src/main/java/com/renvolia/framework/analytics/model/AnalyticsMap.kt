/*
 * Gson model for an analytics mapping document. SerializedName binds the snake_case JSON keys.
 * Top-level screen names sit beside a map of providers, keyed by string, and each provider holds
 * its own screen names, user properties, global parameters and event mappings.
 */
package com.renvolia.framework.analytics.model

import com.google.gson.annotations.SerializedName

class AnalyticsMap {
    /**
     * Each property starts as null, so a key missing from the JSON stays null and readers must
     * check for it.
     */
    var providers: HashMap<String, Provider>? = null
    @SerializedName("screen_names") var screenNames: HashMap<String, Page>? = null

    class Page {
        var name: String? = null
        var parameters: HashMap<String, String>? = null
    }

    class Provider {
        @SerializedName("screen_names") var screenNames: HashMap<String, Page>? = null
        @SerializedName("user_properties") var userProperties: HashMap<String, String>? = null
        @SerializedName("global_parameters") var globalParameters: HashMap<String, String>? = null
        @SerializedName("event_mappings") var eventMappings: HashMap<String, Event>? = null

        class Event {
            var name: String? = null
            var parameters: HashMap<String, String>? = null
        }
    }
}
