/*
 * Turns the service's connection-info response into a ConnectionInfoResult, converting its raw
 * status code to a Status through StatusHelper, and delivers it to the waiting result holder.
 */
package wearable.channel;

final class ConnectionInfoCallback extends WearableCallbacks {
    public ConnectionInfoCallback(com.google.android.gms.common.api.internal.f_2 resultHolder) {
        super(resultHolder);
    }

    @Override // wearable.channel.WearableCallbacks
    public final void onConnectionInfo(ConnectionInfoResponse response) {
        deliverResult(new ConnectionInfoResult(StatusHelper.toStatus(response.statusCode), response.info));
    }
}
