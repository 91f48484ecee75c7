/*
 * Static holder exposing Defaults3.instance under SharedDefaults.instance.
 */
package app.core;

public abstract class SharedDefaults {
   public static final Defaults3 instance = Defaults3.instance;
}
