/*
 * Collects ad URLs into eight de-duplicated lists, plus two AdState values, from named script
 * calls, and turns them into a JSONObject on request. execute matches the incoming name to a
 * command number, then calls one adder or setter with the first argument, or returns the result of
 * toJson. Single-URL adders go through addUnique, and list adders go through copyAll, which feeds
 * addUnique. Values collected before the serialize command appear in its output, and the lists are
 * never cleared, so later calls see everything gathered so far. The two static counters are shared
 * by all instances and are written without a lock, while the decode helpers guard their own loop
 * counters.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects de-duplicated string lists and two {@link AdState} values passed in from script calls
 * and serializes them into a {@link JSONObject}.
 */
public final class BridgeCommandHandler extends AbstractValue implements ScriptFunction {

  /**
   * Shared by every instance and rewritten by many methods as another counter plus a constant,
   * modulo 128, so it stays in the range 0 to 127.
   */
  private static int sequenceCounter;
  /**
   * Selects the first decodeBytes mode; initTables sets it to true, so the byte mode is tried
   * before the string mode.
   */
  private static boolean useByteCipher;
  /**
   * Multiplied by the character position inside decodeChars, so each position is mixed with a
   * different value.
   */
  private static long cipherSeed;
  /**
   * decodeChars reads this table at the output position plus the caller's offset.
   */
  private static char[] cipherTableA;
  /**
   * decodeBytes subtracts this from every table entry it reads.
   */
  private static int cipherShift;
  /**
   * Checked only when useByteCipher is false, and picks the char-array mode of decodeBytes.
   */
  private static boolean useStringCipher;
  /**
   * decodeBytes reads this table in all three of its modes.
   */
  private static char[] cipherTableB;
  /**
   * Used as the tag when toJson logs a JSON failure.
   */
  private static String logTag;
  /**
   * Starts at 1, but the static block sets it again before any instance exists.
   */
  private static int sequenceIndex = 1;

  static {
    // Has to run first, because decodeChars on the next line reads cipherTableA and cipherSeed,
    // which are still null before initTables.
    initTables();
    // Built once and interned, so each log call reuses the same tag string.
    logTag = decodeChars((char) (-1 - android.os.Process.getGidForName("")), 19 - TextUtils.lastIndexOf("", '0'), TextUtils.indexOf("", '0', 0, 0) + 187).intern();
    // sequenceCounter is still 0 here, so sequenceIndex becomes 101 % 128 = 101.
    int i = sequenceCounter + 101;
    sequenceIndex = i % 128;
  }

  // =============================================================================
  // State Management
  // =============================================================================

  private void setSecondaryState(final AdState value) {
    int i = sequenceCounter + 31;
    sequenceIndex = i % 128;
    // A null argument is ignored, so the value set earlier survives and toJson still writes it.
    if (value != null) {
      int i2 = sequenceIndex + 51;
      sequenceCounter = i2 % 128;
      this.secondaryState = value;
      int i4 = sequenceCounter + 85;
      sequenceIndex = i4 % 128;
    }
  }

