/*
 * Exposes parts of the Fyber ad SDK to the surrounding SdkAdapter framework through named handlers
 * and a name-to-class lookup. createHandlers builds a map from decoded names to Handler2 objects,
 * each of which casts its first argument and passes it to a private static helper. Those helpers
 * either read a property from an Ad or a VirtualCurrencyResponse, or turn a string into a Fyber
 * enum constant. resolveClass turns a class name into a Fyber Class object. Every name compared or
 * used as a key comes from decodeString, which reads slices of the static table built in the
 * static initializer. Most methods also update the shared static counters callCounter and
 * callIndex.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.Fyber;
import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.interstitials.InterstitialActivity;
import com.fyber.ads.interstitials.InterstitialAd;
import com.fyber.ads.ofw.OfferWallActivity;
import com.fyber.ads.videos.RewardedVideoActivity;
import com.fyber.ads.videos.mediation.TPNVideoEvent;
import com.fyber.ads.videos.mediation.TPNVideoValidationResult;
import com.fyber.cache.OnVideoCachedListener;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.mediation.MediationUserActivityListener;
import com.fyber.reporters.AdvertiserReporter;
import com.fyber.reporters.InstallReporter;
import com.fyber.reporters.Reporter;
import com.fyber.reporters.RewardedActionReporter;
import com.fyber.requesters.RequestError;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides three SdkAdapter methods (getVersion, createHandlers, resolveClass); every helper
 * below is static, so instances hold nothing beyond what the SdkAdapter constructor stores.
 */
public final class FyberMediator extends SdkAdapter {

  // Branch counters: callCounter always stays odd and callIndex even, so the trap branches never run.
  private static int callCounter = 1;
  /**
   * The second of two shared counters: methods add a constant to one counter and store the sum
   * modulo 128 in the other, so after any update the stored value lies in 0..127; the fields are
   * static and unsynchronized, shared by all instances and threads.
   */
  private static int callIndex;
  /**
   * Filled once by the static initializer; decodeString indexes it by offset, so every offset plus
   * length a caller passes must stay within its 1353 entries.
   */
  private static char[] encodedChars;
  /**
   * Multiplier mixed into every decoded character; changing it changes every name this class
   * builds or matches against.
   */
  private static long decodeKey;

