/*
 * Orders PositionEvent objects by the values returned from whenToFire$templateapp(), using
 * compareValues, which puts a null before any non-null value. An argument of any other type throws
 * ClassCastException.
 */
package ads.tracking;

import com.ad.core.adBaseManager.AdEvent;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AdEventWhenComparator implements Comparator {
    @Override
    public final int compare (Object first, Object second) {
        AdEvent.AdEventType.PositionEvent firstEvent = (AdEvent.AdEventType.PositionEvent)first;
        AdEvent.AdEventType.PositionEvent secondEvent = (AdEvent.AdEventType.PositionEvent)second;
        return ComparisonsKt.compareValues(firstEvent.whenToFire$templateapp(), secondEvent.whenToFire$templateapp());
    }
}
