/*
 * Clears the shared JSON source in the background and returns null, so nothing is published.
 */
package ads.tasks;

import androidx.annotation.NonNull;

public class ResetTask extends BaseTask {

    public ResetTask(@NonNull JsonSource source) {
        super(source);
    }

    @Override
    protected String doInBackground(Object... params) {
        source.setJson(null);
        return null;
    }
}
