/*
 * Returns the coroutine scope that Lifecycle ties to the view model, which is cancelled when the
 * view model is cleared.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Lifecycle's viewModelScope under the name the decompiled code calls.
 */
public final class ViewModelHelpers {
    private ViewModelHelpers() {}

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
