/*
 * Builds three int arrays when the class loads, one each for the tracking metric type, asset
 * quality and companion resource type enums. Each array maps a constant's ordinal to a small case
 * number starting at 1. A switch can then index the array with ordinal() and branch on that
 * number. Any ordinal without a listed constant keeps the default 0.
 */
package ads.tracking;

import com.ad.core.adFetcher.model.Tracking;
import com.ad.core.cache.AssetQuality;
import com.ad.core.companion.AdCompanionResourceType;

// Ordinal lookup tables for switches over the ad enums.
public abstract class AdEnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // The array is sized from values(), so every ordinal is a valid index. For example,
        // COMPANION_AD_METRIC's slot gets 2 and any other metric type stays 0.
        int[] metricTypeMapping = new int[Tracking.MetricType.values().length];
        // A NoSuchFieldError means the constant does not exist in the enum at run time. Catching
        // it leaves that slot at 0 instead of failing class initialization.
        try {
            metricTypeMapping[Tracking.MetricType.LINEAR_AD_METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            metricTypeMapping[Tracking.MetricType.COMPANION_AD_METRIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = metricTypeMapping;
        int[] assetQualityMapping = new int[AssetQuality.values().length];
        try {
            assetQualityMapping[AssetQuality.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = assetQualityMapping;
        int[] companionTypeMapping = new int[AdCompanionResourceType.values().length];
        try {
            companionTypeMapping[AdCompanionResourceType.HTML.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            companionTypeMapping[AdCompanionResourceType.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            companionTypeMapping[AdCompanionResourceType.I_FRAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = companionTypeMapping;
    }
}
