/*
 * Type whose constructor takes a language id, privacy text and legIntClaim string.
 */
package consent5

class PolicyTranslation(langId: String, privacy: String, legIntClaim: String)
