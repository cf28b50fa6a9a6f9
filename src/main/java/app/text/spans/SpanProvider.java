package app.text.spans;

import android.text.style.BulletSpan;

/**
 * Supplies the spans for one list item at a given nesting depth; subclasses read the shared
 * bullet span and the per-level gap width.
 */
public abstract class SpanProvider {
    protected BulletSpan bulletSpan = new BulletSpan();

    protected int gapWidth = BulletSpan.STANDARD_GAP_WIDTH;

    public abstract Object[] getSpans(int depth);
}
