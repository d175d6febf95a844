package fraudengine.internal.callbacks;

import com.lanrovia.FraudEngine.Email;
import com.lanrovia.FraudEngine.Interfaces.iOnEmailResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the reply of an email lookup to {@link Email}, which builds the result for the caller's callback.
 */
public class EmailResponseCallback implements Callback {

    private final iOnEmailResult resultCallback;

    public EmailResponseCallback(iOnEmailResult resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Email.sendConnectionFailure(resultCallback);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Email.parseResponse(resultCallback, call, response);
    }
}
