/*
 * Holds the app component, the saved-state holder and one retained lifecycle, and hands out a
 * fresh ActivityBuilder on every request. Each builder needs an activity set through activity()
 * before build(). build() then creates a HiltActivityComponent that shares this retained component
 * and its lifecycle.
 */
package app.core;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Hilt activity-retained component: it lives as long as the activity's view-model store and builds
 * the activity components of each new activity instance.
 */
public final class RetainedComponent extends ActivityRetainedComponentBase {
    public final AppComponent appComponent;
    public final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * There is one lifecycle per retained component, so every activity component built from it
     * sees the same retained scope.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public RetainedComponent(AppComponent appComponent, SavedStateHandleHolder savedStateHandleHolder) {
        this.appComponent = appComponent;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Returns a new builder on every call; builders share this component but not their
        // activity field.
        return new ActivityBuilder(this.appComponent, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.lifecycle;
    }

    /** Builder of the activity component; the activity must be set before build. */
    public static final class ActivityBuilder implements ActivityComponentBuilder {
        public final AppComponent appComponent;
        public final RetainedComponent retainedComponent;
        public Activity activity;

        public ActivityBuilder(AppComponent appComponent, RetainedComponent retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // getClass() throws NullPointerException on null, so a null activity fails here rather
            // than at build.
            activity.getClass();
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Throws IllegalStateException if activity() was never called on this builder.
            ResultUtils.checkBuilderRequirement(Activity.class, this.activity);
            return new HiltActivityComponent(this.appComponent, this.retainedComponent);
        }
    }
}
