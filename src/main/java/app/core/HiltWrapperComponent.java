/*
 * Fragment-scoped component that answers view-model factory requests by delegating to the activity
 * component passed to its constructor, and hands out a view-component builder on request.
 */
package app.core;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class HiltWrapperComponent extends FragmentComponentBase {
  public final HiltActivityComponent hiltActivityComponent;

  public HiltWrapperComponent(AppComponent appComponent, RetainedComponent activityModule, HiltActivityComponent hiltActivityComponent) {
    this.hiltActivityComponent = hiltActivityComponent;
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return hiltActivityComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // No builder is cached, so each call returns a separate instance.
    return new HiltViewComponentBuilder();
  }
}
