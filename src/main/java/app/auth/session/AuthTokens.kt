/*
 * Gson model for a token response that maps the id_token, access_token and refresh_token keys onto
 * nullable fields.
 */
package app.auth.session

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AuthTokens {

    @Expose
    @SerializedName("id_token")
    private var idToken: String? = null

    @Expose
    @SerializedName("access_token")
    var accessToken: String? = null

    @Expose
    @SerializedName("refresh_token")
    var refreshToken: String? = null
}
