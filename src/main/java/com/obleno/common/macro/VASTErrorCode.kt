package com.obleno.common.macro

/**
 * VAST error codes ([ERRORCODE] macro), in the order of the VAST specification.
 */
enum class VASTErrorCode(private val code: Int, private val description: String) {
    XML_PARSING_ERROR(100, "XML parsing error."),
    SCHEME_VALIDATION_ERROR(101, "VAST schema validation error."),
    RESPONSE_NOT_SUPPORTED(102, "VAST version of response not supported."),
    TRAFFICKING(200, "Trafficking error. Media player received an Ad type that it was not expecting and/or cannot play."),
    DIFFERENT_LINEARITY(201, "Media player expecting different linearity."),
    DIFFERENT_DURATION(202, "Media player expecting different duration."),
    DIFFERENT_SIZE(203, "Media player expecting different size."),
    AD_CATEGORY_NOT_PROVIDED(204, "Ad category was required but not provided."),
    INLINE_CATEGORY_VIOLATION(205, "Inline Category violates Wrapper BlockedAdCategories."),
    AD_BREAK_SHORTENED(206, "Ad Break shortened. Ad was not served."),
    GENERAL_WRAPPER(300, "General Wrapper error."),
    TIMEOUT_IN_WRAPPER(301, "Timeout of VAST URI provided in Wrapper element."),
    LIMIT_IN_WRAPPER(302, "Wrapper limit reached."),
    NO_VAST_RESPONSE_AFTER_WRAPPER(303, "No VAST response after one or more Wrappers."),
    INLINE_WITH_NO_AD(304, "InLine response returned ad unit that failed to result in ad display within defined time limit."),
    GENERAL_LINEAR_ERROR(400, "General Linear error. Media player is unable to display the Linear Ad."),
    FILE_NOT_FOUND(401, "File not found. Unable to find Linear/MediaFile from URI."),
    TIMEOUT_OF_MEDIA_FILE(402, "Timeout of MediaFile URI."),
    MEDIA_FILE_NOT_SUPPORTED(403, "Couldn't find MediaFile that is supported by this media player."),
    MEDIA_FILE_DISPLAY(405, "Problem displaying MediaFile."),
    NO_MEZZANINE(406, "Mezzanine was required but not provided."),
    MEZZANINE_NOT_DOWNLOADED(407, "Mezzanine is in the process of being downloaded for the first time."),
    CONDITIONAL_AD_REJECTED(408, "Conditional ad rejected."),
    INTERACTIVE_UNIT_NOT_EXECUTED(409, "Interactive unit in the InteractiveCreativeFile node was not executed."),
    VERIFICATION_NOT_EXECUTED(410, "Verification unit in the Verification node was not executed."),
    MEZZANINE_NOT_MATCHING(411, "Mezzanine was provided as required, but file is not utilizable."),
    GENERAL_NON_LINEAR_ERROR(500, "General NonLinearAds error."),
    NON_LINEAR_CREATIVE_DIMENSIONS_TOO_LARGE(501, "Unable to display NonLinearAd because creative dimensions do not align with creative display area."),
    UNABLE_TO_FETCH_NON_LINEAR_RESOURCE(502, "Unable to fetch NonLinearAds/NonLinear resource."),
    UNABLE_TO_FIND_SUPPORTED_NON_LINEAR_RESOURCE(503, "Couldn't find NonLinear resource with supported type."),
    GENERAL_COMPANION_ADS_ERROR(600, "General CompanionAds error."),
    COMPANION_BAD_DIMENSIONS(601, "Unable to display Companion because creative dimensions do not fit within Companion display area."),
    COMPANION_DISPLAY(602, "Unable to display required Companion."),
    UNABLE_TO_FETCH_COMPANION(603, "Unable to fetch CompanionAds/Companion resource."),
    COMPANION_NOT_FOUND(604, "Couldn't find Companion resource with supported type."),
    UNDEFINED(900, "Undefined Error."),
    GENERAL_VPAID(901, "General VPAID error."),
    GENERAL_INTERACTIVE_CREATIVE_FILE(902, "General InteractiveCreativeFile error code.");

    fun toInt(): Int = code

    fun errorDescription(): String = description
}
