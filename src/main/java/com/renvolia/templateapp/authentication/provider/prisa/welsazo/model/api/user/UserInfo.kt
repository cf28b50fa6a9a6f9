package com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user

import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login.Address
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login.Preferences
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login.Products
import com.google.gson.annotations.SerializedName as c_2
import java.util.ArrayList

/**
 * Each property maps to the JSON key given in its c_2 annotation, so Kotlin names may differ from
 * the wire names; renaming a property is safe, but changing the annotation string changes which
 * key is read. Every scalar field is a nullable String with a null default, so a key absent from
 * the response leaves null rather than failing, and numeric or date values arrive as text that
 * callers must parse themselves. The list fields default to empty lists, which holds only when the
 * key is absent, since a JSON null may still overwrite the default. Hobbies and Newsletters are
 * typed as lists of Any, so their elements carry no fixed structure.
 */
data class UserInfo(
    @c_2("id") var id: String? = null,
    @c_2("id_auto") var idAuto: String? = null,
    @c_2("ARCId") var ARCId: String? = null,
    @c_2("date_entered") var dateEntered: String? = null,
    @c_2("date_modified") var dateModified: String? = null,
    @c_2("modified_user_id") var modifiedUserId: String? = null,
    @c_2("created_by") var createdBy: String? = null,
    @c_2("id_portal") var idPortal: String? = null,
    @c_2("id_account_by_portal") var idAccountByPortal: String? = null,
    @c_2("uidEPAuth") var uidEPAuth: String? = null,
    @c_2("name") var name: String? = null,
    @c_2("phone") var phone: String? = null,
    @c_2("cell_phone") var cellPhone: String? = null,
    @c_2("email1") var email1: String? = null,
    @c_2("email2") var email2: String? = null,
    @c_2("genre") var genre: String? = null,
    @c_2("born_date") var bornDate: String? = null,
    @c_2("robinson_account") var robinsonAccount: String? = null,
    @c_2("robinson_terceros") var robinsonTerceros: String? = null,
    @c_2("status") var status: String? = null,
    @c_2("document") var document: String? = null,
    @c_2("deleted") var deleted: String? = null,
    @c_2("id_document_type") var idDocumentType: String? = null,
    @c_2("last_name1") var lastName1: String? = null,
    @c_2("last_name2") var lastName2: String? = null,
    @c_2("role") var role: String? = null,
    @c_2("nickname") var nickname: String? = null,
    @c_2("perfil_publico") var perfilPublico: String? = null,
    @c_2("descripcion") var descripcion: String? = null,
    @c_2("url_web_personal") var urlWebPersonal: String? = null,
    @c_2("url_twitter") var urlTwitter: String? = null,
    @c_2("url_blog") var urlBlog: String? = null,
    @c_2("url_google_plus") var urlGooglePlus: String? = null,
    @c_2("aceptaPoliticasPrivacidad") var aceptaPoliticasPrivacidad: String? = null,
    @c_2("origen") var origen: String? = null,
    @c_2("emailShown") var emailShown: String? = null,
    @c_2("date_subscription") var dateSubscription: String? = null,
    @c_2("date_subscription_as") var dateSubscriptionAs: String? = null,
    @c_2("Address") var Address: ArrayList<Address> = arrayListOf(),
    @c_2("Products") var Products: ArrayList<Products> = arrayListOf(),
    @c_2("Hobbies") var Hobbies: ArrayList<Any> = arrayListOf(),
    @c_2("Newsletters") var Newsletters: ArrayList<Any> = arrayListOf(),
    @c_2("Preferences") var Preferences: ArrayList<Preferences> = arrayListOf(),
    @c_2("ApiKeyEPAuth") var ApiKeyEPAuth: String? = null,
    @c_2("cdc") var cdc: String? = null,
    @c_2("hem") var hem: String? = null
)
