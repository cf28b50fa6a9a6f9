/*
 * Passes the close info of a channel on to the output stream it was built for, so the stream
 * records why the channel ended.
 */
package wearable.channel;

final class ChannelCallbackAdapter implements ChannelCloseListener {
    final ChannelOutputStream output;

    ChannelCallbackAdapter(ChannelOutputStream outputStream) {
        this.output = outputStream;
    }

    @Override // wearable.channel.ChannelCloseListener
    public final void onChannelClosed(ChannelCloseInfo info) {
        this.output.setCloseReason(info);
    }
}
