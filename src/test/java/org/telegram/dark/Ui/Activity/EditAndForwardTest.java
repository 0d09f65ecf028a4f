/*
 * Runs EditAndForward inside a real LaunchActivity. The source text must appear in the input
 * field. Pressing send opens a ShareAlertPlus sheet that lists the dialogs. Ticking one and
 * pressing its Send button must send the edited text, or caption, to only that dialog and close
 * the fragment. A separate test checks that leaving releases the keyboard.
 */
package org.telegram.dark.Ui.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.strong.co.R;

import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.telegram.dark.HostTestBase;
import org.telegram.dark.Ui.Components.ShareAlertPlus;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;

/** A message edited in EditAndForward goes, through ShareAlertPlus, to the picked dialog. */
public class EditAndForwardTest extends HostTestBase {

    @Test
    public void editedTextIsForwarded() {
        // A null media stands for a plain text message.
        editAndForward(null);
    }

    @Test
    public void editedCaptionIsForwardedWithTheMedia() {
        editAndForward(new TLRPC.TL_messageMediaPhoto());
    }

    @Test
    public void aPollIsForwardedWithItsQuestionAndResults() {
        TLRPC.TL_messageMediaPoll media = new TLRPC.TL_messageMediaPoll();
        media.poll = new TLRPC.Poll();
        media.results = new TLRPC.PollResults();
        TLRPC.Message sent = editAndForward(media);
        // The poll and its results are expected to be the same objects as in the source.
        assertSame(media.poll, sent.media.poll);
        assertSame(media.results, sent.media.results);
    }

    @Test
    public void leavingReleasesTheInputView() {
        TLRPC.Message source = new TLRPC.TL_message();
        source.message = "original";
        // setup drives the activity through create, start and resume, so fragments can be
        // presented.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        EditAndForward fragment = new EditAndForward(new MessageObject(0, source, true), false);
        activity.presentFragment(fragment);
        ((ChatActivityEnterView) find(fragment.getFragmentView(), v -> v instanceof ChatActivityEnterView)).openKeyboardInternal();
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // Back must remove the fragment and also hide the soft keyboard it opened.
        activity.onBackPressed();
        assertFalse(activity.actionBarLayout.fragmentsStack.contains(fragment));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    private TLRPC.Message editAndForward(TLRPC.MessageMedia media) {
        // Two dialogs, user 2 then chat 3 (dialog -3), which the sheet is expected to list in that
        // order.
        user(2, "Ann", false);
        dialog(2);
        controller.chats.put(3, new TLRPC.Chat());
        controller.chats.get(3).title = "Club";
        dialog(-3);
        TLRPC.Message source = new TLRPC.TL_message();
        source.message = "original";
        source.dialog_id = 2;
        // The source message belongs to dialog 2, which still appears as a target in the sheet.
        source.media = media;

        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        EditAndForward fragment = new EditAndForward(new MessageObject(0, source, true), false);
        activity.presentFragment(fragment);
        ChatActivityEnterView enter = (ChatActivityEnterView) find(fragment.getFragmentView(), v -> v instanceof ChatActivityEnterView);
        assertEquals("original", enter.getFieldText().toString());
        enter.getMessageEditText().setText("edited");
        // Send does not send straight away; it opens the sheet, and idle lets that show.
        enter.getSendButton().performClick();
        shadowOf(getMainLooper()).idle();

        View sheet = ((ShareAlertPlus) fragment.getVisibleDialog()).getWindow().getDecorView();
        RecyclerListView list = (RecyclerListView) find(sheet, v -> v instanceof RecyclerListView);
        // Exactly the two dialogs added above, with no extra rows.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Ann", row(list, 0).getTextView().getText().toString());
        assertEquals("Club", row(list, 1).getTextView().getText().toString());
        row(list, 1).performClick();
        assertTrue(row(list, 1).isChecked());
        String send = activity.getString(R.string.Send);
        // The sheet's Send button is found by its text, since no id or type tells it apart.
        find(sheet, v -> v instanceof TextView && send.contentEquals(((TextView) v).getText())).performClick();

        TLRPC.Message sent = SendMessagesHelper.getInstance(0).sentMessages.get(-3L).get(0);
        assertEquals("edited", sent.message);
        // Compares classes only: the sent media may be a new object of the same type.
        assertEquals(media == null ? null : media.getClass(), sent.media == null ? null : sent.media.getClass());
        assertNull(SendMessagesHelper.getInstance(0).sentMessages.get(2L));
        assertEquals(activity.getString(R.string.Sent), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.actionBarLayout.fragmentsStack.contains(fragment));
        // The edit must not change the source message.
        assertEquals("original", source.message);
        return sent;
    }

    private static TextCheckCell row(RecyclerListView list, int position) {
        return (TextCheckCell) list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search that tests the view before its children and returns the first match, or
     * null if nothing matches.
     */
    static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
