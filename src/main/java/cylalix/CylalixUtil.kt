/*
 * Turns a JSON array of ad verification entries into OMID VerificationScriptResource objects and
 * can append fixed test scripts. Parsing first builds Verification models.
 * generateVerificationScriptResources then converts each script URL, choosing the with-parameters
 * or without-parameters form. Malformed input is logged and skipped rather than thrown. Test
 * scripts are appended last by addTestScripts, driven by a CylalixTestParams, so they follow any
 * parsed scripts.
 */
package cylalix

import ad.model.JavaScriptResource
import ad.model.Verification
import com.ad.core.utils.common.extension.isEmptyOrBlank
import com.obleno.common.log.DefaultLogger
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.iab.omid.library.adswizz.adsession.VerificationScriptResource

object CylalixUtil {

    private const val CERTIFICATION_URL =
        "https://cylalix-files.example/compliance-js/omid-validation-verification-script-v1-SAMPLE-05122023.js"

    private const val VALIDATION_VERIFICATION_URL =
        "https://www.media-player.example/static/ads/cylalix-v1_3/omid-validation-verification-script-v1-pinglocal.js"

    /**
     * All flags are false, so callers that omit test params get no test scripts appended.
     */
    private val defaultTestParams = CylalixTestParams()

    /**
     * Adds the scripts used to validate the integration, as requested by the test params
     */
    @JvmStatic
    fun addTestScripts(cylalixTestParams: CylalixTestParams, resources: MutableList<VerificationScriptResource>) {
        // The two checks are independent; with both flags set, the validation script is appended
        // before the certification one.
        if (cylalixTestParams.addVerificationScript) addVerificationValidationScript(resources)
        if (cylalixTestParams.addComplianceScript) addCertificationScript(resources)
    }

    @JvmStatic
    fun toVerificationScriptResources(adVerificationsJsonString: String?, cylalixTestParams: CylalixTestParams = defaultTestParams): List<VerificationScriptResource> {
        val obleNoVerificationData = mutableListOf<Verification>()

        // Input that isEmptyOrBlank accepts skips parsing, so the result holds only the requested
        // test scripts.
        if (!adVerificationsJsonString.isEmptyOrBlank()) {
            // Text that is not a JSON array is caught here and returns early with only the
            // requested test scripts, since no entry has been parsed yet.
            val jArray = try {
                JSONArray(adVerificationsJsonString)
            } catch (e: JSONException) {
                DefaultLogger.e(
                    tag = "CylalixUtil",
                    message = "toVerificationScriptResources() called with: adVerificationsJsonString = [$adVerificationsJsonString]",
                    throwable = e
                )
                // Fallback to test script
                val verificationScriptResources = generateVerificationScriptResources(obleNoVerificationData)
                addTestScripts(cylalixTestParams, verificationScriptResources)
                return verificationScriptResources
            }

            // Each entry is handled on its own: a JSONException, such as from a missing vendor,
            // logs and skips that entry while the rest continue.
            for (i in 0 until jArray.length()) {
                try {
                    val jObject = jArray[i] as JSONObject
                    val vendorKey = jObject.getString("vendor")
                    // Absent parameters or resources read as empty strings through optString. An
                    // entry without resources later fails URL construction and is dropped.
                    val params = jObject.optString("parameters")
                    val scriptURL = jObject.optString("resources")
                    val javaScriptResources = mutableListOf(
                        JavaScriptResource("omid", null, scriptURL)
                    )
                    obleNoVerificationData.add(
                        Verification(
                            javaScriptResources = javaScriptResources,
                            verificationParameters = params,
                            vendor = vendorKey
                        )
                    )
                } catch (e: JSONException) {
                    DefaultLogger.e(
                        tag = "CylalixUtil",
                        message = "toVerificationScriptResources() called with: adVerificationsJsonString = [$adVerificationsJsonString]",
                        throwable = e
                    )
                }
            }
        }
        // Reached for parsed or blank input; test scripts are appended after the converted
        // entries.
        val verificationScriptResources = generateVerificationScriptResources(obleNoVerificationData)
        addTestScripts(cylalixTestParams, verificationScriptResources)
        return verificationScriptResources
    }

