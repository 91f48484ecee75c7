/*
 * Supplies the codec adapter factory for playback: createFactory builds a new Media3
 * DefaultMediaCodecAdapterFactory tied to the given context on each call.
 */
package app.core;

import android.content.Context;

import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public abstract class CodecAdapterFactoryProvider {

    public static MediaCodecAdapter.Factory createFactory(Context context) {
        return new DefaultMediaCodecAdapterFactory(context);
    }

    static
    {
        MediaCodecAdapter.Factory defaultFactory = MediaCodecAdapter.Factory.DEFAULT;
    }
}
