/*
 * Serves as the uncaught-exception handler for the manager. On a crash it reports the throwable
 * with three decoded strings through ErrorReporter and releases the manager. It then passes the
 * same thread and throwable to the handler that the manager returns as its default. Reporting and
 * release come first, so they happen before control leaves this handler. decodeString builds each
 * string from a slice of the static keyTable under SyncState.lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Manager that is reported on, released and asked for the previous handler; fixed at
     * construction.
     */
    private AdQualityManager manager;
    /**
     * Source characters that decodeString copies from; params[0] is the start of the slice and
     * params[1] its length.
     */
    private static char[] keyTable = {};
    private static int counter = 1;

    private static int stateIndex = 0;
    CrashHandler(AdQualityManager adQualityManager) {
        manager = adQualityManager;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
/**
 * Reports the crash, releases the manager and passes the exception on to the previous default handler.
 */
        int n = counter + 31;
        stateIndex = n % 128;
        ErrorReporter.report(

                decodeString("", new int[]{

                }, true).intern(),

                decodeString("", new int[]{

                }, true).intern(),

                decodeString(null, new int[]{

                }, true).intern(), throwable);

        // Release comes before delegation, so it is not skipped if the previous handler does not
        // return.
        manager.release();
        // Passing the same thread and throwable on keeps the earlier handler's crash handling in
        // effect after this report.
        AdQualityManager.getDefaultExceptionHandler(manager).uncaughtException(thread, throwable);
        int n3 = counter + 53;
        stateIndex = n3 % 128;
    }

    /**
     * params is read as [start, count, delta, rotation], so it needs at least four entries. The
     * method copies count chars from keyTable at start and, when str is non-null, rebuilds them
     * from its bytes. It then rotates left by rotation, reverses if asked, and finally subtracts
     * delta from every char.
     */
    private static String decodeString(String str, int[] params, boolean reverse)
    {
        try
        {
            // A checked exception from getBytes falls to the catch below and leaves through
            // rethrow without being declared.
            byte[] bs = str != null ? str.getBytes("") : (byte[]) null;
            // SyncState.counter is a static loop index shared by all callers, so the whole decode
            // must hold this lock.
            synchronized (SyncState.lock)
            {
                int start = params[0];
                int count = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] keys = keyTable;
                char[] chars = new char[count];
                System.arraycopy(keys, start, chars, 0, count);
                if (bs != null)
                {
                    char[] decoded = new char[count];
                    SyncState.counter = 0;
                    char previous = 0;
                    while (true)
                    {
                        if (SyncState.counter >= count)
                        {
                            chars = decoded;
                            break;
                        }
                        if (bs[SyncState.counter] == 1)
                        {
                            // Each output doubles the table char, adds 1 when the byte is 1, and
                            // subtracts the previous output. So every result depends on all
                            // earlier ones; for example, table char 3, byte 1 and previous 2 give
                            // 3*2+1-2 = 5.
                            decoded[SyncState.counter] = (char) ((chars[SyncState.counter] << 1) + 1 - previous);
                        }
                        else
                        {
                            decoded[SyncState.counter] = (char) ((chars[SyncState.counter] << 1) - previous);
                        }
                        previous = decoded[SyncState.counter];
                        SyncState.counter = SyncState.counter + 1;
                    }
                }
                if (rotation > 0)
                {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    // Left rotation: with count 5 and rotation 2, "abcde" becomes "cdeab", as the
                    // first two chars move to positions 3 and 4.
                    int i = count - rotation;
                    System.arraycopy(copy, 0, chars, i, rotation);
                    System.arraycopy(copy, rotation, chars, 0, count - rotation);
                }
                if (reverse)
                {
                    char[] reversed = new char[count];
                    SyncState.counter = 0;
                    while (true)
                    {
                        if (SyncState.counter >= count)
                        {
                            break;
                        }
                        // Position i takes the char mirrored from the end, so index 0 receives the
                        // last char.
                        reversed[SyncState.counter] = chars[(count - SyncState.counter) - 1];
                        SyncState.counter = SyncState.counter + 1;
                    }
                    chars = reversed;
                }
                if (delta > 0)
                {
                    SyncState.counter = 0;
                    while (true)
                    {
                        if (SyncState.counter >= count)
                        {
                            break;
                        }
                        // params[2] is the same value as delta, so each char is lowered by delta.
                        chars[SyncState.counter] = (char) (chars[SyncState.counter] - params[2]);
                        SyncState.counter = SyncState.counter + 1;
                    }
                }
                return new String(chars);
            }
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
