/*
 * Holds the working state shared by the string decoders: the two block halves, the input position
 * and the lock guarding them. It also provides key-schedule reversal and a round function over
 * BlowfishTables' four S-boxes.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public final class BlockCipher
{
  public static int left;
  public static int right;
  public static final Object lock = new Object();
  public static int index;

  public static void reverse(int[] keySchedule) {
    // Reverses in place. An array of 18 swaps 9 pairs; with an odd length the middle entry stays
    // put.
    int mid = keySchedule.length / 2;
    for (int i = 0; i < mid; ++i)  {
      int temp = keySchedule[i];
      keySchedule[i] = keySchedule[keySchedule.length - i - 1];
      keySchedule[keySchedule.length - i - 1] = temp;
    }
  }

  // Round function: combines the four S-box lookups of the input's bytes.
  public static int substitute(int input) {
    BlowfishTables tables = BlowfishTables.instance;
    int a = input >>> 24;
    int b = (input >>> 16) & 0xff;
    int c = (input >>> 8) & 0xff;
    int d = input & 0xff;

    // Combines as ((S0[a] + S1[b]) ^ S2[c]) + S3[d], with int additions wrapping on overflow.
    int result = tables.sBoxes[0][a];
    result += tables.sBoxes[1][b];
    result ^= tables.sBoxes[2][c];
    result += tables.sBoxes[3][d];

    return result;
  }
}
