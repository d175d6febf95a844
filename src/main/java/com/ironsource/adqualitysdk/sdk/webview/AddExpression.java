/*
 * Defines the binary "+" node for the expression evaluator. It either adds numbers or joins values
 * as text, depending on the evaluated operand types. `getOperator` supplies its symbol by decoding
 * a stored literal through `decryptString`, which runs under the shared `DecodeState2` lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.ViewConfiguration;

public final class AddExpression extends BinaryExpression {

    public AddExpression(Expression left, Expression right, Token token) {
        super(left, right, token);
    }

    @Override
    public EvalResult evaluate(Scope scope, Session session) {

        EvalResult leftResult;
        EvalResult rightResult;
        // The left operand is evaluated before the right, so side effects on the scope happen in
        // source order.
        leftResult = getLeft().evaluate(scope, session);
        rightResult = getRight().evaluate(scope, session);
        // When either value is a String, the result is concatenation. For example, "a" + 1 gives
        // "a1", and a null value appears as "null".
        if (!(leftResult.getValue() instanceof String) && !(rightResult.getValue() instanceof String)) {
            Number l = leftResult.getNumber();
            Number r = rightResult.getNumber();
            // The wider type wins: Double, then Long, then int. So 1 + 2.5 gives 3.5, 2 + 3L gives
            // Long 5, and int sums that overflow wrap around.
            if (l instanceof Double || r instanceof Double)
                return new EvalResult(l.doubleValue() + r.doubleValue());
            if (l instanceof Long || r instanceof Long)
                return new EvalResult(l.longValue() + r.longValue());
            return new EvalResult(l.intValue() + r.intValue());
        }
        return new EvalResult(leftResult.getValue() + "" + rightResult.getValue());
    }

    @Override
    public String getOperator() {
        return decryptString("\u9ece\u29b8", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
    }
    private static char keyA = '\u9cc9';
    private static char keyB = '\u9376';
    private static char keyC = '\u4933';
    private static char keyD = '\u4e80';

    // Decrypts the literal two chars at a time with 16 Feistel-style rounds.
    private static String decryptString(String encrypted, int length) {
        char[] input = encrypted != null ? encrypted.toCharArray() : null;
        synchronized (DecodeState2.lock) {
            // `DecodeState2.index` is static and shared, so it must be used only while the lock is
            // held. The input is read in pairs, so its length must be even, and only the first
            // `length` chars are returned.
            char[] output = new char[input.length];
            DecodeState2.index = 0;
            char[] block = new char[2];
            while (DecodeState2.index < input.length) {
                block[0] = input[DecodeState2.index];
                block[1] = input[DecodeState2.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] = (char)(block[1] - (block[0] + sum ^ (block[0] << 4) + keyB ^ (block[0] >>> 5) + keyD));
                    block[0] = (char)(block[0] - (block[1] + sum ^ (block[1] << 4) + keyA ^ (block[1] >>> 5) + keyC));
                    sum -= 40503;
                }
                output[DecodeState2.index] = block[0];
                output[DecodeState2.index + 1] = block[1];
                DecodeState2.index = DecodeState2.index + 2;
            }
            return new String(output, 0, length);
        }
    }
}
