/*
 * Routes messages and page events from a WebView to the WebViewTracker it was built with.
 * onMessage splits each message at its first '?' into a command and a payload, compares the
 * command with names rebuilt at run time, parses the payload into JSON with
 * WebViewTracker.parseParams, and hands it to processMessage, track, injectParams or
 * ErrorReporter.writeInfo, or simply refreshes the view. onStateChanged filters the URL against
 * the tracker's prefix list before building an event in sendEventPayload, and onPageUrl wraps the
 * URL in nested JSON for addTrackingParams. Two static helpers rebuild strings from the static
 * tables, each under its own lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class WebViewMessageCallback
  implements WebViewCallback
{
  /**
   * shortTable is read by decodeMixedTable only while byteTable is null.
   */
  private static short[] shortTable;
  /**
   * Counters rewritten with "% 128" at several branch points, so their stored values stay within
   * 0..127.
   */
  private static int branchSeed;
  private static int branchState = 1;
  /**
   * Read by decodeCharTable at index offset + i for the i-th output character.
   */
  private static char[] charTable = {};
  /**
   * Multiplied by the character index and XORed into each character in decodeCharTable.
   */
  private static long keyLong = 7695506589227738757L;
  /**
   * opIndexNext, offsetConst and charBase are fixed terms in decodeMixedTable's index, length and
   * first-character arithmetic.
   */
  private static int opIndexNext = -362337583;
  private static int offsetConst = 123;
  private static int charBase = -713341927;
  private static byte[] byteTable = {};
  /**
   * Receives every routed call; its createPayload supplies the extra per-call argument, for
   * example the topmost ancestor View when it is a RootViewFinder.
   */
  private WebViewTracker tracker;
  
  WebViewMessageCallback(WebViewTracker tracker)
  {
    this.tracker = tracker;
  }
  
  @Override
  public final void onMessage(WebView webView, String url, String message)
  {
    // 63 is '?'. A message without it makes indexOf return -1, and substring(0, -1) throws
    // StringIndexOutOfBoundsException. For "cmd?a=1", command is "cmd" and payload is "a=1".
    int separator = message.indexOf(63);
    int zero = 0;
    String command = message.substring(0, separator);
    int separator2 = message.indexOf(63);
    int one = 1;
    String payload = message.substring(separator2 + 1);
    // This first command only refreshes the tracker's view; its payload is ignored.
    if (command.equals(decodeCharTable((char)Color.green(0), TextUtils.indexOf("", ""), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6).intern())) {
      WebViewTracker.refreshView(this.tracker, webView);
      return;
    }
    // The second command parses the payload and passes it to processMessage together with the
    // tracker's payload for this WebView.
    if ((command.equals(decodeMixedTable(TextUtils.indexOf("", "", 0) + 713342042, (byte)(125 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), (short)(android.os.Process.myPid() >> 22), android.os.Process.getGidForName("") + 362337584, -16777340 - Color.rgb(0, 0, 0)).intern()) ? 90 : 64) != 64) {
      int seed = branchSeed + 123;
      branchState = seed % 128;
      JSONObject object = WebViewTracker.parseParams(payload);
      WebViewTracker owner = this.tracker;
      owner.processMessage(object, webView, owner.createPayload(webView));
      int seed2 = branchSeed + 33;
      branchState = seed2 % 128;
      if ((seed2 % 2 != 0 ? 1 : zero) != 1) {
        try {
          int length = ((Object[]) null).length;
          return;
        } catch (Throwable e) {
          throw e;
        }
      }
      return;
    }
    char key = (char)(11028 - TextUtils.indexOf("", ""));
    int offset = 6 - Color.green(0);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // A match here goes to injectParams below, which also receives the tracker's client provider.
    if ((command.equals(decodeCharTable(key, offset, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5).intern()) ? 99 : 78) != 99) {
      // A match on this command skips the block and reaches the track path below. Any other
      // command tries one last name, and an unknown command returns without effect.
      if ((command.equals(decodeMixedTable(713342042 - View.combineMeasuredStates(0, 0), (byte)((android.os.Process.myPid() >> 22) + 84), (short)(-1 - ExpandableListView.getPackedPositionChild(0L)), 362337589 - (ViewConfiguration.getScrollBarSize() >> 8), -124 - (ViewConfiguration.getEdgeSlop() >> 16)).intern()) ? 0 : one) != 0) {
        if (command.equals(decodeCharTable((char)View.combineMeasuredStates(0, 0), 12 - View.MeasureSpec.getSize(0), 5 - (byte)KeyEvent.getModifierMetaStateMask()).intern())) {
          int seed = branchSeed + 45;
          branchState = seed % 128;
          JSONObject object = WebViewTracker.parseParams(payload);
          char firstKey = (char)(43004 - (ViewConfiguration.getJumpTapTimeout() >> 16));
          int firstOffset = Color.red(0) + 18;
          long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
          // optString returns "" for a missing key, so writeInfo always gets four non-null
          // strings, in this order.
          String first = object.optString(decodeCharTable(firstKey, firstOffset, 6 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)).intern());
          char secondKey = (char)((ViewConfiguration.getLongPressTimeout() >> 16) + 12455);
          long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          String second = object.optString(decodeCharTable(secondKey, 25 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), (ViewConfiguration.getEdgeSlop() >> 16) + 6).intern());
          String third = object.optString(decodeMixedTable(TextUtils.lastIndexOf("", '0', 0, 0) + 713342043, (byte)((ViewConfiguration.getFadingEdgeLength() >> 16) - 70), (short)TextUtils.getOffsetAfter("", 0), 362337595 - Gravity.getAbsoluteGravity(0, 0), -124 - (ViewConfiguration.getScrollBarSize() >> 8)).intern());
          char fourthKey = (char)(ViewConfiguration.getEdgeSlop() >> 16);
          int fourthOffset = TextUtils.getOffsetAfter("", 0) + 30;
          long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
          ErrorReporter.writeInfo(first, second, third, object.optString(decodeCharTable(fourthKey, fourthOffset, (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 7).intern()));
        }
        return;
      }
      JSONObject object = WebViewTracker.parseParams(payload);
      // One key is dropped from the parsed parameters before they are tracked.
      object.remove(StringDecryptor.decodedText44);
      WebViewTracker owner = this.tracker;
      owner.track(object, webView, owner.createPayload(webView));
      return;
    }
    JSONObject object = WebViewTracker.parseParams(payload);
    WebViewTracker owner = this.tracker;
    owner.injectParams(object, webView, WebViewTracker.clientProviderOf(owner), this.tracker.createPayload(webView));
  }
  
  @Override
  public final void onStateChanged(WebView webView, String url, boolean flag)
  {
    if (WebViewTracker.isTrackingEnabled(this.tracker))
    {
      // Both checks must pass, a non-null list and a non-empty list, before the prefix filter
      // applies.
      if ((WebViewTracker.whitelistOf(this.tracker) != null ? 57 : 94) != 94
          && (WebViewTracker.whitelistOf(this.tracker).isEmpty() ? 88 : 11) == 11)
      {
        // Only report URLs that start with one of the configured prefixes
        Iterator iterator = WebViewTracker.whitelistOf(this.tracker).iterator();
        while (true)
        {
          boolean hasNext = iterator.hasNext();
          int matched = 0;
          if ((hasNext ? 0 : 1) == 1) {
            // Running out of prefixes without a match ends the call with nothing sent.
            return;
          }
          int seed = branchSeed + 101;
          branchState = seed % 128;
          if (url.startsWith((String)iterator.next())) {
            matched = 1;
          }
          if (matched != 1) {
            continue;
          }
          int seed2 = branchSeed + 27;
          branchState = seed2 % 128;
          int parity2 = seed2 % 2;
          sendEventPayload(webView, url, flag);
          if (parity2 == 0) {
            try {
              int length = ((Object[]) null).length;
              return;
            } catch (Throwable e) {
              throw e;
            }
          }
          return;
        }
      }
      // Reached when no prefix list applies, so the event is sent unfiltered.
      sendEventPayload(webView, url, flag);
      int seed = branchState + 109;
      branchSeed = seed % 128;
    }
  }
  
  /**
   * Refreshes the tracker's view for the WebView, the same action as the first onMessage command.
   */
  @Override
  public final void onPageReady(WebView webView)
  {
    int seed = branchSeed + 77;
    branchState = seed % 128;
    WebViewTracker.refreshView(this.tracker, webView);
    int seed2 = branchSeed + 101;
    branchState = seed2 % 128;
    if ((seed2 % 2 == 0 ? 1 : 90) != 1) {
      return;
    }
    try {
      ((WebViewMessageCallback) null).superHashCode();
      return;
    } catch (Throwable e) {
      throw e;
    }
  }
  
  /**
   * Builds a JSON event holding the URL, a fixed string value and the WebView's original URL, and
   * adds a true-valued key only when flag is true. If any put throws JSONException, the error is
   * logged and the partly filled object is still tracked.
   */
  private void sendEventPayload(WebView webView, String url, boolean flag)
  {
    JSONObject object = new JSONObject();
    done: {
      Throwable error;
      failed: {
        try {
          object.put(StringDecryptor.decodedText02, url);
          object.put(StringDecryptor.decodedText45, decodeMixedTable(AndroidCharacter.getMirror('0') + 713341998, (byte)(View.getDefaultSize(0, 0) + 80), (short)(-1 - ImageFormat.getBitsPerPixel(0)), ImageFormat.getBitsPerPixel(0) + 362337602, -124 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
          // org.json's put removes the key when the value is null, so a WebView without an
          // original URL leaves this key out.
          object.put(StringDecryptor.decodedText46, webView.getOriginalUrl());
          // A false flag leaves the object without the extra key and goes straight to tracking.
          if ((flag ? 8 : 39) != 8) {
            break done;
          }
        } catch (JSONException e) {
          error = e;
          break failed;
        }
        int seed = branchSeed + 23;
        branchState = seed % 128;
        int parity = seed % 2;
        try {
          object.put((parity == 0 ? 0 : 1) != 0 ? StringDecryptor.decodedText47 : StringDecryptor.decodedText47, true);
          break done;
        } catch (JSONException e) {
          error = e;
        }
      }
      // Reached only after a put threw, so error is always set here.
      long threadTime = SystemClock.currentThreadTimeMillis();
      Logger.logError(decodeCharTable((char)((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 13801), TextUtils.lastIndexOf("", '0', 0) + 37, View.resolveSize(0, 0) + 16).intern(),
          new StringBuilder()
          .append(decodeMixedTable(713341996 - (ViewConfiguration.getTapTimeout() >> 16), (byte)((ViewConfiguration.getJumpTapTimeout() >> 16) + 2), (short)View.combineMeasuredStates(0, 0), TextUtils.indexOf("", "", 0, 0) + 362337604, -125 - android.os.Process.getGidForName("")).intern()).append(error.getLocalizedMessage()).toString());
    }
    // Runs on both the success and the failure path, so every state change that passes the filter
    // yields one trackEvent call.
    WebViewTracker owner = this.tracker;
    owner.trackEvent(object, webView, WebViewTracker.clientProviderOf(owner), this.tracker.createPayload(webView));
  }
  
  /**
   * Sends {outerKey: {urlKey: url, typeKey: constant}} to addTrackingParams, with this object as
   * the callback. Any exception is reported through ErrorReporter.logError with a false flag, and
   * the method returns.
   */
  @Override
  public final void onPageUrl(WebView webView, String url)
  {
    try
    {
      JSONObject object = new JSONObject();
      object.put(StringDecryptor.decodedText56, url);
      object.put(StringDecryptor.decodedText57, StringDecryptor.decodedText60);
      JSONObject wrapper = new JSONObject();
      wrapper.put(StringDecryptor.decodedText55, object);
      this.tracker.addTrackingParams(wrapper, webView, this, this.tracker.createPayload(webView));
    }
    catch (Exception e)
    {
      ErrorReporter.logError(decodeCharTable((char)(View.MeasureSpec.makeMeasureSpec(0, 0) + 13802), 36 - Gravity.getAbsoluteGravity(0, 0), View.combineMeasuredStates(0, 0) + 16).intern(), decodeCharTable((char)TextUtils.getOffsetBefore("", 0), TextUtils.getCapsMode("", 0, 0) + 52, View.MeasureSpec.getSize(0) + 29).intern(), e, false);
      return;
    }
    int seed = branchSeed + 17;
    branchState = seed % 128;
  }
  
  // Decodes an obfuscated string from the char table
  private static String decodeCharTable(char key, int offset, int length)
  {
    String result;
    // SyncHolder.index is a shared static loop counter, so without this lock concurrent callers
    // would overwrite each other's positions.
    synchronized (SyncHolder.lock)
    {
      char[] chars = new char[length];
      SyncHolder.index = 0;
      while (SyncHolder.index < length)
      {
        // Character i is charTable[offset + i] XOR (i * keyLong) XOR key, cut to 16 bits. At i = 0
        // the product is 0, so the first character is charTable[offset] ^ key. offset + length
        // must not exceed charTable.length.
        chars[SyncHolder.index] = (char) (charTable[SyncHolder.index + offset] ^ SyncHolder.index * keyLong ^ key);
        SyncHolder.index++;
      }
      result = new String(chars);
    }
    return result;
  }
  
  // Decodes an obfuscated string from the byte or short table
  private static String decodeMixedTable(int firstChar, byte xorKey, short delta, int tableOffset, int lengthHint)
  {
    String result;
    // ScratchState fields are shared statics, so the whole decode runs under this lock.
    synchronized (ScratchState.lock)
    {
      StringBuilder builder = new StringBuilder();
      // With offsetConst at 123, a lengthHint of -124 gives -1, which switches to a length stored
      // in the table. A lengthHint of -125 gives -2 and yields an empty string.
      int length = lengthHint + offsetConst;
      int zero = 0;
      int fromTable;
      if (length == -1) {
        fromTable = 1;
      } else {
        fromTable = 0;
      }
      if (fromTable != 0)
      {
        // byteTable takes priority; the stored length sits at opIndexNext + tableOffset.
        if (byteTable != null) {
          length = (byte)(byteTable[opIndexNext + tableOffset] + offsetConst);
        } else {
          length = (short)(shortTable[opIndexNext + tableOffset] + offsetConst);
        }
      }
      // A length of zero or less returns an empty string without touching the tables.
      if (length > 0)
      {
        // Start index for reading the table backwards. It is one higher when the length came from
        // the table, which accounts for the length entry.
        ScratchState.intA = tableOffset + length - 2 + opIndexNext + (fromTable != 0 ? 1 : zero);
        ScratchState.flagByte = xorKey;
        // The first character comes from firstChar + charBase alone, with no table read.
        ScratchState.charA = (char)(firstChar + charBase);
        builder.append(ScratchState.charA);
        ScratchState.charB = ScratchState.charA;
        ScratchState.intB = 1;
        while (ScratchState.intB < length)
        {
          if (byteTable != null)
          {
            byte value = byteTable[ScratchState.intA--];
            // Each next character is the previous one plus ((entry + delta) XOR xorKey). With a
            // previous 'A' (65) and a term of 2, it gives 'C'. intA decrements, so the table is
            // walked from high to low indices.
            ScratchState.charA = (char)(ScratchState.charB + ((byte)(value + delta) ^ ScratchState.flagByte));
          }
          else
          {
            short value = shortTable[ScratchState.intA--];
            ScratchState.charA = (char)(ScratchState.charB + ((short)(value + delta) ^ ScratchState.flagByte));
          }
          builder.append(ScratchState.charA);
          ScratchState.charB = ScratchState.charA;
          ScratchState.intB++;
        }
      }
      result = builder.toString();
    }
    return result;
  }
  
  /**
   * Returns Object's hashCode for this instance.
   */
  private int superHashCode()
  {
    return super.hashCode();
  }
}
