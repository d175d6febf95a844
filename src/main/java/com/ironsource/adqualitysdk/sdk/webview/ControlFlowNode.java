package com.ironsource.adqualitysdk.sdk.webview;

import java.util.Arrays;

public final class ControlFlowNode extends StatementNode {

    public ControlFlowNode() {
    }

    @Override
    public EvalResult evaluate(Scope scope, Session session) {
        EvalResult result = new EvalResult(null);
        result.markControlFlow();
        return result;
    }

    @Override
    public String toString() {
        return decodeChars("\0\0\u0001\0\0\0", false, new int[]{0, 6, 0, 0}).intern();
    }
    private static char[] table = new char[]{'1', 'j', 'k', 'c', 'f', 'S'};

    // Rebuilds a string from the char table: bit expansion, rotation, optional reversal and shift.
    private static String decodeChars(String bits, boolean reverse, int[] params) {
        try {
            byte[] bitBytes = bits != null ? bits.getBytes("ISO-8859-1") : null;
            synchronized (SyncState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = Arrays.copyOfRange(table, start, start + length);
                char[] chars = source;
                char[] buffer;
                if (bitBytes != null) {
                    buffer = new char[length];
                    SyncState.counter = 0;
                    char previous = 0;
                    while (SyncState.counter < length) {
                        if (bitBytes[SyncState.counter] == 1)
                            buffer[SyncState.counter] = (char) (((chars[SyncState.counter] * 2) + 1) - previous);
                        else
                            buffer[SyncState.counter] = (char)(chars[SyncState.counter] * 2 - previous);
                        previous = buffer[SyncState.counter];
                        SyncState.counter = SyncState.counter + 1;
                    }
                    chars = buffer;
                }
                if (rotation > 0) {
                    buffer = new char[length];
                    System.arraycopy(chars, 0, buffer, 0, length);
                    int remainder = length - rotation;
                    System.arraycopy(buffer, 0, chars, remainder, rotation);
                    System.arraycopy(buffer, rotation, chars, 0, remainder);
                }
                if (reverse) {
                    buffer = new char[length];
                    SyncState.counter = 0;
                    while (SyncState.counter < length) {
                        buffer[SyncState.counter] = chars[length - SyncState.counter - 1];
                        SyncState.counter = SyncState.counter + 1;
                    }
                    chars = buffer;
                }
                if (shift > 0) {
                    SyncState.counter = 0;
                    while (SyncState.counter < length) {
                        chars[SyncState.counter] = (char)(chars[SyncState.counter] - params[2]);
                        SyncState.counter = SyncState.counter + 1;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
