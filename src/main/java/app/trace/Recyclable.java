/*
 * Tracks whether an object has been released. newInstance() returns the only possible subclass,
 * whose volatile flag is set through package-private setRecycled and checked by throwIfRecycled,
 * which throws IllegalStateException once the flag is true.
 */
package app.trace;

import androidx.annotation.NonNull;

public abstract class Recyclable {

    @NonNull
    public static Recyclable newInstance() {
        return new RecycledImpl();
    }

    public abstract void throwIfRecycled();

    abstract void setRecycled(boolean b);

    private Recyclable() {}

    private static class RecycledImpl extends Recyclable {
        private volatile boolean recycled;

        @Override
        public void setRecycled(boolean b) {
            recycled = b;
        }

        @Override
        public void throwIfRecycled() {
            if (recycled) {
                throw new IllegalStateException("Already released");
            }
        }

        RecycledImpl() {}
    }

}
