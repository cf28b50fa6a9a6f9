/*
 * Decodes DVB subtitle samples by handing each buffer to one DvbParser and wrapping the cues it
 * returns in a DvbSubtitle. The parser is built once, from page ids read out of the first
 * initialization entry.
 */
package dvb;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.List;

import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;

public final class DvbSubtitleDecoder extends SimpleSubtitleDecoder {
    private final DvbParser parser;

    public DvbSubtitleDecoder(List<byte[]> listData) {
        super("DvbDecoder");
        // The first initialization entry holds the page id and the ancillary page id.
        ParsableByteArray sampleB = new ParsableByteArray(listData.get(0));
        // Two unsigned 16-bit reads in order, from bytes 0-1 and then bytes 2-3. listData must be
        // non-empty, and its first entry must hold at least four bytes.
        int pageId = sampleB.readUnsignedShort();
        int ancillaryPageId = sampleB.readUnsignedShort();
        this.parser = new DvbParser(pageId, ancillaryPageId);
    }

    @Override
    protected Subtitle decode(byte[] data, int size, boolean reset) {
        // The parser is reset before decoding, so the reset applies to this sample's decode.
        if (reset) {
            this.parser.reset();
        }
        return new DvbSubtitle(this.parser.decode(data, size));
    }
}
