/*
 * Builder for a view-scoped component: a view must be supplied first, then build returns a new
 * AppServiceComponent; the stored view is only checked, not passed on.
 */
package app.core;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

public final class HiltViewComponentBuilder implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
   public View view;

   public ViewWithFragmentComponent build_2() {
      ResultChecks.checkNotNull(View.class, this.view);
      return new AppServiceComponent();
   }

   public ViewComponentBuilder view_2(View view) {
      view.getClass();
      this.view = view;
      return this;
   }

   @Override
   public HiltViewComponentBuilder view(View view) {
      // Calling getClass on the argument makes a null view throw NullPointerException before
      // anything is stored.
      view.getClass();
      this.view = view;
      return this;
   }

   @Override
   public AppServiceComponent build() {
      // Goes through ResultChecks.checkNotNull with the stored view, so view must be called before
      // build.
      ResultChecks.checkNotNull(View.class, this.view);
      return new AppServiceComponent();
   }
}
