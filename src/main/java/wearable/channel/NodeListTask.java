/*
 * Asks the connected wearable service for the list of nodes. doExecute calls the service with a
 * NodeListCallback that delivers the answer to this call. On failure the result holds the status
 * and an empty list.
 */
package wearable.channel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

final class NodeListTask extends WearableApiMethod {
    NodeListTask(NodeApiImpl nodeApi, GoogleApiClient client) {
        super(client);
    }

    @Override
    protected final Result createFailedResult(Status status) {
        // An empty list rather than null, so that callers reading a failed result can still
        // iterate it.
        return new SocialProfileBinding(status, new ArrayList<>());
    }

    @Override
    protected final void doExecute(Api.AnyClient client) {
        ((WearableService) ((WearableClientImpl) client).getService()).getNodeList(new NodeListCallback(this));
    }
}