    /**
     * A malformed constant URL is only logged, and the list is left unchanged.
     */
    fun addVerificationValidationScript(
        resources: MutableList<VerificationScriptResource>
    ) {
        try {
            val sampleVerificationScriptResource =
                VerificationScriptResource.createVerificationScriptResourceWithoutParameters(URL(VALIDATION_VERIFICATION_URL))
            resources.add(sampleVerificationScriptResource)
            DefaultLogger.d(
                tag = "CylalixUtil",
                message = "toVerificationScriptResources() adding verificationScriptResource = [${sampleVerificationScriptResource.resourceUrl}]"
            )
        } catch (e: MalformedURLException) {
            DefaultLogger.e(
                tag = "CylalixUtil",
                message = "CylalixTracker called with bad VALIDATION_VERIFICATION_URL??? = [$VALIDATION_VERIFICATION_URL]",
                throwable = e
            )
        }
    }

    /**
     * Accepts a null list, in which case nothing is added but the log line still runs. The
     * certification script always carries a vendor key and parameters.
     */
    fun addCertificationScript(
        resources: MutableList<VerificationScriptResource>?
    ) {
        try {
            val omidCertificationScriptResource =
                VerificationScriptResource.createVerificationScriptResourceWithParameters(
                    "iabtechlab.com-omid", URL(CERTIFICATION_URL), "iabtechlab-obleno"
                )
            resources?.add(omidCertificationScriptResource)
            DefaultLogger.d(
                tag = "CylalixUtil",
                message = "addCertificationScript() adding addCertificationScript = [${omidCertificationScriptResource.resourceUrl}]"
            )
        } catch (e: MalformedURLException) {
            DefaultLogger.e(
                tag = "CylalixUtil",
                message = "CylalixTracker called with bad CERTIFICATION_URL??? = [${CERTIFICATION_URL}]",
                throwable = e
            )
        }
    }

    /**
     * Builds a fresh mutable list, which toVerificationScriptResources then extends with test
     * scripts.
     */
    internal fun generateVerificationScriptResources(obleNoVerificationData: List<Verification>): MutableList<VerificationScriptResource> {
        return mutableListOf<VerificationScriptResource>().apply scriptResource@{
            obleNoVerificationData.forEach { data ->
                try {
                    val vendorKey = data.vendor
                    val params = data.verificationParameters
                    // Passing through a set drops scripts that are equal under JavaScriptResource
                    // equality while keeping first-seen order; a null list adds nothing.
                    data.javaScriptResources?.toMutableSet()?.toList()?.forEach {
                        val src = it.value
                        // The with-parameters form needs both non-blank params and a non-blank
                        // vendor. Vendor v with blank params, or params p with a blank vendor,
                        // both take the without-parameters form.
                        val scriptResource = if (params == null || params.isEmptyOrBlank() || vendorKey.isEmptyOrBlank()) {
                            DefaultLogger.d(
                                tag = "CylalixUtil",
                                message = "toVerificationScriptResources(): Creating verificationScriptResourceWithoutParams [vendor = $vendorKey][url = $it]"
                            )
                            VerificationScriptResource.createVerificationScriptResourceWithoutParameters(URL(src))
                        } else {
                            DefaultLogger.d(
                                tag = "CylalixUtil",
                                message = "toVerificationScriptResources(): Creating verificationScriptResourceWithParams [vendor = $vendorKey][url = $it][params = $params"
                            )
                            VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorKey, URL(src), params)
                        }
                        this@scriptResource.add(scriptResource)
                    }
                } catch (e: MalformedURLException) {
                    DefaultLogger.e(
                        tag = "CylalixUtil",
                        message = "toVerificationScriptResources() called with: Verification = [$data]",
                        throwable = e
                    )
                } catch (e: Exception) {
                    DefaultLogger.e(
                        tag = "CylalixUtil",
                        message = "toVerificationScriptResources() called with: Verification = [$data]",
                        throwable = e
                    )
                }
            }
        }
    }
}
