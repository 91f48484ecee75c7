/*
 * Hilt component builders. Each builder records the one object its component needs through a
 * fluent setter, then passes it to ResultUtils.checkBuilderRequirement in build() before
 * constructing the component. The retained builder hands the app component and the holder to
 * RetainedComponent. The fragment builder builds HiltWrapperComponent from its three parent
 * components. The service builder builds AppServiceComponent. Each setter runs before build.
 */
package app.core;

import android.app.Service;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builder of the activity-retained component (kind 4), the child of the singleton component; the
 * SavedStateHandleHolder must be set before build.
 */
public final class ComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;
    public final int kind;
    /**
     * Null until savedStateHandleHolder(...) is called; build() reads it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public ComponentBuilder(AppComponent appComponent, int kind) {
        this.appComponent = appComponent;
        this.kind = kind;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // getClass() throws NullPointerException on a null holder here in the setter, before the
        // null could reach build().
        holder.getClass();
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // The requirement check on the holder runs before any component is created from it.
        ResultUtils.checkBuilderRequirement(SavedStateHandleHolder.class, this.savedStateHandleHolder);
        // Every build call creates a new component; the builder keeps no reference to it.
        return new RetainedComponent(this.appComponent, this.savedStateHandleHolder);
    }

    /** Builder of the fragment component, the child of an activity component. */
    public static final class FragmentBuilder implements FragmentComponentBuilder {
        public final AppComponent appComponent;
        public final RetainedComponent retainedComponent;
        public final HiltActivityComponent activityComponent;
        /**
         * Null until fragment(...) is called; build() checks it.
         */
        public Fragment fragment;

        public FragmentBuilder(AppComponent appComponent, RetainedComponent retainedComponent, HiltActivityComponent activityComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // Throws NullPointerException at once for a null fragment.
            fragment.getClass();
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            ResultUtils.checkBuilderRequirement(Fragment.class, this.fragment);
            return new HiltWrapperComponent(this.appComponent, this.retainedComponent, this.activityComponent);
        }
    }

    /** Builder of a service's component; the service must be set before build. */
    public static final class ServiceBuilder implements ServiceComponentBuilder {
        /**
         * Null until service(...) is called; build() checks it.
         */
        public Service service;

        @Override
        public ServiceComponentBuilder service(Service service) {
            // Throws NullPointerException at once for a null service.
            service.getClass();
            this.service = service;
            return this;
        }

        @Override
        public ServiceComponent build() {
            ResultUtils.checkBuilderRequirement(Service.class, this.service);
            return new AppServiceComponent();
        }
    }
}
