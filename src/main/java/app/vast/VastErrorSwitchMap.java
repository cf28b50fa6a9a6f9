/*
 * Builds, once at class initialization, a table that turns each VASTErrorCode ordinal into one of
 * 38 consecutive branch numbers, so a switch on an error code can jump by index instead of
 * comparing constants. Each constant is looked up in its own try block. A constant absent from the
 * enum at runtime is skipped, and its slot stays at 0, a value no listed constant receives.
 */
package app.vast;

import com.obleno.common.macro.VASTErrorCode;

// Maps each VASTErrorCode ordinal to its branch index for switch statements.
public abstract class VastErrorSwitchMap {
    /**
     * Indexed by ordinal; holds 1 to 38 for listed constants and 0 for any other.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The length follows values(), so any ordinal, including those of constants not listed
        // here, is a valid index.
        int[] mapping = new int[VASTErrorCode.values().length];
        try {
            // Branch numbers follow the order of this list, not the ordinals: if XML_PARSING_ERROR
            // had ordinal 4, mapping[4] would become 1.
            mapping[VASTErrorCode.XML_PARSING_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        // Each assignment is independent, so a missing constant here leaves the entries before and
        // after it intact.
        try {
            mapping[VASTErrorCode.SCHEME_VALIDATION_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.RESPONSE_NOT_SUPPORTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.TRAFFICKING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.DIFFERENT_LINEARITY.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.DIFFERENT_DURATION.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.DIFFERENT_SIZE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.AD_CATEGORY_NOT_PROVIDED.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.INLINE_CATEGORY_VIOLATION.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // The numbers run without gaps from 1 upward; the tenth listed constant gets 10.
            mapping[VASTErrorCode.AD_BREAK_SHORTENED.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.GENERAL_WRAPPER.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.TIMEOUT_IN_WRAPPER.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.LIMIT_IN_WRAPPER.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.INLINE_WITH_NO_AD.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // GENERAL_LINEAR_ERROR receives 16 whatever its ordinal; reordering the enum changes
            // which slot holds 16, not the value.
            mapping[VASTErrorCode.GENERAL_LINEAR_ERROR.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.FILE_NOT_FOUND.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.TIMEOUT_OF_MEDIA_FILE.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.MEDIA_FILE_NOT_SUPPORTED.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.MEDIA_FILE_DISPLAY.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.NO_MEZZANINE.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.MEZZANINE_NOT_DOWNLOADED.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.CONDITIONAL_AD_REJECTED.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.INTERACTIVE_UNIT_NOT_EXECUTED.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.VERIFICATION_NOT_EXECUTED.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.MEZZANINE_NOT_MATCHING.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.GENERAL_NON_LINEAR_ERROR.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.NON_LINEAR_CREATIVE_DIMENSIONS_TOO_LARGE.ordinal()] = 28;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.UNABLE_TO_FETCH_NON_LINEAR_RESOURCE.ordinal()] = 29;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Each number appears once; a duplicate would merge two constants into one branch.
            mapping[VASTErrorCode.UNABLE_TO_FIND_SUPPORTED_NON_LINEAR_RESOURCE.ordinal()] = 30;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.GENERAL_COMPANION_ADS_ERROR.ordinal()] = 31;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.COMPANION_BAD_DIMENSIONS.ordinal()] = 32;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.COMPANION_DISPLAY.ordinal()] = 33;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.UNABLE_TO_FETCH_COMPANION.ordinal()] = 34;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.COMPANION_NOT_FOUND.ordinal()] = 35;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // UNDEFINED is mapped like any other constant, to 36, rather than being left at 0.
            mapping[VASTErrorCode.UNDEFINED.ordinal()] = 36;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[VASTErrorCode.GENERAL_VPAID.ordinal()] = 37;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // The last listed constant gets 38, so 38 is the largest value the array can hold.
            mapping[VASTErrorCode.GENERAL_INTERACTIVE_CREATIVE_FILE.ordinal()] = 38;
        } catch (NoSuchFieldError ignored) {
        }
        // The field is assigned only after every entry is filled, and class initialization
        // completes before any access, so readers never see a partly built array.
        $EnumSwitchMapping$0 = mapping;
    }
}
