/*
 * Passes incoming messages to AnsweringMachine.ProcessMsgs and checks which dialogs get the
 * auto-reply text through SendMessagesHelper, and when. Replies are queued on the main looper, so
 * each test moves Robolectric's clock forward before reading the messages that were sent.
 */
package org.telegram.dark.Helper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.telegram.dark.AppSettings;
import org.telegram.dark.HostTestBase;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.tgnet.TLRPC;

/** The host hands incoming messages to ProcessMsgs. */
public class AnsweringMachineTest extends HostTestBase {

    /**
     * Builds an unread text message for dialog did on account 0; the test later expects the unread
     * flag to be cleared once a reply is sent.
     */
    private MessageObject incoming(long did) {
        TLRPC.Message msg = new TLRPC.TL_message();
        msg.dialog_id = did;
        msg.message = "hi";
        msg.unread = true;
        return new MessageObject(0, msg, true);
    }

    /**
     * Records of what account 0 sent, keyed by dialog id; a dialog that got nothing has no key.
     */
    private Map<Long, ArrayList<TLRPC.Message>> sent() {
        return SendMessagesHelper.getInstance(0).sentMessages;
    }

    @Test
    public void repliesToPrivateNonBotSendersTwoSecondsApart() {
        user(5, "a", false);
        user(7, "b", false);
        user(6, "bot", true);
        AppSettings.setAnsweringMachine(true);
        String text = AppSettings.getAnsweringmachineText();
        MessageObject first = incoming(5);
        MessageObject bot = incoming(6);
        // 5 and 7 are people, 6 is a bot and -10 is a non-private dialog id, so only 5 and 7 are
        // expected to get a reply.
        AnsweringMachine.ProcessMsgs(new ArrayList<>(Arrays.asList(first, incoming(7), bot, incoming(-10))));
        // idle runs only tasks that are due now, so the first reply goes out without delay.
        shadowOf(getMainLooper()).idle();
        assertEquals(text, sent().get(5L).get(0).message);
        assertFalse(first.messageOwner.unread);
        // At 1999 ms dialog 7 has no reply yet, and one more millisecond reaches 2000 ms, which
        // pins the gap between replies at exactly two seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(sent().get(7L));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(text, sent().get(7L).get(0).message);
        // Ten more seconds let any later task run; still only two dialogs got replies, and the
        // bot's message stays unread.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, sent().size());
        assertTrue(bot.messageOwner.unread);
    }

    @Test
    public void offOrEmptyTextRepliesNothing() {
        user(5, "a", false);
        // The machine is off by default here; the second call has it on but with empty text, and
        // neither call may send.
        AnsweringMachine.ProcessMsgs(new ArrayList<>(Arrays.asList(incoming(5))));
        shadowOf(getMainLooper()).idle();
        AppSettings.setAnsweringMachine(true);
        AppSettings.setAnsweringmachineText("");
        AnsweringMachine.ProcessMsgs(new ArrayList<>(Arrays.asList(incoming(5))));
        shadowOf(getMainLooper()).idle();
        assertTrue(sent().isEmpty());
    }
}
