// Stand-in for the Triton Digital mobile SDK (not served by a registry): only the members the app calls.
package com.tritondigital.net.streaming.proxy.decoder;

/** Stream proxy audio decoder; the app only implements its listener. */
public abstract class AudioDecoder {
    /** Receives the decoded audio format and decoded audio data. */
    public interface OnAudioDecodedListener {
        void onAudioConfigDecoded(AudioConfig audioConfig);

        void onAudioDataDecoded(byte[] data, int offset, int length);
    }
}
