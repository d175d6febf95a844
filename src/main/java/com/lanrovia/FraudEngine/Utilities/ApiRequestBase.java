package com.lanrovia.FraudEngine.Utilities;

import com.lanrovia.FraudEngine.LanroVia;

/**
 * The generic part of every LanroVia lookup.
 */
public class ApiRequestBase {

    /**
     * Checks that LanroVia is set up before a lookup is sent.
     *
     * @return true when an app key is set.
     * @throws LanroViaException when no app key is set.
     */
    public static boolean performPrecheck() throws LanroViaException {
        String appKey = LanroVia.getInstance().getAppKey();

        if (appKey == null || appKey.isEmpty()) {
            throw new LanroViaException("LanroVia is not set up: set the app key with LanroVia.getInstance().setAppKey() first.");
        }
        return true;
    }
}
