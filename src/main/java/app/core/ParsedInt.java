/*
 * Holds a parsed non-negative decimal number and the index just past its last digit.
 */
package app.core;

public final class ParsedInt {
  public final long value;
    public final int endIndex;
  public ParsedInt(long value, int end) {
    this.value = value;
        this.endIndex = end;
  }

  // Reads decimal digits from start; null when there are none or the value passes Integer.MAX_VALUE.
  public static ParsedInt parse(int start, int end, String text) {
    if (start < end) {
      long result = 0L;
      int index;
      for (index = start; index < end; index++) {
        char ch = text.charAt(index);

        if (ch < '0' || ch > '9') {
          break;
        }

        // For example, parse(0, 5, "12ab3") reads 1, then 12, stops at index 2, and returns value
        // 12 with endIndex 2.
        result = result * 10 + (long)(ch - '0');

        if (result > Integer.MAX_VALUE) {
          return null;
        }
      }

      if (index == start) {
        return null;
      }

      return new ParsedInt(result, index);
    }
    return null;
  }
}
