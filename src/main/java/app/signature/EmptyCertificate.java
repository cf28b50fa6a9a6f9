/*
 * Certificate variant that encodes a fixed string for getBytes and hashes its constructor array.
 */
package app.signature;

final class EmptyCertificate extends SignatureCertificate {
    EmptyCertificate(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] getBytes() {
        return SignatureCertificate.toBytes("");
    }
}
