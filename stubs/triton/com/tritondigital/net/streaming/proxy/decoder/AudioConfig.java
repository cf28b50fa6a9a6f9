// Stand-in for the Triton Digital mobile SDK (not served by a registry): only the members the app calls.
package com.tritondigital.net.streaming.proxy.decoder;

/** Audio format found by the stream proxy's decoder. */
public class AudioConfig {
    public int sampleRate;
    public int channelCount;
}
