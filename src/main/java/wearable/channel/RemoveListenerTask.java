/*
 * Removes a channel listener from the wearable client as a queued API call. The task keeps the
 * listener only until it runs or fails, and clears its reference in both cases. The action may be
 * null, as ChannelClientImpl passes it.
 */
package wearable.channel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

import wearable.ChannelApi;

final class RemoveListenerTask extends WearableApiMethod {
    private ChannelApi.ChannelListener listener;
    private final String action;

    RemoveListenerTask(GoogleApiClient client, ChannelApi.ChannelListener listener, String action) {
        super(client);
        // A null listener is rejected when the task is built, so doExecute never passes null to
        // the client.
        this.listener = Preconditions.checkNotNull(listener);
        this.action = action;
    }

    /**
     * On failure the Status itself serves as the result, and the listener reference is dropped,
     * since the task will not run.
     */
    @Override
    public final Result createFailedResult(Status status) {
        this.listener = null;
        return status;
    }

    @Override
    protected final void doExecute(Api.AnyClient client) {
        WearableClientImpl clientImpl = (WearableClientImpl) client;
        clientImpl.removeListener(this, this.listener, this.action);
        // The reference is cleared once the call has been handed to the client, so the task does
        // not keep the listener alive.
        this.listener = null;
    }
}
