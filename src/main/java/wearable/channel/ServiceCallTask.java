/*
 * Asks the connected wearable service for a single node. doExecute calls the service with a
 * NodeCallback bound to this call. On failure the result holds the status and a null node.
 */
package wearable.channel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class ServiceCallTask extends WearableApiMethod {
    ServiceCallTask(NodeApiImpl nodeApi, GoogleApiClient client) {
        super(client);
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return new NodeResult(status, null);
    }

    @Override
    protected final void doExecute(Api.AnyClient client) {
        ((WearableService) ((WearableClientImpl) client).getService()).getNode(new NodeCallback(this));
    }
}
