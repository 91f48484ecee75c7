/*
 * Supplies the current state and looks up a locale holder by key.
 */
package app.core;

public interface CurrentValueSource {
  CurrentState getCurrent();
  LocaleHolder findByKey(String key);
}
