/*
 * Connects a script-facing handler table to an ad SDK. getHandlers maps decoded names to Handler2
 * callbacks. Each callback casts its first list argument to an SDK type and calls a static fetch
 * method, which calls a private getter on that object. resolveClass turns a class name into a
 * Class in two switches: one keyed on the name's hash code and confirmed with equals, then one
 * from the chosen index to a class literal. The static counters opIndex and opIndexAlt are
 * rewritten modulo 128 across these calls, and their parity picks branches, while decodeChars and
 * decodeName build strings under locks on shared scratch state.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclass of AdData that passes the SDK name and context to the superclass and overrides
 * getSdkVersion, resolveClass and getHandlers for one ad SDK.
 */
public final class SdkAdapter extends AdData {
	/**
	 * Returns the manager from getAdManager, which reads it from GDTAdSdk.getGDTAdManger(); the
	 * counter arithmetic around the call does not change the returned value.
	 */
	static IGDTAdManager fetchAdManager() {
		// Each step adds a constant and reduces modulo 128, so counters stay in 0..127; with the
		// initial opIndexAlt of 1 this stores (1 + 69) % 128 = 70 in opIndex.
		int i = (opIndexAlt + 69) % 128;
		opIndex = i;
		IGDTAdManager manager = getAdManager();
		int i3 = (opIndex + 87) % 128;
		opIndexAlt = i3;
		if (i3 % 2 == 0) {
			// throws on this branch
			int length = ((Object[]) null).length;
		}
		return manager;
	}

	/**
	 * Delegates to getExt for the interstitial ad's extra map; the map comes straight from the SDK
	 * object.
	 */
	static Map fetchExt(UnifiedInterstitialAD ad) {
		int i = (opIndexAlt + 77) % 128;
		opIndex = i;
		Map map = getExt(ad);
		int i3 = (opIndexAlt + 29) % 128;
		opIndex = i3;
		if (i3 % 2 != 0) {
			int i4 = 78 / 0;
		}
		return map;
	}

	/**
	 * Delegates to getRewardType, which reads the reward ad type from the RewardVideoAD.
	 */
	static int fetchRewardType(RewardVideoAD ad) {
		int i = (opIndexAlt + 101) % 128;
		opIndex = i;
		int rewardType = getRewardType(ad);
		int i3 = (opIndexAlt + 73) % 128;
		opIndex = i3;
		return rewardType;
	}

	/**
	 * Delegates to getAppId to read the application ID from the given APPStatus.
	 */
	static String fetchAppId(APPStatus status) {
		int i = (opIndexAlt + 53) % 128;
		opIndex = i;
		String appId = getAppId(status);
		int i3 = (opIndexAlt + 53) % 128;
		opIndex = i3;
		return appId;
	}

	/**
	 * Delegates to getExtraInfo to read the extra-info map of any LiteAbstractAD.
	 */
	static Map fetchExtraInfo(LiteAbstractAD ad) {
		int i = (opIndex + 85) % 128;
		opIndexAlt = i;
		// The parity of the new counter picks the marker: an even sum gives 91 and an odd one 54,
		// e.g. opIndex 0 gives 85, odd, so 54.
		int i2 = i % 2 == 0 ? 91 : 54;
		Map<String, Object> map = getExtraInfo(ad);
		if (i2 != 54) {
			int length = ((Object[]) null).length;
		}
		int i3 = (opIndexAlt + 97) % 128;
		opIndex = i3;
		if (i3 % 2 != 0) {
			((SdkAdapter) null).superHashCode();
		}
		return map;
	}

	/**
	 * Delegates to getExts to read the string map from the RewardVideoAD.
	 */
	static Map fetchExts(RewardVideoAD ad) {
		int i = (opIndexAlt + 5) % 128;
		opIndex = i;
		int i2 = i % 2 != 0 ? 72 : 75;
		Map<String, String> map = getExts(ad);
		if (i2 != 75) {
			((SdkAdapter) null).superHashCode();
		}
		int i3 = (opIndex + 85) % 128;
		opIndexAlt = i3;
		if (i3 % 2 == 0) {
			((SdkAdapter) null).superHashCode();
		}
		return map;
	}

	/**
	 * All state beyond the statics is held by AdData, which receives the name and context
	 * unchanged.
	 */
	public SdkAdapter(String adSdkName, AdContext adContext) {
		super(adSdkName, adContext);
	}

