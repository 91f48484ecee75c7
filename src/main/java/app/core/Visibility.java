/*
 * Four visibility levels; ordinal() follows the declared order, with PUBLIC first and PRIVATE
 * last.
 */
package app.core;

public enum Visibility {
  PUBLIC,
  PROTECTED,
  INTERNAL,
  PRIVATE,
}
