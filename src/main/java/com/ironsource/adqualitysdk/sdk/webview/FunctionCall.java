/*
 * Represents a call of a named function with argument expressions, and normalizes the name once
 * through KeyHelper at construction. evaluate resolves every argument left to right and then takes
 * one of three routes. The first is a built-in name that only writes the first argument to the
 * error log. The second is a function found in the session's display-function table, and when none
 * is found the call goes to the session's ScriptFunctionRouter. toString prints the name and the
 * joined arguments between two decoded delimiters.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.AndroidCharacter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionCall extends Expression {
    private String name;
    private Expression[] args;

    public FunctionCall(String name, List<Expression> args, Token token) {
        super(token);
        this.name = KeyHelper.normalize(name);
        // Copies the caller's list into a new array, so later changes to that list do not alter
        // this call's arguments.
        this.args = new Expression[args.size()];
        args.toArray(this.args);
    }

    final String getName() {
        return name;
    }

    final Expression[] getArgs() {
        return args;
    }

    @Override
    public EvalResult evaluate(Scope scope, Session session) {
        // Arguments are evaluated before the name is checked, so their side effects happen on
        // every route, including the logging built-in.
        List<Object> paramList = evaluateArgs(scope, session);
        // Built-in call that only logs its first argument
        if (getName().equals(decodeString("\u2a18\u69b7\u1cb0\uc41f\u2a74\uff57\u31c9", (android.os.Process.myPid() >> 22) + 1).intern())) {
            // Expects at least one argument, because get(0) on an empty list throws
            // IndexOutOfBoundsException. The log tag is a decoded prefix followed by the session
            // tag.
            Logger.logError(decodeString("\u6f06\uc880\ud351\u6fd9\u6f55\u5e5d\ufe03\uac5b", TextUtils.indexOf("", "", 0) + 1).intern() + session.getTag(), String.valueOf(paramList.get(0)));
            return new EvalResult(null);
        }
        if (session.getDisplayFunctions().find(getName()) == null) {
            ScriptFunctionRouter router = session.getRouter();
            String functionName = getName();
            // Called immediately before executeOn, and only on the router route.
            session.prepareExternalCall();
            Object result = router.executeOn(session, functionName, paramList, scope);
            return new EvalResult(result);
        }
        FunctionInvoker func = session.getDisplayFunctions().find(getName());
        // A table hit bypasses the router entirely, and the invoker's outcome is converted with
        // toResult(false).
        return func.invoke(scope, session, paramList).toResult(false);
    }

    final List<Object> evaluateArgs(Scope scope, Session session) {
        List<Object> resultList = new ArrayList();
        for (Expression arg : this.args) {
            resultList.add(arg.resolve(scope, session).getValue());
        }
        return resultList;
    }

    @Override
    public String toString() {
        return format(this.args);
    }

    String format(Object[] args) {
        return this.name + decodeString("\u370c\ue2a7\u39cb\u9927\u3724", AndroidCharacter.getMirror('0') - 47).intern() + join(args) + decodeString("\ufb1f\u7264\u2384\u2651\ufb36", -TextUtils.indexOf("", '0', 0, 0)).intern();
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (getClass() == obj.getClass()) {
                FunctionCall that = (FunctionCall) obj;
                if (!this.name.equals(that.name)) {
                    return false;
                }
                // Arrays.equals compares the arguments pairwise with their own equals, so argument
                // order matters.
                if (Arrays.equals(this.args, that.args)) {
                    z = true;
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result;
        if (this.name != null) {
            result = this.name.hashCode();
        } else {
            result = 0;
        }
        result = (result * 31) + Arrays.hashCode(this.args);
        return result;
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(String stringObfuscated, int salt) {
        char[] c = stringObfuscated != null ? stringObfuscated.toCharArray() : null;
        synchronized (StringDecoderState.lock) {
            char[] repetition_part1 = StringDecoderState.permuteChars(FunctionCall.seed, c, salt);
            StringDecoderState.writeIndex = 4;
            // The first four characters act as the key. Each later character at index n is XORed
            // with element n % 4 and with (n - 4) * seed truncated to a char, so a seven-character
            // input yields three characters.
            for (; StringDecoderState.writeIndex < repetition_part1.length; ) {
                StringDecoderState.readIndex = StringDecoderState.writeIndex - 4;
                repetition_part1[StringDecoderState.writeIndex] = (char) ((repetition_part1[StringDecoderState.writeIndex] ^ repetition_part1[StringDecoderState.writeIndex % 4]) ^ (StringDecoderState.readIndex * FunctionCall.seed));
                StringDecoderState.writeIndex++;
            }
            return new String(repetition_part1, 4, repetition_part1.length - 4);
        }
    }

    private static long seed=-6715189424673548657L;
}
