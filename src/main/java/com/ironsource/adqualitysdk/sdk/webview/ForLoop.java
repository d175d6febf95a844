/*
 * Represents a for-style loop node in the interpreted statement tree. `evaluate` runs init once,
 * then repeats condition, body and step in the same scope and session. It stops when the condition
 * is false or the body reports done, and returns any other unfinished body result as is.
 * `toString` rebuilds source-like text from decoded separators and the parts, and `equals` and
 * `hashCode` compare all four parts.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * Loop statement with optional init and step expressions, a condition and a body.
 */
public final class ForLoop extends StatementNode {

    private Expression init;
    private Expression condition;
    private Expression step;
    private StatementNode body;

    public ForLoop(Expression init, Expression condition, Expression step, StatementNode body) {
        this.init = init;
        this.condition = condition;
        this.step = step;
        this.body = body;
    }

    @Override
    public EvalResult evaluate(Scope scope, Session session) {
        // Init runs exactly once, before the first condition check. A null init or step is skipped
        // through `evaluateOptional`.
        evaluateOptional(init, scope, session);

        while (true) {
            // The condition is tested before each pass, so the body may never run.
            if (!condition.evaluate(scope, session).isTrue()) {
                break;
            }
            EvalResult br = body.evaluate(scope, session);
            // A done result ends the loop, and the loop itself then yields an empty result.
            if (br.isDone()) {
                break;
            }
            // Only a finished body advances to the step. Any other result is returned immediately,
            // so it propagates to the enclosing statement.
            if (br.isFinished()) {
                evaluateOptional(step, scope, session);
            } else {
                return br;
            }
        }
        return new EvalResult(null);
    }

    /**
     * Lets the optional parts be absent: a null expression yields an empty result instead of being
     * evaluated.
     */
    private static EvalResult evaluateOptional(Expression expr, Scope scope, Session session) {
        return expr != null ? expr.evaluate(scope, session) : new EvalResult(null);
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append(decryptString("\u3182\u7128\ub0d0\uf02d\u3340", View.resolveSizeAndState(0, 0, 0) + 16547).intern());
        // Init and step print nothing when null, while condition and body are always appended.
        if (init != null) {
            str.append(init);
        }
        str.append(decryptString("\u31df\uc31f", 62171 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
        str.append(condition);
        str.append(decryptString("\u31df\uc31f", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 62171).intern());
        if (step != null) {
            str.append(step);
        }
        str.append(decryptString("\u31cd\u1bd9", (ViewConfiguration.getLongPressTimeout() >> 16) + 10781).intern());
        str.append(body);
        return str.toString();
    }
    private static long key = 1440627843258855908L;

    // XORs each char with its position times the given key and the class key.
    private static String decryptString(String encrypted, int cipherKey) {
        char[] input = encrypted != null ? encrypted.toCharArray() : null;
        // `XorState.key` and `position` are static and shared, so they are set and used only while
        // synchronized on `XorState.lock`.
        synchronized (XorState.lock) {
            XorState.key = cipherKey;
            char[] output = new char[input.length];
            XorState.position = 0;
            while (XorState.position < input.length) {
                output[XorState.position] = (char)(input[XorState.position] ^ XorState.position * XorState.key ^ key);
                XorState.position = XorState.position + 1;
            }
            return new String(output);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass())
            return false;
        else {
            ForLoop other = (ForLoop) obj;
            // Each part is compared with null-aware equality, so two loops that both lack init or
            // step can still be equal.
            if (init != null ? !init.equals(other.init) : other.init != null)
                return false;
            else {
                if (condition != null ? !condition.equals(other.condition) : other.condition != null)
                    return false;
                else {
                    if (step != null ? !step.equals(other.step) : other.step != null)
                        return false;
                    else {
                        if (body != null) {
                            return body.equals(other.body);
                        } else {
                            return other.body == null;
                        }
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the parts as ((init*31 + condition)*31 + step)*31 + body, treating null as 0. A
        // loop with all parts null hashes to 0.
        int v1 = init != null ? init.hashCode() : 0;
        int v0 = v1 * 31;
        v1 = condition != null ? condition.hashCode() : 0;
        v0 = (v0 + v1) * 31;
        v1 = step != null ? step.hashCode() : 0;
        v0 = (v0 + v1) * 31;
        v1 = body != null ? body.hashCode() : 0;
        v0 = v0 + v1;
        return v0;
    }
}
