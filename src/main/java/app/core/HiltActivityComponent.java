/*
 * Activity-level dependency component that hands out builders for fragment, view and view-model
 * child components, most of them tied to the app and retained components given at construction.
 * Fragment builders also receive this activity component as their parent, while view-model
 * builders get only the app and retained components. The Hilt view-model factory is made from two
 * parts read together: the key map from getViewModelKeys, which maps every listed view-model class
 * name to true, and a fresh view-model component builder.
 */
package app.core;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import dagger.internal.LazyClassKeyMap;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

public final class HiltActivityComponent extends AppActivityComponent {
    public final AppComponent              appComponent;
    public final HiltActivityComponent     self = this;

    public final RetainedComponent retainedComponent;

    public HiltActivityComponent(AppComponent AppComponent, RetainedComponent retainedComponent) {
        this.appComponent = AppComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // The same activity component is passed as the parent.
        return new ComponentBuilder.FragmentBuilder(this.appComponent, this.retainedComponent, this.self);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new key map and a new builder, and nothing is cached between calls.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.appComponent, this.retainedComponent));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.appComponent, this.retainedComponent);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // Unlike the other builders here, the view builder is given neither the app nor the
        // retained component.
        return new HiltViewComponentBuilder();
    }

    @Override
    public final Map getViewModelKeys() {
        // ImmutableSet.of takes the first six names directly and the other ten through its varargs
        // array, 16 names in all. Maps.asMap then views that set as a map whose every value is
        // TRUE. LazyClassKeyMap keeps the keys as class-name strings, so lookups match these fully
        // qualified names.
        return LazyClassKeyMap.of(Maps.asMap(ImmutableSet.of("com.torbevio.cbplayer.feature.details.ContentDetailsViewModel", "com.torbevio.cbplayer.feature.dashboard.DashboardViewModel", "com.torbevio.cbplayer.feature.episodes.EpisodeSelectionViewModel", "com.torbevio.cbplayer.feature.kids.KidsDashboardViewModel", "com.torbevio.cbplayer.feature.livetv.LiveFavoritesViewModel", "com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel", new String[]{"com.torbevio.cbplayer.feature.livetv.LiveTVViewModel", "com.torbevio.cbplayer.feature.login.LoginViewModel", "com.torbevio.cbplayer.feature.movies.MoviesViewModel", "com.torbevio.cbplayer.feature.player.osd.OsdViewModel", "com.torbevio.cbplayer.feature.player.PlayerViewModel", "com.torbevio.cbplayer.feature.postloginloading.PostLoginLoadingViewModel", "com.torbevio.cbplayer.feature.series.SeriesViewModel", "com.torbevio.cbplayer.feature.settings.SettingsViewModel", "com.torbevio.cbplayer.feature.splash.SplashViewModel", "com.torbevio.cbplayer.feature.sports.SportsViewModel"}), name -> Boolean.TRUE));
    }
}
