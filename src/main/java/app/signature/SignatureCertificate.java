/*
 * Stores only a hash of a certificate's bytes, taken at construction. It compares against other
 * zzaa objects first by that hash, then by the bytes that subclasses supply through getBytes
 * against those the other side exposes wrapped in an IObjectWrapper.
 */
package app.signature;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzz;
import com.google.android.gms.common.internal.zzaa;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class SignatureCertificate extends zzz {
    /**
     * This value is computed once from the constructor array and is returned by both hashCode and
     * zzc.
     */
    private final int bytesHash;

    protected SignatureCertificate(byte[] bArr) {
        // Only the hash of the 25-byte input is kept
        Preconditions.checkArgument(bArr.length == 25);
        this.bytesHash = Arrays.hashCode(bArr);
    }

    protected static byte[] toBytes(String str) {
        try {
            // ISO-8859-1 maps each char to one byte, and every JVM must support it, so the
            // AssertionError is unreachable in practice.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof zzaa)) {
            return false;
        }
        // A RemoteException from either call is swallowed, and the objects then count as unequal.
        try {
            zzaa certData = (zzaa) obj;
            if (certData.zzc() != this.bytesHash) {
                return false;
            }
            IObjectWrapper wrapper = certData.zzd();
            // A null wrapper also gives false.
            if (wrapper != null) {
                return Arrays.equals(getBytes(), (byte[]) ObjectWrapper.unwrap(wrapper));
            }
        } catch (RemoteException e) {
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.bytesHash;
    }

    abstract byte[] getBytes();

    @Override
    public final IObjectWrapper zzd() {
        return ObjectWrapper.wrap(getBytes());
    }

    @Override
    public final int zzc() {
        return this.bytesHash;
    }
}
