/*
 * Routes a script-side call, named by a string, to one of a dozen handler classes and returns that
 * handler's result. executeOn works in two steps. First it switches on the name's hash and
 * confirms the match with equals against a string that decodeString rebuilds from the shared
 * static character table; this sets a numeric index. Then it switches on that index to call a
 * single handler, passing the session, the argument list and, for some handlers, context2. A name
 * that reaches no index is logged through the session logger and returns null, and so does any
 * Exception raised during routing or inside a handler. Two static counters, flowState and
 * flowCounter, are stepped on some matches, and for a few names they choose between two indices.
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
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds one instance of each handler class, created with the router. Only ScriptFunctionRouter's
 * calls on utilFunctions, stringFunctions, systemFunctions and displayFunctions go through an
 * instance; every other handler call in executeOn is static.
 */
public final class ScriptFunctionRouter implements ScriptMethod {

    // Rolling counters; for some names they pick which target the name is routed to
    private static int flowState = 1;
    /**
     * Stepped together with flowState. Each update reads one counter, adds a constant and stores
     * the result modulo 128 in the other, so a written value always lies in 0..127. Before any
     * update, flowCounter is 0 and flowState is 1.
     */
    private static int flowCounter;

    private JsonFunctions coreFunctions = new JsonFunctions();
    private WebViewFunctions deviceFunctions = new WebViewFunctions();
    private FieldFunctions viewFunctions = new FieldFunctions();
    private MethodFunctions timeFunctions = new MethodFunctions();
    /**
     * Used as an instance only for indices 20 and 21, the two MediaCommands calls that also
     * receive context2; indices 18, 19 and 22 call MediaCommands statically.
     */
    private MediaCommands utilFunctions = new MediaCommands();
    private JsonBridgeFunctions audioFunctions = new JsonBridgeFunctions();
    /**
     * Target of every instance call in the ViewEventBindings group, both the create methods that
     * receive context2 and the set methods that take only the session and arguments.
     */
    private ViewEventBindings stringFunctions = new ViewEventBindings();
    private LogFunctions networkFunctions = new LogFunctions();
    /**
     * Used as an instance for index 65, which also gets context2, and index 76, which gets only
     * the list; the other AppFunctions calls are static.
     */
    private AppFunctions systemFunctions = new AppFunctions();
    private ReflectFunctions processFunctions = new ReflectFunctions();
    /**
     * Every index from 81 to 89 is a call on this instance.
     */
    private ScriptFunctions displayFunctions = new ScriptFunctions();
    private ReceiverFunctions arrayFunctions = new ReceiverFunctions();

