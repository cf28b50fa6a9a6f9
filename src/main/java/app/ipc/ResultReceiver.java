/*
 * Delivers an int code and a Bundle to onReceiveResult, either in-process or from another process
 * through a Parcel. An instance built locally handles send itself, either directly or by posting
 * to its Handler. Writing it to a Parcel exports a binder stub created on first use. The instance
 * read back from that Parcel holds the remote interface and forwards send through it, so the
 * result reaches the original instance's onReceiveResult.
 */
package app.ipc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.IResultReceiver;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public class ResultReceiver implements Parcelable {
    // True for instances built with a Handler and false for ones read from a Parcel; it selects
    // which send path runs.
    final boolean local;
    final Handler handler;
    // On the local side this is the stub created on first parceling; on the unparceled side it is
    // the proxy to that remote stub.
    IResultReceiver callback;
    public static final Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {

        @Override // android.os.Parcelable.Creator
        public ResultReceiver createFromParcel(Parcel parcel) {
            return new ResultReceiver(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ResultReceiver[] newArray(int i) {
            return new ResultReceiver[i];
        }
    };

    // A null handler makes results run synchronously on the calling thread.
    public ResultReceiver(Handler handler2) {
        this.local = true;
        this.handler = handler2;
    }

    class ResultReceiverBinder extends IResultReceiver.Stub {
        ResultReceiverBinder() {
        }

        /**
         * Incoming binder calls go through the owning receiver's Handler when there is one;
         * otherwise they run on the thread that delivered the call.
         */
        @Override
        public void send(int i, Bundle bundle) {
            Handler handler = ResultReceiver.this.handler;
            if (handler != null) {
                handler.post(new ResultRunnable(i, bundle));
            } else {
                ResultReceiver.this.onReceiveResult(i, bundle);
            }
        }
    }

    class ResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ResultRunnable(int i, Bundle bundle) {
            this.resultCode = i;
            this.resultData = bundle;
        }

        public void run() {
            ResultReceiver.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }

    // The default ignores the result; subclasses override it to act on the code and Bundle.
    protected void onReceiveResult(int i, Bundle bundle) {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The lock ensures only one stub is ever created, so every parceled copy points to the
        // same binder.
        synchronized (this) {
            if (this.callback == null) {
                this.callback = new ResultReceiverBinder();
            }
            parcel.writeStrongBinder(this.callback.asBinder());
        }
    }

    public void send(int i, Bundle bundle) {
        if (this.local) {
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.post(new ResultRunnable(i, bundle));
            } else {
                onReceiveResult(i, bundle);
            }
        } else {
            // Receiver was unparceled: forward the result across the binder
            IResultReceiver resultCallback = this.callback;
            // A null binder in the Parcel leaves callback null, and the result is dropped. A
            // RemoteException from the far side is also ignored.
            if (resultCallback != null) {
                try {
                    resultCallback.send(i, bundle);
                } catch (RemoteException unused) {
                }
            }
        }
    }

    // Reads the binder in the same order writeToParcel wrote it.
    ResultReceiver(Parcel parcel) {
        this.local = false;
        this.handler = null;
        this.callback = IResultReceiver.Stub.asInterface(parcel.readStrongBinder());
    }
}
