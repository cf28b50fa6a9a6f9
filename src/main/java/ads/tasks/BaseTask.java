/*
 * Runs work on a caller-supplied executor and, once it finishes, tells one optional listener on
 * the main thread. Subclasses supply doInBackground and share the JsonSource passed to the
 * constructor. Their overrides of onPostExecute must call super, or the listener is never
 * notified.
 */
package ads.tasks;

import android.os.AsyncTask;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class BaseTask extends AsyncTask<Object, Void, String> {

    public interface JsonSource {

        @Nullable
        JSONObject getJson();

        void setJson(@Nullable JSONObject jsonSource);
    }

    public interface TaskListener {

        void onTaskComplete(@NonNull BaseTask task);
    }

    @Nullable private TaskListener listener;
    @NonNull protected final JsonSource source;

    public BaseTask(@NonNull JsonSource src) {
        source = src;
    }

    public void setListener(@Nullable TaskListener listener) {
        this.listener = listener;
    }

    @Override
    @MainThread
    protected void onPostExecute(String event) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        TaskListener listener = this.listener;
        if (null != listener) {
            listener.onTaskComplete(this);
        }
    }

    public void execute(@NonNull ThreadPoolExecutor executor) {
        // Runs on the given executor with no parameters, instead of on AsyncTask's default
        // executor.
        executeOnExecutor(executor);
    }
}