    /**
     * Returns the chosen handler's result for interfaceName, or null when the name is unknown or
     * anything throws. Both outcomes give null, so a caller can tell a null result from a failure
     * only through the logged message. functionIndex starts at -1, which no case of the second
     * switch handles. A name whose hash matches a case but whose text differs therefore keeps -1
     * and ends in the logged default.
     */
    @Override
    public final Object executeOn(Session session, String interfaceName, List<Object> list, Context2 context2) {
        Object callbackReceiveQuery;
        // The try covers both switches. A NullPointerException from a null interfaceName, an index
        // error while decoding, and any handler failure all land in the single catch below.
        try {
            int functionIndex = -1;
            // Matches names the way a Java string switch does: the hash narrows the search to one
            // case, and equals against the decoded name rejects any other string with the same
            // hash. The decode runs again on every call, because no decoded name is cached.
            switch (interfaceName.hashCode()) {
                case -2004702861: {
                    // AudioTrack.getMinVolume() returns 0.0, so the sign expression below is 0 and
                    // the decoded length is 25.
                    float minVolume = AudioTrack.getMinVolume();
                    if (interfaceName.equals(decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 25 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 635).intern())) {
                        functionIndex = 40;
                    }
                    break;
                }
                case -2004586504: {
                    // getMaxVolume() returns 1.0, so the sign is 1 and the char argument becomes
                    // 547. Color.argb(0, 0, 0, 0) is 0, which leaves the length at 29.
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (interfaceName.equals(decodeString((char) (548 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), Color.argb(0, 0, 0, 0) + 29, TextUtils.indexOf("", '0', 0, 0) + 900).intern())) {
                        functionIndex = 49;
                    }
                    break;
                }
                case -1940880443:
                    // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so adding 16777230
                    // gives a length of 14.
                    if (interfaceName.equals(decodeString((char) (TextUtils.indexOf("", '0', 0) + 1), Color.rgb(0, 0, 0) + 16777230, TextUtils.indexOf("", '0', 0) + 290).intern())) {
                        functionIndex = 20;
                    }
                    break;
                case -1926335428: {
                    // The zoom controls timeout is positive, so its sign adds 1 and makes the
                    // table offset 303. MeasureSpec.getMode(0) is 0, so the char argument is 0.
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (interfaceName.equals(decodeString((char) View.MeasureSpec.getMode(0), 14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 302).intern())) {
                        functionIndex = 21;
                    }
                    break;
                }
                case -1881487266: {
                    // A packed child position sets the top bit of the long, so
                    // getPackedPositionForChild(0, 0) is negative and -1 - (-1) makes the char
                    // argument 0. getPackedPositionChild(0L) on a group position returns -1, which
                    // gives a length of 11.
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (interfaceName.equals(decodeString((char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), ExpandableListView.getPackedPositionChild(0L) + 12, (ViewConfiguration.getJumpTapTimeout() >> 16) + 40).intern())) {
                        functionIndex = 3;
                    }
                    break;
                }
                case -1862527602:
                    if (interfaceName.equals(decodeString((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), 16 - TextUtils.indexOf("", ""), 1183 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                        functionIndex = 61;
                    }
                    break;
                case -1811057601:
                    // Color.red(0) is 0, so the length is 14. getMirror('0') returns '0' itself,
                    // code 48, so the offset is 65 plus the scrollbar term.
                    if (interfaceName.equals(decodeString((char) (12174 - (ViewConfiguration.getScrollBarSize() >> 8)), 14 - Color.red(0), AndroidCharacter.getMirror('0') + 17).intern())) {
                        functionIndex = 5;
                    }
                    break;
                case -1784213698: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // complexToFloat(0) is 0.0, so its sign adds nothing and the offset stays at
                    // 678.
                    if (interfaceName.equals(decodeString((char) (TextUtils.indexOf("", '0', 0, 0) + 1), (ViewConfiguration.getTapTimeout() >> 16) + 18, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 678).intern())) {
                        functionIndex = 42;
                    }
                    break;
                }
                case -1759122910: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The global action key timeout is positive, so its sign minus 1 makes the
                    // char argument 0.
                    if (interfaceName.equals(decodeString((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1), (ViewConfiguration.getTapTimeout() >> 16) + 30, (ViewConfiguration.getFadingEdgeLength() >> 16) + 928).intern())) {
                        functionIndex = 50;
                    }
                    break;
                }
                case -1673354837: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime() counts from boot and is positive, so the char argument is
                    // 37966. getBitsPerPixel(0) returns -1 for an unknown format, so the length is
                    // 14, and argb(0, 0, 0, 0) leaves the offset at 331.
                    if (interfaceName.equals(decodeString((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 37965), ImageFormat.getBitsPerPixel(0) + 15, Color.argb(0, 0, 0, 0) + 331).intern())) {
                        functionIndex = 23;
                    }
                    break;
                }
                case -1475737971: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The positive zoom timeout gives sign 1, and 1 minus 1 makes the char 0.
                    // getAbsoluteGravity(0, 0) returns 0, so the offset is 1467.
                    if (interfaceName.equals(decodeString((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1), 14 - TextUtils.indexOf("", '0'), Gravity.getAbsoluteGravity(0, 0) + 1467).intern())) {
                        functionIndex = 82;
                    }
                    break;
                }
                case -1424907981:
                    // View.MeasureSpec.getSize(0) is 0, which gives a length of 9. Color.blue(0)
                    // is 0, which gives an offset of 1429.
                    if (interfaceName.equals(decodeString((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23149), View.MeasureSpec.getSize(0) + 9, 1429 - Color.blue(0)).intern())) {
                        functionIndex = 79;
                    }
                    break;
                case -1412269250: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The negative packed child position makes the char argument 43532 + 1 =
                    // 43533. complexToFraction with all zeros is 0.0, so the length is 16.
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (interfaceName.equals(decodeString((char) (43532 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1088).intern())) {
                        functionIndex = 56;
                    }
                    break;
                }
                case -1296960936: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The zoom timeout sign is 1, so the offset is 454 - 1 = 453.
                    if (interfaceName.equals(decodeString((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 46762), 17 - TextUtils.lastIndexOf("", '0'), 454 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        functionIndex = 30;
                    }
                    break;
                }
                case -1296887564:
                    // Color.rgb(0, 0, 0) is -16777216, so the offset works out to 16778885 -
                    // 16777216 = 1669.
                    if (interfaceName.equals(decodeString((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15965), TextUtils.indexOf("", "", 0, 0) + 27, Color.rgb(0, 0, 0) + 16778885).intern())) {
                        functionIndex = 92;
                    }
                    break;
                case -1253789331: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // getDefaultSize(0, 0) is 0, so the char is 30245, and the positive global
                    // action key timeout makes the offset 1644.
                    if (interfaceName.equals(decodeString((char) (View.getDefaultSize(0, 0) + 30245), TextUtils.getOffsetBefore("", 0) + 25, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1643).intern())) {
                        functionIndex = 91;
                    }
                    break;
                }
                case -1214823651:
                    // Color.blue(0) is 0, so the char argument is 49202.
                    if (interfaceName.equals(decodeString((char) (49202 - Color.blue(0)), TextUtils.indexOf("", "") + 19, TextUtils.getTrimmedLength("") + 547).intern())) {
                        functionIndex = 36;
                    }
                    break;
                case -1198560170:
                    // getBitsPerPixel(0) is -1, so 27 - (-1) gives a length of 28, and
                    // getDefaultSize(0, 0) leaves the offset at 1562.
                    if (interfaceName.equals(decodeString((char) (ViewConfiguration.getFadingEdgeLength() >> 16), 27 - ImageFormat.getBitsPerPixel(0), View.getDefaultSize(0, 0) + 1562).intern())) {
                        functionIndex = 87;
                    }
                    break;
                case -1145074375:
                    // getPackedPositionType(0L) reports the group type, 0, so the char argument is
                    // 0.
                    if (interfaceName.equals(decodeString((char) ExpandableListView.getPackedPositionType(0L), 34 - TextUtils.lastIndexOf("", '0'), 695 - TextUtils.indexOf("", '0')).intern())) {
                        functionIndex = 43;
                    }
                    break;
                case -1071201617: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Positive elapsed time makes the length 15 - 1 = 14, and Color.green(0)
                    // leaves the char at 47010.
                    if (interfaceName.equals(decodeString((char) (Color.green(0) + 47010), 15 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), 316 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                        // The next value picks the target. Starting from flowCounter 0 it is 1,
                        // which is odd, so index 22 is chosen. The same value, modulo 128, is
                        // stored into flowState.
                        int next = flowCounter + 1;
                        flowState = next % 128;
                        functionIndex = next % 2 == 0 ? 104 : 22;
                    }
                    break;
                }
                case -1029444991:
                    if (interfaceName.equals(decodeString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 32 - View.MeasureSpec.makeMeasureSpec(0, 0), 984 - (android.os.Process.myPid() >> 22)).intern())) {
                        functionIndex = 52;
                    }
                    break;
                case -1029356152: {
                    // PointF.length(0, 0) is 0.0, so the sign is 0 and the length is 14.
                    float length = PointF.length(0.0F, 0.0F);
                    if (interfaceName.equals(decodeString((char) View.resolveSizeAndState(0, 0, 0), (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 14, TextUtils.indexOf("", '0', 0, 0) + 124).intern())) {
                        functionIndex = 9;
                    }
                    break;
                }
                case -997695964: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (interfaceName.equals(decodeString((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 34603), Gravity.getAbsoluteGravity(0, 0) + 23, 1498 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        functionIndex = 84;
                    }
                    break;
                }
                case -952854909:
                    // Color.blue(0) is 0, so the char is 18690, and getMode(0) is 0, so the length
                    // is 13.
                    if (interfaceName.equals(decodeString((char) (Color.blue(0) + 18690), View.MeasureSpec.getMode(0) + 13, 103 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        functionIndex = 7;
                    }
                    break;
                case -834290483: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // currentThreadTimeMillis() is not negative, so comparing it with -1 yields 1
                    // and the length is 40 - 1 = 39.
                    if (interfaceName.equals(decodeString((char) (13765 - Color.blue(0)), 40 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), 799 - TextUtils.getOffsetBefore("", 0)).intern())) {
                        // Moves flowCounter without affecting the index chosen here. From the
                        // initial flowState of 1, flowCounter becomes 42, which later decides the
                        // even or odd choice for other names.
                        int next = flowState + 41;
                        flowCounter = next % 128;
                        functionIndex = 46;
                    }
                    break;
                }
                case -788426345: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // getScrollFriction() is positive, so the char argument is 48175.
                    if (interfaceName.equals(decodeString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 48174), Color.blue(0) + 13, 422 - TextUtils.getOffsetBefore("", 0)).intern())) {
                        functionIndex = 28;
                    }
                    break;
                }
                case -764989270: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Positive elapsed time makes the char 57860, and getDefaultSize(0, 0) leaves
                    // the offset at 731.
                    if (interfaceName.equals(decodeString((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 57859), 31 - TextUtils.getTrimmedLength(""), 731 - View.getDefaultSize(0, 0)).intern())) {
                        functionIndex = 44;
                    }
                    break;
                }
                case -633198692: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // The non-negative thread time gives sign 1, so the offset is 1439 - 1 = 1438.
                    if (interfaceName.equals(decodeString((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 14 - android.os.Process.getGidForName(""), 1439 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                        functionIndex = 80;
                    }
                    break;
                }
                case -588814953: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // The zero fraction keeps the offset at 1251.
                    if (interfaceName.equals(decodeString((char) (12661 - android.os.Process.getGidForName("")), 12 - (ViewConfiguration.getLongPressTimeout() >> 16), (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1251).intern())) {
                        // Only flowCounter moves here; for example, flowState 1 gives (1 + 37) %
                        // 128 = 38. Index 66 is chosen whatever the counters hold.
                        int next = flowState + 37;
                        flowCounter = next % 128;
                        functionIndex = 66;
                    }
                    break;
                }
                case -525192167:
                    // getDeadChar(0, 0) returns 0, so the char is 3607, and Color.alpha(0) leaves
                    // the offset at 1321.
                    if (interfaceName.equals(decodeString((char) (KeyEvent.getDeadChar(0, 0) + 3607), 18 - (android.os.Process.myTid() >> 22), 1321 - Color.alpha(0)).intern())) {
                        functionIndex = 71;
                    }
                    break;
                case -461557441:
                    if (interfaceName.equals(decodeString((char) (-1 - TextUtils.indexOf("", '0', 0)), View.MeasureSpec.makeMeasureSpec(0, 0) + 18, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 492).intern())) {
                        functionIndex = 33;
                    }
                    break;
                case -429121350:
                    // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39 and
                    // shifting right by 6 yields 0. The offset is therefore 258.
                    if (interfaceName.equals(decodeString((char) Color.green(0), 22 - TextUtils.indexOf("", "", 0), 258 - ((android.os.Process.getThreadPriority(0) + 20) >> 6)).intern())) {
                        functionIndex = 18;
                    }
                    break;
                case -371669124:
                    if (interfaceName.equals(decodeString((char) TextUtils.getOffsetAfter("", 0), 14 - (ViewConfiguration.getLongPressTimeout() >> 16), (ViewConfiguration.getWindowTouchSlop() >> 8) + 15).intern())) {
                        functionIndex = 1;
                    }
                    break;
                case -315487357:
                    if (interfaceName.equals(decodeString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.lastIndexOf("", '0', 0, 0) + 11, 1602 - TextUtils.indexOf("", "", 0)).intern())) {
                        functionIndex = 89;
                    }
                    break;
                case -264400535:
                    if (interfaceName.equals(decodeString((char) KeyEvent.keyCodeFromString(""), 22 - Color.blue(0), (KeyEvent.getMaxKeyCode() >> 16) + 566).intern())) {
                        functionIndex = 37;
                    }
                    break;
                case -100132040: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // combineMeasuredStates(0, 0) is 0, so the char is 0. Color.rgb(0, 0, 0) plus
                    // 16777239 gives a length of 23, and the zero float sign gives an offset of
                    // 173.
                    if (interfaceName.equals(decodeString((char) View.combineMeasuredStates(0, 0), Color.rgb(0, 0, 0) + 16777239, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 173).intern())) {
                        functionIndex = 13;
                    }
                    break;
                }
                case -75062501:
                    // The priority term shifts to 0, so the char argument is 0.
                    if (interfaceName.equals(decodeString((char) ((android.os.Process.getThreadPriority(0) + 20) >> 6), 7 - (ViewConfiguration.getEdgeSlop() >> 16), 116 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        functionIndex = 8;
                    }
                    break;
                case -39321397: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // Thread time is above -1, so sign 1 minus 1 makes the char 0. getMode(0)
                    // keeps the length at 14, and getMirror('0') plus 3 gives an offset of 51.
                    if (interfaceName.equals(decodeString((char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1), 14 - View.MeasureSpec.getMode(0), AndroidCharacter.getMirror('0') + 3).intern())) {
                        functionIndex = 4;
                    }
                    break;
                }
                case -20195056:
                    if (interfaceName.equals(decodeString((char) TextUtils.getOffsetAfter("", 0), (ViewConfiguration.getScrollBarSize() >> 8) + 24, 1103 - TextUtils.lastIndexOf("", '0')).intern())) {
                        functionIndex = 57;
                    }
                    break;
                case 108960: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // uptimeMillis() is positive, so the length is 4 - 1 = 3.
                    // normalizeMetaState(0) and combineMeasuredStates(0, 0) are both 0, so the
                    // char is 0 and the offset is 1422.
                    if (interfaceName.equals(decodeString((char) KeyEvent.normalizeMetaState(0), 4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), View.combineMeasuredStates(0, 0) + 1422).intern())) {
                        functionIndex = 77;
                    }
                    break;
                }
                case 1820707:
                    if (interfaceName.equals(decodeString((char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 21070), 17 - View.MeasureSpec.getSize(0), 1352 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        functionIndex = 73;
                    }
                    break;
                case 2656096:
                    // getAbsoluteGravity(0, 0) is 0, so the char argument is 0.
                    if (interfaceName.equals(decodeString((char) Gravity.getAbsoluteGravity(0, 0), 9 - (ViewConfiguration.getPressedStateDuration() >> 16), (ViewConfiguration.getEdgeSlop() >> 16) + 1217).intern())) {
                        functionIndex = 63;
                    }
                    break;
                case 2762738:
                    // getPackedPositionGroup(0L) is 0, so the length is 9.
                    if (interfaceName.equals(decodeString((char) ((android.os.Process.myTid() >> 22) + 1014), 9 - ExpandableListView.getPackedPositionGroup(0L), TextUtils.indexOf("", "", 0, 0) + 1226).intern())) {
                        functionIndex = 64;
                    }
                    break;
                case 3052374: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The priority term is 0, so the char is 26088. The negative packed child
                    // position gives sign -1, so the length is 4.
                    if (interfaceName.equals(decodeString((char) (((android.os.Process.getThreadPriority(0) + 20) >> 6) + 26088), (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 5, (ViewConfiguration.getLongPressTimeout() >> 16) + 1425).intern())) {
                        functionIndex = 78;
                    }
                    break;
                }
                case 134176114: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // getPackedPositionGroup(0L) is 0, so the length is 18, and the zero fraction
                    // leaves the offset at 1303.
                    if (interfaceName.equals(decodeString((char) (33549 - KeyEvent.keyCodeFromString("")), ExpandableListView.getPackedPositionGroup(0L) + 18, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1303).intern())) {
                        functionIndex = 70;
                    }
                    break;
                }
                case 171861489:
                    // resolveSize(0, 0) is 0, so the char argument is 16433.
                    if (interfaceName.equals(decodeString((char) (View.resolveSize(0, 0) + 16433), TextUtils.indexOf("", '0') + 20, (ViewConfiguration.getTapTimeout() >> 16) + 154).intern())) {
                        functionIndex = 12;
                    }
                    break;
                case 186649624:
                    if (interfaceName.equals(decodeString((char) (TextUtils.lastIndexOf("", '0') + 1), TextUtils.getOffsetAfter("", 0) + 21, ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 1541).intern())) {
                        functionIndex = 86;
                    }
                    break;
                case 267742507:
                    if (interfaceName.equals(decodeString((char) (39055 - Color.blue(0)), (KeyEvent.getMaxKeyCode() >> 16) + 28, 345 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        functionIndex = 24;
                    }
                    break;
                case 370758723:
                    // getDefaultSize(0, 0) is 0, so the char is 0, and the zero group position
                    // gives a length of 19.
                    if (interfaceName.equals(decodeString((char) View.getDefaultSize(0, 0), ExpandableListView.getPackedPositionGroup(0L) + 19, 1714 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        functionIndex = 94;
                    }
                    break;
                case 383897184:
                    // -16749378 minus -16777216 gives a char of 27838, and getDefaultSize(0, 0)
                    // leaves the offset at 1235.
                    if (interfaceName.equals(decodeString((char) (-16749378 - Color.rgb(0, 0, 0)), TextUtils.indexOf("", '0', 0) + 17, 1235 - View.getDefaultSize(0, 0)).intern())) {
                        functionIndex = 65;
                    }
                    break;
                case 386145701: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // 67 minus the 48 returned by getMirror('0') gives a length of 19, and the
                    // zero fraction keeps the offset at 510.
                    if (interfaceName.equals(decodeString((char) ExpandableListView.getPackedPositionGroup(0L), 67 - AndroidCharacter.getMirror('0'), 510 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        functionIndex = 34;
                    }
                    break;
                }
                case 404330675:
                    if (interfaceName.equals(decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 22 - (KeyEvent.getMaxKeyCode() >> 16), TextUtils.getOffsetBefore("", 0) + 236).intern())) {
                        functionIndex = 17;
                    }
                    break;
                case 412028292:
                    if (interfaceName.equals(decodeString((char) TextUtils.getOffsetAfter("", 0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18, TextUtils.getOffsetBefore("", 0) + 390).intern())) {
                        functionIndex = 26;
                    }
                    break;
                case 421306799:
                    if (interfaceName.equals(decodeString((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), (android.os.Process.myTid() >> 22) + 9, 145 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                        functionIndex = 11;
                    }
                    break;
                case 449440345: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Both timeouts are positive. The global one makes the char 59297, and the
                    // zoom one makes the offset 1409 - 1 = 1408.
                    if (interfaceName.equals(decodeString((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 59296), KeyEvent.keyCodeFromString("") + 14, 1409 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        functionIndex = 76;
                    }
                    break;
                }
                case 451302467: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // getDefaultSize(0, 0) keeps the char at 61534, and positive elapsed time
                    // makes the length 19.
                    if (interfaceName.equals(decodeString((char) (61534 - View.getDefaultSize(0, 0)), 20 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (KeyEvent.getMaxKeyCode() >> 16) + 1369).intern())) {
                        functionIndex = 74;
                    }
                    break;
                }
                case 468780064:
                    // argb(0, 0, 0, 0) is 0 in both places, so the char is 0 and the offset is
                    // 613.
                    if (interfaceName.equals(decodeString((char) Color.argb(0, 0, 0, 0), KeyEvent.keyCodeFromString("") + 22, 613 - Color.argb(0, 0, 0, 0)).intern())) {
                        functionIndex = 39;
                    }
                    break;
                case 496987426:
                    if (interfaceName.equals(decodeString((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 16641), 16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 1482 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        // An even next value selects 102 and an odd one selects 83. For example,
                        // flowCounter 42 gives 93, which is odd, so index 83 is chosen and
                        // flowState becomes 93.
                        int next = flowCounter + 51;
                        flowState = next % 128;
                        functionIndex = next % 2 == 0 ? 102 : 83;
                    }
                    break;
                case 502192375: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The positive zoom timeout makes the char argument 1 - 1 = 0.
                    if (interfaceName.equals(decodeString((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1), 18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 435 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                        functionIndex = 29;
                    }
                    break;
                }
                case 518569412:
                    if (interfaceName.equals(decodeString((char) (TextUtils.lastIndexOf("", '0') + 37030), 18 - (ViewConfiguration.getScrollBarSize() >> 8), 529 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                        functionIndex = 35;
                    }
                    break;
                case 526577620:
                    // Color.green(0) is 0, so the length is 21.
                    if (interfaceName.equals(decodeString((char) (TextUtils.getTrimmedLength("") + 30936), 21 - Color.green(0), 196 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        functionIndex = 14;
                    }
                    break;
                case 600996866: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // resolveSizeAndState(0, 0, 0) is 0, so the char is 0, and the thread time
                    // sign makes the offset 1149.
                    if (interfaceName.equals(decodeString((char) View.resolveSizeAndState(0, 0, 0), 16 - (ViewConfiguration.getWindowTouchSlop() >> 8), (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1148).intern())) {
                        functionIndex = 59;
                    }
                    break;
                }
                case 618460119: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // Positive elapsed time makes the char 0. getPackedPositionForGroup(0) is 0,
                    // so the offset stays at 217.
                    if (interfaceName.equals(decodeString((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1), 8 - TextUtils.indexOf("", '0', 0), (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 217).intern())) {
                        functionIndex = 15;
                    }
                    break;
                }
                case 622025239:
                    // getBitsPerPixel(0) is -1, so the char is 60304, and 48 - 28 gives a length
                    // of 20.
                    if (interfaceName.equals(decodeString((char) (60303 - ImageFormat.getBitsPerPixel(0)), AndroidCharacter.getMirror('0') - 28, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1388).intern())) {
                        functionIndex = 75;
                    }
                    break;
                case 660677592:
                    // -16776454 minus -16777216 makes the offset 762.
                    if (interfaceName.equals(decodeString((char) (10515 - TextUtils.getOffsetAfter("", 0)), TextUtils.indexOf("", "") + 37, -16776454 - Color.rgb(0, 0, 0)).intern())) {
                        functionIndex = 45;
                    }
                    break;
                case 672646709:
                    // getAbsoluteGravity(0, 0) is 0, so the length is 9.
                    if (interfaceName.equals(decodeString((char) (64416 - (ViewConfiguration.getEdgeSlop() >> 16)), Gravity.getAbsoluteGravity(0, 0) + 9, 280 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        functionIndex = 19;
                    }
                    break;
                case 675563679: {
                    float minVolume = AudioTrack.getMinVolume();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float secondMinVolume = AudioTrack.getMinVolume();
                    // Both getMinVolume() reads give 0.0 and the global timeout sign is 1, so the
                    // call becomes decodeString(0, 18, 1696).
                    if (interfaceName.equals(decodeString((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 19 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (secondMinVolume > 0.0F ? 1 : secondMinVolume == 0.0F ? 0 : -1) + 1696).intern())) {
                        functionIndex = 93;
                    }
                    break;
                }
                case 759503924: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // complexToFloat(0) is 0.0, so the char is 0, and the thread time sign makes
                    // the length 24 - 1 = 23.
                    if (interfaceName.equals(decodeString((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 24 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), 1035 - TextUtils.indexOf("", '0')).intern())) {
                        functionIndex = 54;
                    }
                    break;
                }
                case 776628755:
                    if (interfaceName.equals(decodeString((char) TextUtils.getOffsetAfter("", 0), (ViewConfiguration.getPressedStateDuration() >> 16) + 26, 958 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        // Only flowCounter is updated; flowState 1 would make it 76. Index 51 does
                        // not depend on either counter.
                        int next = flowState + 75;
                        flowCounter = next % 128;
                        functionIndex = 51;
                    }
                    break;
                case 791624502: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // The zero float sign keeps the char at 20848. resolveOpacity(0, 0) returns
                    // its equal inputs, 0, so the offset is 1612.
                    if (interfaceName.equals(decodeString((char) (20848 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32, Drawable.resolveOpacity(0, 0) + 1612).intern())) {
                        // Steps flowState from flowCounter after a match, but index 90 is chosen
                        // whatever the counter holds.
                        int next = flowCounter + 1;
                        flowState = next % 128;
                        functionIndex = 90;
                    }
                    break;
                }
                case 956170787: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (interfaceName.equals(decodeString((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 53707), 19 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), TextUtils.indexOf("", '0', 0) + 1200).intern())) {
                        functionIndex = 62;
                    }
                    break;
                }
                case 1027260688:
                    // getPackedPositionGroup(0L) is 0, so the char is 32391, and the priority term
                    // is 0, so the length is 29.
                    if (interfaceName.equals(decodeString((char) (ExpandableListView.getPackedPositionGroup(0L) + 32391), ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 29, TextUtils.getOffsetAfter("", 0) + 1059).intern())) {
                        functionIndex = 55;
                    }
                    break;
                case 1057201549: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (interfaceName.equals(decodeString((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1), 20 - View.resolveSizeAndState(0, 0, 0), 1520 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        // An even next value gives 124 and an odd one gives 85. From flowCounter
                        // 0, next is 97, which is odd, so index 85 is chosen and flowState becomes
                        // 97.
                        int next = flowCounter + 97;
                        flowState = next % 128;
                        functionIndex = next % 2 == 0 ? 124 : 85;
                    }
                    break;
                }
                case 1076958445: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    // getMaxVolume() is 1.0, so the offset is 408. getPackedPositionChild(0L) is
                    // -1, so the length is 14.
                    if (interfaceName.equals(decodeString((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 30221), ExpandableListView.getPackedPositionChild(0L) + 15, 409 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        functionIndex = 27;
                    }
                    break;
                }
                case 1107904233: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The positive global timeout makes the char argument 0.
                    if (interfaceName.equals(decodeString((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1), (ViewConfiguration.getEdgeSlop() >> 16) + 28, 838 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        functionIndex = 47;
                    }
                    break;
                }
                case 1317680099: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Positive elapsed time makes the length 12, and argb(0, 0, 0, 0) leaves the
                    // offset at 1590.
                    if (interfaceName.equals(decodeString((char) (59368 - TextUtils.getCapsMode("", 0, 0)), (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11, Color.argb(0, 0, 0, 0) + 1590).intern())) {
                        functionIndex = 88;
                    }
                    break;
                }
                case 1414080697:
                    if (interfaceName.equals(decodeString((char) (KeyEvent.getMaxKeyCode() >> 16), View.MeasureSpec.makeMeasureSpec(0, 0) + 24, 79 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        functionIndex = 6;
                    }
                    break;
                case 1431234547: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // The zero fraction makes the char argument 0.
                    if (interfaceName.equals(decodeString((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), 15 - (ViewConfiguration.getWindowTouchSlop() >> 8), ViewConfiguration.getFadingEdgeLength() >> 16).intern())) {
                        functionIndex = 0;
                    }
                    break;
                }
                case 1444942133: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // The zero fraction keeps the char at 12834, and Color.green(0) leaves the
                    // length at 33.
                    if (interfaceName.equals(decodeString((char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 12834), Color.green(0) + 33, TextUtils.indexOf("", "", 0) + 866).intern())) {
                        functionIndex = 48;
                    }
                    break;
                }
                case 1527993093:
                    // -16740346 minus -16777216 gives a char of 36870, and 529 - 48 gives an
                    // offset of 481. resolveSizeAndState(0, 0, 0) is 0, so the length is 11.
                    if (interfaceName.equals(decodeString((char) (-16740346 - Color.rgb(0, 0, 0)), 11 - View.resolveSizeAndState(0, 0, 0), 529 - AndroidCharacter.getMirror('0')).intern())) {
                        functionIndex = 32;
                    }
                    break;
                case 1557083836:
                    if (interfaceName.equals(decodeString((char) (25073 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), View.MeasureSpec.getMode(0) + 25, 587 - TextUtils.indexOf("", '0')).intern())) {
                        // flowState takes the new value on every match, but index 38 is fixed;
                        // index 38 then steps flowState once more after its handler returns.
                        int next = flowCounter + 71;
                        flowState = next % 128;
                        functionIndex = 38;
                    }
                    break;
                case 1559554231: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // The zero fraction gives a length of 17, and getDeadChar(0, 0) leaves the
                    // offset at 373.
                    if (interfaceName.equals(decodeString((char) TextUtils.getCapsMode("", 0, 0), 17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), 373 - KeyEvent.getDeadChar(0, 0)).intern())) {
                        functionIndex = 25;
                    }
                    break;
                }
                case 1616922906: {
                    float minVolume = AudioTrack.getMinVolume();
                    // getMinVolume() is 0.0, so the char is 0. resolveSize(0, 0) is 0, so the
                    // offset is 29.
                    if (interfaceName.equals(decodeString((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), KeyEvent.keyCodeFromString("") + 11, View.resolveSize(0, 0) + 29).intern())) {
                        functionIndex = 2;
                    }
                    break;
                }
                case 1622498214:
                    // getDeadChar(0, 0) returns 0, so the length is 20.
                    if (interfaceName.equals(decodeString((char) (-1 - TextUtils.indexOf("", '0')), KeyEvent.getDeadChar(0, 0) + 20, (ViewConfiguration.getJumpTapTimeout() >> 16) + 1016).intern())) {
                        functionIndex = 53;
                    }
                    break;
                case 1751981113: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The priority term is 0, so the length is 14, and the positive global timeout
                    // makes the offset 1453.
                    if (interfaceName.equals(decodeString((char) (ViewConfiguration.getTouchSlop() >> 8), 14 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1452).intern())) {
                        functionIndex = 81;
                    }
                    break;
                }
                case 1777572999: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Color.green(0) keeps the char at 51549 and argb keeps the length at 18.
                    // Positive uptime makes the offset 660.
                    if (interfaceName.equals(decodeString((char) (Color.green(0) + 51549), 18 - Color.argb(0, 0, 0, 0), 661 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                        functionIndex = 41;
                    }
                    break;
                }
                case 1825714001:
                    if (interfaceName.equals(decodeString((char) (TextUtils.getTrimmedLength("") + 42285), 21 - (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.getOffsetBefore("", 0) + 1128).intern())) {
                        functionIndex = 58;
                    }
                    break;
                case 1844558479: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // Positive elapsed time makes the char 1 - 1 = 0, and the zero float keeps the
                    // length at 18.
                    if (interfaceName.equals(decodeString((char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 18, TextUtils.indexOf("", '0') + 1274).intern())) {
                        functionIndex = 68;
                    }
                    break;
                }
                case 1870740531:
                    if (interfaceName.equals(decodeString((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 9 - TextUtils.lastIndexOf("", '0', 0, 0), 470 - ImageFormat.getBitsPerPixel(0)).intern())) {
                        // Picks 31 when next is even and 17 otherwise. With flowState 93, next is
                        // 166, which is even, so index 31 is chosen and flowCounter becomes 166 %
                        // 128 = 38.
                        int next = flowState + 73;
                        flowCounter = next % 128;
                        functionIndex = next % 2 == 0 ? 31 : 17;
                    }
                    break;
                case 1876204439:
                    // getMode(0) is 0, so the length is 18, and Color.red(0) leaves the offset at
                    // 1165.
                    if (interfaceName.equals(decodeString((char) (39275 - KeyEvent.keyCodeFromString("")), View.MeasureSpec.getMode(0) + 18, 1165 - Color.red(0)).intern())) {
                        functionIndex = 60;
                    }
                    break;
                case 1953253188:
                    // Color.red(0) is 0, so the offset is 137.
                    if (interfaceName.equals(decodeString((char) (TextUtils.indexOf("", "", 0, 0) + 6194), 8 - (ViewConfiguration.getPressedStateDuration() >> 16), 137 - Color.red(0)).intern())) {
                        functionIndex = 10;
                    }
                    break;
                case 1988391289: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Positive uptime makes the char argument 50378.
                    if (interfaceName.equals(decodeString((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 50377), 10 - TextUtils.getOffsetBefore("", 0), 1263 - (android.os.Process.myTid() >> 22)).intern())) {
                        functionIndex = 67;
                    }
                    break;
                }
                case 1992394620:
                    // getPackedPositionGroup(0L) is 0, so the offset is 226.
                    if (interfaceName.equals(decodeString((char) KeyEvent.keyCodeFromString(""), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10, ExpandableListView.getPackedPositionGroup(0L) + 226).intern())) {
                        functionIndex = 16;
                    }
                    break;
                case 1993407379: {
                    float minVolume = AudioTrack.getMinVolume();
                    float length = PointF.length(0.0F, 0.0F);
                    // getMinVolume() and PointF.length(0, 0) are both 0.0, so the char is 0 and
                    // the length is 12.
                    if (interfaceName.equals(decodeString((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 1291 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        functionIndex = 69;
                    }
                    break;
                }
                case 2034588468:
                    // Color.blue(0) is 0, so the char argument is 0.
                    if (interfaceName.equals(decodeString((char) Color.blue(0), 13 - TextUtils.getTrimmedLength(""), TextUtils.lastIndexOf("", '0', 0) + 1340).intern())) {
                        functionIndex = 72;
                    }
                    break;
                // A hash not listed above keeps functionIndex at -1, which the second switch sends
                // to its logged default.
                default:
                    break;
            }

            // Each index leads to one handler call, and that call's return value becomes the
            // result. Cases 0 to 94 are contiguous and grouped by handler class in this order:
            // JsonFunctions 0-5, WebViewFunctions 6-9, FieldFunctions 10-14, MethodFunctions
            // 15-17, MediaCommands 18-22, JsonBridgeFunctions 23-33, ViewEventBindings 34-62,
            // LogFunctions 63, AppFunctions 64-76, ReflectFunctions 77-80, ScriptFunctions 81-89
            // and ReceiverFunctions 90-94.
            switch (functionIndex) {
                case 0:
                    callbackReceiveQuery = JsonFunctions.mergeJson(session, list);
                    break;
                case 1: {
                    // Argument 0 is read as a JSONObject and passed, with the flag below, to the
                    // handler returned by session.getJsonHandler().
                    JSONObject jsonObject = JsonFunctions.getArgument(list, 0, JSONObject.class);
                    // the flag defaults to true when no second argument is given
                    boolean flag = list.size() > 1 ? JsonFunctions.getArgument(list, 1, Boolean.class).booleanValue() : true;
                    callbackReceiveQuery = session.getJsonHandler().handle(jsonObject, flag);
                    break;
                }
                case 2:
                    callbackReceiveQuery = JsonFunctions.transformJson(session, list);
                    break;
                case 3:
                    callbackReceiveQuery = JsonFunctions.checkJson(session, list);
                    break;
                case 4:
                    callbackReceiveQuery = JsonFunctions.getJsonData(session);
                    break;
                case 5:
                    callbackReceiveQuery = JsonFunctions.setJson(session, list);
                    break;
                case 6:
                    callbackReceiveQuery = WebViewFunctions.navigate(session, list);
                    break;
                case 7:
                    callbackReceiveQuery = WebViewFunctions.reload(session, list);
                    break;
                case 8:
                    callbackReceiveQuery = WebViewFunctions.clearCache(session, list);
                    break;
                case 9:
                    callbackReceiveQuery = WebViewFunctions.goBack(session, list);
                    break;
                case 10:
                    callbackReceiveQuery = FieldFunctions.getField(session, list);
                    break;
                case 11:
                    callbackReceiveQuery = FieldFunctions.getFields(session, list);
                    break;
                case 12:
                    callbackReceiveQuery = FieldFunctions.findField(session, list);
                    break;
                case 13:
                    callbackReceiveQuery = FieldFunctions.getFieldByName(session, list);
                    break;
                case 14:
                    callbackReceiveQuery = FieldFunctions.getFieldCache(session);
                    break;
                case 15:
                    callbackReceiveQuery = MethodFunctions.getMethod(session, list);
                    break;
                case 16:
                    callbackReceiveQuery = MethodFunctions.getMethods(session, list);
                    break;
                case 17:
                    callbackReceiveQuery = MethodFunctions.getMethodCache(session);
                    break;
                case 18:
                    // toPair takes only the argument list; the other MediaCommands calls also get
                    // the session.
                    callbackReceiveQuery = MediaCommands.toPair(list);
                    break;
                case 19:
                    callbackReceiveQuery = MediaCommands.callMethod(session, list);
                    break;
                case 20:
                    // The two calls that use the utilFunctions instance, and the only
                    // MediaCommands calls that receive context2, are at this index and the next.
                    callbackReceiveQuery = utilFunctions.buildCall(context2, session, list);
                    break;
                case 21:
                    callbackReceiveQuery = utilFunctions.execute(context2, session, list);
                    break;
                case 22:
                    callbackReceiveQuery = MediaCommands.findVideoView(session, list);
                    break;
                case 23:
                    // Indices 23 to 33 are static JsonBridgeFunctions calls that each take the
                    // session and the whole list; each handler reads its own arguments from it.
                    callbackReceiveQuery = JsonBridgeFunctions.invokeValueCall(session, list);
                    break;
                case 24:
                    callbackReceiveQuery = JsonBridgeFunctions.invokeNamedString(session, list);
                    break;
                case 25:
                    callbackReceiveQuery = JsonBridgeFunctions.invokeStringPair(session, list);
                    break;
                case 26:
                    callbackReceiveQuery = JsonBridgeFunctions.invokeListPair(session, list);
                    break;
                case 27:
                    callbackReceiveQuery = JsonBridgeFunctions.invokeIntPair(session, list);
                    break;
                case 28:
                    callbackReceiveQuery = JsonBridgeFunctions.invokeListWithIndex(session, list);
                    break;
                case 29:
                    callbackReceiveQuery = JsonBridgeFunctions.invokeStringOrList(session, list);
                    break;
                case 30:
                    callbackReceiveQuery = JsonBridgeFunctions.invokeStringWithJsonArray(session, list);
                    break;
                case 31:
                    callbackReceiveQuery = JsonBridgeFunctions.invokeBoolWithJsonArray(session, list);
                    break;
                case 32:
                    callbackReceiveQuery = JsonBridgeFunctions.invokeObjectWithJsonArray(session, list);
                    break;
                case 33:
                    callbackReceiveQuery = JsonBridgeFunctions.invokeStringWithList(session, list);
                    break;
                case 34:
                    // The create methods on stringFunctions, such as this one and 38, 40, 43 to
                    // 48, 54 and 55, receive context2. The set methods receive only the session
                    // and the arguments.
                    callbackReceiveQuery = stringFunctions.createCallback(session, list, context2);
                    break;
                case 35:
                    callbackReceiveQuery = ViewEventBindings.unregisterListener(session, list);
                    break;
                case 36:
                    callbackReceiveQuery = ViewEventBindings.registerListener(session, list);
                    break;
                case 37:
                    callbackReceiveQuery = stringFunctions.setClickListener(session, list);
                    break;
                case 38: {
                    callbackReceiveQuery = stringFunctions.createClickListener(session, list, context2);
                    // Steps flowState only after createClickListener returns. If that call throws,
                    // control goes to the catch and the counter keeps its old value.
                    int next = flowCounter + 59;
                    flowState = next % 128;
                    break;
                }
                case 39:
                    callbackReceiveQuery = stringFunctions.setTouchListener(session, list);
                    break;
                case 40:
                    callbackReceiveQuery = stringFunctions.createTouchListener(session, list, context2);
                    break;
                case 41:
                    callbackReceiveQuery = ViewEventBindings.getClickListener(session, list);
                    break;
                case 42:
                    callbackReceiveQuery = ViewEventBindings.getTouchListener(session, list);
                    break;
                case 43:
                    callbackReceiveQuery = stringFunctions.createCompletionListener(session, list, context2);
                    break;
                case 44:
                    callbackReceiveQuery = stringFunctions.createErrorListener(session, list, context2);
                    break;
                case 45:
                    callbackReceiveQuery = stringFunctions.createPrepareListener(session, list, context2);
                    break;
                case 46:
                    callbackReceiveQuery = stringFunctions.createSeekListener(session, list, context2);
                    break;
                case 47:
                    callbackReceiveQuery = stringFunctions.createRequestHandler(session, list, context2);
                    break;
                case 48:
                    callbackReceiveQuery = stringFunctions.createNavigationHandler(session, list, context2);
                    break;
                case 49:
                    callbackReceiveQuery = stringFunctions.setMediaListener(session, list);
                    break;
                case 50:
                    callbackReceiveQuery = stringFunctions.setCompletionListener(session, list);
                    break;
                case 51:
                    callbackReceiveQuery = stringFunctions.setErrorListener(session, list);
                    break;
                case 52:
                    callbackReceiveQuery = stringFunctions.setPrepareListener(session, list);
                    break;
                case 53:
                    // Indices 53 and 57 to 62 take only the argument list, with no session.
                    callbackReceiveQuery = ViewEventBindings.extractValue(list);
                    break;
                case 54:
                    callbackReceiveQuery = stringFunctions.createScriptHandler(session, list, context2);
                    break;
                case 55:
                    callbackReceiveQuery = stringFunctions.createPageHandler(session, list, context2);
                    break;
                case 56:
                    callbackReceiveQuery = stringFunctions.invokeMethod(session, list);
                    break;
                case 57:
                    callbackReceiveQuery = ViewEventBindings.checkType(list);
                    break;
                case 58:
                    callbackReceiveQuery = ViewEventBindings.createWebBridge(list);
                    break;
                case 59:
                    callbackReceiveQuery = ViewEventBindings.clearBridge(list);
                    break;
                case 60:
                    callbackReceiveQuery = ViewEventBindings.releaseBridge(list);
                    break;
                case 61:
                    callbackReceiveQuery = ViewEventBindings.getWebViewClient(list);
                    break;
                case 62:
                    callbackReceiveQuery = ViewEventBindings.getWebChromeClient(list);
                    break;
                case 63:
                    callbackReceiveQuery = LogFunctions.logError(session, list);
                    break;
                case 64:
                    callbackReceiveQuery = AppFunctions.sendEvent(session, list);
                    break;
                case 65:
                    // The only AppFunctions call that receives context2. Index 76 uses the same
                    // systemFunctions instance but gets only the list.
                    callbackReceiveQuery = systemFunctions.addCallback(session, list, context2);
                    break;
                case 66:
                    callbackReceiveQuery = AppFunctions.getStorage(session);
                    break;
                case 67:
                    callbackReceiveQuery = AppFunctions.getContext(session);
                    break;
                case 68:
                    callbackReceiveQuery = AppFunctions.getTime(session);
                    break;
                case 69:
                    callbackReceiveQuery = AppFunctions.getConfig(session);
                    break;
                case 70:
                    callbackReceiveQuery = AppFunctions.getActivity(session);
                    break;
                case 71:
                    // Indices 71, 74 and 75 take no arguments, so neither the session nor the list
                    // is read for them.
                    callbackReceiveQuery = AppFunctions.createJsObject();
                    break;
                case 72:
                    callbackReceiveQuery = AppFunctions.getSessionId(session);
                    break;
                case 73:
                    callbackReceiveQuery = AppFunctions.getUserAgent(session);
                    break;
                case 74:
                    callbackReceiveQuery = AppFunctions.getLiteral();
                    break;
                case 75:
                    callbackReceiveQuery = AppFunctions.getSettings();
                    break;
                case 76:
                    callbackReceiveQuery = systemFunctions.handleCall(list);
                    break;
                case 77:
                    // Apart from this one, the ReflectFunctions calls at 78 to 80 take only the
                    // list.
                    callbackReceiveQuery = ReflectFunctions.invokeMethod(session, list);
                    break;
                case 78:
                    callbackReceiveQuery = ReflectFunctions.toChar(list);
                    break;
                case 79:
                    callbackReceiveQuery = ReflectFunctions.getArrayClass(list);
                    break;
                case 80:
                    callbackReceiveQuery = ReflectFunctions.isInvocable(list);
                    break;
                case 81:
                    // Indices 81 and 88 receive context2. Of the other displayFunctions calls,
                    // some take the session and the list and others only the list.
                    callbackReceiveQuery = displayFunctions.createFunction(session, list, context2);
                    break;
                case 82:
                    callbackReceiveQuery = displayFunctions.logMessage(list);
                    break;
                case 83:
                    callbackReceiveQuery = displayFunctions.logWarning(list);
                    break;
                case 84:
                    callbackReceiveQuery = displayFunctions.logEvent(list);
                    break;
                case 85:
                    callbackReceiveQuery = displayFunctions.runCallback(session, list);
                    break;
                case 86:
                    callbackReceiveQuery = displayFunctions.runScript(session, list);
                    break;
                case 87:
                    callbackReceiveQuery = displayFunctions.runWithDelay(session, list);
                    break;
                case 88:
                    callbackReceiveQuery = displayFunctions.createSyncFunction(session, list, context2);
                    break;
                case 89:
                    callbackReceiveQuery = displayFunctions.callMethod(list);
                    break;
                case 90:
                    // Indices 90 to 94 are static ReceiverFunctions calls that take only the list.
                    callbackReceiveQuery = ReceiverFunctions.getContext(list);
                    break;
                case 91:
                    callbackReceiveQuery = ReceiverFunctions.registerReceiver(list);
                    break;
                case 92:
                    callbackReceiveQuery = ReceiverFunctions.unregisterReceiver(list);
                    break;
                case 93:
                    callbackReceiveQuery = ReceiverFunctions.getFirst(list);
                    break;
                case 94:
                    callbackReceiveQuery = ReceiverFunctions.getSecond(list);
                    break;
                default:
                    // An index with no case, including the -1 left by an unmatched name, is logged
                    // with interfaceName placed between two decoded message parts and a null
                    // Throwable. The call then returns null without reaching any handler.
                    ErrorLogger.log(session.getLogger(), decodeString((char) Color.argb(0, 0, 0, 0), TextUtils.getTrimmedLength("") + 23, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1733).intern() + interfaceName + decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), View.resolveSizeAndState(0, 0, 0) + 22, ExpandableListView.getPackedPositionGroup(0L) + 1756).intern(), null);
                    return null;
            }
            return callbackReceiveQuery;
        } catch (Exception e) {
            // Any Exception from matching, decoding or the chosen handler is logged with the name
            // and the exception itself, and null is returned. Errors are not Exceptions, so they
            // pass through uncaught.
            ErrorLogger.log(session.getLogger(), decodeString((char) (ViewConfiguration.getScrollBarSize() >> 8), 23 - View.resolveSize(0, 0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 1733).intern() + interfaceName, e);
            return null;
        }
    }

    /**
     * Set once by the static initializer and read by decodeString under SyncHolder.lock. Each
     * decoded string takes a slice of it starting at the shift argument.
     */
    private static char[] decodeTable; // 1778 entries
    /**
     * Multiplied by each character's position and mixed into that character, so equal table
     * entries at different positions decode differently. At position 0 the product is 0.
     */
    private static long decodeKey = -317581556838801835L;

    /**
     * Throws t unchecked. The cast to the type parameter T is erased at runtime, so a checked
     * Throwable escapes without a throws clause. Callers write throw rethrow(t) so the compiler
     * treats the branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Builds a string of length encoded from table entries shift through shift + encoded - 1.
     * Entry i is XORed with i * decodeKey and with xorChar, and the cast keeps the low 16 bits, so
     * the first char is table[shift] ^ xorChar. A negative length or a slice past the 1778th entry
     * throws, and executeOn's catch turns that into a logged null.
     */
    private static String decodeString(char xorChar, int encoded, int shift) {
        char[] encodedData;
        char[] decodedData;
        // SyncHolder.counter is a shared static that serves as the loop index, so the whole loop
        // runs under SyncHolder.lock. Without the lock, two threads decoding at once would advance
        // each other's index. Concurrent executeOn calls therefore decode one at a time.
        synchronized (SyncHolder.lock) {
            encodedData = decodeTable;
            char decodeXorChar = xorChar;
            decodedData = new char[encoded];
            // Reset before every decode, because the counter keeps its last value from the
            // previous call.
            SyncHolder.counter = 0;
            while (SyncHolder.counter < encoded) {
                int index =  SyncHolder.counter;
                // Multiplication binds tighter than XOR, so the long product is XORed with both
                // chars first. The whole long is then narrowed to char.
                decodedData[index] = (char) (encodedData[index + shift] ^
                         SyncHolder.counter *  decodeKey ^ decodeXorChar);
                SyncHolder.counter++;
            }
        }
        // Built outside the lock from a local array that no other thread can reach.
        return new String(decodedData);
    }

    static {
        try {
            char[] table = new char[1778];
            // Views the literal's ISO-8859-1 bytes as big-endian chars, two bytes per char, and
            // copies the first 1778. If the buffer holds fewer chars, get throws
            // BufferUnderflowException before decodeTable is assigned.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1778);
            decodeTable = table;
        } catch (Throwable th) {
            // A failure is passed on unchanged through rethrow, so class initialization fails
            // instead of leaving decodeTable partly filled.
            throw rethrow(th);
        }
    }
}
