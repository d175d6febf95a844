/*
 * Built-in functions offered to scripts. createFunction and createSyncFunction look up a script
 * function by name and wrap it, together with the caller's Context2 and Session, into a
 * CrashReportingRunnable or an ArgsFunction. The scheduling methods take such a runnable as their
 * first argument, hand it to a static Session scheduler or to the given session with an optional
 * delay, and return null. callMethod invokes an ArgsFunction with the remaining arguments. Most
 * methods also rewrite the counters opCounter and opSeed modulo 128, and these feed no result.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

public final class ScriptFunctions extends AbstractValue {
    private static int opCounter = 1;
    private static int opSeed = 0;
    private static int[] decodeKey = {};

    /**
     * The first argument names the function and the rest are bound to the runnable at creation;
     * any exception while resolving or building is logged under the session's tag and yields null
     * instead of propagating.
     */
    public final CrashReportingRunnable createFunction(Session session, List<Object> args, Context2 environment) {
        FunctionRunnable runnable;
        try {
            Invocable invocable = resolveFunction(session, argAs(args, 0, String.class));
            List<Object> callArgs = argsFrom(args, 1);
            runnable = new FunctionRunnable(callArgs, invocable, environment, session);
        } catch (Exception e) {
            ErrorLogger.logError(session.getTag(),
                    decode(new int[]{}, 30 - Drawable.resolveOpacity(0, 0)).intern(), e);
            return null;
        }
        int i = opSeed + 109;
        opCounter = i % 128;
        if (i % 2 != 0) {
            return runnable;
        }
        int length = ((Object[]) null).length;
        return runnable;
    }

    public final Object logMessage(List<Object> args) {
        int i = opSeed + 5;
        opCounter = i % 128;
        if (i % 2 == 0) {
            // Passes the runnable to the static Session.schedule, so this call needs no session
            // instance, unlike runScript and runCallback.
            Session.schedule(getFunctionArg(args));
            int failure = 9 / 0;
        } else {
            Session.schedule(getFunctionArg(args));
        }
        int j = opSeed + 123;
        opCounter = j % 128;
        return null;
    }

    public final Object logWarning(List<Object> args) {
        int i = opCounter + 17;
        opSeed = i % 128;
        if (i % 2 != 0) {
            // Same shape as logMessage, but the runnable goes to Session.scheduleAsync.
            Session.scheduleAsync(getFunctionArg(args));
            ((ScriptFunctions) null).hashCode();
        } else {
            Session.scheduleAsync(getFunctionArg(args));
        }
        int j = opCounter + 113;
        opSeed = j % 128;
        return null;
    }

    public final Object logEvent(List<Object> args) {
        int i = opCounter + 67;
        opSeed = i % 128;
        // The delay comes from getDelayArg, so scripts may pass it as either the second or the
        // third argument.
        Session.scheduleDelayed(getFunctionArg(args), getDelayArg(args));
        int j = opCounter + 51;
        opSeed = j % 128;
        return null;
    }

    public final Object runScript(Session session, List<Object> args) {
        int i = opCounter + 81;
        opSeed = i % 128;
        if (i % 2 == 0) {
            // runSync, run and runDelayed below are called on the given session rather than
            // statically.
            session.runSync(getFunctionArg(args));
        } else {
            session.runSync(getFunctionArg(args));
            int length = ((Object[]) null).length;
        }
        return null;
    }

    public final Object runCallback(Session session, List<Object> args) {
        int i = opSeed + 81;
        opCounter = i % 128;
        if (i % 2 != 0) {
            session.run(getFunctionArg(args));
        } else {
            session.run(getFunctionArg(args));
            ((ScriptFunctions) null).hashCode();
        }
        return null;
    }

    public final Object runWithDelay(Session session, List<Object> args) {
        int i = opSeed + 67;
        opCounter = i % 128;
        session.runDelayed(getFunctionArg(args), getDelayArg(args));
        int j = opSeed + 19;
        opCounter = j % 128;
        if (j % 2 != 0) {
            return null;
        }
        int length = ((Object[]) null).length;
        return null;
    }

    public final Object createSyncFunction(Session session, List<Object> args, Context2 environment) {
        SyncFunction function;
        try {
            // Unlike createFunction, no extra arguments are bound here; they arrive with each call
            // to the returned function.
            Invocable invocable = resolveFunction(session, argAs(args, 0, String.class));
            function = new SyncFunction(invocable, environment, session);
        } catch (Exception e) {
            ErrorLogger.logError(session.getTag(),
                    decode(new int[]{}, View.resolveSize(0, 0) + 21).intern(), e);
            return null;
        }
        int i = opSeed + 89;
        opCounter = i % 128;
        if (i % 2 == 0) {
            int failure = 64 / 0;
            return function;
        }
        return function;
    }

    public final Object callMethod(List<Object> args) {
        int i = opSeed + 119;
        opCounter = i % 128;
        // The first argument is expected to be an ArgsFunction, such as the one createSyncFunction
        // returns; the other arguments are passed to it in order.
        Object result = argAs(args, 0, ArgsFunction.class).invoke(argsFrom(args, 1));
        int j = opCounter + 13;
        opSeed = j % 128;
        if (j % 2 == 0) {
            return result;
        }
        ((ScriptFunctions) null).hashCode();
        return result;
    }

    private static CrashReportingRunnable getFunctionArg(List<Object> args) {
        int i = opCounter + 109;
        opSeed = i % 128;
        CrashReportingRunnable crashReportingRunnable = argAs(args, 0, CrashReportingRunnable.class);
        int j = opSeed + 69;
        opCounter = j % 128;
        return crashReportingRunnable;
    }

    // The delay is taken from the second argument if it is an integer, else from the third one if present.
    private static long getDelayArg(List<Object> args) {
        int i = opCounter + 57;
        opSeed = i % 128;
        long delay;
        // Examples: [f, 500] gives 500; [f, "x", 200] gives 200; [f] and [f, "x"] give 0. The int
        // is widened to long.
        if (args.size() > 1 && hasArgOfType(args, 1, Integer.class)) {
            int j = opCounter + 103;
            opSeed = j % 128;
            delay = argAs(args, 1, Integer.class).intValue();
        } else if (args.size() <= 2) {
            delay = 0L;
        } else {
            delay = argAs(args, 2, Integer.class).intValue();
            int j = opSeed + 79;
            opCounter = j % 128;
        }
        return delay;
    }

    // Decodes an obfuscated string literal with the shared block cipher state.
    private static String decode(int[] encoded, int length) {
        String decoded;
        synchronized (BlockCipher.lock) {
            // Each input int carries two 16-bit chars, so one pass handles two ints as a four-char
            // block, and the output holds twice as many chars as there are ints.
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            // The round keys are reversed before the rounds; working on a clone keeps the shared
            // decodeKey in its stored order.
            int[] roundKeys = decodeKey.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < encoded.length) {
                block[0] = (char) (encoded[BlockCipher.index] >> 16);
                block[1] = (char) encoded[BlockCipher.index];
                block[2] = (char) (encoded[BlockCipher.index + 1] >> 16);
                block[3] = (char) encoded[BlockCipher.index + 1];
                // The four chars are packed into two 32-bit halves for a 16-round Feistel network:
                // each round XORs left with its round key, mixes it through substitute into right,
                // then swaps the halves.
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.reverse(roundKeys);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= roundKeys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // After the loop, the last swap is undone and the halves are XORed with round keys
                // 16 and 17.
                int lastLeft = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = lastLeft;
                BlockCipher.right = lastLeft ^ roundKeys[16];
                BlockCipher.left ^= roundKeys[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverse(roundKeys);
                // Block chars are written from position index * 2 onward; since index steps by 2,
                // ints 2 and 3 fill chars 4 to 7.
                output[BlockCipher.index << 1] = block[0];
                output[(BlockCipher.index << 1) + 1] = block[1];
                output[(BlockCipher.index << 1) + 2] = block[2];
                output[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // The output is padded to whole blocks, so length trims it: 4 ints give 8 chars, and a
            // length of 7 keeps the first 7.
            decoded = new String(output, 0, length);
        }
        return decoded;
    }

    /** The function made by {@link #createFunction}: runs the script function, handing it itself as the first argument. */
    private static final class FunctionRunnable extends CrashReportingRunnable {
        private List args;
        private Invocable invocable;
        private Context2 scope;
        private Session context;

        FunctionRunnable(final List args, final Invocable invocable, final Context2 scope, final Session context) {
            this.args = args;
            this.invocable = invocable;
            this.scope = scope;
            this.context = context;
        }

        // The runnable itself is passed to the script as its first argument.
        @Override
        public final void execute() {
            // Removing the runnable again after invoke returns keeps the bound list at its
            // original length, so repeated runs don't pile up copies of the runnable.
            args.add(0, this);
            invocable.invoke(scope, context, args);
            args.remove(0);
        }

    }

    /** The function made by {@link #createSyncFunction}: runs the script function and returns its value. */
    private static final class SyncFunction implements ArgsFunction {
        private Invocable invocable;
        private Context2 scope;
        private Session context;

        SyncFunction(final Invocable invocable, final Context2 scope, final Session context) {
            this.invocable = invocable;
            this.scope = scope;
            this.context = context;
        }

        @Override
        public final Object invoke(List<Object> args) {
            // The invocation result is unwrapped with value() so the caller receives a plain
            // object.
            return invocable.invoke(scope, context, args).value();
        }

    }
}
