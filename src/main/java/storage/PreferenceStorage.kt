/*
 * Wraps the app's default SharedPreferences, mostly keyed by MspaConfigKey.key. Every setter
 * commits with apply, so writes persist asynchronously. Vectors are stored as Gson JSON strings.
 * Privacy choices are packed into a short string with a leading "1" and stored under two keys.
 */
package storage

import android.app.Application
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.inmobi.cmp.core.model.Vector

import o.PrivacyChoice

import v.MspaConfigKey

class PreferenceStorage(app: Application) {
    val prefs: SharedPreferences

    init {
        prefs = PreferenceManager.getDefaultSharedPreferences(app)
    }

    fun setString(preferenceKey: MspaConfigKey, value: String) {
        val editor = prefs.edit()
        editor.putString(preferenceKey.key, value)
        editor.apply()
    }

    /**
     * A missing key returns "" rather than null, so callers never need a null check.
     */
    fun getString(preferenceKey: MspaConfigKey): String  {
        return prefs.getString(preferenceKey.key, "") ?: ""
    }

    /**
     * A missing key yields "", which Gson parses to null. Malformed JSON throws, and the catch
     * also returns null.
     */
    fun getVector(key: MspaConfigKey): Vector? {

        try {
            val v = getString(key);
            val vectorType = object : TypeToken<Vector>() {}
            return Gson().fromJson(v, vectorType.type)
        } catch (e: Exception) {
            return null;
        }
    }

    fun remove(preferenceKey: MspaConfigKey) {
        val editor = prefs.edit()
        editor.remove(preferenceKey.key)
        editor.apply()
    }

    fun getGdprApplies() : Int{
        // Reads a raw key not covered by MspaConfigKey; it returns 0 when absent.
        return prefs.getInt("IABTCF_gdprApplies", 0)
    }

    fun setInt(preferenceKey: MspaConfigKey, value: Int) {
        val editor = prefs.edit()
        editor.putInt(preferenceKey.key, value)
        editor.apply()
    }

    fun setLong(preferenceKey: MspaConfigKey, value: Long) {
        val editor = prefs.edit()
        editor.putLong(preferenceKey.key, value)
        editor.apply()
    }

    fun setBoolean(preferenceKey: MspaConfigKey, value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(preferenceKey.key, value)
        editor.apply()
    }

    /**
     * The key is used verbatim rather than through MspaConfigKey.key.
     */
    fun setRawString(preferenceKey: String, value: String) {
        val editor = prefs.edit()
        editor.putString(preferenceKey, value)
        editor.apply()
    }

    fun savePrivacyString(
        explicitNotice: PrivacyChoice,
        optOut: PrivacyChoice,
        coveredTransaction: PrivacyChoice
    ) {
        // With choice values 1, 2 and 2, this gives "1122".
        val s = "1${explicitNotice.value}${optOut.value}${coveredTransaction.value}"
        setString(MspaConfigKey.PRIVACY_STRING, s)
        // Both keys get the same text; getSavedPrivacySubstring reads only the saved copy.
        setString(MspaConfigKey.SAVED_PRIVACY_STRING, s)
    }

    /**
     * Indexes go straight to substring, so out-of-range values throw. An empty saved string
     * returns "" without checking them. For example, "1122" with (1, 2) gives "1".
     */
    fun getSavedPrivacySubstring(startIndex: Int, endIndex: Int): String {
        val savedPrivacy = getString(MspaConfigKey.SAVED_PRIVACY_STRING)
        return if(savedPrivacy.isNotEmpty()) {
            savedPrivacy.substring(startIndex, endIndex)
        } else {
            ""
        }
    }

    /**
     * Counterpart of getVector: the JSON written here is what getVector parses back.
     */
    fun setVector(key: MspaConfigKey, list: Vector) {
        val asString = Gson().toJson(list)
        setString(key, asString)
    }
}
