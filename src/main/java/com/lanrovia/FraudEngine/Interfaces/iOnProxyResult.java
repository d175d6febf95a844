package com.lanrovia.FraudEngine.Interfaces;

import com.lanrovia.FraudEngine.Results.ProxyResult;

/**
 * Receives the result of a proxy lookup on the main thread.
 */
public interface iOnProxyResult {
    void onResult(ProxyResult result);
}
