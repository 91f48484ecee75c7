/*
 * Holds one ViewModelFactory per view model and returns them from getHiltViewModelMap keyed by the
 * fully qualified class name of each view model. The constructor creates sixteen factories, and
 * each is given the AppComponent, this module and a distinct index. The SavedStateHandle passed in
 * is kept in holder as a public field.
 */
package app.core;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.LazyClassKeyMap;

public final class ViewModelMapModule extends ViewModelMapBase {
   public final SavedStateHandle holder;
   public final ViewModelFactory contentDetailsProvider;
   public final ViewModelFactory dashboardProvider;
   public final ViewModelFactory episodeSelectionProvider;
   public final ViewModelFactory kidsDashboardProvider;
   public final ViewModelFactory liveFavoritesProvider;
   public final ViewModelFactory livePlayerProvider;
   public final ViewModelFactory liveTvProvider;
   public final ViewModelFactory loginProvider;
   public final ViewModelFactory moviesProvider;
   public final ViewModelFactory osdProvider;
   public final ViewModelFactory playerProvider;
   public final ViewModelFactory postLoginLoadingProvider;
   public final ViewModelFactory seriesProvider;
   public final ViewModelFactory settingsProvider;
   public final ViewModelFactory splashProvider;
   public final ViewModelFactory sportsProvider;

   public ViewModelMapModule(AppComponent component, RetainedComponent moduleHolder, SavedStateHandle holder) {
      this.holder = holder;
      // The factories differ only in their index. The indexes run 0 to 15 in the same order as the
      // fields and as the map entries, and no two repeat.
      this.contentDetailsProvider = new ViewModelFactory(component, this, 0);
      this.dashboardProvider = new ViewModelFactory(component, this, 1);
      this.episodeSelectionProvider = new ViewModelFactory(component, this, 2);
      this.kidsDashboardProvider = new ViewModelFactory(component, this, 3);
      this.liveFavoritesProvider = new ViewModelFactory(component, this, 4);
      this.livePlayerProvider = new ViewModelFactory(component, this, 5);
      this.liveTvProvider = new ViewModelFactory(component, this, 6);
      this.loginProvider = new ViewModelFactory(component, this, 7);
      this.moviesProvider = new ViewModelFactory(component, this, 8);
      this.osdProvider = new ViewModelFactory(component, this, 9);
      this.playerProvider = new ViewModelFactory(component, this, 10);
      this.postLoginLoadingProvider = new ViewModelFactory(component, this, 11);
      this.seriesProvider = new ViewModelFactory(component, this, 12);
      this.settingsProvider = new ViewModelFactory(component, this, 13);
      this.splashProvider = new ViewModelFactory(component, this, 14);
      this.sportsProvider = new ViewModelFactory(component, this, 15);
   }

   @Override
   public final Map getHiltViewModelMap() {
      // Sixteen put calls match builderWithExpectedSize(16). Guava's build rejects a repeated key
      // with IllegalArgumentException, so each new entry needs a unique class name. Keys are
      // class-name strings, and LazyClassKeyMap.of lets callers look entries up by Class, matched
      // through its name, so building the map does not load the view model classes. ImmutableMap
      // keeps this insertion order.
      return LazyClassKeyMap.of((Map) ImmutableMap.builderWithExpectedSize(16).put("com.torbevio.cbplayer.feature.details.ContentDetailsViewModel", this.contentDetailsProvider).put("com.torbevio.cbplayer.feature.dashboard.DashboardViewModel", this.dashboardProvider).put("com.torbevio.cbplayer.feature.episodes.EpisodeSelectionViewModel", this.episodeSelectionProvider).put("com.torbevio.cbplayer.feature.kids.KidsDashboardViewModel", this.kidsDashboardProvider).put("com.torbevio.cbplayer.feature.livetv.LiveFavoritesViewModel", this.liveFavoritesProvider).put("com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel", this.livePlayerProvider).put("com.torbevio.cbplayer.feature.livetv.LiveTVViewModel", this.liveTvProvider).put("com.torbevio.cbplayer.feature.login.LoginViewModel", this.loginProvider).put("com.torbevio.cbplayer.feature.movies.MoviesViewModel", this.moviesProvider).put("com.torbevio.cbplayer.feature.player.osd.OsdViewModel", this.osdProvider).put("com.torbevio.cbplayer.feature.player.PlayerViewModel", this.playerProvider).put("com.torbevio.cbplayer.feature.postloginloading.PostLoginLoadingViewModel", this.postLoginLoadingProvider).put("com.torbevio.cbplayer.feature.series.SeriesViewModel", this.seriesProvider).put("com.torbevio.cbplayer.feature.settings.SettingsViewModel", this.settingsProvider).put("com.torbevio.cbplayer.feature.splash.SplashViewModel", this.splashProvider).put("com.torbevio.cbplayer.feature.sports.SportsViewModel", this.sportsProvider).build());
   }
}
