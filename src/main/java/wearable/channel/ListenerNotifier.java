/*
 * Adapts a ChannelEvent to ListenerHolder's notifier callback, so that the event is handed to a
 * channel listener on the holder's delivery path.
 */
package wearable.channel;

import com.google.android.gms.common.api.internal.ListenerHolder;

import wearable.ChannelApi;

final class ListenerNotifier implements ListenerHolder.Notifier<ChannelApi.ChannelListener> {
    final ChannelEvent listener;

    ListenerNotifier(ChannelEvent event) {
        this.listener = event;
    }

    @Override // com.google.android.gms.common.api.internal.ListenerHolder.Notifier
    public final void notifyListener(ChannelApi.ChannelListener channelListener) {
        // The event dispatches itself to the given listener.
        this.listener.dispatchTo(channelListener);
    }

    @Override // com.google.android.gms.common.api.internal.ListenerHolder.Notifier
    public final void onNotifyListenerFailed() {
    }
}
