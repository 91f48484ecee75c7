package app.core

import androidx.lifecycle.ViewModel

/**
 * Common parent of the feature view models. It adds nothing to the lifecycle ViewModel: the
 * subclasses launch their work on viewModelScope and release it in onCleared, and the view model
 * store and the navigation back stack hold them under this type.
 */
abstract class BaseViewModel : ViewModel()
