/*
 * Declares the two outcomes of an OkHttp call: an I/O failure or a received response.
 */
package app.core;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public interface HttpCallback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response);
}
