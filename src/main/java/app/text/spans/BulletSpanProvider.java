/*
 * Returns a leading-margin span and a BulletSpan for a nesting depth, both sized from the
 * inherited bulletSpan and gapWidth.
 */
package app.text.spans;

import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

public final class BulletSpanProvider extends SpanProvider {

    @Override
    public final Object[] getSpans(final int depth) {
        // Starts at 10 and shrinks with depth: depth 1 keeps 10, depth 2 subtracts bulletSpan's
        // leading margin, and depth 3 also subtracts one gapWidth.
        int bulletRadius = 10;
        if (depth > 1) {
            bulletRadius = bulletRadius - bulletSpan.getLeadingMargin(true);
            if (depth > 2) {
                final int indent = (depth - 2) * gapWidth;
                bulletRadius = bulletRadius - indent;
            }
        }

        return new Object[]
                {
                        new LeadingMarginSpan.Standard((depth - 1) * gapWidth),
                        new BulletSpan(bulletRadius)
                };
    }
}