  /**
   * Stores the state that toJson writes under its second state key.
   */
  private void setPrimaryState(final AdState value) {
    int i = sequenceCounter + 101;
    sequenceIndex = i % 128;
    if (i % 2 == 0) {
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable throwable) {
        throw throwable;
      }
    }
    // A null value returns early and leaves the earlier primaryState in place, the same as in
    // setSecondaryState.
    if (value == null) {
      return;
    }
    this.primaryState = value;
    int i1 = sequenceIndex + 95;
    sequenceCounter = i1 % 128;
  }

  // =============================================================================
  // Add URL - Single
  // =============================================================================

  private void addClickUrl(final String url) {
    // In either branch, the url reaches clickUrls only through addUnique, so empty strings and
    // repeats are dropped there.
    int i = sequenceCounter + 27;
    sequenceIndex = i % 128;
    if (i % 2 == 0) {
      addUnique(url, this.clickUrls);
      try {
        ((BridgeCommandHandler) null).superHashCode();
      } catch (Throwable throwable) {
        throw throwable;
      }
    } else {
      addUnique(url, this.clickUrls);
    }
    int i1 = sequenceIndex + 59;
    sequenceCounter = i1 % 128;
    if (i1 % 2 != 0) {
      try {
        int i2 = 47 / 0;
        return;
      } catch (Throwable throwable) {
        throw throwable;
      }
    }
  }

  /**
   * The first url that lands in impressionUrls is also written alone by toJson, so the order of
   * the first calls decides that value.
   */
  private void addImpressionUrl(final String url) {
    int i = sequenceIndex + 107;
    sequenceCounter = i % 128;
    addUnique(url, this.impressionUrls);
    int i2 = sequenceCounter + 109;
    sequenceIndex = i2 % 128;
  }

  /**
   * As with impressions, the earliest accepted tracking url becomes the lone tracking value in the
   * JSON.
   */
  private void addTrackingUrl(String url) {
    int i = sequenceIndex + 29;
    sequenceCounter = i % 128;
    addUnique(url, this.trackingUrls);
    int i2 = sequenceCounter + 93;
    sequenceIndex = i2 % 128;
  }

  /**
   * Error urls are written to the JSON only as a whole array, and only when the list is not empty.
   */
  private void addErrorUrl(final String url) {
    int i = sequenceIndex + 65;
    sequenceCounter = i % 128;
    addUnique(url, this.errorUrls);
    int i2 = sequenceIndex + 47;
    sequenceCounter = i2 % 128;
    if (i2 % 2 != 0) {
      try {
        ((BridgeCommandHandler) null).superHashCode();
        return;
      } catch (Throwable throwable) {
        throw throwable;
      }
    }
  }

  /**
   * The url goes through addUnique, so calling this twice with the same url stores it once.
   */
  private void addStartUrl(final String url) {
    int i = sequenceCounter + 43;
    sequenceIndex = i % 128;
    if (i % 2 == 0) {
      addUnique(url, this.startUrls);
      try {
        int i1 = 61 / 0;
      } catch (Throwable throwable) {
        throw throwable;
      }
    } else {
      addUnique(url, this.startUrls);
    }
  }

  /**
   * Pause urls follow the same de-duplication path as the other single adders.
   */
  private void addPauseUrl(final String url) {
    int i = sequenceCounter + 119;
    sequenceIndex = i % 128;
    if (i % 2 != 0) {
      addUnique(url, this.pauseUrls);
    } else {
      addUnique(url, this.pauseUrls);
      try {
        int i1 = 31 / 0;
      } catch (Throwable throwable) {
        throw throwable;
      }
    }
    int i1 = sequenceCounter + 57;
    sequenceIndex = i1 % 128;
  }

  /**
   * Adds to completeUrls through addUnique, keeping insertion order for the array written later.
   */
  private void addCompleteUrl(final String url) {
    int i = sequenceCounter + 39;
    sequenceIndex = i % 128;
    addUnique(url, this.completeUrls);
    int i2 = sequenceIndex + 17;
    sequenceCounter = i2 % 128;
    if (i2 % 2 == 0) {
      return;
    }
    try {
      int length = ((Object[]) null).length;
    } catch (Throwable throwable) {
      throw throwable;
    }
  }

  // =============================================================================
  // Add URL - List
  // =============================================================================

  private void addClickUrls(final List<String> urls) {
    // copyAll ignores a null list and adds each element through addUnique, so repeats already in
    // clickUrls are skipped.
    int i = sequenceIndex + 47;
    sequenceCounter = i % 128;
    copyAll(urls, this.clickUrls);
    int i2 = sequenceCounter + 87;
    sequenceIndex = i2 % 128;
  }

  /**
   * Adds a whole list to impressionUrls; the first element accepted overall becomes the lone
   * impression value in toJson.
   */
  private void addImpressionUrls(final List<String> urls) {
    int i = sequenceIndex + 25;
    sequenceCounter = i % 128;
    if (i % 2 != 0) {
      copyAll(urls, this.impressionUrls);
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable throwable) {
        throw throwable;
      }
    } else {
      copyAll(urls, this.impressionUrls);
    }
  }

  /**
   * Bulk form of addTrackingUrl: copyAll skips a null list, and each element passes through
   * addUnique.
   */
  private void addTrackingUrls(final List<String> urls) {
    int i = sequenceCounter + 103;
    sequenceIndex = i % 128;
    if (i % 2 == 0) {
      copyAll(urls, this.trackingUrls);
      try {
        int i1 = 34 / 0;
      } catch (Throwable throwable) {
        throw throwable;
      }
    } else {
      copyAll(urls, this.trackingUrls);
    }
    int i1 = sequenceIndex + 121;
    sequenceCounter = i1 % 128;
  }

  /**
   * Merges the list into errorUrls without duplicates; a null list changes nothing.
   */
  private void addErrorUrls(final List<String> urls) {
    int i = sequenceCounter + 107;
    sequenceIndex = i % 128;
    copyAll(urls, this.errorUrls);
    int i2 = sequenceIndex + 65;
    sequenceCounter = i2 % 128;
    if (i2 % 2 == 0) {
      return;
    }
    try {
      ((BridgeCommandHandler) null).superHashCode();
    } catch (Throwable throwable) {
      throw throwable;
    }
  }

  /**
   * Both branches merge the list into startUrls through copyAll.
   */
  private void addStartUrls(final List<String> urls) {
    int i = sequenceIndex + 83;
    sequenceCounter = i % 128;
    int i1 = i % 2;
    if (i1 != 0) {
      copyAll(urls, this.startUrls);
      try {
        ((BridgeCommandHandler) null).superHashCode();
      } catch (Throwable throwable) {
        throw throwable;
      }
    } else {
      copyAll(urls, this.startUrls);
    }
    int i3 = sequenceIndex + 75;
    sequenceCounter = i3 % 128;
    if (i3 % 2 == 0) {
      return;
    }
    try {
      int length = ((Object[]) null).length;
    } catch (Throwable throwable) {
      throw throwable;
    }
  }

  /**
   * Pause urls from the list are appended in iteration order, with empty and repeated entries
   * dropped.
   */
  private void addPauseUrls(final List<String> urls) {
    int i = sequenceCounter + 1;
    sequenceIndex = i % 128;
    copyAll(urls, this.pauseUrls);
    int i2 = sequenceIndex + 83;
    sequenceCounter = i2 % 128;
  }

  /**
   * Merges the given list into completeUrls through copyAll.
   */
  private void addCompleteUrls(final List<String> urls) {
    int i = sequenceIndex + 93;
    sequenceCounter = i % 128;
    copyAll(urls, this.completeUrls);
    int i2 = sequenceIndex + 117;
    sequenceCounter = i2 % 128;
  }

  // =============================================================================
  // Utilities
  // =============================================================================

  private static void addUnique(String url, List<String> list) {
    int i = sequenceCounter + 7;
    sequenceIndex = i % 128;
    int i1 = i % 2;
    if (i1 == 0) {
      try {
        ((BridgeCommandHandler) null).superHashCode();
      } catch (Throwable throwable) {
        throw throwable;
      }
      // A null target list makes the call a no-op in either branch.
      if (list == null) {
        return;
      }
    } else if (list == null) {
      return;
    }
    // TextUtils.isEmpty is true for both null and "", so neither is ever stored.
    if (!TextUtils.isEmpty(url)) {
      int i3 = sequenceCounter + 117;
      sequenceIndex = i3 % 128;
      // contains compares with equals in a linear scan, so adding "a" twice leaves ["a"], and the
      // original insertion order is kept.
      if (!list.contains(url)) {
        list.add(url);
      }
    }
  }

  private static void copyAll(List<String> source, List<String> target) {
    // A null source list is skipped silently instead of throwing.
    if (source != null) {
      int i = sequenceIndex + 125;
      sequenceCounter = i % 128;
      Iterator<String> iterator = source.iterator();
      int i2 = sequenceIndex + 97;
      sequenceCounter = i2 % 128;
      // Each element goes through addUnique, so duplicates inside the source also collapse:
      // ["a","a","b"] added to an empty list gives ["a","b"].
      while (iterator.hasNext()) {
        int i4 = sequenceCounter + 1;
        sequenceIndex = i4 % 128;
        if (i4 % 2 != 0) {
          addUnique(iterator.next(), target);
          continue;
        }
        addUnique(iterator.next(), target);
        try {
          int length = ((Object[]) null).length;
        } catch (Throwable throwable) {
          throw throwable;
        }
      }
    }
  }

  // =============================================================================
  // JSON Serialization
  // =============================================================================

  private JSONObject toJson() {
      // A new object is built on each call from the current lists, so calling twice gives two
      // separate objects with the same content.
      final JSONObject json = new JSONObject();
      try {
          // When a state is unset, its key is left out rather than written as null.
          if (secondaryState != null) {
              int i = sequenceIndex + 99;
              sequenceCounter = i % 128;
              json.put(StringDecryptor.decodedText62, secondaryState.value());
          }

          if (primaryState != null) {
              int i = sequenceIndex + 97;
              sequenceCounter = i % 128;
              int i1 = i % 2;
              if (i1 == 0) {
                  json.put(StringDecryptor.decodedText63, primaryState.value());
              } else {
                  json.put(StringDecryptor.decodedText63, primaryState.value());
                  int i2 = 45 / 0;
              }
              int i2 = sequenceCounter + 33;
              sequenceIndex = i2 % 128;
          }

          // Empty lists are left out entirely instead of being written as empty arrays.
          if (clickUrls.size() > 0) {
              json.put(StringDecryptor.decodedText30, new JSONArray(clickUrls));
          }

          // Impressions use two keys: one for a lone url, and one for the full array when there is
          // more than one.
          if (impressionUrls.size() > 0) {
              int i = sequenceCounter + 77;
              sequenceIndex = i % 128;
              int i1 = i % 2;
              if (i1 == 0) {
                  json.put(StringDecryptor.decodedText25, impressionUrls.get(1));
              } else {
                  // Writes the first collected impression url as a plain string value.
                  json.put(StringDecryptor.decodedText25, impressionUrls.get(0));
              }

              // With ["x"], only the lone key is written; with ["x","y"], the lone key holds "x"
              // and the array key holds ["x","y"].
              if (impressionUrls.size() > 1) {
                  json.put(StringDecryptor.decodedText26, new JSONArray(impressionUrls));
              }
          }

          // Tracking follows the impression pattern: the first url goes under one key, and the
          // full list goes under a second key only when it has two or more entries.
          if (trackingUrls.size() > 0) {
              int i = sequenceIndex + 99;
              sequenceCounter = i % 128;
              json.put(StringDecryptor.decodedText27, trackingUrls.get(0));
              if (trackingUrls.size() > 1) {
                  json.put(StringDecryptor.decodedText28, new JSONArray(trackingUrls));
              }
          }

          // Error, start, pause and complete lists are each written only as arrays, and only when
          // they are not empty.
          if (errorUrls.size() > 0) {
              json.put(StringDecryptor.decodedText36, new JSONArray(errorUrls));
          }

          if (startUrls.size() > 0) {
              json.put(StringDecryptor.decodedText37, new JSONArray(startUrls));
          }

          if (pauseUrls.size() > 0) {
              json.put(StringDecryptor.decodedText34, new JSONArray(pauseUrls));
          }

          if (completeUrls.size() > 0) {
              json.put(StringDecryptor.decodedText32, new JSONArray(completeUrls));
          }
      } catch (JSONException throwable) {
          // A failed put is logged here, and the object filled so far is still returned, so
          // callers can get partial output instead of an exception.
          Logger.logError2(
              logTag,
                  decodeChars((char) TextUtils.indexOf("", "", 0, 0), Drawable.resolveOpacity(0, 0) + 32, ExpandableListView.getPackedPositionGroup(0L)).intern(),
              throwable);
      }
      // Updates the shared counter before returning the object.
      int i11 = sequenceCounter + 13;
      sequenceIndex = i11 % 128;
      return json;
  }

  // =============================================================================
  // ScriptFunction Dispatch
  // =============================================================================

  @Override
  public final Object execute(String bridgeFunctionName, List<Object> args, ScriptCallback sourceContext, Context2 ctx) {
      // Matches on hashCode first, then confirms with equals, because different names can share a
      // hash; a matching hash with the wrong text gives command -1.
      int hashCode = bridgeFunctionName.hashCode();
      // Starts at 1 because the -138999055 case leaves it unchanged on a match, which selects
      // addClickUrls.
      int command = 1;
      switch (hashCode) {
          case -1836320845:
              if (bridgeFunctionName.equals(decodeChars((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 55842), (ViewConfiguration.getFadingEdgeLength() >> 16) + 12, 31 - MotionEvent.axisFromString("")).intern())) {
                  int i1 = sequenceIndex + 9;
                  sequenceCounter = i1 % 128;
                  if (i1 % 2 != 0) {
                      break;
                  }
                  command = 0;
                  break;
              }
              command = -1;
              break;
          case -1833890347:
              if (bridgeFunctionName.equals(decodeBytes(null, 127 - View.combineMeasuredStates(0, 0), null, "").intern())) {
                  command = 6;
                  break;
              }
              command = -1;
              break;
          case -1790951405:
              {
                  char seed = (char) KeyEvent.normalizeMetaState(0);
                  int length = TextUtils.getOffsetBefore("", 0) + 15;
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  if (!bridgeFunctionName.equals(decodeChars(seed, length, 95 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                      command = -1;
                      break;
                  }
                  command = 7;
                  break;
              }
          case -1655555110:
              if (bridgeFunctionName.equals(decodeChars((char) (44267 - (ViewConfiguration.getTapTimeout() >> 16)), 11 - View.getDefaultSize(0, 0), 68 - TextUtils.indexOf("", "", 0)).intern())) {
                  command = 4;
                  break;
              }
              command = -1;
              break;
          case -1255404982:
              if (bridgeFunctionName.equals(decodeChars((char) (AndroidCharacter.getMirror('0') + 29429), View.MeasureSpec.getMode(0) + 14, 54 - TextUtils.indexOf("", "")).intern())) {
                  command = 3;
                  break;
              }
              command = -1;
              break;
          case -1071125348:
              if (bridgeFunctionName.equals(decodeChars((char) View.getDefaultSize(0, 0), TextUtils.indexOf("", "", 0, 0) + 22, 109 - Drawable.resolveOpacity(0, 0)).intern())) {
                  command = 9;
                  break;
              }
              command = -1;
              break;
          case -829387892:
              if (bridgeFunctionName.equals(decodeChars((char) (MotionEvent.axisFromString("") + 1), 10 - KeyEvent.normalizeMetaState(0), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 44).intern())) {
                  command = 2;
                  break;
              }
              command = -1;
              break;
          case -747967915:
              if (bridgeFunctionName.equals(decodeBytes(null, 127 - Drawable.resolveOpacity(0, 0), null, "").intern())) {
                  int i1 = sequenceCounter + 51;
                  sequenceIndex = i1 % 128;
                  if (i1 % 2 == 0) {
                      command = 120;
                      break;
                  }
                  command = 10;
                  break;
              }
              command = -1;
              break;
          case -270474344:
              if (bridgeFunctionName.equals(decodeChars((char) (55780 - android.os.Process.getGidForName("")), 15 - KeyEvent.getDeadChar(0, 0), 79 - View.combineMeasuredStates(0, 0)).intern())) {
                  int i1 = sequenceCounter + 77;
                  sequenceIndex = i1 % 128;
                  command = 5;
                  break;
              }
              command = -1;
              break;
          case -189277037:
              if (bridgeFunctionName.equals(decodeChars((char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 23192), 14 - (ViewConfiguration.getScrollBarSize() >> 8), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 131).intern())) {
                  command = 11;
                  break;
              }
              command = -1;
              break;
          case -138999055:
              {
                  // On a match this case breaks with command still 1; a mismatch sets it to -1.
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  if (bridgeFunctionName.equals(decodeBytes(null, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, null, "").intern())) {
                      break;
                  }
                  command = -1;
                  break;
              }
          case 20418827:
              {
                  char seed = (char) (AndroidCharacter.getMirror('0') - 48);
                  int length = AndroidCharacter.getMirror('0') - 33;
                  float minVolume = AudioTrack.getMinVolume();
                  if (!bridgeFunctionName.equals(decodeChars(seed, length, 171 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                      command = -1;
                      break;
                  }
                  command = 14;
                  break;
              }
          case 177098421:
              {
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  if (bridgeFunctionName.equals(decodeChars((char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), 10 - MotionEvent.axisFromString(""), 144 - TextUtils.indexOf("", '0')).intern())) {
                      int i1 = sequenceIndex + 5;
                      sequenceCounter = i1 % 128;
                      if (i1 % 2 != 0) {
                          command = 57;
                          break;
                      }
                      command = 12;
                      break;
                  }
                  command = -1;
                  break;
              }
          case 213978610:
              if (bridgeFunctionName.equals(decodeBytes(null, 126 - android.os.Process.getGidForName(""), null, "").intern())) {
                  command = 15;
                  break;
              }
              command = -1;
              break;
          case 1758597363:
              if (bridgeFunctionName.equals(decodeChars((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), (ViewConfiguration.getPressedStateDuration() >> 16) + 15, 156 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                  int i1 = sequenceIndex + 67;
                  sequenceCounter = i1 % 128;
                  command = 13;
                  break;
              }
              command = -1;
              break;
          case 1947965186:
              // The value stays 1 when the name matches, so the test that follows selects the
              // serialize command; a mismatch sets 0, which falls through to -1.
              if (!bridgeFunctionName.equals(decodeBytes(null, MotionEvent.axisFromString("") + 128, null, "").intern())) {
                  command = 0;
              }
              if (command != 0) {
                  int i1 = sequenceCounter + 93;
                  sequenceIndex = i1 % 128;
                  if (i1 % 2 == 0) {
                      command = 27;
                      break;
                  }
                  command = 16;
                  break;
              }
              command = -1;
              break;
          case 2104387294:
              if (bridgeFunctionName.equals(decodeBytes(null, KeyEvent.getDeadChar(0, 0) + 127, null, "").intern())) {
                  command = 8;
                  break;
              }
              command = -1;
              break;
          // Any unknown hash gives -1, which the second switch turns into a null return with no
          // side effects.
          default:
              command = -1;
              break;
      }
      int i12;
      // Each command reads only argument index 0 through arg, with the expected type; command 16
      // returns the JSON object, and the other commands return null.
      switch (command) {
          case 0:
              this.addClickUrl(arg(args, 0, String.class));
              return null;
          case 1:
              this.addClickUrls(arg(args, 0, List.class));
              return null;
          case 2:
              this.addImpressionUrl(arg(args, 0, String.class));
              return null;
          case 3:
              this.addImpressionUrls(arg(args, 0, List.class));
              i12 = sequenceCounter + 95;
              break;
          case 4:
              this.addTrackingUrl(arg(args, 0, String.class));
              return null;
          case 5:
              this.addTrackingUrls(arg(args, 0, List.class));
              return null;
          case 6:
              this.addErrorUrl(arg(args, 0, String.class));
              return null;
          case 7:
              this.addErrorUrls(arg(args, 0, List.class));
              return null;
          case 8:
              this.addStartUrl(arg(args, 0, String.class));
              return null;
          case 9:
              this.addStartUrls(arg(args, 0, List.class));
              return null;
          case 10:
              this.addPauseUrl(arg(args, 0, String.class));
              return null;
          case 11:
              this.addPauseUrls(arg(args, 0, List.class));
              return null;
          case 12:
              this.addCompleteUrl(arg(args, 0, String.class));
              i12 = sequenceCounter + 39;
              break;
          case 13:
              this.addCompleteUrls(arg(args, 0, List.class));
              return null;
          case 14:
              // The integer argument becomes an AdState through fromCode before it is stored; both
              // state setters ignore a null result.
              this.setSecondaryState(AdState.fromCode(arg(args, 0, Integer.class).intValue()));
              return null;
          case 15:
              this.setPrimaryState(AdState.fromCode(arg(args, 0, Integer.class).intValue()));
              return null;
          case 16:
              // The only command whose result goes back to the script caller.
              return this.toJson();
          default:
              return null;
      }
      // Commands 3 and 12 end up here after their update, refreshing sequenceIndex before
      // returning null.
      sequenceIndex = i12 % 128;
      return null;
  }

  /**
   * Sets the parameters that decodeChars and decodeBytes read; the static initializer runs it
   * before any decode call.
   */
  private static void initTables() {
    useByteCipher = true;
    useStringCipher = true;
    cipherShift = 278;
    cipherSeed = -7818065814097673197L;
    cipherTableA = new char[]{};
    cipherTableB = new char[]{};
  }

  /**
   * Output character k is cipherTableA[k + cipherOffset] XOR (k times cipherSeed) XOR seed, cut to
   * a char; a length of 3 reads entries offset through offset+2.
   */
  private static String decodeChars(char seed, int length, int cipherOffset) {
    String decoded;
    // The loop index is a shared static field, so the lock stops concurrent calls from advancing
    // each other's index.
    synchronized (SyncHolder.lock) {
      final char[] chars = new char[length];
      SyncHolder.counter = 0;
      while (SyncHolder.counter < length) {
        chars[SyncHolder.counter] = (char) (cipherTableA[SyncHolder.counter + cipherOffset] ^ SyncHolder.counter * cipherSeed ^ seed);
        SyncHolder.counter++;
      }
      decoded = new String(chars);
    }
    return decoded;
  }

  /**
   * Uses the first enabled mode: byte data, then a char array, then an int array. Each mode walks
   * its input backwards, so with four inputs, output position 0 comes from input position 3.
   */
  private static String decodeBytes(final int[] intInput, final int cipherOffset, final String stringInput, final String byteInput) {
    try {
      final byte[] byteData = (byteInput != null) ? byteInput.getBytes("") : null;
      final char[] result = (stringInput != null) ? stringInput.toCharArray() : null;
      // countA and countB are shared static fields, so the whole decode runs under this lock.
      synchronized (SyncCounters.lock) {
        final char[] cache = BridgeCommandHandler.cipherTableB;
        final int seed = BridgeCommandHandler.cipherShift;
        if (useByteCipher) {
          SyncCounters.countA = byteData.length;
          final char[] buffer = new char[SyncCounters.countA];
          SyncCounters.countB = 0;
          while (SyncCounters.countB < SyncCounters.countA) {
            // Byte mode adds the offset to the input value as the table index, then subtracts
            // cipherShift from the entry.
            buffer[SyncCounters.countB] = (char) (cache[byteData[SyncCounters.countA - 1 - SyncCounters.countB] + cipherOffset] - seed);
            SyncCounters.countB++;
          }
          return new String(buffer);
        }
        if (useStringCipher) {
          SyncCounters.countA = result.length;
          final char[] buffer = new char[SyncCounters.countA];
          SyncCounters.countB = 0;
          while (SyncCounters.countB < SyncCounters.countA) {
            // Char mode subtracts the offset from the input value instead of adding it.
            buffer[SyncCounters.countB] = (char) (cache[result[SyncCounters.countA - 1 - SyncCounters.countB] - cipherOffset] - seed);
            SyncCounters.countB++;
          }
          return new String(buffer);
        }
        // Int-array mode, reached only when both flags are false.
        SyncCounters.countA = intInput.length;
        final char[] buffer = new char[SyncCounters.countA];
        SyncCounters.countB = 0;
        while (SyncCounters.countB < SyncCounters.countA) {
          buffer[SyncCounters.countB] = (char) (cache[intInput[SyncCounters.countA - 1 - SyncCounters.countB] - cipherOffset] - seed);
          SyncCounters.countB++;
        }
        return new String(buffer);
      }
    } catch (final Throwable t) {
      // Any failure, including a checked one, is rethrown unchanged through sneakyThrow, so
      // callers see the original exception type.
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original throwable escapes; the declared return type
    // lets callers write throw in front of the call.
    throw (T) thrown;
  }

  private int superHashCode() {
    // Delegates straight to the superclass hashCode.
    return super.hashCode();
  }

  // =============================================================================
  // State Fields
  // =============================================================================

  private List<String> startUrls = new ArrayList<>();
  /**
   * Like the other url lists, it keeps insertion order with no repeats, because every add passes
   * through addUnique.
   */
  private List<String> pauseUrls = new ArrayList<>();
  /**
   * The element at index 0 is also written alone by toJson.
   */
  private List<String> trackingUrls = new ArrayList<>();
  private List<String> errorUrls = new ArrayList<>();
  /**
   * Stays null until setSecondaryState gets a non-null value; toJson leaves its key out while it
   * is null.
   */
  private AdState secondaryState;
  private List<String> completeUrls = new ArrayList<>();
  /**
   * The element at index 0 doubles as the lone impression value in the JSON.
   */
  private List<String> impressionUrls = new ArrayList<>();
  private List<String> clickUrls = new ArrayList<>();
  /**
   * Set only by setPrimaryState with a non-null value, and written by toJson under its own key.
   */
  private AdState primaryState;
}
