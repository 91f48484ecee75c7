/*
 * Static wrappers that pass an input buffer to an ImageDecoder and take its output; queueInput
 * throws ClassCastException unless input is a DecoderInputBuffer.
 */
package app.core;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.image.ImageDecoder;

public abstract class ImageDecoderUtil {
    public static void queueInput(ImageDecoder decoder, Object input) {
        decoder.queueInputBuffer((DecoderInputBuffer) input);
    }

    public static Object dequeueOutput(ImageDecoder decoder) {
        return decoder.dequeueOutputBuffer_2();
    }
}
