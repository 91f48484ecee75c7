/*
 * Lazy supplier. For variant 0 it fetches, or creates, the ValueCache kept in the owner's view
 * model store under the saved-state-handles key; for any other variant it returns the owner.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class SavedStateHandlesProvider extends LambdaBase implements ZeroArgFunction {
    public final int variant;
    public final Object owner;

    public SavedStateHandlesProvider(Object obj, int i) {
        super(0);
        this.variant = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.owner;
        switch (this.variant) {
            // Variant 0 needs an owner that is both a StoreOwner and an ExtrasOwner. An entry of
            // another type stored under the key is replaced by a new ValueCache.
            case 0:
                ViewModelFactory factory = new ViewModelFactory(1);
                ResourceRegistry viewModelStore = ((StoreOwner) obj).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = ((ExtrasOwner) obj).getDefaultViewModelCreationExtras();
                Class cls = ValueCache.class;
                String str = "androidx.lifecycle.internal.SavedStateHandlesVM";
                BaseViewModel viewModel = viewModelStore.lookup(str);
                if (!cls.isInstance(viewModel)) {
                    Map linkedHashMap = new LinkedHashMap();
                    linkedHashMap.putAll(defaultViewModelCreationExtras.values);
                    linkedHashMap.put(ExtrasKeys.VIEW_MODEL_KEY, str);
                    try {
                        viewModel = new ValueCache();
                    } catch (AbstractMethodError unused) {
                        factory.create(ValueCache.class);
                        throw null;
                    }
                    // put returns whatever held the key before; that entry is cleared through
                    // onCleared before it is dropped.
                    BaseViewModel baseViewModel = (BaseViewModel) viewModelStore.entries.put(str, viewModel);
                    if (baseViewModel != null) {
                        baseViewModel.onCleared();
                    }
                }
                // On later calls the stored ValueCache is found and returned, so the same instance
                // is shared for as long as the store keeps it.
                return (ValueCache) viewModel;
            default:
                return obj;
        }
    }
}
