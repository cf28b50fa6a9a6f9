package ads.tracking;

import com.ad.core.adBaseManager.AdEvent;

import java.util.Comparator;

import app.comparisons.ValueComparisons;

public final class AdEventWhenComparator implements Comparator {
    @Override
    public final int compare (Object first, Object second) {
        // Both arguments must be PositionEvent, or the casts throw ClassCastException.
        AdEvent.AdEventType.PositionEvent firstEvent = (AdEvent.AdEventType.PositionEvent)first;
        AdEvent.AdEventType.PositionEvent secondEvent = (AdEvent.AdEventType.PositionEvent)second;
        // Orders events by when they fire, ascending.
        return ValueComparisons.compareValues(firstEvent.whenToFire$obleno_core_release(), secondEvent.whenToFire$obleno_core_release());
    }
}
