package ads.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * tasks and current are unsynchronized, and onTaskComplete runs on the main thread, so submit must
 * be called on the main thread too.
 */
public class TaskQueue implements BaseTask.TaskListener {

    @NonNull private final ArrayDeque<BaseTask> tasks;
    @NonNull private final BlockingQueue<Runnable> blockingQueue;
    @NonNull private final ThreadPoolExecutor executor;

    @Nullable private BaseTask current;

    public TaskQueue() {
        tasks = new ArrayDeque<>();
        current = null;
        blockingQueue = new LinkedBlockingQueue<Runnable>();
        // One core thread and one maximum thread, so at most one task body runs at a time.
        executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, blockingQueue);
    }

    private void runNext() {
        // Take the next queued task, if any, as the current one and run it
        current = tasks.poll();
        if (null != current) {
            current.execute(executor);
        }
    }

    public void submit(@NonNull BaseTask task) {
        task.setListener(this);
        tasks.add(task);
        // If a task is already running, onTaskComplete starts this one later, which keeps
        // submission order.
        if (null == current) {
            runNext();
        }
    }

    @Override
    public void onTaskComplete(@NonNull BaseTask task) {
        // Called from onPostExecute() on the main thread when a task has finished.
        current = null;
        runNext();
    }
}
