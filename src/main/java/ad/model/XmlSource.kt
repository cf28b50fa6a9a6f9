/*
 * Shared contract for the model classes here that carry an optional raw XML string.
 */
package ad.model

interface XmlSource {
    val xmlString:String?
}
