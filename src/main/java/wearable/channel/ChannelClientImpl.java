/*
 * Entry points of the channel API on a GoogleApiClient. Each method first rejects null arguments
 * through Preconditions, which throws at once, before any remote work is queued. Opening a channel
 * and removing a listener are queued on the client as API calls. Adding a listener goes through
 * WebListCallback.register, with an intent filter that matches only the channel event action.
 */
package wearable.channel;

import android.content.IntentFilter;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

import wearable.ChannelApi;

public final class ChannelClientImpl implements ChannelApi {
    @Override // wearable.ChannelApi
    public final PendingResult<Status> addListener(GoogleApiClient client, ChannelApi.ChannelListener listener) {
        Preconditions.checkNotNull(client, "client is null");
        Preconditions.checkNotNull(listener, "listener is null");
        // The single filter limits the registration to intents whose action is the channel event
        // action, so other wearable events do not reach this listener.
        return WebListCallback.register(client, new ContentBeltFeatureAdapter(new IntentFilter[]{IntentFilters.forAction("com.google.android.gms.wearable.CHANNEL_EVENT")}), listener);
    }

    @Override // wearable.ChannelApi
    public final PendingResult<ChannelApi.OpenChannelResult> openChannel(GoogleApiClient client, String nodeId, String path) {
        Preconditions.checkNotNull(client, "client is null");
        Preconditions.checkNotNull(nodeId, "nodeId is null");
        Preconditions.checkNotNull(path, "path is null");
        // enqueue hands the OpenChannelMethod to the client, which runs it once connected and
        // gives back a pending result for the opened channel.
        return client.enqueue(new OpenChannelMethod(this, client, nodeId, path));
    }

    @Override // wearable.ChannelApi
    public final PendingResult<Status> removeListener(GoogleApiClient client, ChannelApi.ChannelListener listener) {
        Preconditions.checkNotNull(client, "client is null");
        Preconditions.checkNotNull(listener, "listener is null");
        // A null action is passed, so the removal is not narrowed to one action.
        return client.enqueue(new RemoveListenerTask(client, listener, null));
    }
}