	/**
	 * Reports the integration version string from SDKStatus; the counter updates do not change it.
	 */
	@Override
	public final String getSdkVersion() {
		int i = (opIndex + 75) % 128;
		opIndexAlt = i;
		int i2 = i % 2 == 0 ? 'O' : '&';
		String integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
		if (i2 == 'O') {
			int length = ((Object[]) null).length;
		}
		int i3 = (opIndexAlt + 3) % 128;
		opIndex = i3;
		return integrationSDKVersion;
	}

	/**
	 * Maps a class name to one of the SDK's classes; a name with no match yields null.
	 */
	@Override
	final Class resolveClass(String className) {
		int i = (opIndex + 107) % 128;
		opIndexAlt = i;
		// index into the class table of the second switch
		int classIndex = 24;
		// Switching on hashCode narrows the candidates to one expected name, and the equals test
		// in each case then rules out other strings that share the hash.
		switch (className.hashCode()) {
			case -1950656211: {
				int count = -73 - ExpandableListView.getPackedPositionChild(0L);
				float complexToFloat = TypedValue.complexToFloat(0);
				long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				// The expected name is rebuilt by decodeName from computed arguments and interned;
				// equals compares content, so interning does not affect the match.
				if (className.equals(decodeName(
						count,
						430042699 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
						(short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 76),
						(byte) (android.os.Process.myPid() >> 22),
						-586015601 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
					classIndex = 5;
					break;
				}
				// Same hash but different text lands here, and index -1 falls to the default of
				// the second switch, which returns null.
				classIndex = -1;
				break;
			}
			case -1537668511:
				if (className.equals(decodeName(
						TextUtils.indexOf("", '0', 0) - 69,
						View.resolveSize(0, 0) + 430042708,
						(short) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 12),
						(byte) View.MeasureSpec.makeMeasureSpec(0, 0),
						(ViewConfiguration.getWindowTouchSlop() >> 8) - 586015513).intern())) {
					classIndex = 13;
					break;
				}
				classIndex = -1;
				break;
			case -1192770783:
				if (className.equals(decodeChars(
						"",
						"",
						(char) (27942 - (android.os.Process.myTid() >> 22)),
						ViewConfiguration.getLongPressTimeout() >> 16,
						"").intern())) {
					int i3 = (opIndex + 31) % 128;
					opIndexAlt = i3;
					classIndex = 9;
					break;
				}
				classIndex = -1;
				break;
			case -1125491209: {
				float minVolume = AudioTrack.getMinVolume();
				int count = -81 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
				int firstChar = 430042688 - (ViewConfiguration.getJumpTapTimeout() >> 16);
				short delta = (short) (49 - KeyEvent.getDeadChar(0, 0));
				byte mask = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				if (className.equals(decodeName(
						count,
						firstChar,
						delta,
						mask,
						-586015412 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
					classIndex = 25;
					break;
				}
				classIndex = -1;
				break;
			}
			case -1040623465: {
				float maxVolume = AudioTrack.getMaxVolume();
				if (className.equals(decodeName(
						-76 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
						Gravity.getAbsoluteGravity(0, 0) + 430042691,
						(short) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 111),
						(byte) (ViewConfiguration.getJumpTapTimeout() >> 16),
						ImageFormat.getBitsPerPixel(0) - 586015639).intern())) {
					int i3 = (opIndex + 123) % 128;
					opIndexAlt = i3;
					classIndex = 3;
					break;
				}
				classIndex = -1;
				break;
			}
			case -839956733:
				if (className.equals(decodeName(
						(ViewConfiguration.getDoubleTapTimeout() >> 16) - 74,
						ExpandableListView.getPackedPositionGroup(0L) + 430042708,
						(short) (-71 - View.MeasureSpec.makeMeasureSpec(0, 0)),
						(byte) TextUtils.getTrimmedLength(""),
						-586015454 - Color.blue(0)).intern())) {
					classIndex = 18;
					break;
				}
				classIndex = -1;
				break;
			case -570955421:
				if (className.equals(decodeChars(
						"",
						"",
						(char) (ViewConfiguration.getTouchSlop() >> 8),
						(ViewConfiguration.getEdgeSlop() >> 16) - 2069065496,
						"").intern())) {
					int i3 = (opIndex + 123) % 128;
					opIndexAlt = i3;
					classIndex = 16;
					break;
				}
				classIndex = -1;
				break;
			case -427681737:
				if (className.equals(decodeChars(
						"",
						"",
						(char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
						(ViewConfiguration.getFadingEdgeLength() >> 16) + 1907285063,
						"").intern())) {
					classIndex = 20;
					break;
				}
				classIndex = -1;
				break;
			case -358530385:
				if (className.equals(decodeName(
						ExpandableListView.getPackedPositionChild(0L) - 78,
						(KeyEvent.getMaxKeyCode() >> 16) + 430042699,
						(short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 79),
						(byte) (ViewConfiguration.getJumpTapTimeout() >> 16),
						Color.rgb(0, 0, 0) - 569238249).intern())) {
					classIndex = 17;
					break;
				}
				classIndex = -1;
				break;
			case -311779863: {
				int count = -48 - (ViewConfiguration.getTouchSlop() >> 8);
				int firstChar = KeyEvent.keyCodeFromString("") + 430042722;
				short delta = (short) ((android.os.Process.myPid() >> 22) - 87);
				byte mask = (byte) TextUtils.getCapsMode("", 0, 0);
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				if (className.equals(decodeName(
						count,
						firstChar,
						delta,
						mask,
						-586015582 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
					classIndex = 10;
					break;
				}
				classIndex = -1;
				break;
			}
			case -301299368: {
				char stateMask = (char) (38972 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
				float scrollFriction = ViewConfiguration.getScrollFriction();
				if (className.equals(decodeChars(
						"",
						"",
						stateMask,
						(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1463511555,
						"").intern())) {
					classIndex = 22;
					break;
				}
				classIndex = -1;
				break;
			}
			case -287046183: {
				int count = (ViewConfiguration.getFadingEdgeLength() >> 16) - 62;
				long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
				if (className.equals(decodeName(
						count,
						430042705 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
						(short) (-100 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
						(byte) View.resolveSizeAndState(0, 0, 0),
						(ViewConfiguration.getKeyRepeatTimeout() >> 16) - 586015541).intern())) {
					int i3 = (opIndex + 103) % 128;
					opIndexAlt = i3;
					classIndex = 11;
					break;
				}
				classIndex = -1;
				break;
			}
			case -207731435: {
				char stateMask = (char) (27992 - (android.os.Process.myTid() >> 22));
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				if (className.equals(decodeChars(
						"",
						"",
						stateMask,
						-2074031394 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
						"").intern())) {
					classIndex = 8;
					break;
				}
				classIndex = -1;
				break;
			}
			case 2003474: {
				int count = (ViewConfiguration.getPressedStateDuration() >> 16) - 87;
				int firstChar = 430042688 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
				float maxVolume = AudioTrack.getMaxVolume();
				if (className.equals(decodeName(
						count,
						firstChar,
						(short) (-118 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
						(byte) (ViewConfiguration.getJumpTapTimeout() >> 16),
						-586015416 - TextUtils.indexOf("", "")).intern())) {
					classIndex = 23;
					break;
				}
				classIndex = -1;
				break;
			}
			case 167349330: {
				long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
				if (className.equals(decodeChars(
						"",
						"",
						(char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
						ViewConfiguration.getPressedStateDuration() >> 16,
						"").intern())) {
					classIndex = 1;
					break;
				}
				classIndex = -1;
				break;
			}
			case 555831221:
				if (className.equals(decodeName(
						TextUtils.getOffsetAfter("", 0) - 68,
						430042708 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
						(short) (-42 - Color.green(0)),
						(byte) TextUtils.indexOf("", "", 0),
						-586015438 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
					classIndex = 19;
					break;
				}
				classIndex = -1;
				break;
			case 796884557: {
				float maxVolume = AudioTrack.getMaxVolume();
				if (className.equals(decodeChars(
						"",
						"",
						(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5732),
						Gravity.getAbsoluteGravity(0, 0),
						"").intern())) {
					classIndex = 7;
					break;
				}
				classIndex = -1;
				break;
			}
			case 814717722:
				if (className.equals(decodeChars(
						"",
						"",
						(char) (ViewConfiguration.getTouchSlop() >> 8),
						876360236 - TextUtils.indexOf("", '0', 0, 0),
						"").intern())) {
					int i3 = (opIndex + 39) % 128;
					opIndexAlt = i3;
					classIndex = 2;
					break;
				}
				classIndex = -1;
				break;
			case 937653587:
				if (className.equals(decodeChars(
						"",
						"",
						(char) View.MeasureSpec.getSize(0),
						1891634335 - TextUtils.getTrimmedLength(""),
						"").intern())) {
					classIndex = 21;
					break;
				}
				classIndex = -1;
				break;
			case 1265986405: {
				float length = PointF.length(0.0F, 0.0F);
				if (className.equals(decodeChars(
						"",
						"",
						(char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 64738),
						ViewConfiguration.getEdgeSlop() >> 16,
						"").intern())) {
					int i3 = (opIndex + 113) % 128;
					opIndexAlt = i3;
					// The parity of the new counter chooses between two indices: an even sum gives
					// 74, which the second switch does not list and so maps to null, and an odd
					// sum gives 6.
					classIndex = i3 % 2 == 0 ? 74 : 6;
					break;
				}
				classIndex = -1;
				break;
			}
			case 1305853839:
				if (className.equals(decodeChars(
						"",
						"",
						(char) (51960 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
						(ViewConfiguration.getTapTimeout() >> 16) + 1413611324,
						"").intern())) {
					int i3 = (opIndexAlt + 15) % 128;
					opIndex = i3;
					classIndex = 15;
					break;
				}
				classIndex = -1;
				break;
			// This case tests the negated match and only overwrites the index on a mismatch, so a
			// matching name keeps the initial 24, which maps to LiteAbstractAD.
			case 1336889139:
				if (!className.equals(decodeChars(
						"",
						"",
						(char) (7427 - Color.alpha(0)),
						ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
						"").intern())) {
					classIndex = -1;
				}
				break;
			case 1773421109: {
				long elapsedRealtime = SystemClock.elapsedRealtime();
				int count = -61 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
				int firstChar = 430042707 - ExpandableListView.getPackedPositionChild(0L);
				long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
				if (className.equals(decodeName(
						count,
						firstChar,
						(short) (-61 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
						(byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
						(ViewConfiguration.getPressedStateDuration() >> 16) - 586015493).intern())) {
					int i3 = (opIndex + 77) % 128;
					opIndexAlt = i3;
					classIndex = 14;
					break;
				}
				classIndex = -1;
				break;
			}
			case 1874129984: {
				char stateMask = (char) (MotionEvent.axisFromString("") + 1);
				long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
				if (className.equals(decodeChars(
						"",
						"",
						stateMask,
						packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
						"").intern())) {
					classIndex = 0;
					break;
				}
				classIndex = -1;
				break;
			}
			case 1958130193:
				if (className.equals(decodeChars(
						"",
						"",
						(char) (64012 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
						Color.blue(0),
						"").intern())) {
					classIndex = 12;
					break;
				}
				classIndex = -1;
				break;
			case 2111488863: {
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				float maxVolume = AudioTrack.getMaxVolume();
				float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				if (className.equals(decodeName(
						-63 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
						(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 430042721,
						(short) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 55),
						(byte) (ViewConfiguration.getTapTimeout() >> 16),
						-586015628 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
					classIndex = 4;
					break;
				}
				classIndex = -1;
				break;
			}
			default:
				classIndex = -1;
				break;
		}
		// Several indices share a class, for example 1 and 2 both give ADActivity, so two
		// different names can resolve to the same class.
		switch (classIndex) {
			case 0:
				return GDTAdSdk.class;
			case 1:
			case 2:
				return ADActivity.class;
			case 3:
			case 4:
				return DialogActivity.class;
			case 5:
			case 6:
				return LandscapeADActivity.class;
			case 7:
			case 8:
				return PortraitADActivity.class;
			case 9:
			case 10:
				return RewardvideoLandscapeADActivity.class;
			case 11:
			case 12:
				return RewardvideoPortraitADActivity.class;
			case 13:
				return UnifiedInterstitialAD.class;
			case 14:
				return UnifiedInterstitialADListener.class;
			case 15:
				return RewardVideoAD.class;
			case 16: {
				int i3 = (opIndexAlt + 49) % 128;
				opIndex = i3;
				if (i3 % 2 != 0) {
					int i4 = 16 / 0;
				}
				return RewardVideoADListener.class;
			}
			case 17:
				return LoadAdParams.class;
			case 18:
				return UnifiedBannerView.class;
			case 19:
				return UnifiedBannerADListener.class;
			case 20:
				return ADEvent.class;
			case 21:
				return APPStatus.class;
			case 22:
				return RewardVideoAD.ADListenerAdapter.class;
			case 23:
				return ACTD.class;
			case 24:
				return LiteAbstractAD.class;
			case 25:
				return ADListener.class;
			// Covers -1 and any index with no case, including 74.
			default:
				return null;
		}
	}

	/**
	 * Builds a fresh map on each call, so callers do not share one instance; six handlers are
	 * registered.
	 */
	@Override
	final Map<String, Handler2> getHandlers() {
		Map<String, Handler2> handlers = new HashMap<>();
		SdkAdapter sdkAdapter = this;
		int count = ExpandableListView.getPackedPositionChild(0L) - 76;
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		// Each key is a decoded, interned name; if two keys decoded to the same text, the later
		// put would replace the earlier handler in the HashMap.
		handlers.put(decodeName(
				count,
				(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 430042725,
				(short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 80),
				(byte) KeyEvent.keyCodeFromString(""),
				(android.os.Process.myPid() >> 22) - 586015404).intern(), new Handler2() {
			@Override
			public final Object handle(final List<Object> list, final ScriptCallback callback) {
				// Ignores its arguments and returns the ad manager.
				return fetchAdManager();
			}
		});
		int count2 = -83 - Color.alpha(0);
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		handlers.put(
				decodeName(
						count2,
						(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 430042725,
						(short) (69 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
						(byte) View.resolveSize(0, 0),
						-586015391 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(),
				new Handler2() {
					@Override
					public final Object handle(final List<Object> list, final ScriptCallback callback) {
						// Each handler reads element 0 and casts it, so an empty list raises
						// IndexOutOfBoundsException and a wrong type raises ClassCastException.
						return fetchAppId((APPStatus) list.get(0));
					}
				});
		handlers.put(
				decodeChars(
						"",
						"",
						(char) (-1 - TextUtils.indexOf("", '0')),
						TextUtils.indexOf("", '0', 0, 0) + 1,
						""
				).intern(),
				new Handler2() {
					@Override
					public final Object handle(List<Object> list, ScriptCallback callback) {
						// The argument must be a LiteAbstractAD; its extra-info map is returned as
						// is.
						return fetchExtraInfo((LiteAbstractAD) list.get(0));
					}
				});
		char c = (char) (48223 - KeyEvent.getDeadChar(0, 0));
		float scrollFriction = ViewConfiguration.getScrollFriction();
		handlers.put(
				decodeChars(
						"",
						"",
						c,
						-567065347 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
						""
				).intern(),
				new Handler2() {
					@Override
					public final Object handle(List<Object> list, ScriptCallback callback) {
						// The int reward type is returned boxed as an Integer through the Object
						// return type.
						return fetchRewardType((RewardVideoAD) list.get(0));
					}
				});
		handlers.put(
				decodeChars(
						"",
						"",
						(char) (Drawable.resolveOpacity(0, 0) + 32315),
						1462872539 - View.MeasureSpec.getSize(0),
						""
				).intern(),
				new Handler2() {
					@Override
					public final Object handle(List<Object> list, ScriptCallback callback) {
						return fetchExts((RewardVideoAD) list.get(0));
					}
				});
		handlers.put(
				decodeChars(
						"",
						"",
						(char) (TextUtils.indexOf("", "", 0) + 18478),
						TextUtils.lastIndexOf("", '0', 0) + 1,
						""
				).intern(),
				new Handler2() {
					@Override
					public final Object handle(List<Object> list, ScriptCallback callback) {
						return fetchExt((UnifiedInterstitialAD) list.get(0));
					}
				});
		// The final counter update happens after all six puts, so the returned map is complete
		// when this is reached.
		int i = (opIndex + 73) % 128;
		opIndexAlt = i;
		if (i % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return handlers;
	}

	/**
	 * Reads the manager through the static GDTAdSdk.getGDTAdManger(); the counter updates do not
	 * affect the value.
	 */
	private static IGDTAdManager getAdManager() {
		int i = (opIndexAlt + 39) % 128;
		opIndex = i;
		IGDTAdManager gdtAdManger = GDTAdSdk.getGDTAdManger();
		int i3 = (opIndex + 19) % 128;
		opIndexAlt = i3;
		if (i3 % 2 != 0) {
			return gdtAdManger;
		}
		int i4 = 35 / 0;
		return gdtAdManger;
	}

	/**
	 * Reads getAPPID() from the status object, so a null status raises NullPointerException.
	 */
	private static String getAppId(APPStatus aPPStatus) {
		int i = (opIndexAlt + 19) % 128;
		opIndex = i;
		int i2 = i % 2 != 0 ? 27 : 13;
		String appid = aPPStatus.getAPPID();
		if (i2 == 27) {
			int i3 = 7 / 0;
		}
		return appid;
	}

	/**
	 * Returns the SDK object's getExtraInfo() result.
	 */
	private static Map<String, Object> getExtraInfo(LiteAbstractAD liteAbstractAD) {
		int i = (opIndex + 125) % 128;
		opIndexAlt = i;
		Map<String, Object> extraInfo = liteAbstractAD.getExtraInfo();
		int i3 = (opIndexAlt + 49) % 128;
		opIndex = i3;
		return extraInfo;
	}

	/**
	 * Returns getRewardAdType() of the reward video ad.
	 */
	private static int getRewardType(RewardVideoAD rewardVideoAD) {
		int i = (opIndexAlt + 65) % 128;
		opIndex = i;
		int rewardAdType = rewardVideoAD.getRewardAdType();
		int i3 = (opIndexAlt + 69) % 128;
		opIndex = i3;
		return rewardAdType;
	}

	/**
	 * Returns getExts() of the reward video ad.
	 */
	private static Map<String, String> getExts(RewardVideoAD rewardVideoAD) {
		int i = (opIndexAlt + 95) % 128;
		opIndex = i;
		Map<String, String> exts = rewardVideoAD.getExts();
		int i3 = (opIndex + 99) % 128;
		opIndexAlt = i3;
		return exts;
	}

	/**
	 * Returns the raw getExt() map of the interstitial ad.
	 */
	private static Map getExt(UnifiedInterstitialAD unifiedInterstitialAD) {
		int i = (opIndex + 3) % 128;
		opIndexAlt = i;
		Map ext = unifiedInterstitialAD.getExt();
		int i3 = (opIndex + 119) % 128;
		opIndexAlt = i3;
		int i4 = i3 % 2 != 0 ? 'E' : ')';
		if (i4 != 'E') {
			int i5 = 8 / 0;
		}
		return ext;
	}

	/**
	 * Returns the hashCode inherited from AdData, bypassing any override in this class.
	 */
	private int superHashCode() {
		return super.hashCode();
	}

	// counters that select the guarded branches above
	private static int opIndex = 0;
	/**
	 * Starts one above opIndex, so the first sums of the two counters differ.
	 */
	private static int opIndexAlt = 1;
	/**
	 * Read by decodeName only when byteTable is null.
	 */
	private static short[] shortTable;
	/**
	 * Table that decodeName reads when it is non-null; its entries are signed bytes added to
	 * delta.
	 */
	private static byte[] byteTable = {};
	/**
	 * XORed into each decodeChars output char; the cast to char keeps only the low 16 bits of the
	 * long result.
	 */
	private static long seed = -5862338335473655983L;
	/**
	 * Added to firstChar to give decodeName's first output character.
	 */
	private static int keyOffset = -430042623;
	/**
	 * XOR term applied to every decodeChars output character, together with charKey.
	 */
	private static int charState = 0;
	private static char charKey = 0;
	/**
	 * Added to decodeName's offset argument to turn it into an array index.
	 */
	private static int tableOffset = 586015640;
	/**
	 * Added to decodeName's count; a sum of exactly -1 makes the length come from a table entry
	 * instead.
	 */
	private static int arrayIndex = 91;

	// Decodes the encoded text with a state/key stream seeded from the first two strings.
	private static String decodeChars(String stateText, String keyText, char stateMask, int keyDelta, String encoded) {
		// A null argument gives a null array here, which the clone calls below would then
		// dereference.
		char[] data = encoded != null ? encoded.toCharArray() : null;
		char[] keyChars = keyText != null ? keyText.toCharArray() : null;
		char[] stateChars = stateText != null ? stateText.toCharArray() : null;
		// Shared.counter and Shared.marker are static, so the lock keeps concurrent calls from
		// stepping each other's loop position.
		synchronized (Shared.lock) {
			// Cloning leaves the callers' arrays unchanged while the loop rewrites the copies.
			char[] vs = stateChars.clone();
			char[] key = keyChars.clone();
			// Seeds the stream by XORing the first state char with stateMask and adding keyDelta
			// to the third key char, wrapping at 16 bits.
			vs[0] ^= stateMask;
			key[2] += (char) keyDelta;
			int len = data.length;
			char[] result = new char[len];
			Shared.counter = 0;
			while (Shared.counter < len) {
				// Indices wrap modulo 4, so the loop reads and writes only positions 0..3 of both
				// copies.
				int k2 = (Shared.counter + 2) % 4;
				int k3 = (Shared.counter + 3) % 4;
				// The new state value is (key[k2] + state * 32718) % 65535, and the key slot takes
				// the quotient of the same sum by 65535, so each step feeds the next.
				Shared.marker = (char) ((key[k2] + vs[Shared.counter % 4] * 32718) % 65535);
				key[k3] = (char) ((key[k2] + vs[k3] * 32718) / 65535);
				vs[k3] = Shared.marker;
				// Each output char is the encoded char XORed with the fresh state value and the
				// static seed, charState and charKey.
				result[Shared.counter] = (char) (vs[k3] ^ data[Shared.counter] ^ seed ^ charState ^ charKey);
				Shared.counter++;
			}

			return new String(result);
		}
	}

	// Rebuilds a string as running sums of the table entries, read backwards from the given offset.
	private static String decodeName(int count, int firstChar, short delta, byte mask, int offset) {
		// The ScratchState fields are static, so the lock keeps concurrent calls from mixing their
		// running characters and indices.
		synchronized (ScratchState.lock) {
			StringBuilder builder = new StringBuilder();
			// Example: a count argument of -92 gives -92 + 91 = -1, which selects the table-length
			// path below.
			count += arrayIndex;
			int rel;
			if (count == -1) {
				rel = 1;
			} else {
				rel = 0;
			}
			if (rel != 0) {
				// The length is read from the table at offset + tableOffset and shifted by
				// arrayIndex.
				if (byteTable != null) {
					count = (byte) (arrayIndex + byteTable[offset + tableOffset]);
				} else {
					count = (short) (arrayIndex + shortTable[offset + tableOffset]);
				}
			}
			// A count of zero or below skips the loop and returns an empty string.
			if (count > 0) {
				// Start index for reading backwards; with rel 0 and count 3 the reads fall at
				// offset + tableOffset + 1 and then offset + tableOffset.
				ScratchState.intA = (offset + count - 2 + (tableOffset)) + rel;
				ScratchState.flagByte = mask;
				// The first character is firstChar + keyOffset, cast to char, so it wraps modulo
				// 65536.
				ScratchState.charA = (char) (firstChar + keyOffset);
				builder.append(ScratchState.charA);
				ScratchState.charB = ScratchState.charA;
				ScratchState.intB = 1;

				// Runs count - 1 times after the first character, so the result has exactly count
				// characters.
				while (ScratchState.intB < count) {
					if (byteTable != null) {
						// Each step adds delta to the table entry, XORs with mask and adds the
						// result to the previous character, making the output a running sum.
						byte bval = byteTable[ScratchState.intA--];
						byte newVal = (byte) (ScratchState.flagByte ^ (byte) (bval + delta));
						ScratchState.charA = (char) (ScratchState.charB + newVal);
					} else {
						short sval = shortTable[ScratchState.intA--];
						short newVal = (short) (ScratchState.flagByte ^ (short) (sval + delta));
						ScratchState.charA = (char) (ScratchState.charB + newVal);
					}

					builder.append(ScratchState.charA);
					ScratchState.charB = ScratchState.charA;
					ScratchState.intB++;
				}
			}

			// The builder is local, so the returned string does not depend on later calls even
			// though the ScratchState fields do.
			return builder.toString();
		}
	}
}
