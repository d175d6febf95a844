/*
 * Runs one email check and one proxy check against a server object started inside the test, then
 * waits for both results. Before either check starts, the shared settings object from getInstance
 * is pointed at the server's address and given the key the server was built with, because the
 * checks read their settings from it. Each result callback prints its fields and the raw reply,
 * then bumps a shared counter. The loop at the end drains the main looper until that counter
 * reaches two or the loop's bound runs out, then stops the server.
 */
package com.lanrovia.FraudEngine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrovia.FraudEngine.Requests.EmailRequest;
import com.lanrovia.FraudEngine.Requests.ProxyRequest;
import com.lanrovia.api.LanroViaStandInServer;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the LanroVia stand-in, sets LanroVia up and runs one email check and one proxy check. */
@RunWith(RobolectricTestRunner.class)
public class FraudEngineExample {

    @Test
    public void run() throws Exception {
        LanroViaStandInServer server = new LanroViaStandInServer("example-key");
        LanroVia.getInstance().setApiUrl(server.getApiUrl());
        LanroVia.getInstance().setAppKey("example-key");
        LanroVia.getInstance().setStrictness(1);
        // Counts delivered results; the wait loop below stops once this reaches two.
        AtomicInteger done = new AtomicInteger();

        EmailRequest email = new EmailRequest();
        email.setEmail("jane.doe@yahooo.com");
        // With this set, getSuggestedDomain in the result carries a suggested domain for a
        // mistyped address, or N/A.
        email.setSuggestDomain(true);
        Email.performFraudCheck(email, result -> {
            System.out.println("email check: success=" + result.getSuccess() + " valid=" + result.getValid()
                    + " disposable=" + result.getDisposable() + " suggested_domain=" + result.getSuggestedDomain()
                    + " fraud_score=" + result.getFraudScore());
            System.out.println("  raw: " + result.getRaw());
            done.incrementAndGet();
        });

        ProxyRequest proxy = new ProxyRequest();
        proxy.setIP("146.70.12.34");
        proxy.setUserAgent("Mozilla/5.0 (iPhone; CPU iPhone OS 17_1 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.1 Mobile/15E148 Safari/604.1");
        Proxy.performFraudCheck(proxy, result -> {
            System.out.println("proxy check: success=" + result.getSuccess() + " proxy=" + result.getIsProxy()
                    + " vpn=" + result.getIsVPN() + " country=" + result.getCountryCode()
                    + " os=" + result.getOperatingSystem() + " fraud_score=" + result.getFraudScore());
            System.out.println("  raw: " + result.getRaw());
            done.incrementAndGet();
        });

        // the results come back on the main looper
        for (int i = 0; i < 1000 && done.get() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Stopped only after the wait loop ends, whether or not both results arrived.
        server.stop();
    }
}
