package app.podcast;

import app.rad2.RadEvent;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

/**
 * Orders {@link RadEvent} instances by their event time.
 */
public final class TimestampComparator implements Comparator {
    @Override
    public final int compare(Object r1, Object r2) {
        // Both arguments must be RadEvent instances, or the casts throw ClassCastException.
        return ComparisonsKt.compareValues(((RadEvent) r1).getEventTime(), ((RadEvent) r2).getEventTime());
    }
}
