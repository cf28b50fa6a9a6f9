package listeners;

    /**
     * Click listener that forwards clicks to a callback together with a fixed id.
     */
    public final class ClickListener implements android.view.View.OnClickListener  
    {
        /**
         * Receives click events dispatched by {@link ClickListener}.
         */
        public static interface ClickCallback
        {
            /**
             * Called with the listener's id and the clicked view.
             */
            public void _internalCallbackOnClick(int viewId, android.view.View view);
        }
    
        /**
         * Fixed at construction; every click passes the same id regardless of which view was
         * clicked.
         */
        final ClickCallback callback;
        final int position;
        public ClickListener(ClickCallback clickCallback, int position)
        {
            this.callback = clickCallback;
            this.position = position;
        }
    
        @Override
        public void onClick(android.view.View view)
        {
            // A null callback throws here on click, not at construction.
            callback._internalCallbackOnClick(position, view);
        }
    }
