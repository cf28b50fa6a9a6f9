package com.ad.core.utils.common.extension

import org.junit.Assert.assertEquals
import org.junit.Test

/** The AdVerifications extension is cut out of a VAST document even when another extension comes before it. */
class StringUtilsTest {
    @Test
    fun adVerificationsExtensionAfterAnotherExtension() {
        val verifications = "<Extension type=\"AdVerifications\"><AdVerifications><Verification vendor=\"v\"/></AdVerifications></Extension>"
        val xml = "<VAST><Ad><InLine><Extensions><Extension type=\"geo\"><Country>US</Country></Extension>" +
            verifications + "</Extensions></InLine></Ad></VAST>"
        assertEquals(verifications, xml.getExtensionStringForAdVerifications())
    }
}
