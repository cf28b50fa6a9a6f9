/*
 * Subtitle that holds one fixed cue list and returns it for any time, while reporting a single
 * event at time zero.
 */
package dvb;

import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

final class DvbSubtitle implements Subtitle {
    private final List<Cue> cues;

    public DvbSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    /**
     * Returns -1 for every time, so no later event index is ever reported.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return this.cues;
    }
}
