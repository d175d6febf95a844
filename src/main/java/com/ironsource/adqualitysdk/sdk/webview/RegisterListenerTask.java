/*
 * Registers a new SClosure2x1, built around this task, under a decoded and interned key with the
 * registry that the core exposes, and then moves a static counter forward. The decoder picks one
 * of three input forms by static flags and reads it from back to front through a shared table,
 * under SyncCounters.lock. The constructor's two booleans and name are kept as final fields on the
 * task.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;

import java.io.UnsupportedEncodingException;

/**
 * Task that registers an {@link SClosure2x1} with the core under a decoded key.
 */
final class RegisterListenerTask extends CrashReportingRunnable {

    /**
     * Core whose registry receives the closure in execute.
     */
    final /* synthetic */ AdQualityCore core;

    final /* synthetic */ boolean flag;


    final /* synthetic */ String name;

    final /* synthetic */ boolean otherFlag;

    RegisterListenerTask(final AdQualityCore core, final boolean flag, final String name, final boolean otherFlag) {
        super();
        this.core = core;
        this.flag = flag;
        this.name = name;
        this.otherFlag = otherFlag;
    }

    /**
     * Registers the listener and then advances the sequence counters.
     *
     * @throws UnsupportedEncodingException if the key cannot be decoded
     */
    @Override
    public final void execute() throws UnsupportedEncodingException {
        // resolveSizeAndState(0, 0, 0) returns 0 for an unspecified spec, so the offset is 127.
        // Interning the decoded key means equal keys share one String instance.
        AdQualityCore.access$24800(this.core).register(decryptString(127 - View.resolveSizeAndState(0, 0, 0), null, null, "").intern(), new SClosure2x1(this));
        // Advances the shared sequence counters.
        int next = sequenceOffset + 39;
        // With the initial offset of 1 this stores 40, and the modulo keeps the index within 0 to
        // 127.
        sequenceIndex = next % 128;
    }

    private static boolean useCharKey = true;
    private static boolean useByteKey = true;
    private static char[] cipherTable = {};
    private static int charShift = 289;
    /**
     * Uses the byte form when useByteKey is set, otherwise the char form when useCharKey is set,
     * otherwise the int codes. With both flags as initialized, the byte form is taken.
     */
    static private String decryptString(final int offset, final int[] codes, final String charSource, final String byteSource) throws UnsupportedEncodingException {
        final byte[] bytes = byteSource != null ? byteSource.getBytes("ISO-8859-1") : null;
        final char[] chars = charSource != null ? charSource.toCharArray() : null;
        // The lock is needed because countA and countB are static loop counters shared through
        // SyncCounters.
        synchronized (SyncCounters.lock) {
            final char[] table = cipherTable;
            final int shift = charShift;
            if (useByteKey) {
                final char[] fromBytes = new char[bytes.length];
                SyncCounters.countA = fromBytes.length;
                SyncCounters.countB = 0;
                while (SyncCounters.countB < SyncCounters.countA) {
                    // Output position i reads source position length-1-i, so for three bytes the
                    // reads go 2, 1, 0. Each table entry is then lowered by charShift.
                    fromBytes[SyncCounters.countB] = (char) (table[bytes[(SyncCounters.countA - 1) - SyncCounters.countB] + offset] - shift);
                    SyncCounters.countB++;
                }
                return new String(fromBytes);
            }
            if (useCharKey) {
                final char[] fromChars = new char[chars.length];
                SyncCounters.countA = fromChars.length;
                SyncCounters.countB = 0;
                while (SyncCounters.countB < SyncCounters.countA) {
                    // Unlike the byte form, the char form subtracts the offset from the code
                    // before indexing.
                    fromChars[SyncCounters.countB] = (char) (table[chars[(SyncCounters.countA - 1) - SyncCounters.countB] - offset] - shift);
                    SyncCounters.countB++;
                }
                return new String(fromChars);
            }
            final char[] fromCodes = new char[codes.length];
            SyncCounters.countA = fromCodes.length;
            SyncCounters.countB = 0;
            while (SyncCounters.countB < SyncCounters.countA) {
                fromCodes[SyncCounters.countB] = (char) (table[codes[(SyncCounters.countA - 1) - SyncCounters.countB] - offset] - shift);
                SyncCounters.countB++;
            }
            return new String(fromCodes);
        }
    }
    private static int sequenceOffset = 1;
    private static int sequenceIndex;

}
