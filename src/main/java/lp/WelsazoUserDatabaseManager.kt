/*
 * Converts WelsazoAuthUser objects to and from key-value maps for the Welsazo auth database
 * manager base class. getDataFrom writes thirteen fixed keys, and getUserFrom reads the same keys
 * back, so renaming or adding a field needs both methods changed together.
 */
package lp

import com.renvolia.templateapp.authentication.database.prisa.welsazo.AuthDBPrisaWelsazoManager
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.user.WelsazoAuthUser

class WelsazoUserDatabaseManager : AuthDBPrisaWelsazoManager<WelsazoAuthUser>() {
    override fun getDataFrom(user: WelsazoAuthUser) = HashMap<String, Any?>().apply {
        this["uid"] = user.uid
        this["name"] = user.name
        this["email"] = user.email
        this["photoUrl"] = user.photoUrl
        this["provider"] = user.provider
        this["gender"] = user.gender
        this["dob"] = user.dob
        this["postcode"] = user.postcode
        this["createDate"] = user.createDate
        this["marketing"] = user.isMarketing
        this["signUpComplete"] = user.isSignUpComplete
        this["emailVerificationSent"] = user.isEmailVerificationSent
        this["emailVerified"] = user.isEmailVerified
    }

    /**
     * A missing key leaves a string field null, while a value of another type makes its cast throw
     * ClassCastException. createDate accepts Long or Double, so 1.5E3 becomes 1500. For any other
     * type, createDate keeps its default.
     */
    override fun getUserFrom(data: Map<String, Any?>) = WelsazoAuthUser().apply {
        uid = data["uid"] as String?
        name = data["name"] as String?
        email = data["email"] as String?
        photoUrl = data["photoUrl"] as String?
        provider = data["provider"] as String?
        gender = data["gender"] as String?
        dob = data["dob"] as String?
        postcode = data["postcode"] as String?
        when (data["createDate"]) {
            is Long -> createDate = data["createDate"] as Long
            is Double -> createDate = (data["createDate"] as Double).toLong()
        }
        // A missing or null flag becomes false, while a non-Boolean value throws.
        isMarketing = data["marketing"] as Boolean? ?: false
        isSignUpComplete = data["signUpComplete"] as Boolean? ?: false
        // Unlike the other flags, this one is written through a setter method.
        setEmailVerificationRequestSent(data["emailVerificationSent"] as Boolean? ?: false)
        isEmailVerified = data["emailVerified"] as Boolean? ?: false
    }
}
