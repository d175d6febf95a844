/*
 * Tests MilalorLogger's level filter, message format and null-level fallback through a callback
 * that records priority and message. tearDown clears the callback and restores VERBOSE because
 * both are static and would otherwise reach other tests.
 */
package com.milalor.mobile.sdk.utils;

import static org.junit.Assert.assertEquals;

import com.milalor.mobile.sdk.MilalorSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class MilalorLoggerTest {

    @After
    public void tearDown() {
        MilalorLogger.setLogCallback(null);
        MilalorLogger.setLogLevel(MilalorSettings.LogLevel.VERBOSE);
    }

    @Test
    public void messagesBelowTheLevelSetAreDropped() {
        List<String> logged = new ArrayList<>();
        MilalorLogger.setLogCallback((priority, tag, message, throwable) -> logged.add(priority + " " + message));
        MilalorLogger.setLogLevel(MilalorSettings.LogLevel.WARNING);
        MilalorLogger.TagLogger log = MilalorLogger.createTagLogger("Test");

        log.verbose("run", "verbose %d", 1);
        log.debug("run", "debug");
        log.info("run", "info");
        log.warning("run", "careful %s", "now");
        log.error("run", "broken");

        assertEquals(2, logged.size());
        // Priority 5 is WARNING. It is followed by the tag and method as "Test.run()", an arrow,
        // "[!] Warning : " and the message formatted from "careful %s" with "now".
        assertEquals("5 Test.run() → [!] Warning : careful now", logged.get(0));
        assertEquals("6 Test.run() → [!] Error : broken", logged.get(1));
    }

    @Test
    public void aNullLevelFallsBackToInfo() {
        MilalorLogger.setLogLevel(null);

        assertEquals(MilalorSettings.LogLevel.INFO, MilalorLogger.getLogLevel());
    }
}
