/*
 * Builds three lookup tables, once when the class is initialized, that turn an enum constant's
 * ordinal into a fixed case number starting at 1. Each table is filled entry by entry, so a
 * constant absent from the loaded enum leaves its slot at 0 instead of stopping initialization.
 */
package cylalix.video.tracking;

import com.ad.core.video.AdVideoFriendlyObstructionPurpose;
import com.obleno.common.video.AdVideoState;
import com.iab.omid.library.adswizz.adsession.media.PlayerState;

/**
 * Ordinal-to-case tables used by switches over player states, ad video states and
 * friendly obstruction purposes.
 */
public abstract class AdEnumMappings {
    /**
     * Indexed by PlayerState ordinal: COLLAPSED 1, EXPANDED 2, FULLSCREEN 3, MINIMIZED 4, NORMAL
     * 5; any other ordinal reads 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by AdVideoState ordinal, with the same five names given the same numbers 1 to 5 as
     * the player-state table.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * Indexed by AdVideoFriendlyObstructionPurpose ordinal: CLOSE_AD 1, MEDIA_CONTROLS 2,
     * NOT_VISIBLE 3, OTHER 4.
     */
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Sizing from values() makes every ordinal a valid index, so a lookup never goes out of
        // bounds.
        int[] playerStates = new int[PlayerState.values().length];
        try {
            // A separate try per constant means a NoSuchFieldError skips only that one entry,
            // leaving it 0.
            playerStates[PlayerState.COLLAPSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            playerStates[PlayerState.EXPANDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            playerStates[PlayerState.FULLSCREEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            playerStates[PlayerState.MINIMIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            playerStates[PlayerState.NORMAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = playerStates;
        int[] videoStates = new int[AdVideoState.values().length];
        try {
            videoStates[AdVideoState.COLLAPSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            videoStates[AdVideoState.EXPANDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            videoStates[AdVideoState.FULLSCREEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            videoStates[AdVideoState.MINIMIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            videoStates[AdVideoState.NORMAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = videoStates;
        int[] obstructionPurposes = new int[AdVideoFriendlyObstructionPurpose.values().length];
        try {
            obstructionPurposes[AdVideoFriendlyObstructionPurpose.CLOSE_AD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            obstructionPurposes[AdVideoFriendlyObstructionPurpose.MEDIA_CONTROLS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            obstructionPurposes[AdVideoFriendlyObstructionPurpose.NOT_VISIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            obstructionPurposes[AdVideoFriendlyObstructionPurpose.OTHER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = obstructionPurposes;
    }
}
