/*
 * Handles the service's answer to a stream request on a channel. When the answer carries a file
 * descriptor, it is wrapped in a ChannelOutputStream, and an adapter is registered with the close
 * dispatcher so that a later channel close is recorded on that stream. Either way, the status code
 * and the stream, or null when there is no descriptor, are delivered as an OutputStreamResult.
 */
package wearable.channel;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

final class OpenChannelTask extends WearableCallbacks {
    private final ChannelCloseDispatcher callback;

    public OpenChannelTask(com.google.android.gms.common.api.internal.f_2 resultHolder, ChannelCloseDispatcher dispatcher) {
        super(resultHolder);
        this.callback = Preconditions.checkNotNull(dispatcher);
    }

    @Override // wearable.channel.WearableCallbacks
    public final void onStreamResponse(StreamResponse response) {
        ChannelOutputStream outputStream;
        if (response.fileDescriptor != null) {
            // AutoCloseOutputStream closes the file descriptor when the stream is closed, so the
            // caller owns the descriptor through the stream.
            outputStream = new ChannelOutputStream(new ParcelFileDescriptor.AutoCloseOutputStream(response.fileDescriptor));
            // Registering the adapter links the dispatcher's close notice to this stream's
            // setCloseReason.
            this.callback.addCloseListener(new ChannelCallbackAdapter(outputStream));
        } else {
            outputStream = null;
        }
        // With no descriptor the stream is null, and the Status carries the service's status code.
        deliverResult(new OutputStreamResult(new Status(response.statusCode), outputStream));
    }
}
