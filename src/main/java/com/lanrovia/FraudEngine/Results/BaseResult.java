package com.lanrovia.FraudEngine.Results;

/**
 * What every LanroVia lookup answers: the raw reply, its message and whether it succeeded.
 */
public class BaseResult {

    protected String raw;
    protected String message;
    protected boolean success;

    /**
     * The raw JSON reply of the API.
     */
    public String getRaw() { return raw; }

    /**
     * The message of the API, or of the library when the lookup failed.
     */
    public String getMessage() { return message; }

    /**
     * Whether the lookup succeeded.
     */
    public boolean getSuccess() { return success; }

    public void setRaw(String raw) { this.raw = raw; }

    public void setMessage(String message) { this.message = message; }

    public void setSuccess(boolean success) { this.success = success; }
}
