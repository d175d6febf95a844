/*
 * Checks that MilalorSettings.create throws IllegalArgumentException for an empty app token, a
 * null token and a null flavor, with one assertThrows for each case.
 */
package com.milalor.mobile.sdk;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class MilalorSettingsTest {

    @Test
    public void createRefusesAnEmptyAppTokenAndANullFlavor() {
        assertThrows(IllegalArgumentException.class,
                () -> MilalorSettings.create("", MilalorSettings.MilalorFlavor.PRODUCTION));
        assertThrows(IllegalArgumentException.class,
                () -> MilalorSettings.create(null, MilalorSettings.MilalorFlavor.PRODUCTION));
        assertThrows(IllegalArgumentException.class,
                () -> MilalorSettings.create("token", null));
    }
}
