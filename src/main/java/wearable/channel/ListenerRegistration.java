/*
 * Receives wearable events through WearableListenerStub and routes each one to the matching
 * listener holder. It holds five holder slots, and each static factory fills exactly one of them,
 * so a registration serves one kind of listener. Each incoming event is wrapped in a notifier for
 * its kind and passed to the holder in that slot; when the slot is empty, the event is dropped.
 * clearListeners empties every slot at the end of the registration. The static send helpers reply
 * to request callbacks and absorb any remote failure.
 */
package wearable.channel;

import android.content.IntentFilter;
import android.os.RemoteException;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

@VisibleForTesting(otherwise = 3)
public final class ListenerRegistration extends WearableListenerStub {
    private ListenerHolder dataListener;
    private final IntentFilter[] filters;
    private ListenerHolder messageListener;
    /**
     * Set only by forNamedChannelListener, where it must be non-null. Every other factory leaves
     * it null.
     */
    private final String name;
    private ListenerHolder streamListener;
    private ListenerHolder channelListener;
    private ListenerHolder nodeListener;

    private ListenerRegistration(IntentFilter[] intentFilters, String name) {
        this.filters = Preconditions.checkNotNull(intentFilters);
        this.name = name;
    }

    /**
     * Replies with false and no bytes.
     */
    static void sendFailureResponse(ResponseCallback callback) {
        sendResponse(callback, false, null);
    }

    /**
     * The boolean argument is not used: the reply always goes out with true and the given bytes.
     */
    static void sendResponseWithBytes(ResponseCallback callback, boolean z, byte[] responseBytes) {
        sendResponse(callback, true, responseBytes);
    }

    private static void clearListener(ListenerHolder holder) {
        if (holder != null) {
            holder.clear();
        }
    }

    /**
     * A RemoteException from the callback, for example when the requesting side has gone away, is
     * caught and ignored, so replying never throws it to the caller.
     */
    static void sendResponse(ResponseCallback callback, boolean z, byte[] responseBytes) {
        try {
            callback.onResponse(z, responseBytes);
        } catch (RemoteException unused) {
        }
    }

    /**
     * Each factory builds a registration over the given filters, which must not be null, and fills
     * only its own slot with a non-null holder.
     */
    public static ListenerRegistration forNodeListener(ListenerHolder holder, IntentFilter[] intentFilters) {
        ListenerRegistration r = new ListenerRegistration(intentFilters, null);
        r.nodeListener = Preconditions.checkNotNull(holder);
        return r;
    }

    public static ListenerRegistration forChannelListener(ListenerHolder holder, IntentFilter[] intentFilters) {
        ListenerRegistration r = new ListenerRegistration(intentFilters, null);
        r.channelListener = Preconditions.checkNotNull(holder);
        return r;
    }

    public static ListenerRegistration forNamedChannelListener(ListenerHolder holder, String name, IntentFilter[] intentFilters) {
        ListenerRegistration r = new ListenerRegistration(intentFilters, Preconditions.checkNotNull(name));
        r.channelListener = Preconditions.checkNotNull(holder);
        return r;
    }

    public static ListenerRegistration forDataListener(ListenerHolder holder, IntentFilter[] intentFilters) {
        ListenerRegistration r = new ListenerRegistration(intentFilters, null);
        r.dataListener = Preconditions.checkNotNull(holder);
        return r;
    }

    public static ListenerRegistration forMessageListener(ListenerHolder holder, IntentFilter[] intentFilters) {
        ListenerRegistration r = new ListenerRegistration(intentFilters, null);
        r.messageListener = Preconditions.checkNotNull(holder);
        return r;
    }

    public static ListenerRegistration forStreamListener(ListenerHolder holder, IntentFilter[] intentFilters) {
        ListenerRegistration r = new ListenerRegistration(intentFilters, null);
        r.streamListener = Preconditions.checkNotNull(holder);
        return r;
    }

    @Override
    public final void onChannelEvent(ChannelEvent event) {
        ListenerHolder holder = this.channelListener;
        if (holder != null) {
            // The holder receives the event through a ListenerNotifier, which calls dispatchTo on
            // the channel listener.
            holder.notifyListener(new ListenerNotifier(event));
        }
    }

    @Override
    public final void onNodeEvent(NodeEvent event) {
        ListenerHolder holder = this.nodeListener;
        if (holder != null) {
            holder.notifyListener(new NodeEventNotifier(event));
        }
    }

    @Override
    public final void onNodeList(List list) {
    }

    /**
     * With a data listener, the notifier takes the DataHolder. Without one, the holder is closed
     * here so that its resources are released and not left open.
     */
    @Override
    public final void onDataChanged(DataHolder dataHolder) {
        ListenerHolder holder = this.dataListener;
        if (holder != null) {
            holder.notifyListener(new DataEventNotifier(dataHolder));
        } else {
            dataHolder.close();
        }
    }

    @Override
    public final void onNodeInfo(NodeInfo nodeInfo) {
    }

    @Override
    public final void onMessageReceived(MessageData message) {
        ListenerHolder holder = this.messageListener;
        if (holder != null) {
            holder.notifyListener(new MessageEventNotifier(message));
        }
    }

    @Override
    public final void onDataHolderEvent(DataHolderEvent event) {
        // Every DataHolderEvent's holder is closed at once, since this class has no listener for
        // it.
        event.dataHolder.close();
    }

    @Override
    public final void onUpdateEvent(UpdateEvent event) {
    }

    @Override
    public final void onPeerConnected(PeerEvent event) {
    }

    @Override
    public final void onPeerDisconnected(PeerEvent event) {
    }

    /**
     * Requests go to the stream listener's slot, and the callback travels with the message so that
     * the listener can reply through it.
     */
    @Override
    public final void onRequestReceived(MessageData message, ResponseCallback callback) {
        ListenerHolder holder = this.streamListener;
        if (holder != null) {
            holder.notifyListener(new RequestNotifier(message, callback));
        }
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Each holder is cleared and then its slot is set to null, so later events find empty slots
     * and are dropped. Calling it again does nothing more, because null holders are skipped.
     */
    public final void clearListeners() {
        clearListener(this.dataListener);
        this.dataListener = null;
        clearListener(this.messageListener);
        this.messageListener = null;
        clearListener(this.streamListener);
        this.streamListener = null;
        clearListener(this.channelListener);
        this.channelListener = null;
        clearListener(this.nodeListener);
        this.nodeListener = null;
    }

    public final IntentFilter[] getFilters() {
        return this.filters;
    }
}
