/*
 * Contract for supplying default view model creation extras and a default provider factory.
 */
package app.core;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface ViewModelOwner {
    CreationExtras getDefaultViewModelCreationExtras();

    ViewModelFactory getDefaultViewModelProviderFactory();
}
