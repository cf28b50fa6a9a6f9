package callback;

/**
 * Click listener of a data-binding layout: it hands each click to the binding together with the
 * id of the listener that fired, so one binding can serve several clickable views.
 */
public final class ItemClickListener implements android.view.View.OnClickListener {

    public interface ItemClickCallback {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }

    final ItemClickCallback mListener;
    final int mSourceId;

    public ItemClickListener(ItemClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
