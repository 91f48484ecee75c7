/*
 * Opens a byte source for a path through a FileStore on first request and hands out that same
 * buffered source until the object is closed. Both methods synchronize on the instance, so the
 * source is opened at most once and close cannot interleave with getSource. Closing marks the
 * object closed and quietly closes the cached source and the optional extra Closeable. Any later
 * getSource call throws IllegalStateException.
 */
package app.core;

import java.io.Closeable;
import okio.Path;

public final class CachedResource extends ImageSourceBase {
   public final Path key;
   public final FileStore sourceFactory;
   public final String fileName;
   public final Closeable resource;
   public RealByteSource cachedSource;
   public boolean isClosed;

   public CachedResource(Path key, FileStore sourceFactory, String fileName, Closeable resource) {
      this.key = key;
      this.sourceFactory = sourceFactory;
      this.fileName = fileName;
      this.resource = resource;
   }

   @Override
   public final synchronized BufferedByteSource getSource() {
      if (this.isClosed) {
         throw new IllegalStateException("closed");
      } else {
         RealByteSource cached = this.cachedSource;
         // Repeated calls return the same RealByteSource, so every caller reads from one shared
         // buffer.
         if (cached != null) {
            return cached;
         } else {
            ByteSource source = this.sourceFactory.openSource(this.key);
            RealByteSource opened = new RealByteSource(source);
            this.cachedSource = opened;
            return opened;
         }
      }
   }

   @Override
   public final synchronized void close() {
      this.isClosed = true;
      RealByteSource cached = this.cachedSource;
      if (cached != null) {
         CloseUtils.closeQuietly(cached);
      }

      Closeable resource = this.resource;
      if (resource != null) {
         CloseUtils.closeQuietly(resource);
      }

   }

   @Override
   public final ButtonTheme getMetadata() {
      return null;
   }
}
