/*
 * A remote call that registers a listener holder on the wearable client. The target, holder, node
 * id and filters are captured when the call is built. When the API framework runs the call with a
 * client and a task source, accept forwards them to the client's addListener.
 */
package wearable.channel;

import android.content.IntentFilter;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegistrationCall implements RemoteCall {
    public final RegistrationTarget target;
    public final ListenerHolder registration;
    public final String nodeId;
    public final IntentFilter[] filters;

    public RegistrationCall(RegistrationTarget target, ListenerHolder registration, String nodeId, IntentFilter[] filters) {
        this.target = target;
        this.registration = registration;
        this.nodeId = nodeId;
        this.filters = filters;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object anyClient, Object anyTaskSource) {
        // The framework passes untyped arguments, so both are cast to the types this call expects:
        // the Wearable client and the task source.
        WearableClientImpl client = (WearableClientImpl) anyClient;
        TaskCompletionSource taskSource = (TaskCompletionSource) anyTaskSource;
        // A TaskResultCallback is built around the task source and passed along with the captured
        // fields.
        client.addListener(new TaskResultCallback(taskSource), this.target, this.registration, this.nodeId, this.filters);
    }
}
