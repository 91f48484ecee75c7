/*
 * Immutable holder tying a string key and a title to an integer position, with no behaviour.
 */
package app.core;

public final class TaggedValue2 {
   public final String key;
   public final int position;
   public final String title;

   public TaggedValue2(String key, int position, String title) {
      this.key = key;
      this.position = position;
      this.title = title;
   }
}
