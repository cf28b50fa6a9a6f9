package com.renvolia.templateapp.model.cmp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvolia.framework.base.consent.AIMConsentEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** What the start-up flow's wait for the CMP answers: a blocked consent ends the start, a failed CMP does not hold it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CMPRepoTest {

    private final List<Boolean> completed = new ArrayList<>();

    private void waitForCompletion() {
        CMPRepo.INSTANCE.waitForCMPToComplete(done -> {
            completed.add(done);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void blockedConsentEndsTheWaitAsNotCompleted() {
        CMPRepo.INSTANCE.clearDown();
        waitForCompletion();
        CMPRepo.INSTANCE.consentEventReceived(new AIMConsentEvent(this, AIMConsentEvent.ConsentEvent.CONSENT_COMPLETE_BLOCK,
                AIMConsentEvent.ConsentInitState.UNKNOWN, null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(false), completed);
    }

    @Test
    public void aCmpThatFailedToStartCountsAsCompleted() {
        CMPRepo.INSTANCE.clearDown();
        CMPRepo.INSTANCE.consentEventReceived(new AIMConsentEvent(this, AIMConsentEvent.ConsentEvent.INIT,
                AIMConsentEvent.ConsentInitState.ERROR, null));
        waitForCompletion();
        assertEquals(List.of(true), completed);
    }
}
