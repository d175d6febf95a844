/*
 * Reports an activity going to the background or foreground to a Session. Each callback decodes a
 * state-specific event name and hands it to notifyIfAllowed. If Session.access$19600 approves the
 * activity together with the stored list, the name gets a decoded prefix and is reported right
 * away through Session.access$17900 with the first flag true. An ActivityStateEventTask is then
 * posted to the session to report the same event again with that flag false. Names come from
 * packed int arrays via decryptString, which uses BlockCipher's shared static state under its
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Collections;
import java.util.List;

final class ActivityStateEventListener implements ActivityStateListener {
    // control-flow obfuscation counters
    private static int branchCounter = 0;
    private static int branchState = 1;
    private static int[] keyTable = {};
    /**
     * ActivityStateEventTask reads this field directly and has no session of its own.
     */
    final Session session;
    /**
     * Passed with each activity to Session.access$19600, whose result decides whether anything is
     * reported.
     */
    private List names;

    ActivityStateEventListener(Session session, List list) {
        this.session = session;
        this.names = list;
    }

    /**
     * Both lifecycle callbacks follow one pattern: decode a state-specific name, intern it, and
     * pass it with the stored list to notifyIfAllowed.
     */
    @Override
    public final void onBackground(Activity activity) {
        branchCounter = (branchState + 105) % 128;
        this.notifyIfAllowed(this.decryptString(new int[] {
        }, android.os.Process.getGidForName("") + 12).intern(), activity, this.names);
        branchCounter = (branchState + 49) % 128;
    }

    @Override
    public final void onForeground(Activity activity) {
        branchState = (branchCounter + 49) % 128;
        this.notifyIfAllowed(this.decryptString(new int[] {
        }, (ViewConfiguration.getTouchSlop() >> 8) + 15).intern(), activity, this.names);
        branchState = (branchCounter + 17) % 128;
    }

    /**
     * Nothing is sent when Session.access$19600 rejects the activity. The immediate report happens
     * before the deferred task is queued, and both wrap the activity in a one-element immutable
     * list.
     */
    private void notifyIfAllowed(String eventName, Activity activity, List<String> list) {
        branchCounter = (branchState + 101) % 128;
        if (Session.access$19600(activity, list)) {
            eventName = this.decryptString(
                    new int[] {
                    }, 17 - ExpandableListView.getPackedPositionType(0L)
            ).intern() + eventName;
            Session.access$17900(session, eventName, true, false, Collections.singletonList(activity));
            session.post(new ActivityStateEventTask(this, eventName, activity));
            branchCounter = (branchState + 45) % 128;
        }
    }

    // Decodes a string packed as 32-bit words with a 16-round Feistel cipher.
    private static java.lang.String decryptString(int[] array, int expected) {
        String retItem;
        // BlockCipher.left, right and index are static, so the lock keeps other decoders from
        // overwriting them in the middle of a block.
        synchronized (BlockCipher.lock) {
            char[] tmpArray = new char[4];
            // Each input int yields two 16-bit chars, so the output buffer is twice the input
            // length.
            char[] xTmpArray = new char[(array.length << 1)];
            // Cloned so the reversals below work on a private copy and keyTable keeps its order.
            int[] keySchedule = keyTable.clone();
            BlockCipher.index = 0;
            // Each pass reads two ints as one 64-bit block, so the array length must be even. With
            // four ints, passes run at index 0 and 2 and fill chars 0 to 3 and then 4 to 7.
            while (BlockCipher.index < array.length) {
                tmpArray[0] = (char) (array[BlockCipher.index] >> 16);
                tmpArray[1] = (char) array[BlockCipher.index];
                tmpArray[2] = (char) (array[BlockCipher.index + 1] >> 16);
                tmpArray[3] = (char) array[BlockCipher.index + 1];
                // Chars are unsigned, so shifting the high char back and adding the low char
                // rebuilds the original int bit for bit.
                BlockCipher.left = (tmpArray[0] << 16) + tmpArray[1];
                BlockCipher.right = (tmpArray[2] << 16) + tmpArray[3];
                // Reversing applies the subkeys in the opposite order. The reversal after the
                // block restores that order for the next block.
                BlockCipher.reverse(keySchedule);
                for (int i = 0; i < 16; i++) {
                    // One round: XOR left with the subkey, run it through substitute, XOR the
                    // result into right, then swap the halves.
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= keySchedule[i]) ^ BlockCipher.right;
                    {
                        int nTwo = BlockCipher.left;
                        BlockCipher.left = BlockCipher.right;
                        BlockCipher.right = nTwo;
                    }
                }
                {
                    // Undoes the swap of the last round, then XORs the halves with the last two
                    // subkeys.
                    int nTwo = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = nTwo;
                    BlockCipher.right = nTwo ^ keySchedule[16];
                    BlockCipher.left = BlockCipher.left ^ keySchedule[17];
                }
                {
                    tmpArray[0] = (char) (BlockCipher.left >>> 16);
                    tmpArray[1] = (char) BlockCipher.left;
                    tmpArray[2] = (char) (BlockCipher.right >>> 16);
                    tmpArray[3] = (char) BlockCipher.right;
                    BlockCipher.reverse(keySchedule);
                    xTmpArray[ BlockCipher.index << 1] = tmpArray[0];
                    xTmpArray[(BlockCipher.index << 1) + 1] = tmpArray[1];
                    xTmpArray[(BlockCipher.index << 1) + 2] = tmpArray[2];
                    xTmpArray[(BlockCipher.index << 1) + 3] = tmpArray[3];
                    BlockCipher.index += 2;
                }
            }
            // expected sets how many decoded chars form the result and must not exceed the buffer
            // length.
            retItem = new String(xTmpArray, 0, expected);
        }
        return retItem;
    }
}
