/*
 * Stands in for a WearableListener that lives behind a remote binder. WearableListenerParcelable
 * builds it when the binder's local interface is not a WearableListener. It holds the binder
 * together with the listener's interface descriptor, and is typed as a WearableListener so that it
 * can be stored wherever one is expected.
 */
package wearable.channel;

import android.os.IBinder;

import com.google.android.gms.common.data.DataHolder;

import java.util.List;

public final class WearableListenerProxy extends com.google.android.gms.internal.wearable.zza implements WearableListener {
    /**
     * The descriptor passed to the superclass is the same string WearableListenerParcelable uses
     * to query the local interface.
     */
    WearableListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.wearable.internal.IWearableListener");
    }

    @Override // wearable.channel.WearableListener
    public final void onChannelEvent(ChannelEvent event) {
        throw null;
    }

    @Override // wearable.channel.WearableListener
    public final void onNodeEvent(NodeEvent event) {
        throw null;
    }

    @Override // wearable.channel.WearableListener
    public final void onNodeList(List list) {
        throw null;
    }

    @Override // wearable.channel.WearableListener
    public final void onDataChanged(DataHolder dataHolder) {
        throw null;
    }

    @Override // wearable.channel.WearableListener
    public final void onNodeInfo(NodeInfo nodeInfo) {
        throw null;
    }

    @Override // wearable.channel.WearableListener
    public final void onMessageReceived(MessageData message) {
        throw null;
    }

    @Override // wearable.channel.WearableListener
    public final void onDataHolderEvent(DataHolderEvent event) {
        throw null;
    }

    @Override // wearable.channel.WearableListener
    public final void onUpdateEvent(UpdateEvent event) {
        throw null;
    }

    @Override // wearable.channel.WearableListener
    public final void onPeerConnected(PeerEvent event) {
        throw null;
    }

    @Override // wearable.channel.WearableListener
    public final void onPeerDisconnected(PeerEvent event) {
        throw null;
    }

    @Override // wearable.channel.WearableListener
    public final void onRequestReceived(MessageData message, ResponseCallback callback) {
        throw null;
    }
}