  static {
    // The try lets a checked exception from getBytes pass through sneakyThrow without being
    // declared, since a static initializer cannot declare checked exceptions; any failure here
    // stops the class from initializing.
    try {
      char[] chars = new char[1353];
      // ISO-8859-1 maps each char to one byte, so the bytes match the literal's chars;
      // asCharBuffer then pairs the bytes into chars in the buffer's default big-endian order, and
      // exactly 1353 chars are copied.
      ByteBuffer.wrap(""
          .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1353);
      encodedChars = chars;
      decodeKey = 3317808799166013102L;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Passes both arguments straight to SdkAdapter; this class adds no per-instance setup.
   */
  public FyberMediator(String className, AdContext adContext) {
    super(className, adContext);
  }

  /**
   * Returns Fyber.RELEASE_VERSION_STRING, the version constant of the linked Fyber library, and
   * advances callIndex from callCounter on the way.
   */
  @Override
  public final String getVersion() {
    int step = callCounter + 79;
    callIndex = step % 128;
    String version;
    if (step % 2 != 0) {
      version = Fyber.RELEASE_VERSION_STRING;
      Object nothing = null;
      int hash = nothing.hashCode();
    } else {
      version = Fyber.RELEASE_VERSION_STRING;
    }
    return version;
  }

  /**
   * Builds a new HashMap on each call with ten entries, one per static helper below. Each handler
   * reads only args.get(0) and ignores the callback: a missing argument throws
   * IndexOutOfBoundsException and an argument of the wrong type throws ClassCastException. If two
   * decoded keys were equal, the later put would replace the earlier handler.
   */
  @Override
  final Map<String, SdkAdapter.Handler2> createHandlers() {
    Map<String, SdkAdapter.Handler2> handlers = new HashMap<>();
    // decodeString takes a key char, a length and a table offset. Here each is a literal adjusted
    // by a platform call on a zero or empty input, so it folds to a fixed value. intern makes the
    // key the same String instance as any equal interned string.
    handlers.put(decodeString((char) (KeyEvent.normalizeMetaState(0) + 477), 10 - TextUtils.lastIndexOf("", '0'),
        402 - KeyEvent.keyCodeFromString("")).intern(), new SdkAdapter.Handler2() {
      @Override
      public final Object invoke(List<Object> args, Callback callback) {
        return FyberMediator.adFormatOf((Ad) args.get(0));
      }
    });
    // SystemClock.uptimeMillis is positive on a running device, so the sign expression below adds
    // 1 and the length becomes 14.
    char key = (char) (View.MeasureSpec.getMode(0) + 51610);
    long uptimeMillis = SystemClock.uptimeMillis();
    handlers.put(decodeString(key, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13,
        KeyEvent.keyCodeFromString("") + 413).intern(), new SdkAdapter.Handler2() {
      @Override
      public final Object invoke(List<Object> args, Callback callback) {
        return FyberMediator.placementIdOf((Ad) args.get(0));
      }
    });
    // Jump-tap timeout and maximum fling velocity are far below 65536, so shifting them right by
    // 16 gives 0 and only the literal parts remain, length 8 and offset 427.
    handlers.put(decodeString((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
        8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 427 - View.getDefaultSize(0, 0)).intern(),
        new SdkAdapter.Handler2() {
      @Override
      public final Object invoke(List<Object> args, Callback callback) {
        return FyberMediator.canStartAd((Ad) args.get(0));
      }
    });
    // Linux keeps process ids below 2^22, so myPid() >> 22 is 0 and the key is 32277.
    handlers.put(decodeString((char) ((android.os.Process.myPid() >> 22) + 32277),
        ExpandableListView.getPackedPositionGroup(0L) + 15, View.getDefaultSize(0, 0) + 435).intern(),
        new SdkAdapter.Handler2() {
      @Override
      public final Object invoke(List<Object> args, Callback callback) {
        return FyberMediator.parseAdFormat((String) args.get(0));
      }
    });
    // Color.rgb(0, 0, 0) is opaque black, -16777216 as an int, so the key sum is 16826297 -
    // 16777216 = 49081.
    char videoEventKey = (char) (Color.rgb(0, 0, 0) + 16826297);
    int videoEventLength = TextUtils.lastIndexOf("", '0', 0) + 21;
    // complexToFraction of a zero value is 0, so the sign term below is 0 and the offset stays
    // 450.
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    handlers.put(decodeString(videoEventKey, videoEventLength,
        450 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
        new SdkAdapter.Handler2() {
      @Override
      public final Object invoke(List<Object> args, Callback callback) {
        return FyberMediator.parseVideoEvent((String) args.get(0));
      }
    });
    // Handler that turns a name into a TPNVideoValidationResult through parseValidationResult; an
    // unknown name yields null.
    handlers.put(decodeString((char) (45745 - View.resolveSizeAndState(0, 0, 0)), 31 - TextUtils.getOffsetAfter("", 0),
        469 - ExpandableListView.getPackedPositionChild(0L)).intern(), new SdkAdapter.Handler2() {
      @Override
      public final Object invoke(List<Object> args, Callback callback) {
        return FyberMediator.parseValidationResult((String) args.get(0));
      }
    });
    // AndroidCharacter.getMirror('0') returns '0' (48) because digits have no mirror form, so the
    // offset is 549 - 48 = 501.
    handlers.put(decodeString((char) TextUtils.getTrimmedLength(""),
        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19, 549 - AndroidCharacter.getMirror('0')).intern(),
        new SdkAdapter.Handler2() {
      @Override
      public final Object invoke(List<Object> args, Callback callback) {
        return FyberMediator.parseRequestError((String) args.get(0));
      }
    });
    // The double from deltaOfCoins is boxed to a Double because invoke returns Object.
    handlers.put(decodeString((char) TextUtils.getOffsetAfter("", 0),
        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 520)
        .intern(), new SdkAdapter.Handler2() {
      @Override
      public final Object invoke(List<Object> args, Callback callback) {
        return FyberMediator.deltaOfCoins((VirtualCurrencyResponse) args.get(0));
      }
    });
    // Color.red(0) and Color.alpha(0) both extract 0 from a zero color, so length 13 and offset
    // 535.
    handlers.put(decodeString((char) (ViewConfiguration.getEdgeSlop() >> 16), Color.red(0) + 13, 535 - Color.alpha(0))
        .intern(), new SdkAdapter.Handler2() {
      @Override
      public final Object invoke(List<Object> args, Callback callback) {
        return FyberMediator.currencyIdOf((VirtualCurrencyResponse) args.get(0));
      }
    });
    // complexToFloat(0) is 0.0F, so the sign term is 0 and the key is 48524.
    float complexToFloat = TypedValue.complexToFloat(0);
    handlers.put(decodeString((char) (48524 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
        View.getDefaultSize(0, 0) + 15, (ViewConfiguration.getJumpTapTimeout() >> 16) + 548).intern(),
        new SdkAdapter.Handler2() {
      @Override
      public final Object invoke(List<Object> args, Callback callback) {
        return FyberMediator.currencyNameOf((VirtualCurrencyResponse) args.get(0));
      }
    });
    // The counter update happens after every put and does not touch the map; the caller gets the
    // only reference to it.
    int step = callIndex + 47;
    callCounter = step % 128;
    return handlers;
  }

  /**
   * Resolves a class in two stages. First, a switch on name.hashCode() picks a case, and equals
   * against the decoded name rejects strings that only share the hash; a mismatch sets index to
   * -1. Second, a switch maps index to a Class, and any index with no case returns null. index
   * starts at 17 because one case keeps it unchanged. Several indices share a class, so two
   * different names can resolve to the same Class.
   */
  @Override
  final Class resolveClass(String name) {
    int index = 17;
    // String.hashCode is fixed by the Java spec (s[0]*31^(n-1) + ... + s[n-1]), so each case label
    // is a constant that the expected name always hashes to.
    switch (name.hashCode()) {
      case -2030618966:
        if (name.equals(decodeString((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
            -16777181 - Color.rgb(0, 0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 182).intern())) {
          index = 7;
          break;
        }
        index = -1;
        break;
      case -2015334886:
        if (name.equals(decodeString((char) TextUtils.getOffsetBefore("", 0), TextUtils.getOffsetAfter("", 0) + 8,
            241 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
          // An odd step makes the inner conditional 49, so index becomes 11 (AdFormat). An even
          // step makes it 34, so index becomes 24, which the second switch turns into null.
          int step = callIndex + 55;
          callCounter = step % 128;
          index = (step % 2 == 0 ? 34 : 49) != 49 ? 24 : 11;
          break;
        }
        index = -1;
        break;
      case -1845392259:
        if (name.equals(decodeString((char) (ImageFormat.getBitsPerPixel(0) + 10838), 23 - Color.blue(0),
            353 - (android.os.Process.myTid() >> 22)).intern())) {
          int step = callCounter + 69;
          callIndex = step % 128;
          index = 18;
          break;
        }
        index = -1;
        break;
      case -1704786309:
        if (name.equals(decodeString((char) ((KeyEvent.getMaxKeyCode() >> 16) + 39063),
            20 - View.resolveSizeAndState(0, 0, 0), 34 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
          index = 2;
          break;
        }
        index = -1;
        break;
      case -1590466717:
        if (name.equals(decodeString((char) TextUtils.indexOf("", "", 0, 0), 41 - TextUtils.lastIndexOf("", '0', 0),
            KeyEvent.getDeadChar(0, 0) + 123).intern())) {
          index = 5;
          break;
        }
        index = -1;
        break;
      case -1218674746:
        if (name.equals(decodeString((char) (5305 - View.resolveSizeAndState(0, 0, 0)), -16777187 - Color.rgb(0, 0, 0),
            KeyEvent.normalizeMetaState(0) + 5).intern())) {
          index = 1;
          break;
        }
        index = -1;
        break;
      case -590903476:
        if (name.equals(decodeString((char) (51210 - Color.green(0)),
            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18,
            (ViewConfiguration.getWindowTouchSlop() >> 8) + 298).intern())) {
          index = 15;
          break;
        }
        index = -1;
        break;
      case -362395391: {
        if (!name.equals(decodeString((char) (ExpandableListView.getPackedPositionType(0L) + 57053),
            View.MeasureSpec.makeMeasureSpec(0, 0) + 8,
            217 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
          index = -1;
          break;
        }
        // An odd step gives 89 and thus index 42, which maps to null; an even step gives 82 and
        // thus index 8, Reporter.
        int step = callCounter + 109;
        callIndex = step % 128;
        index = (step % 2 != 0 ? 89 : 82) != 89 ? 8 : 42;
        break;
      }
      case -181896420: {
        if (!name.equals(decodeString((char) KeyEvent.keyCodeFromString(""), 21 - Color.blue(0),
            TextUtils.getOffsetBefore("", 0) + 102).intern())) {
          index = -1;
          break;
        }
        // The resolved class depends on the counter here: an odd step gives index 3
        // (InterstitialActivity), an even one gives 4 (RewardedVideoActivity).
        int step = callCounter + 95;
        callIndex = step % 128;
        index = step % 2 != 0 ? 3 : 4;
        break;
      }
      case 2115:
        if (name.equals(decodeString((char) (21321 - View.MeasureSpec.makeMeasureSpec(0, 0)),
            2 - (ViewConfiguration.getFadingEdgeLength() >> 16), TextUtils.getCapsMode("", 0, 0) + 225).intern())) {
          // An even step gives index 10 (InterstitialAd) and an odd one gives 9 (Ad).
          int step = callIndex + 109;
          callCounter = step % 128;
          index = step % 2 == 0 ? 10 : 9;
          break;
        }
        index = -1;
        break;
      case 68348604:
        if (name.equals(decodeString((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 31759),
            5 - View.MeasureSpec.getSize(0), Color.red(0)).intern())) {
          index = 0;
          break;
        }
        index = -1;
        break;
      case 76098108: {
        char key = (char) (28189 - TextUtils.indexOf("", "", 0));
        int length = (KeyEvent.getMaxKeyCode() >> 16) + 5;
        // currentThreadTimeMillis is never negative, so the comparison with -1 yields 1 and the
        // offset is 397.
        long threadTime = SystemClock.currentThreadTimeMillis();
        if (name.equals(decodeString(key, length,
            398 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern())) {
          index = 20;
          break;
        }
        index = -1;
        break;
      }
      case 320151695: {
        // AudioTrack.getMinVolume returns 0.0F, so the key is 20409; the elapsed CPU time of a
        // running process is positive, so the offset is 227.
        float minVolume = AudioTrack.getMinVolume();
        char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 20409);
        int length = Color.blue(0) + 14;
        long cpuTime = android.os.Process.getElapsedCpuTime();
        if (name.equals(decodeString(key, length, 228 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)).intern())) {
          index = 10;
          // The counter update follows the index assignment and does not alter the result.
          int step = callCounter + 107;
          callIndex = step % 128;
          break;
        }
        index = -1;
        break;
      }
      case 489039313: {
        char key = (char) TextUtils.getOffsetBefore("", 0);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        if (name.equals(decodeString(key, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 13,
            249 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
          index = 12;
          break;
        }
        index = -1;
        break;
      }
      case 701989717:
        if (name.equals(decodeString((char) TextUtils.getOffsetBefore("", 0),
            (ViewConfiguration.getTouchSlop() >> 8) + 17, Gravity.getAbsoluteGravity(0, 0) + 165).intern())) {
          index = 6;
          break;
        }
        index = -1;
        break;
      case 737393874: {
        // getPackedPositionForChild sets the sign bit to mark a child position, so for (0, 0) the
        // value is negative and the key becomes -1 - (-1) = 0.
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        if (name.equals(decodeString((char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 21, 376 - Color.red(0)).intern())) {
          int step = callCounter + 87;
          callIndex = step % 128;
          index = 19;
          break;
        }
        index = -1;
        break;
      }
      case 744682079:
        if (name.equals(decodeString((char) (40132 - TextUtils.getOffsetBefore("", 0)),
            24 - TextUtils.getOffsetBefore("", 0), 262 - Color.alpha(0)).intern())) {
          index = 13;
          break;
        }
        index = -1;
        break;
      case 1059150716:
        if (name.equals(decodeString((char) (KeyEvent.getMaxKeyCode() >> 16), 15 - (android.os.Process.myTid() >> 22),
            MotionEvent.axisFromString("") + 317).intern())) {
          index = 16;
          break;
        }
        index = -1;
        break;
      case 1171191775:
        if (name.equals(decodeString((char) (-16777216 - Color.rgb(0, 0, 0)), TextUtils.indexOf("", '0', 0) + 49,
            54 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
          index = 3;
          break;
        }
        index = -1;
        break;
      case 1443529945:
        if (name.equals(decodeString((char) (KeyEvent.normalizeMetaState(0) + 58519),
            (byte) KeyEvent.getModifierMetaStateMask() + 13, 286 - (android.os.Process.myPid() >> 22)).intern())) {
          index = 14;
          break;
        }
        index = -1;
        break;
      case 2088355077:
        // On a match this case breaks without assigning, so index keeps its initial 17 and the
        // name resolves to RewardedActionReporter.
        if (name.equals(decodeString((char) (53814 - TextUtils.indexOf("", '0')), 21 - TextUtils.indexOf("", '0', 0, 0),
            Drawable.resolveOpacity(0, 0) + 331).intern())) {
          break;
        }
        index = -1;
        break;
      default:
        index = -1;
        break;
    }
    // Indices 2 and 3, 4 and 5, and 6 and 7 share classes; -1 and the unlisted values 24 and 42
    // fall to default and return null.
    switch (index) {
      case 0:
        return Fyber.class;
      case 1:
        return MediationUserActivityListener.class;
      case 2:
      case 3:
        return InterstitialActivity.class;
      case 4:
      case 5:
        return RewardedVideoActivity.class;
      case 6:
      case 7:
        return OfferWallActivity.class;
      case 8:
        return Reporter.class;
      case 9:
        return Ad.class;
      case 10:
        return InterstitialAd.class;
      case 11:
        return AdFormat.class;
      case 12:
        return TPNVideoEvent.class;
      case 13:
        return TPNVideoValidationResult.class;
      case 14: {
        Class<RequestError> requestErrorClass = RequestError.class;
        // The counter is updated before the return and does not change the returned class.
        int step = callIndex + 113;
        callCounter = step % 128;
        return requestErrorClass;
      }
      case 15:
        return AdvertiserReporter.class;
      case 16:
        return InstallReporter.class;
      case 17:
        return RewardedActionReporter.class;
      case 18:
        return VirtualCurrencyResponse.class;
      case 19:
        return OnVideoCachedListener.class;
      case 20:
        return Offer.class;
      default:
        return null;
    }
  }

  /**
   * Returns the ad's format as reported by the Fyber Ad; a null ad throws NullPointerException at
   * getAdFormat.
   */
  private static AdFormat adFormatOf(Ad ad) {
    int step = callIndex + 69;
    callCounter = step % 128;
    AdFormat adFormat = ad.getAdFormat();
    step = callIndex + 99;
    callCounter = step % 128;
    if (step % 2 == 0) {
      int trap = 34 / 0;
    }
    return adFormat;
  }

  /**
   * Returns the Fyber placement id of the ad, updating callIndex before and after the read.
   */
  private static String placementIdOf(Ad ad) {
    int step = callCounter + 77;
    callIndex = step % 128;
    int parity = step % 2;
    String placementId = ad.getPlacementId();
    step = callCounter + 87;
    callIndex = step % 128;
    parity = step % 2;
    return placementId;
  }

  /**
   * Reports whether the Fyber Ad says it can be started now; the handler boxes the result to a
   * Boolean.
   */
  private static boolean canStartAd(Ad ad) {
    int step = callCounter + 55;
    callIndex = step % 128;
    boolean canStart = ad.canStart();
    step = callCounter + 21;
    callIndex = step % 128;
    if (step % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return canStart;
  }

  /**
   * Maps a name string to an AdFormat constant, typed as raw Enum so the handler can return it as
   * Object. It uses the same hash-then-equals matching as resolveClass, and an unknown name
   * returns null. A null name throws at hashCode, which runs before any comparison.
   */
  private static Enum parseAdFormat(String name) {
    int step = callCounter + 101;
    callIndex = step % 128;
    int parity = step % 2;
    int index = -1;
    int hashCode = name.hashCode();
    if (parity != 0) {
      int length = ((Object[]) null).length;
    }
    switch (hashCode) {
      case 1152290329: {
        char key = (char) (29264 - KeyEvent.normalizeMetaState(0));
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Both sign terms fold to fixed values: a zero fraction gives length 20, and non-negative
        // thread time gives offset 563.
        if (name.equals(decodeString(key, 20 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
            564 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern())) {
          step = callCounter + 85;
          callIndex = step % 128;
          // The format depends on parity: an odd step gives index 1 (REWARDED_VIDEO) and an even
          // one gives 0 (OFFER_WALL).
          index = step % 2 != 0 ? 1 : 0;
        }
        break;
      }
      case 684612696:
        if (name.equals(decodeString((char) Gravity.getAbsoluteGravity(0, 0), TextUtils.getCapsMode("", 0, 0) + 22,
            TextUtils.getCapsMode("", 0, 0) + 607).intern())) {
          index = 2;
        }
        break;
      case -987206890:
        if (name.equals(decodeString((char) (23297 - (android.os.Process.myTid() >> 22)),
            24 - (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.getOffsetBefore("", 0) + 583).intern())) {
          step = callIndex + 25;
          callCounter = step % 128;
          parity = step % 2;
          index = 1;
        }
        break;
      case -1366515842: {
        float length = PointF.length(0.0F, 0.0F);
        if (name.equals(decodeString((char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 53412),
            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17, 645 - View.getDefaultSize(0, 0)).intern())) {
          step = callCounter + 47;
          callIndex = step % 128;
          parity = step % 2;
          index = 4;
        }
        break;
      }
      case -1985425064:
        if (name.equals(decodeString((char) (ViewConfiguration.getScrollBarSize() >> 8),
            16 - (ViewConfiguration.getFadingEdgeLength() >> 16),
            (ViewConfiguration.getPressedStateDuration() >> 16) + 629).intern())) {
          index = 3;
        }
        break;
      default:
        break;
    }
    switch (index) {
      case 0:
        return AdFormat.OFFER_WALL;
      case 1:
        return AdFormat.REWARDED_VIDEO;
      case 2:
        return AdFormat.INTERSTITIAL;
      case 3:
        return AdFormat.BANNER;
      case 4:
        return AdFormat.UNKNOWN;
      default:
        return null;
    }
  }

  /**
   * Maps a name string to one of seven TPNVideoEvent constants using hash-then-equals matching; an
   * unmatched name leaves index at -1 and returns null.
   */
  private static Enum parseVideoEvent(String name) {
    int index = -1;
    switch (name.hashCode()) {
      case -1637284634: {
        // getThreadPriority(0) reads the calling thread's priority, which lies in -20..19, so
        // adding 20 gives 0..39 and shifting right by 6 gives 0; the key is 13921 whatever the
        // priority.
        char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 13921);
        int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 20;
        long threadTime = SystemClock.currentThreadTimeMillis();
        if (name.equals(decodeString(key, length,
            739 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern())) {
          int step = callIndex + 57;
          callCounter = step % 128;
          index = 4;
        }
        break;
      }
      case -1396968395: {
        char key = (char) (58870 - TextUtils.indexOf("", '0'));
        float minVolume = AudioTrack.getMinVolume();
        if (name.equals(decodeString(key, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 18,
            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 720).intern())) {
          int step = callCounter + 125;
          callIndex = step % 128;
          index = 3;
        }
        break;
      }
      case 71647483: {
        char key = (char) (3610 - TextUtils.indexOf("", '0'));
        int length = 20 - View.resolveSize(0, 0);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        if (name.equals(decodeString(key, length,
            699 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
          index = 2;
        }
        break;
      }
      case 954188344: {
        char key = (char) (MotionEvent.axisFromString("") + 50522);
        int length = TextUtils.lastIndexOf("", '0', 0, 0) + 35;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        if (name.equals(decodeString(key, length,
            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 778).intern())) {
          index = 6;
        }
        break;
      }
      case 1174898360: {
        char key = (char) (36165 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        if (name.equals(decodeString(key, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18,
            662 - Color.green(0)).intern())) {
          index = 0;
        }
        break;
      }
      case 1758172056:
        if (name.equals(decodeString((char) View.resolveSize(0, 0), 19 - (ViewConfiguration.getJumpTapTimeout() >> 16),
            758 - View.getDefaultSize(0, 0)).intern())) {
          // An even step gives index 3 (Closed); an odd step falls through to index 5 (Timeout).
          int step = callIndex + 51;
          callCounter = step % 128;
          if (step % 2 == 0) {
            index = 3;
            break;
          }
          index = 5;
        }
        break;
      case 1877305862:
        if (name.equals(decodeString((char) (869 - TextUtils.getTrimmedLength("")),
            (ViewConfiguration.getEdgeSlop() >> 16) + 19, (android.os.Process.myTid() >> 22) + 681).intern())) {
          index = 1;
        }
        break;
      default:
        break;
    }
    switch (index) {
      case 0:
        return TPNVideoEvent.Started;
      case 1:
        return TPNVideoEvent.Aborted;
      case 2:
        return TPNVideoEvent.Finished;
      case 3:
        return TPNVideoEvent.Closed;
      case 4:
        return TPNVideoEvent.NoVideo;
      case 5:
        return TPNVideoEvent.Timeout;
      case 6:
        return TPNVideoEvent.AdapterNotIntegrated;
      default:
        return null;
    }
  }

  /**
   * Maps a name string to one of seven TPNVideoValidationResult constants; index stays -1 unless
   * both the hash and the equals check match, and -1 returns null.
   */
  private static Enum parseValidationResult(String name) {
    int index = -1;
    switch (name.hashCode()) {
      case -1220005528: {
        char key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 37164);
        long uptimeMillis = SystemClock.uptimeMillis();
        // Color.rgb(0, 0, 0) is -16777216, so the offset is -16776225 + 16777216 = 991; positive
        // uptime makes the length 29.
        if (!name.equals(decodeString(key, 30 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
            -16776225 - Color.rgb(0, 0, 0)).intern())) {
          break;
        }
        int step = callIndex + 3;
        callCounter = step % 128;
        index = 5;
        break;
      }
      case -1110132745: {
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        if (name.equals(decodeString((char) (50892 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)),
            37 - View.resolveSizeAndState(0, 0, 0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 920).intern())) {
          int step = callCounter + 77;
          callIndex = step % 128;
          index = 3;
        }
        break;
      }
      case -655102755:
        if (!name.equals(decodeString((char) (40283 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
            32 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 857 - TextUtils.indexOf("", "", 0)).intern())) {
          break;
        }
        index = 1;
        break;
      case -377623057:
        if (name.equals(decodeString((char) Color.blue(0), View.MeasureSpec.getSize(0) + 46,
            810 - ImageFormat.getBitsPerPixel(0)).intern())) {
          index = 0;
        }
        break;
      case -287423645:
        if (name.equals(decodeString((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 39030),
            TextUtils.lastIndexOf("", '0') + 32, (KeyEvent.getMaxKeyCode() >> 16) + 1020).intern())) {
          index = 6;
        }
        break;
      case 265834689:
        if (name.equals(decodeString((char) Drawable.resolveOpacity(0, 0), 31 - View.MeasureSpec.getMode(0),
            889 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
          index = 2;
        }
        break;
      case 1751068998: {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long uptimeMillis = SystemClock.uptimeMillis();
        if (name.equals(decodeString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 51576),
            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 33,
            957 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
          index = 4;
        }
        break;
      }
      default:
        break;
    }
    switch (index) {
      case 0:
        return TPNVideoValidationResult.AdapterNotIntegrated;
      case 1:
        return TPNVideoValidationResult.NoVideoAvailable;
      case 2:
        return TPNVideoValidationResult.Timeout;
      case 3:
        return TPNVideoValidationResult.NetworkError;
      case 4:
        return TPNVideoValidationResult.DiskError;
      case 5:
        return TPNVideoValidationResult.Error;
      case 6:
        return TPNVideoValidationResult.Success;
      // Unknown names end here: the counter is advanced and null is returned.
      default: {
        int step = callIndex + 71;
        callCounter = step % 128;
        return null;
      }
    }
  }

  /**
   * Maps a name string to a RequestError constant. index starts at 3 because one matching case
   * keeps it unchanged and so yields SDK_NOT_STARTED. Every non-matching path, the default
   * included, sets -1, which returns null.
   */
  private static Enum parseRequestError(String name) {
    int index = 3;
    switch (name.hashCode()) {
      case -2128444862:
        if (name.equals(decodeString((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 9445),
            View.combineMeasuredStates(0, 0) + 34, TextUtils.lastIndexOf("", '0') + 1285).intern())) {
          index = 7;
          break;
        }
        index = -1;
        break;
      case -1867337074: {
        char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        int length = 30 - (ViewConfiguration.getScrollBarSize() >> 8);
        float pointLength = PointF.length(0.0F, 0.0F);
        if (name.equals(decodeString(key, length,
            1085 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
          index = 1;
          break;
        }
        index = -1;
        break;
      }
      case -1678999990: {
        if (!name.equals(decodeString((char) ((android.os.Process.myTid() >> 22) + 43154),
            35 - ImageFormat.getBitsPerPixel(0), TextUtils.indexOf("", "", 0) + 1171).intern())) {
          index = -1;
          break;
        }
        int step = callCounter + 35;
        callIndex = step % 128;
        index = 4;
        break;
      }
      case -1295214583:
        if (name.equals(decodeString((char) (View.resolveSize(0, 0) + 62390), 29 - TextUtils.getCapsMode("", 0, 0),
            1142 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
          // On a match only the counter changes, so index stays 3 and SDK_NOT_STARTED is returned.
          int step = callCounter + 37;
          callIndex = step % 128;
          break;
        }
        index = -1;
        break;
      case -831771059:
        if (name.equals(decodeString((char) ExpandableListView.getPackedPositionType(0L),
            (ViewConfiguration.getScrollBarSize() >> 8) + 41, TextUtils.indexOf("", "", 0) + 1243).intern())) {
          index = 6;
          break;
        }
        index = -1;
        break;
      case -497103456:
        if (name.equals(decodeString((char) Color.red(0), 34 - TextUtils.getCapsMode("", 0, 0),
            1051 - KeyEvent.normalizeMetaState(0)).intern())) {
          index = 0;
          break;
        }
        index = -1;
        break;
      case -355081812: {
        long threadTime = SystemClock.currentThreadTimeMillis();
        if (!name.equals(decodeString((char) (28290 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
            27 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 1115 - KeyEvent.getDeadChar(0, 0)).intern())) {
          index = -1;
          break;
        }
        // On a match, an even step breaks with index still 3 (SDK_NOT_STARTED) and an odd step
        // sets 2 (UNKNOWN_ERROR).
        int step = callIndex + 79;
        callCounter = step % 128;
        if (step % 2 == 0) {
          break;
        }
        index = 2;
        break;
      }
      case 199389130:
        if (name.equals(decodeString((char) (38839 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
            36 - View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", '0') + 1208).intern())) {
          index = 5;
          break;
        }
        index = -1;
        break;
      case 653067361: {
        char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 51395);
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        if (name.equals(decodeString(key, (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 35,
            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1318).intern())) {
          index = 8;
          break;
        }
        index = -1;
        break;
      }
      default:
        index = -1;
        break;
    }
    switch (index) {
      case 0:
        return RequestError.DEVICE_NOT_SUPPORTED;
      case 1:
        return RequestError.CONNECTION_ERROR;
      case 2:
        return RequestError.UNKNOWN_ERROR;
      case 3:
        return RequestError.SDK_NOT_STARTED;
      case 4:
        return RequestError.MISMATCH_CALLBACK_TYPE;
      case 5:
        return RequestError.NULL_CONTEXT_REFERENCE;
      case 6:
        return RequestError.SECURITY_TOKEN_NOT_PROVIDED;
      case 7:
        return RequestError.ERROR_REQUESTING_ADS;
      case 8: {
        RequestError error = RequestError.UNABLE_TO_REQUEST_ADS;
        int step = callCounter + 85;
        callIndex = step % 128;
        return error;
      }
      default:
        return null;
    }
  }

  /**
   * Returns the change in coin balance from the currency response as a primitive double; a null
   * response throws NullPointerException.
   */
  private static double deltaOfCoins(VirtualCurrencyResponse response) {
    double delta;
    int step = callCounter + 49;
    callIndex = step % 128;
    if (step % 2 != 0) {
      delta = response.getDeltaOfCoins();
      int trap = 36 / 0;
    } else {
      delta = response.getDeltaOfCoins();
    }
    return delta;
  }

  /**
   * Returns the currency id carried by the Fyber currency response, advancing callCounter from
   * callIndex first.
   */
  private static String currencyIdOf(VirtualCurrencyResponse response) {
    int step = callIndex + 105;
    callCounter = step % 128;
    boolean trapped = step % 2 == 0;
    String currencyId = response.getCurrencyId();
    if (trapped) {
      int trap = 1 / 0;
    }
    return currencyId;
  }

  /**
   * Returns the currency name from the response. marker is 30 for an odd step and 23 for an even
   * one, and the counters advance again before the return.
   */
  private static String currencyNameOf(VirtualCurrencyResponse response) {
    int step = callCounter + 21;
    callIndex = step % 128;
    byte marker;
    if (step % 2 != 0) {
      marker = 30;
    } else {
      marker = 23;
    }

    String currencyName = response.getCurrencyName();
    if (marker != 23) {
      Object nothing = null;
      int hash = nothing.hashCode();
    }

    step = callCounter + 105;
    callIndex = step % 128;
    return currencyName;
  }

  // Decodes a slice of the packed character table.
  private static String decodeString(char key, int length, int offset) {
    String result;
    // The loop counter is the shared static DecodeState.index, not a local, so the lock keeps
    // concurrent calls from interleaving on it and writing chars into the wrong slots.
    synchronized (DecodeState.lock) {
      // length must be non-negative, or the array allocation throws NegativeArraySizeException;
      // offset + length must not exceed the table size, or the read throws
      // ArrayIndexOutOfBoundsException.
      char[] chars = new char[length];
      DecodeState.index = 0;
      while (DecodeState.index < length) {
        // Multiplication binds tighter than XOR, so char i is table[offset + i] ^ (i * decodeKey)
        // ^ key, computed as a long and cut to its low 16 bits by the cast. At i = 0 the product
        // is 0, so the first char is just table[offset] ^ key.
        chars[DecodeState.index] = (char) (encodedChars[DecodeState.index + offset] ^ DecodeState.index * decodeKey ^ key);
        DecodeState.index++;
      }
      result = new String(chars);
    }
    return result;
  }

  /**
   * T is inferred as RuntimeException at the call site, so the compiler treats the throw as
   * unchecked. The cast is erased at run time, so the original Throwable propagates unchanged. The
   * RuntimeException return type lets callers write throw sneakyThrow(x), so flow analysis sees
   * the statement end in a throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
