/*
 * Relays a TimeOfDay chosen in an AIMTimePickerDialog to a shared TimeSetCallback. It adds the
 * position captured at construction, so one callback can tell which caller the time belongs to.
 */
package app.ui.listeners;

import app.util2.TimeOfDay;
import com.renvolia.framework.mvvvm.view.AIMTimePickerDialog;

public final class TimePickerListener implements AIMTimePickerDialog.TimeSetListener {

    // internal callback interface
    public interface TimeSetCallback {
        void _internalCallbackOnTimeSet(int position, TimeOfDay time);
    }

    final TimeSetCallback callback;
    final int position;

    public TimePickerListener(TimeSetCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    final public void onTimeSet(TimeOfDay time) {
        callback._internalCallbackOnTimeSet(position, time);
    }

}
