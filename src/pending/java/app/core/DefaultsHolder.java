/*
 * Creates one shared ExceptionHandlerImpl from DEFAULT factories at class load.
 */
package app.core;

public final class DefaultsHolder {
   public static final ExceptionHandlerImpl defaults;

   static {
      DefaultFactories factory = DefaultFactories.DEFAULT;
      defaults = new ExceptionHandlerImpl(factory);
   }
}
