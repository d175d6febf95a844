package com.lanrovia.FraudEngine.Utilities;

/**
 * Thrown when a fraud check is started before {@link com.lanrovia.FraudEngine.LanroVia} is set up.
 */
public class LanroViaException extends Exception {

    public LanroViaException(String message) {
        super(message);
    }
}
