package fraudengine.internal.callbacks;

import com.lanrovia.FraudEngine.Proxy;
import com.lanrovia.FraudEngine.Interfaces.iOnProxyResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the reply of a proxy lookup to {@link Proxy}, which builds the result for the caller's callback.
 */
public class ProxyResponseCallback implements Callback {

    private final iOnProxyResult resultCallback;

    public ProxyResponseCallback(iOnProxyResult resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Proxy.sendConnectionFailure(resultCallback);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Proxy.parseResponse(resultCallback, call, response);
    }
}
