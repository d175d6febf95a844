package com.ironsource.adqualitysdk.sdk.webview;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

/**
 * Reports configuration load failures to the core as initialization errors.
 */
final class ConfigFailureReporter implements ServiceLocator.ConfigCallback {
    private static int sequenceOffset = 1;
    private static int sequenceIndex = 0;

    private static char keyChar = '\u0005';
    private static char[] keyTable = {};
    /** Enclosing setup whose core receives the errors. */

    private AdQualityCoreSetup owner;

    ConfigFailureReporter(AdQualityCoreSetup owner) {
        this.owner = owner;
    }

    /**
     * Reports {@link ISAdQualityInitError#NO_NETWORK_CONNECTION} to the core.
     */
    @Override
    public final void onNoNetworkConnection() {
        AdQualityCore core;
        ISAdQualityInitError initError;
        String decoded;
        int next = sequenceOffset + 15;
        sequenceIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
             core = owner.core;
             initError = ISAdQualityInitError.NO_NETWORK_CONNECTION;
             long threadTime = SystemClock.currentThreadTimeMillis();
             decoded = decryptPairs("", 59 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)), (byte) (60 << (ViewConfiguration.getJumpTapTimeout() >>> 113)));
        } else {
             core = owner.core;
             initError = ISAdQualityInitError.NO_NETWORK_CONNECTION;
             long threadTime = SystemClock.currentThreadTimeMillis();
             decoded = decryptPairs("", 22 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)), (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 119));
        }

        AdQualityCore.access$40000(core, initError, decoded.intern());
        int after = sequenceIndex + 67;
        sequenceOffset = after % 128;
        if ((after % 2 == 0 ? 37 : 67) != 67) {
            try {
                int quotient = 17 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reports {@link ISAdQualityInitError#CONFIG_LOAD_TIMEOUT} to the core.
     */
    @Override
    public final void onConfigLoadTimeout() {
        AdQualityCore core;
        ISAdQualityInitError initError;
        String decoded;
        int next = sequenceOffset + 69;
        sequenceIndex = next % 128;
        int parity = next % 2;
        if ((parity != 0 ? 0 : 1) != 1) {
             core = owner.core;
             initError = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
             decoded = decryptPairs("", 86 >>> KeyEvent.normalizeMetaState(1), (byte) (0 % (ViewConfiguration.getFadingEdgeLength() - 0)));
        } else {
             core = owner.core;
             initError = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
             decoded = decryptPairs("", KeyEvent.normalizeMetaState(0) + 35, (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 41));
        }
        AdQualityCore.access$40000(core, initError, decoded.intern());
        int after = sequenceOffset + 13;
        sequenceIndex = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 0) {
            try {
                int quotient = 19 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static private String decryptPairs(final String str, int length, final byte shift) {
        final char[] chars = str != null ? str.toCharArray() : null;
        synchronized (CipherState.lock) {
            final char[] table = keyTable;
            final char size = keyChar;
            final char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                CipherState.roundIndex = 0;
                while (CipherState.roundIndex < length) {
                    CipherState.firstChar = chars[CipherState.roundIndex];
                    CipherState.secondChar = chars[CipherState.roundIndex + 1];
                    if (CipherState.firstChar == CipherState.secondChar) {
                        result[CipherState.roundIndex] = (char) (CipherState.firstChar - shift);
                        result[CipherState.roundIndex + 1] = (char) (CipherState.secondChar - shift);
                    } else {
                        CipherState.firstRow = CipherState.firstChar / size;
                        CipherState.firstColumn = CipherState.firstChar % size;
                        CipherState.secondRow = CipherState.secondChar / size;
                        CipherState.secondColumn = CipherState.secondChar % size;
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = ((CipherState.firstRow + size) - 1) % size;
                            CipherState.secondRow = ((CipherState.secondRow + size) - 1) % size;
                            result[CipherState.roundIndex] = table[(CipherState.firstRow * size) + CipherState.firstColumn];
                            result[CipherState.roundIndex + 1] = table[(CipherState.secondRow * size) + CipherState.secondColumn];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = ((CipherState.firstColumn + size) - 1) % size;
                            CipherState.secondColumn = ((CipherState.secondColumn + size) - 1) % size;
                            result[CipherState.roundIndex] = table[(CipherState.firstRow * size) + CipherState.firstColumn];
                            result[CipherState.roundIndex + 1] = table[(CipherState.secondRow * size) + CipherState.secondColumn];
                        } else {
                            result[CipherState.roundIndex] = table[(CipherState.firstRow * size) + CipherState.secondColumn];
                            result[CipherState.roundIndex + 1] = table[(CipherState.secondRow * size) + CipherState.firstColumn];
                        }
                    }
                    CipherState.roundIndex += 2;
                }
            }
            return new String(result);
        }
    }

}
