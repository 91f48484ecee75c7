/*
 * Picks the artwork source from Media3 metadata. Embedded artworkData bytes take priority and are
 * decoded; otherwise artworkUri is loaded. With neither, the method returns null instead of a
 * future, so callers must check for null.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.BitmapLoader;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class MediaArtworkLoader
        {
    public static ListenableFuture<Bitmap> loadArtwork(BitmapLoader bitmapLoader, MediaMetadata mediaMetadata) {
        byte[] bArr = mediaMetadata.artworkData;
        if (bArr != null) {
            return bitmapLoader.decodeBitmap(bArr);
        }
        Uri uri = mediaMetadata.artworkUri;
        if (uri != null) {
            return bitmapLoader.loadBitmap(uri);
        }
        return null;
    }
}
