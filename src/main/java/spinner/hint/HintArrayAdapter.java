/*
 * An ArrayAdapter over HintItem that reports one entry fewer than its list holds, so the last
 * entry stays out of the count.
 */
package spinner.hint;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class HintArrayAdapter extends ArrayAdapter<HintItem> {

    public HintArrayAdapter(Context context, int resource, List<HintItem> objects) {
        super(context, resource, objects);
    }

    // The last item holds the hint and is not counted.
    @Override
    public int getCount() {
        // The list needs at least one item: four items give 3, and none gives -1. getItem is not
        // trimmed, so getItem(getCount()) still returns the last entry.
        return super.getCount() - 1;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public HintItem getItem(int position) {
        return super.getItem(position);
    }
}
