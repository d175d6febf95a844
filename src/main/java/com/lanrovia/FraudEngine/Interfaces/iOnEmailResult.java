package com.lanrovia.FraudEngine.Interfaces;

import com.lanrovia.FraudEngine.Results.EmailResult;

/**
 * Receives the result of an email lookup on the main thread.
 */
public interface iOnEmailResult {
    void onResult(EmailResult result);
}
