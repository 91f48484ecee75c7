/*
 * Represents a text size as one long, with a unit type index above bit 32 and float bits below.
 * Helpers decode, print, hash and compare that packed form.
 */
package app.core;

public final class TextUnitValue {
    public static final UnitType[] TYPES = {
        new UnitType(0L), new UnitType(4294967296L), new UnitType(8589934592L)};
    public static final long UNSPECIFIED;
  public final long packedValue ;
  static {
    float nan = Float.NaN;
        UNSPECIFIED = ResultChecks.pack(0L, nan);
  }

  public TextUnitValue(long j) {
    this.packedValue = j;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof TextUnitValue && packedValue == ((TextUnitValue) other).packedValue ;
  }

  @Override
  public int hashCode() {
    return hashLong(packedValue);
  }

  // the unit type sits in bits 32-39, the float value in the low 32 bits
  public static long getType(long v) {
    // The index must be 0, 1 or 2. For example, 4294967296 is 1L << 32, which gives index 1 (the
    // sp type); an index of 3 or more throws ArrayIndexOutOfBoundsException.
    return TYPES[(int) ((v & 0xff00000000L) >>> 32)].bits;
  }

  public static String asString(long packed) {
    long l = getType(packed);
    if ( UnitType.isSame(l, 0L)) {
      return "Unspecified";
    }
    if ( UnitType.isSame(l, 4294967296L)) {
      // For example, (1L << 32) | 0x41800000 prints as 16.0.sp.
      return getValue(packed) + ".sp";
    }
    if ( UnitType.isSame(l, 8589934592L)) {
      return getValue(packed) + ".em";
    }
    return "Invalid";
  }

  public static float getValue(long packed) {
    return Float.intBitsToFloat((int) (packed & 0xffffffffL));
  }

  public static boolean equalsPacked(long packed, long other) {
    return packed == other;
  }

  public static int hashLong(long j) {
    // Folds the high half into the low half, giving the same value as Long.hashCode.
    return (int) (j ^ (j >>> 32));
  }

  @Override
  public String toString() {
    long packedValue = this.packedValue ;
    return asString(packedValue);
  }
}
