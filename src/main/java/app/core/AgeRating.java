/*
 * Six age ratings, each pairing a text label with a color value.
 */
package app.core;

public enum AgeRating {
   L("L", 4278232657L),
   ANOS_10("10", 4278234863L),
   ANOS_12("12", 4294956032L),
   ANOS_14("14", 4294279712L),
   ANOS_16("16", 4293729316L),
   ANOS_18("18", 4279900698L);

   public static final AgeRatingCompanion Companion = new AgeRatingCompanion();
   public final String label;
   /**
    * A long is needed because every constant's color value is above the int range.
    */
   public final long colorValue;

   AgeRating(String label, long colorValue) {
      this.label = label;
      this.colorValue = colorValue;
   }
}
