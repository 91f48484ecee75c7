/*
 * Holds a bitmap together with an extras map and an int size, each assigned once in the
 * constructor and exposed as a final field.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Map;

public final class CachedBitmap {
  public final Bitmap bitmap;
  public final Map extras;
  public final int size;

  public CachedBitmap(Bitmap bitmap, Map extras, int size) {
    this.bitmap = bitmap;
    this.extras = extras;
    this.size = size;
  }
}
