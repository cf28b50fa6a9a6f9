/*
 * Holds parsed ads, a version and error strings, built by a nested Builder from raw XML text. The
 * Builder stores the content string and an invalid-payload flag. build() then runs VastParser with
 * a VAST root, retries with a DAAST root if that throws, and yields null when both fail.
 */
package ad.model

import com.ad.core.adFetcher.model.Ad
import vast.parser.VastParser
import app.xml.switchmap.VastRootHandler

data class VastContainer @JvmOverloads constructor(
    var ads:MutableList<Ad>?=null,
    var version:String?=null,
    var errorList:MutableList<String>? = null,
    override var xmlString: String?=null,
) : XmlSource {
    class Builder{
        var vastXMLContentString:String?=null
            private set
        var acceptInvalidPayload=false
            private set

        fun vastXMLContentString(vastXMLContentString:String):Builder{
            this.vastXMLContentString=vastXMLContentString
            return this
        }
        fun acceptInvalidPayload(value:Boolean):Builder{
            this.acceptInvalidPayload=value
            return this
        }
        /**
         * Returns null without parsing when vastXMLContentString was never set, since both let
         * blocks are skipped.
         */
        fun build():VastContainer?{
            try {
               return vastXMLContentString?.let {
                   val xmlParser=VastParser(it, acceptInvalidPayload)
                   xmlParser.parse(VastRootHandler::class.java,"VAST").encapsulatedValue
               }
            }
            catch (e:Exception){
                // Falls back to a DAAST root when the content does not parse as VAST
                try {
                    return vastXMLContentString?.let {
                         val xmlParser=VastParser(it, acceptInvalidPayload)
                         xmlParser.parse(VastRootHandler::class.java,"DAAST").encapsulatedValue
                    }
                }catch (_: Exception){

                }

            }
            // Reached only when both the VAST and the DAAST attempts throw.
            return  null
        }
    }
}
