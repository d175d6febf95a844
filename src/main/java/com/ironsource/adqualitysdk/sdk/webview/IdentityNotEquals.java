/*
 * Comparison node that accepts any nonzero compare result and, as a fallback, accepts two operands
 * only when they are different references, the complement of IdentityEquals on both tests. Its
 * operator label comes from decodeBlocks, a 16-round decoder over pairs of 32-bit words. The
 * decoder works on a private copy of keySchedule while holding BlockCipher's lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.ViewConfiguration;

/**
 * Comparison that holds when the comparison result is not zero.
 * The fallback holds when the operands are different references.
 */
public final class IdentityNotEquals extends NumericComparisonExpression {
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    // key words used by the block decoder
    private static int[] keySchedule = new int[18];

    public IdentityNotEquals(Expression left, Expression right, Token token) {
        super(left, right, token);
    }

    @Override
    final boolean matchesCompareResult(int compareResult) {
        // The 19/80 ternary only encodes compareResult != 0, and every nonzero result takes this
        // branch and returns true.
        if ((compareResult != 0 ? 19 : 80) != 80) {
            int step = stateIndex + 65;
            stateCounter = step % 128;
            int next = stateIndex + 105;
            stateCounter = next % 128;
            return true;
        }
        int step = stateCounter + 67;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            return false;
        }
        int quotient = 85 / 0;
        return false;
    }

    @Override
    final boolean compareFallback(Object left, Object right) {
        int step = stateIndex + 113;
        stateCounter = step % 128;
        if ((step % 2 != 0 ? 76 : 14) != 76) {
            // Equal references reject the match, while distinct objects with equal contents are
            // accepted.
            if (left == right) {
                return false;
            }
        } else {
            int quotient = 46 / 0;
            if (left == right) {
                return false;
            }
        }
        int next = stateCounter + 33;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            Object[] none = null;
            int length = none.length;
        }
        return true;
    }

    @Override
    public final String getOperator() {
        int step = stateCounter + 103;
        stateIndex = step % 128;
        // The branch taken depends on the parity of stateCounter + 103. Both branches decode the
        // same two words and differ only in how the returned length is computed.
        return ((step % 2 == 0 ? 92 : 76) != 92
                ? decodeBlocks(new int[]{724949466, 1143906170}, 2 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))
                : decodeBlocks(new int[]{724949466, 1143906170}, 3 << (ViewConfiguration.getKeyRepeatTimeout() << 75))).intern();
    }

    /**
     * Decodes a block-cipher-encoded string.
     *
     * @param inputInt  encoded int array to decode
     * @param keyOffset number of decoded characters to return
     * @return decoded string
     */
    private static String decodeBlocks(int[] inputInt, int keyOffset) {
        synchronized (BlockCipher.lock) {
            char[] charPairA = new char[4];
            // Each input int yields two chars, its high and low 16 bits, so the buffer holds twice
            // as many chars as there are ints.
            char[] charArray = new char[(inputInt.length << 1)];
            // keySchedule has 18 words: words 0 to 15 feed one round each, and words 16 and 17 are
            // XORed in afterwards. The copy is reversed before and after each block, so every
            // block starts from the same order.
            int[] clonedKeySchedule = keySchedule.clone();
            BlockCipher.index = 0;
            // Each block reads the ints at index and index + 1, so the input must have an even
            // length.
            while (BlockCipher.index < inputInt.length) {
                charPairA[0] = (char) (inputInt[BlockCipher.index] >> 16);
                charPairA[1] = (char) inputInt[BlockCipher.index];
                charPairA[2] = (char) (inputInt[BlockCipher.index + 1] >> 16);
                charPairA[3] = (char) inputInt[BlockCipher.index + 1];
                BlockCipher.left = (charPairA[0] << 16) + charPairA[1];
                BlockCipher.right = (charPairA[2] << 16) + charPairA[3];
                BlockCipher.reverse(clonedKeySchedule);
                // In each round, left is XORed with one schedule word and passed through
                // BlockCipher.substitute. The result is mixed into right, and then the two halves
                // swap.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= clonedKeySchedule[round]) ^ BlockCipher.right;
                    int previousLeft = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = previousLeft;
                }
                // This swap undoes the last round's swap before words 16 and 17 are XORed into
                // right and left.
                int previousLeft = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = previousLeft;
                BlockCipher.right = previousLeft ^ clonedKeySchedule[16];
                BlockCipher.left ^= clonedKeySchedule[17];
                charPairA[0] = (char) (BlockCipher.left >>> 16);
                charPairA[1] = (char) BlockCipher.left;
                charPairA[2] = (char) (BlockCipher.right >>> 16);
                charPairA[3] = (char) BlockCipher.right;
                BlockCipher.reverse(clonedKeySchedule);
                // The write offset is index << 1, so the block at ints 2 and 3 fills chars 4 to 7.
                charArray[BlockCipher.index << 1] = charPairA[0];
                charArray[(BlockCipher.index << 1) + 1] = charPairA[1];
                charArray[(BlockCipher.index << 1) + 2] = charPairA[2];
                charArray[(BlockCipher.index << 1) + 3] = charPairA[3];
                BlockCipher.index += 2;
            }
            // Only the first keyOffset chars are returned, so the parameter is an output length
            // and must not exceed twice the input length.
            return new String(charArray, 0, keyOffset);
        }
    }
}
