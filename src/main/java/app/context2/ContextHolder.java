/*
 * Keeps one Android Context in a final field, fixed at construction, with no other state.
 */
package app.context2;

import android.content.Context;

public final class ContextHolder {
    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
