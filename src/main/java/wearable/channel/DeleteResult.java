/*
 * An immutable result of a delete call: the status it ended with and how many data items were
 * deleted, both fixed when the result is built.
 */
package wearable.channel;

import com.google.android.gms.common.api.Status;

import wearable.DataApi;

public final class DeleteResult implements DataApi.DeleteDataItemsResult {
    private final Status status;
    private final int numDeleted;

    public DeleteResult(Status status, int numDeleted) {
        this.status = status;
        this.numDeleted = numDeleted;
    }

    @Override
    public final int getNumDeleted() {
        return this.numDeleted;
    }

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        return this.status;
    }
}
