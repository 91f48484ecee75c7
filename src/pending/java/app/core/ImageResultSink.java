/*
 * Callback contract for an image request: prepare a request for a key, receive a bitmap with
 * metadata, or receive a failure code.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Map;

public interface ImageResultSink {
    PreparedRequest prepareRequest(ExtrasKey key);

    void deliverBitmap(ExtrasKey key, Bitmap bitmap, Map metadata);

    void notifyFailure(int code);
}
