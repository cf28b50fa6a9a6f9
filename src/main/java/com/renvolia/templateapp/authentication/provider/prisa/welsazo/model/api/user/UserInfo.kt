package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user

import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login.Address
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login.Preferences
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login.Products
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Each property maps to the JSON key given in its SerializedName annotation, so Kotlin names may differ from
 * the wire names; renaming a property is safe, but changing the annotation string changes which
 * key is read. Every scalar field is a nullable String with a null default, so a key absent from
 * the response leaves null rather than failing, and numeric or date values arrive as text that
 * callers must parse themselves. The list fields default to empty lists, which holds only when the
 * key is absent, since a JSON null may still overwrite the default. Hobbies and Newsletters are
 * typed as lists of Any, so their elements carry no fixed structure.
 */
data class UserInfo(
    @SerializedName("id") var id: String? = null,
    @SerializedName("id_auto") var idAuto: String? = null,
    @SerializedName("ARCId") var ARCId: String? = null,
    @SerializedName("date_entered") var dateEntered: String? = null,
    @SerializedName("date_modified") var dateModified: String? = null,
    @SerializedName("modified_user_id") var modifiedUserId: String? = null,
    @SerializedName("created_by") var createdBy: String? = null,
    @SerializedName("id_portal") var idPortal: String? = null,
    @SerializedName("id_account_by_portal") var idAccountByPortal: String? = null,
    @SerializedName("uidEPAuth") var uidEPAuth: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("cell_phone") var cellPhone: String? = null,
    @SerializedName("email1") var email1: String? = null,
    @SerializedName("email2") var email2: String? = null,
    @SerializedName("genre") var genre: String? = null,
    @SerializedName("born_date") var bornDate: String? = null,
    @SerializedName("robinson_account") var robinsonAccount: String? = null,
    @SerializedName("robinson_terceros") var robinsonTerceros: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("document") var document: String? = null,
    @SerializedName("deleted") var deleted: String? = null,
    @SerializedName("id_document_type") var idDocumentType: String? = null,
    @SerializedName("last_name1") var lastName1: String? = null,
    @SerializedName("last_name2") var lastName2: String? = null,
    @SerializedName("role") var role: String? = null,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("perfil_publico") var perfilPublico: String? = null,
    @SerializedName("descripcion") var descripcion: String? = null,
    @SerializedName("url_web_personal") var urlWebPersonal: String? = null,
    @SerializedName("url_twitter") var urlTwitter: String? = null,
    @SerializedName("url_blog") var urlBlog: String? = null,
    @SerializedName("url_google_plus") var urlGooglePlus: String? = null,
    @SerializedName("aceptaPoliticasPrivacidad") var aceptaPoliticasPrivacidad: String? = null,
    @SerializedName("origen") var origen: String? = null,
    @SerializedName("emailShown") var emailShown: String? = null,
    @SerializedName("date_subscription") var dateSubscription: String? = null,
    @SerializedName("date_subscription_as") var dateSubscriptionAs: String? = null,
    @SerializedName("Address") var Address: ArrayList<Address> = arrayListOf(),
    @SerializedName("Products") var Products: ArrayList<Products> = arrayListOf(),
    @SerializedName("Hobbies") var Hobbies: ArrayList<Any> = arrayListOf(),
    @SerializedName("Newsletters") var Newsletters: ArrayList<Any> = arrayListOf(),
    @SerializedName("Preferences") var Preferences: ArrayList<Preferences> = arrayListOf(),
    @SerializedName("ApiKeyEPAuth") var ApiKeyEPAuth: String? = null,
    @SerializedName("cdc") var cdc: String? = null,
    @SerializedName("hem") var hem: String? = null
)
