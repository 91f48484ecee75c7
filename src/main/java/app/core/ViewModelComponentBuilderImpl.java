/*
 * Builds a Hilt ViewModelComponent. The two setters record a SavedStateHandle and a
 * ViewModelLifecycle and return this, so calls can be chained. Both must be set before build,
 * which checks them and then creates a ViewModelMapModule from the parent component, the retained
 * component and the handle.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public ViewModelLifecycle viewModelLifecycle;
    public SavedStateHandle savedStateHandle;
    public final AppComponent parentComponent;
    public final RetainedComponent activityRetained;

    public ViewModelComponentBuilderImpl(AppComponent parentComponent, RetainedComponent activityRetained) {
        this.parentComponent = parentComponent;
        this.activityRetained = activityRetained;
    }

    @Override
    public final ViewModelComponent build() {
        // Both checks run before anything is built, so a missing handle or lifecycle fails here
        // and no component is created.
        ResultUtils.checkBuilderRequirement(SavedStateHandle.class, this.savedStateHandle);
        ResultUtils.checkBuilderRequirement(ViewModelLifecycle.class, this.viewModelLifecycle);
        RetainedComponent retained = this.activityRetained;
        SavedStateHandle handle = this.savedStateHandle;
        AppComponent parent = this.parentComponent;
        return new ViewModelMapModule(parent, retained, handle);
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // Calling getClass on a null argument throws NullPointerException, so a null handle is
        // rejected at the setter rather than later in build.
        handle.getClass();
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // Same null rejection as for the handle.
        lifecycle.getClass();
        this.viewModelLifecycle = lifecycle;
        return this;
    }
}
