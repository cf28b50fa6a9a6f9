package cylalix

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The OMID verification scripts read from an ad's verifications JSON. */
@RunWith(RobolectricTestRunner::class)
class CylalixUtilTest {

    @Test
    fun eachVendorGivesAScriptWithItsParametersAndAnEntryWithoutVendorIsSkipped() {
        val json = """[{"vendor":"v1","parameters":"p=1","resources":"https://v1.example/omid.js"},
            {"resources":"https://x.example/a.js"},
            {"vendor":"v2","resources":"https://v2.example/omid.js"}]"""
        val scripts = CylalixUtil.toVerificationScriptResources(json)
        assertEquals(listOf("https://v1.example/omid.js", "https://v2.example/omid.js"), scripts.map { it.resourceUrl.toString() })
        assertEquals("v1", scripts[0].vendorKey)
        assertEquals("p=1", scripts[0].verificationParameters)
        assertNull(scripts[1].verificationParameters)
    }

    @Test
    fun unreadableJsonStillGivesTheRequestedTestScriptsAfterTheVendorOnes() {
        val params = CylalixTestParams(addVerificationScript = true, addComplianceScript = true)
        assertEquals(listOf(null, "iabtechlab.com-omid"),
            CylalixUtil.toVerificationScriptResources("not json", params).map { it.vendorKey })
        val scripts = CylalixUtil.toVerificationScriptResources("""[{"vendor":"v1","resources":"https://v1.example/omid.js"}]""", params)
        assertEquals(3, scripts.size)
        assertEquals("https://v1.example/omid.js", scripts[0].resourceUrl.toString())
    }
}
