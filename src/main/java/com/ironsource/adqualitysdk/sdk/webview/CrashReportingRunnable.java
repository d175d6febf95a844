/*
 * Runs subclass work through a final run() that catches every Throwable from execute(), so no
 * failure leaves run() for the calling thread. reportError passes the error and the runtime class
 * name to ErrorReporter and Logger. Its message texts are rebuilt at run time by decryptString
 * from int arrays, through the static BlockCipher state, while holding BlockCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public abstract class CrashReportingRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable th) {
            // Reporting runs in its own try, so a throwable from reportError is dropped instead of
            // escaping run().
            try {
                reportError(th);
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * Every message appends getClass().getName(), so it names the concrete subclass rather than
     * this base class.
     */
    public void reportError(Throwable th) {
        ErrorReporter.report(decryptString(new int[]{-774670168, 704361622, -1946709424, -265331164, -1972596850, -475716220, -526652902, 1530405982}, 14).intern(), decryptString(new int[]{-24778223, 1793214962, -1754980183, -1117832546, -1718253532, 2009525015, 1981422743, -908410291}, 15).intern() + getClass().getName(), decryptString(new int[]{400006057, 459990925, -720257785, 225524223}, 6).intern() + getClass().getName() + decryptString(new int[]{1984276194, 418324476}, 1).intern(), th);
        Logger.logError(decryptString(new int[]{-774670168, 704361622, -1946709424, -265331164, -1972596850, -475716220, -526652902, 1530405982}, 14).intern(), decryptString(new int[]{-24778223, 1793214962, -1754980183, -1117832546, -1718253532, 2009525015, 1981422743, -908410291}, 15).intern() + getClass().getName());
        Logger.logException(decryptString(new int[]{-774670168, 704361622, -1946709424, -265331164, -1972596850, -475716220, -526652902, 1530405982}, 14).intern(), decryptString(new int[]{18295376, 1416617495, -1904969465, 9724760}, 8).intern(), th);
    }

    /**
     * Checked exceptions are allowed here because run() catches every Throwable.
     */
    public abstract void execute() throws Exception;

    /**
     * It holds 18 words: key[0..15] feed the 16 rounds, and key[16] and key[17] are XORed in after
     * them. Each call clones the table, so BlockCipher.reverse never changes this array.
     */
    private static int[] keyTable = {-477862065, -1819959215, 454477568, 1503793419, -525035605, 940188244, 169198853, 1390570953, 2140310764, -1525125826, 495903328, 1116172688, 1236964329, 1458801950, -1041865868, 112403281, 1534950493, -1363057663};

    /**
     * Each int yields two chars, so 8 ints give 16 chars and numChars 14 keeps the first 14. The
     * array length must be even, because each block reads index and index+1.
     */
    private static String decryptString(int[] cipherText, int numChars) {
        String decrypted;
        // BlockCipher.index, left and right are shared static fields, so concurrent calls must
        // hold the lock.
        synchronized (BlockCipher.lock) {
            char[] textArray = new char[4];
            char[] results = new char[cipherText.length << 1];
            int[] key = keyTable.clone();
            // the block position is kept in the shared cipher state
            for (BlockCipher.index = 0; BlockCipher.index < cipherText.length; BlockCipher.index += 2) {
                textArray[0] = (char) (cipherText[BlockCipher.index] >> 16);
                textArray[1] = (char) (cipherText[BlockCipher.index]);
                textArray[2] = (char) (cipherText[BlockCipher.index + 1] >> 16);
                textArray[3] = (char) (cipherText[BlockCipher.index + 1]);
                BlockCipher.left = (textArray[0] << 16) + textArray[1];
                BlockCipher.right = (textArray[2] << 16) + textArray[3];
                BlockCipher.reverse(key);
                // Each round XORs left with a round key, mixes substitute(left) into right, then
                // swaps the halves.
                for (int j = 0; j < 16; j++) {
                    BlockCipher.left ^= key[j];
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left) ^ BlockCipher.right;
                    // swap
                    BlockCipher.right = BlockCipher.right ^ BlockCipher.left;
                    BlockCipher.left = BlockCipher.right ^ BlockCipher.left;
                    BlockCipher.right = BlockCipher.right ^ BlockCipher.left;

                }
                // swap
                BlockCipher.right = BlockCipher.right ^ BlockCipher.left;
                BlockCipher.left = BlockCipher.right ^ BlockCipher.left;
                BlockCipher.right = BlockCipher.right ^ BlockCipher.left;

                BlockCipher.right ^= key[16];
                BlockCipher.left ^= key[17];
                textArray[0] = (char) (BlockCipher.left >>> 16);
                textArray[1] = (char) (BlockCipher.left);
                textArray[2] = (char) (BlockCipher.right >>> 16);
                textArray[3] = (char) (BlockCipher.right);
                BlockCipher.reverse(key);
                // The block at index i fills chars 2i to 2i+3.
                results[BlockCipher.index << 1] = textArray[0];
                results[(BlockCipher.index << 1) + 1] = textArray[1];
                results[(BlockCipher.index << 1) + 2] = textArray[2];
                results[(BlockCipher.index << 1) + 3] = textArray[3];
            }
            decrypted = new String(results, 0, numChars);
        }
        return decrypted;
    }

}
