package com.renvolia.framework.wearable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvolia.framework.wearable.android.WearableMessageAndroid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The envelope a watch sends on the message path: its id and data, or nothing when it is not one. */
@RunWith(RobolectricTestRunner.class)
public class WearableMessageTest {

    @Test
    public void anEnvelopeGivesItsIdAndData() {
        WearableMessage message = WearableMessage.Companion.from(new WearableMessageAndroid("{\"messageId\":2,\"data\":\"{\\\"messageId\\\":1}\"}"));
        assertEquals(2, message.getMessageId());
        assertEquals("{\"messageId\":1}", message.getData());
    }

    @Test
    public void anEnvelopeWithoutAnIdIsDropped() {
        assertNull(WearableMessage.Companion.from(new WearableMessageAndroid("{\"data\":\"x\"}")));
        assertNull(WearableMessage.Companion.from(new WearableMessageAndroid("PLAY")));
    }
}
