package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpRequester {

    private static int counterA = 1;
    private static int counterB;
    private static char decodeBase = '\u0006';
    private static char teaKey1 = '\ud751';
    private static char teaKey2 = '\ue1b5';
    private static char teaKey3 = '\ucb3b';
    private static char teaKey4 = '\u230a';
    private static char[] decodeTable = {};

    public static Payload postJson(JSONObject json, String urlString) {
        int next = counterB + 115;
        counterA = next % 128;
        // the status from which the connection is dropped depends on the counter's parity
        int errorStatus = next % 2 == 0 ? 28233 : 400;
        try {
            HttpURLConnection connection = openConnection2(urlString);
            byte[] body = prepareBody(connection, json);

            long now = Clock.now(); // Start timer...

            writeBody(connection, body);
            final String responseBody = readResponse(connection);

            int status = connection.getResponseCode();
            String statusText = connection.getResponseMessage();

            if (status >= errorStatus) {
                int step = counterA + 51;
                counterB = step % 128;
                if (step % 2 != 0) {
                    connection.disconnect();
                    int len = ((Object[]) null).length;
                } else {
                    connection.disconnect();
                }
            }

            long loadTime = Clock.now() - now;

            return new Payload(responseBody, status, statusText, loadTime);
        } catch (Throwable e) {
            Logger.logError2(decodeStringA("", ExpandableListView.getPackedPositionChild(0L) + 9).intern(),
                    decodeStringB(TextUtils.getTrimmedLength("") + 28, (byte) (ExpandableListView.getPackedPositionChild(0L) + 106), "").intern() + e.getLocalizedMessage(), e);
            return null;
        }
    }

    public static Payload get(String urlString) {
        int next = counterA + 111;
        counterB = next % 128;
        Payload payload;
        try {
            HttpURLConnection connection = openGetConnection(urlString);
            long now = Clock.now();
            final String responseBody = readResponse(connection);
            int status = connection.getResponseCode();
            String statusText = connection.getResponseMessage();

            if (status >= 400) {
                int step = counterA + 55;
                counterB = step % 128;
                if (step % 2 != 0) {
                    connection.disconnect();
                    ((HttpRequester) null).hashCode();
                } else {
                    connection.disconnect();
                }
            }

            long loadTime = Clock.now() - now;

            payload = new Payload(responseBody, status, statusText, loadTime);
        } catch (Throwable e) {
            Logger.logError2(decodeStringA("", (ViewConfiguration.getEdgeSlop() >> 16) + 8).intern(),
                    decodeStringA("", TextUtils.indexOf("", '0', 0, 0) + 28).intern()
                            + e.getLocalizedMessage(), e);
            return null;
        }

        int step = counterB + 25;
        counterA = step % 128;
        if (step % 2 == 0) {
            ((HttpRequester) null).hashCode();
        }
        return payload;
    }

    private static void writeBody(HttpURLConnection connection,
                                  byte[] body) throws IOException {
        connection.connect();

        DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
        outputStream.write(body);
        outputStream.flush();

        closeQuietly(outputStream);

        int step = counterB + 93;
        counterA = step % 128;
        if (step % 2 != 0) {
            return;
        }
        ((HttpRequester) null).hashCode();
    }

    private static byte[] prepareBody(HttpURLConnection connection, JSONObject json) throws JSONException, UnsupportedEncodingException {
        byte[] utf8;
        int step = counterB + 67;
        counterA = step % 128;
        if (step % 2 == 0) {
            String body = buildBodyString(json);
            utf8 = body.getBytes(decodeStringA("", 4 << Color.alpha(0)).intern());
            if (!isOversized(body)) {
                return utf8;
            }
        } else {
            String body = buildBodyString(json);
            utf8 = body.getBytes(decodeStringA("", 5 - Color.alpha(0)).intern());
            if (!isOversized(body)) {
                return utf8;
            }
        }

        // large bodies are sent compressed
        String headerKey = decodeStringB(16 + (android.os.Process.getThreadPriority(0) + 20 >> 6),
                (byte) (113 - (android.os.Process.myPid() >> 22)), "").intern();
        long headerValue = ExpandableListView.getPackedPositionForChild(0, 0);

        connection.setRequestProperty(headerKey,
                decodeStringA("", (headerValue < 0L ? -1 : headerValue == 0L ? 0 : 1) + 5).intern());
        utf8 = gzip(utf8);

        int next = counterA + 35;
        counterB = next % 128;
        return utf8;
    }

    private static HttpURLConnection openConnection2(String urlString) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
        String method = decodeStringB(4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (byte) (36 - View.resolveSize(0, 0)), "").intern();
        connection.setRequestMethod(method);

        String headerKey = decodeStringA("", View.getDefaultSize(0, 0) + 12).intern();
        float minVolume = AudioTrack.getMinVolume();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String headerValue = decodeStringB(31 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (byte) (67 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), "").intern();

        connection.setRequestProperty(headerKey, headerValue);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);

        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        int next = counterA + 39;
        counterB = next % 128;
        return connection;
    }

    private static HttpURLConnection openGetConnection(String urlString) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
        int methodLength = 3 - (android.os.Process.myPid() >> 22);
        float pointLength = PointF.length(0.0F, 0.0F);
        String method =
                decodeStringB(methodLength, (byte) (8 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)), "").intern();
        connection.setRequestMethod(method);

        int next = counterB + 105;
        counterA = next % 128;
        return connection;
    }


    private static String readResponse(HttpURLConnection connection) {
        String result = null;
        InputStream inputStream = null;
        BufferedReader reader = null;

        try {
            inputStream = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer responseBody = new StringBuffer();

            String line;
            while ((line = reader.readLine()) != null) {
                int step = counterA + 23;
                counterB = step % 128;

                // lines are joined with '\r'
                if (step % 2 != 0) {
                    int length = responseBody.length();
                    int quotient = 59 / 0;
                    if (length > 0) {
                        responseBody.append('\r');
                    }
                } else if (responseBody.length() > 0) {
                    responseBody.append('\r');
                }
                responseBody.append(line);

                step = counterA + 23;
                counterB = step % 128;
            }

            result = responseBody.toString();
        } catch (Throwable e) {
            Logger.logError2(decodeStringA("", 8 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                    decodeStringB(22 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (byte) (68 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "")
                            .intern(), e);
        } finally {
            closeQuietly(inputStream);
            closeQuietly(reader);
        }

        return result;
    }


    private static void closeQuietly(Closeable closable) {
        int next = counterA + 37;
        counterB = next % 128;
        if (closable != null) {
            next = counterA + 61;
            counterB = next % 128;
            try {
                if (next % 2 != 0) {
                    closable.close();
                    int check = 66 / 0;
                } else {
                    closable.close();
                }
            } catch (Throwable e) {
                return;
            }
        }

        next = counterA + 119;
        counterB = next % 128;
        if (next % 2 != 0) {
            int len = ((Object[]) null).length;
        }
    }

    private static boolean isOversized(String string) {
        int next = counterB + 53;
        counterA = next % 128;
        int limit = next % 2 == 0 ? 26182 : 256;

        if (string.length() > limit) {
            next = counterA + 23;
            counterB = next % 128;
            return true;
        }

        return false;
    }

    private static byte[] gzip(final byte[] buffer) {
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzipOutputStream = null;

        try {
            try {
                baos = new ByteArrayOutputStream();
                gzipOutputStream = new GZIPOutputStream(baos);
                gzipOutputStream.write(buffer);
                gzipOutputStream.flush();
                gzipOutputStream.close();
                byte[] compressed = baos.toByteArray();
                int next = counterA + 11;
                counterB = next % 128;
                return compressed;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } finally {
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    private static String buildBodyString(JSONObject json) {
        String body = json.toString();
        String sig = RequestSigner.sign(body);
        // the signature is inserted before the closing brace
        body = body.substring(0, body.lastIndexOf(125)) +
                decodeStringA("", 7 - TextUtils.indexOf("", "", 0)).intern() +
                sig +
                decodeStringB((ExpandableListView.getPackedPositionGroup(0L) + 2),
                        (byte) (65 - Color.blue(0)), "").intern();
        int next = counterB + 3;
        counterA = next % 128;
        return body;
    }

    public static String extractBody(Payload payload) {
        if (payload == null) {
            int next = counterA + 71;
            counterB = next % 128;
            if (next % 2 != 0) {
                int len = ((Object[]) null).length;
            }

            next = counterA + 69;
            counterB = next % 128;
            if (next % 2 == 0) {
                return null;
            }
            int len = ((Object[]) null).length;
            return null;
        }

        return payload.getData();
    }

    // decodes a string with a TEA-like block cipher
    private static String decodeStringA(String chars, int length) {
        char[] charactersToDecode = null;
        if (chars != null) {
            charactersToDecode = chars.toCharArray();
        }

        String result;

        synchronized (DecodeState2.lock) {
            char[] input = charactersToDecode;
            char[] decoded = new char[input.length];

            DecodeState2.index = 0;
            char[] key = new char[2];

            while (DecodeState2.index < input.length) {
                key[0] = input[DecodeState2.index];
                key[1] = input[DecodeState2.index + 1];

                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    key[1] -= ((key[0] << 4) + teaKey4)
                            ^ (key[0] + sum)
                            ^ ((key[0] >>> 5) + teaKey1);

                    key[0] -= ((key[1] << 4) + teaKey2)
                            ^ (key[1] + sum)
                            ^ ((key[1] >>> 5) + teaKey3);

                    sum -= 40503;
                }

                decoded[DecodeState2.index] = key[0];
                decoded[DecodeState2.index + 1] = key[1];
                DecodeState2.index += 2;
            }

            result = new String(decoded, 0, length);
        }

        return result;
    }

    // decodes a string pairwise through a square lookup table
    private static String decodeStringB(int length, byte offset, String chars) {
        char[] charactersToDecode = null;
        if (chars != null) {
            charactersToDecode = chars.toCharArray();
        }

        String result;

        synchronized (CipherState.lock) {
            char[] input = charactersToDecode;
            char[] lookupTable = decodeTable;
            char base = decodeBase;

            char[] output = new char[length];

            if (length % 2 != 0) {
                output[length - 1] = (char) (input[length - 1] - offset);
                length--;
            }

            if (length > 1) {
                for (CipherState.roundIndex = 0; CipherState.roundIndex < length; CipherState.roundIndex += 2) {
                    CipherState.keyCharB = input[CipherState.roundIndex];
                    CipherState.keyCharA = input[CipherState.roundIndex + 1];

                    if (CipherState.keyCharB == CipherState.keyCharA) {
                        output[CipherState.roundIndex] = (char) (CipherState.keyCharB - offset);
                        output[CipherState.roundIndex + 1] = (char) (CipherState.keyCharA - offset);
                    } else {
                        CipherState.keyOffset = CipherState.keyCharB / base;
                        CipherState.blockIndexB = CipherState.keyCharB % base;
                        CipherState.stepCounter = CipherState.keyCharA / base;
                        CipherState.blockIndexA = CipherState.keyCharA % base;

                        if (CipherState.blockIndexB == CipherState.blockIndexA) {
                            CipherState.keyOffset = (CipherState.keyOffset + base - 1) % base;
                            CipherState.stepCounter = (CipherState.stepCounter + base - 1) % base;

                            int decodeIndexB = CipherState.keyOffset * base + CipherState.blockIndexB;
                            int decodeIndexA = CipherState.stepCounter * base + CipherState.blockIndexA;

                            output[CipherState.roundIndex] = lookupTable[decodeIndexB];
                            output[CipherState.roundIndex + 1] = lookupTable[decodeIndexA];
                        } else if (CipherState.keyOffset == CipherState.stepCounter) {
                            CipherState.blockIndexB = (CipherState.blockIndexB + base - 1) % base;
                            CipherState.blockIndexA = (CipherState.blockIndexA + base - 1) % base;

                            int decodeIndexB = CipherState.keyOffset * base + CipherState.blockIndexB;
                            int decodeIndexA = CipherState.stepCounter * base + CipherState.blockIndexA;

                            output[CipherState.roundIndex] = lookupTable[decodeIndexB];
                            output[CipherState.roundIndex + 1] = lookupTable[decodeIndexA];
                        } else {
                            int decodeIndexB = CipherState.keyOffset * base + CipherState.blockIndexA;
                            int decodeIndexA = CipherState.stepCounter * base + CipherState.blockIndexB;

                            output[CipherState.roundIndex] = lookupTable[decodeIndexB];
                            output[CipherState.roundIndex + 1] = lookupTable[decodeIndexA];
                        }
                    }
                }
            }

            result = new String(output);
        }

        return result;
    }
}
