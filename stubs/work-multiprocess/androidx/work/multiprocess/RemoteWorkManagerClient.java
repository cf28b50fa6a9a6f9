// Stand-in for WorkManager's multi-process client (androidx.work:work-multiprocess), which no registry serves:
// WorkManager looks this class up by name when RemoteWorkManager.getInstance is asked for. The work is handed to this
// process's WorkManager instead of the one of a designated process. Only unique work chains, the one use in the app,
// are handed on; the other calls are not supported.
package androidx.work.multiprocess;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ForegroundInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.UUID;

public class RemoteWorkManagerClient extends RemoteWorkManager {

    private final WorkManagerImpl workManager;

    public RemoteWorkManagerClient(Context context, WorkManagerImpl workManager) {
        this.workManager = workManager;
    }

    @Override
    public RemoteWorkContinuation beginUniqueWork(String name, ExistingWorkPolicy policy, List<OneTimeWorkRequest> work) {
        WorkContinuation continuation = workManager.beginUniqueWork(name, policy, work);
        return new RemoteWorkContinuation() {
            @Override
            public ListenableFuture<Void> enqueue() {
                ListenableFuture<Operation.State.SUCCESS> result = continuation.enqueue().getResult();
                SettableFuture<Void> done = SettableFuture.create();
                result.addListener(() -> {
                    try {
                        result.get();
                        done.set(null);
                    } catch (Exception e) {
                        done.setException(e);
                    }
                }, Runnable::run);
                return done;
            }

            @Override
            public RemoteWorkContinuation then(List<OneTimeWorkRequest> work) { throw new UnsupportedOperationException(); }

            @Override
            protected RemoteWorkContinuation combineInternal(List<RemoteWorkContinuation> continuations) { throw new UnsupportedOperationException(); }
        };
    }

    @Override public ListenableFuture<Void> enqueue(WorkRequest request) { throw new UnsupportedOperationException(); }
    @Override public ListenableFuture<Void> enqueue(List<WorkRequest> requests) { throw new UnsupportedOperationException(); }
    @Override public ListenableFuture<Void> enqueueUniqueWork(String name, ExistingWorkPolicy policy, List<OneTimeWorkRequest> work) { throw new UnsupportedOperationException(); }
    @Override public ListenableFuture<Void> enqueueUniquePeriodicWork(String name, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) { throw new UnsupportedOperationException(); }
    @Override public RemoteWorkContinuation beginWith(List<OneTimeWorkRequest> work) { throw new UnsupportedOperationException(); }
    @Override public ListenableFuture<Void> enqueue(WorkContinuation continuation) { throw new UnsupportedOperationException(); }
    @Override public ListenableFuture<Void> cancelWorkById(UUID id) { throw new UnsupportedOperationException(); }
    @Override public ListenableFuture<Void> cancelAllWorkByTag(String tag) { throw new UnsupportedOperationException(); }
    @Override public ListenableFuture<Void> cancelUniqueWork(String name) { throw new UnsupportedOperationException(); }
    @Override public ListenableFuture<Void> cancelAllWork() { throw new UnsupportedOperationException(); }
    @Override public ListenableFuture<List<WorkInfo>> getWorkInfos(WorkQuery query) { throw new UnsupportedOperationException(); }
    @Override public ListenableFuture<Void> setProgress(UUID id, Data data) { throw new UnsupportedOperationException(); }
    @Override public ListenableFuture<Void> setForegroundAsync(String id, ForegroundInfo info) { throw new UnsupportedOperationException(); }
}
