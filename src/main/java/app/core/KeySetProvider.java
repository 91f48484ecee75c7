/*
 * Supplies a raw Set of keys through one accessor.
 */
package app.core;

import java.util.Set;

public interface KeySetProvider {
  Set getKeys();
}
