package app.auth.session

/**
 * Only nuid is mapped; Gson skips every other field in the response.
 */
class UserInfo {
    // The rest is ignored
    var nuid: String? = null
}
