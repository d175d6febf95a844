package com.lanrovia.FraudEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrovia.FraudEngine.Requests.EmailRequest;
import com.lanrovia.FraudEngine.Requests.ProxyRequest;
import com.lanrovia.FraudEngine.Results.BaseResult;
import com.lanrovia.FraudEngine.Results.EmailResult;
import com.lanrovia.FraudEngine.Results.ProxyResult;
import com.lanrovia.FraudEngine.Utilities.LanroViaException;
import com.lanrovia.api.LanroViaStandInServer;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FraudCheckTest {

    private LanroViaStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new LanroViaStandInServer("test-key");
        LanroVia.getInstance().setApiUrl(server.getApiUrl());
        LanroVia.getInstance().setAppKey("test-key");
        LanroVia.getInstance().setStrictness(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the result callback has been called, as the app's main thread would. */
    private static <T extends BaseResult> T await(AtomicReference<T> result) throws InterruptedException {
        // 1000 rounds of idling plus a 10 ms sleep bound the wait to about ten seconds; the sleep
        // lets time pass between idles so the reply can arrive.
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no result within 10 seconds", result.get());
        return result.get();
    }

    private static EmailResult checkEmail(String email) throws Exception {
        EmailRequest request = new EmailRequest();
        request.setEmail(email);
        request.setSuggestDomain(true);
        AtomicReference<EmailResult> result = new AtomicReference<>();
        Email.performFraudCheck(request, result::set);
        return await(result);
    }

    @Test
    public void emailCheck() throws Exception {
        EmailResult result = checkEmail("john.smith+news@gmial.com");

        assertTrue(result.getMessage(), result.getSuccess());
        assertTrue(result.getValid());
        assertFalse(result.getDisposable());
        assertEquals("John", result.getFirstName());
        assertEquals("gmail.com", result.getSuggestedDomain());
        assertEquals("john.smith@gmial.com", result.getSanitizedEmail());
        assertNotNull(result.getFirstSeen());
        assertTrue(result.getRaw().contains("\"request_id\""));

        EmailResult disposable = checkEmail("someone@mailinator.com");
        assertTrue(disposable.getDisposable());
        assertEquals("low", disposable.getDeliverability());
        // The server gives the first address 10 points for a catch-all domain and this one 75 for
        // a disposable domain, plus equal strictness points on both, so this score is higher. Its
        // overall score of 2 gives "low".
        assertTrue(disposable.getFraudScore() > result.getFraudScore());
    }

    @Test
    public void proxyCheck() throws Exception {
        ProxyRequest request = new ProxyRequest();
        request.setIP("185.220.101.7");
        request.setUserAgent("Mozilla/5.0 (Linux; Android 14; SM-S911B) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36");
        AtomicReference<ProxyResult> result = new AtomicReference<>();

        Proxy.performFraudCheck(request, result::set);
        ProxyResult proxy = await(result);

        assertTrue(proxy.getMessage(), proxy.getSuccess());
        assertTrue(proxy.getIsTOR());
        assertTrue(proxy.getIsProxy());
        assertEquals("DE", proxy.getCountryCode());
        assertEquals("Android 14", proxy.getOperatingSystem());
        assertEquals("Samsung", proxy.getDeviceBrand());
        assertEquals(100f, proxy.getFraudScore(), 0f);
    }

    @Test
    public void checkBeforeSetUpThrows() {
        LanroVia.getInstance().setAppKey(null);

        assertThrows(LanroViaException.class, () -> Email.performFraudCheck(new EmailRequest(), result -> { }));
        assertThrows(LanroViaException.class, () -> Proxy.performFraudCheck(new ProxyRequest(), result -> { }));
    }

    @Test
    public void replyLackingAFieldIsAnInvalidResult() throws Exception {
        // The server answers an unknown key with only success false and a message. The test
        // expects the library's own invalid-result message rather than the server's.
        LanroVia.getInstance().setAppKey("unknown-key");

        EmailResult result = checkEmail("john@example.com");

        assertFalse(result.getSuccess());
        assertEquals("Failure to connect or invalid result. Please contact LanroVia support if this error persists.", result.getMessage());
    }

    @Test
    public void noServerListeningIsAConnectionFailure() throws Exception {
        int port;
        // Port 0 asks for a free port. The socket closes at the end of the try block, so nothing
        // listens there when the check connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        LanroVia.getInstance().setApiUrl("http://127.0.0.1:" + port + "/api/json/");
        AtomicReference<ProxyResult> result = new AtomicReference<>();

        Proxy.performFraudCheck(new ProxyRequest(), result::set);

        assertFalse(await(result).getSuccess());
        assertEquals("Connection failure. (ID: e00002)", result.get().getMessage());
    }
}
