/*
 * Provider for TmdbService: get and the static provideApiService both return the service from
 * NetworkModule.INSTANCE after a null check. create hands out the single instance that
 * InstanceHolder builds when it is first accessed.
 */
package app.core;

import javax.inject.Provider;

public final class PlayerSettingsProvider implements Provider<TmdbService> {
   @Override
   public TmdbService get() {
      return provideApiService();
   }

   public static PlayerSettingsProvider create() {
      return PlayerSettingsProvider.InstanceHolder.instance();
   }

   public static TmdbService provideApiService() {
      TmdbService service = NetworkModule.INSTANCE.provideApiService();
      // A null result from NetworkModule becomes a NullPointerException here instead of reaching
      // the caller.
      if (service == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return service;
      }
   }

   public static final class InstanceHolder {
      private static final PlayerSettingsProvider INSTANCE = new PlayerSettingsProvider();

      private InstanceHolder() {
      }

      public static PlayerSettingsProvider instance() {
         return INSTANCE;
      }
   }
}
