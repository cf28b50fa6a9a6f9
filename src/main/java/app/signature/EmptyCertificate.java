package app.signature;

final class EmptyCertificate extends CertificateHolder {
    EmptyCertificate(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] computeBytes() {
        return SignatureCertificate.toBytes("");
    }
}
