/*
 * Implements the Hilt view-model entry points as an abstract base, with the assisted map fixed to
 * an empty immutable map. The other members of these interfaces are left to the subclass.
 */
package app.core;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt view-model component: it hands the Hilt view-model factory the providers of the view models
 * of one SavedStateHandle. No view model here takes assisted arguments.
 */
public abstract class ViewModelMapBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Override
    public Map getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }
}
