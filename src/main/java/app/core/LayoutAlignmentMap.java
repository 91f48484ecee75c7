/*
 * Switch table indexed by Layout.Alignment ordinal: ALIGN_CENTER maps to 1 and every other
 * alignment stays 0.
 */
package app.core;

import android.text.Layout;

public abstract class LayoutAlignmentMap {
  public static final int[] $SwitchMap$android$text$Layout$Alignment;

  static {
    int[] table = new int[Layout.Alignment.values().length];
    try {
      table[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$android$text$Layout$Alignment = table;
  }
}
