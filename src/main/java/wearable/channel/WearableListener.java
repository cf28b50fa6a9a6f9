/*
 * Binder interface of callbacks for wearable events: channel, node, data, message, peer connect
 * and disconnect, and request events. onRequestReceived is the only method that takes a
 * ResponseCallback, through which a reply can be sent back.
 */
package wearable.channel;

import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;

import java.util.List;

public interface WearableListener extends IInterface {
    void onChannelEvent(ChannelEvent event);

    void onNodeEvent(NodeEvent event);

    void onNodeList(List list);

    void onDataChanged(DataHolder dataHolder);

    void onNodeInfo(NodeInfo nodeInfo);

    void onMessageReceived(MessageData message);

    void onDataHolderEvent(DataHolderEvent event);

    void onUpdateEvent(UpdateEvent event);

    void onPeerConnected(PeerEvent event);

    void onPeerDisconnected(PeerEvent event);

    void onRequestReceived(MessageData message, ResponseCallback callback);
}
