package com.ironsource.adqualitysdk.sdk.webview;

import android.view.ViewConfiguration;

final class DelayedHideTask extends CrashReportingRunnable {
    private TimedCallback owner;


/**
 * Runs the manager's scheduled check. If the check throws, the error is logged and the
 * manager's failure handling runs instead.
 */

    DelayedHideTask(TimedCallback callback) {
        owner = callback;
    }

    @Override
    public final void execute() {
        int n = seed + 73;
        stateIndex = n % 128;
        int branch = n % 2 == 0 ? 32 : 27;
        try {
            if (branch != 32) {
                AdQualityManager.performCheck(owner.manager);
            } else {
                AdQualityManager.performCheck(owner.manager);
                int n2 = 85 / 0;
            }
        } catch (Throwable err) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Logger.logError(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8, "", (byte) (11 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern(), decodeString(31 - (ViewConfiguration.getEdgeSlop() >> 16), "", (byte) (91 - (ViewConfiguration.getScrollBarSize() >> 8))).intern(), err);

            AdQualityManager.handleFailure(owner.manager);
        }
    }
    private static char separator = '\u0005';
    private static int stateIndex = 1;
    private static char[] keyTable2 = {};
    private static int seed = 0;

    private static String decodeString(int param, String param2, byte param3) {

        char[] charsInput = param2 != null ? param2.toCharArray() : (char[]) null;

        synchronized (CipherState.lock) {

            char[] keyChars = keyTable2;
            char keyChar = separator;

            char[] chars = new char[param];


            if (param % 2 != 0) {--param;chars[param] = (char) (charsInput[param] - param3);}

            if (param > 1) {
                CipherState.roundIndex = 0;
                while (CipherState.roundIndex < param) {
                    CipherState.keyCharB = charsInput[CipherState.roundIndex];
                    CipherState.keyCharA = charsInput[CipherState.roundIndex + 1];

                    if (CipherState.keyCharB == CipherState.keyCharA) {
                        chars[CipherState.roundIndex] = (char) (CipherState.keyCharB - param3);
                        chars[CipherState.roundIndex + 1] = (char) (CipherState.keyCharA - param3);
                    } else {
                        CipherState.keyOffset = CipherState.keyCharB / keyChar;
                        CipherState.blockIndexB = CipherState.keyCharB % keyChar;

                        CipherState.stepCounter = CipherState.keyCharA / keyChar;
                        CipherState.blockIndexA = CipherState.keyCharA % keyChar;

                        if (CipherState.blockIndexB == CipherState.blockIndexA) {
                            CipherState.keyOffset = (CipherState.keyOffset + keyChar - 1) % keyChar;
                            CipherState.stepCounter = (CipherState.stepCounter + keyChar - 1) % keyChar;
                            int idxA = CipherState.keyOffset * keyChar + CipherState.blockIndexB;
                            int idxB = CipherState.stepCounter * keyChar + CipherState.blockIndexA;
                            chars[CipherState.roundIndex] = keyChars[idxA];
                            chars[CipherState.roundIndex + 1] = keyChars[idxB];
                        } else {
                            if (CipherState.keyOffset == CipherState.stepCounter) {
                                CipherState.blockIndexB = (CipherState.blockIndexB + keyChar - 1) % keyChar;
                                CipherState.blockIndexA = (CipherState.blockIndexA + keyChar - 1) % keyChar;
                                int idxA = CipherState.keyOffset * keyChar + CipherState.blockIndexB;
                                int idxB = CipherState.stepCounter * keyChar + CipherState.blockIndexA;
                                chars[CipherState.roundIndex] = keyChars[idxA];
                                chars[CipherState.roundIndex + 1] = keyChars[idxB];
                            } else {
                                int idxA = CipherState.keyOffset * keyChar + CipherState.blockIndexA;
                                int idxB = CipherState.stepCounter * keyChar + CipherState.blockIndexB;
                                chars[CipherState.roundIndex] = keyChars[idxA];
                                chars[CipherState.roundIndex + 1] = keyChars[idxB];
                            }
                        }
                    }
                    CipherState.roundIndex = CipherState.roundIndex + 2;
                }
            }
            return new String(chars);
        }
    }
}
