/*
 * Runs one of two settings jobs as a coroutine body that takes a scope and a continuation. Each
 * constructor fixes the kind through its argument order, create copies the view model and string
 * into a fresh instance bound to a new continuation, and invoke builds that copy and runs its
 * invokeSuspend with Unit. Kind 0 hands both fields to the view model's download helper and
 * returns its result. Kind 1 resolves the requested tag, writes it to the view model's shared
 * preferences under "app_locale_override", then replaces the view model's settings state twice in
 * a row.
 */
package app.core;

import android.content.SharedPreferences;

import com.cbplayer.wrplay.R;
import com.torbevio.cbplayer.feature.settings.SettingsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * A settings coroutine: kind 0 downloads an APK from the URL in localeTag, and kind 1 applies a
 * language override.
 */
public final class LocaleUpdateCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Set only by the constructors, to 0 or 1; every switch below treats any value other than 0 as
     * kind 1.
     */
    public final int kind;

    /**
     * The order of the arguments picks the kind: the view model first gives kind 0.
     */
    public LocaleUpdateCoroutine(SettingsViewModel settingsViewModel, String str, Continuation continuation) {
        // The 2 is the arity of the lambda: a scope and a continuation, which invoke unpacks in
        // that order.
        super(2, continuation);
        this.kind = 0;
        this.model = settingsViewModel;
        this.localeTag = str;
    }

    /**
     * The string first gives kind 1, the locale update.
     */
    public LocaleUpdateCoroutine(String str, SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.localeTag = str;
        this.model = settingsViewModel;
    }

    /**
     * Kind 1 reads and updates this view model's settings state, preferences holder and context;
     * kind 0 calls its download helper.
     */
    public final SettingsViewModel model;
    /**
     * For kind 0 this string goes to downloadApkFrom as its second argument; for kind 1 it is the
     * requested locale tag.
     */
    public final String localeTag;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Calling the constructor with the matching argument order keeps the copy on the same kind
        // as this instance.
        switch (this.kind) {
            case 0:
                SettingsViewModel settingsViewModel = this.model;
                String str = this.localeTag;
                return new LocaleUpdateCoroutine(settingsViewModel, str, continuation);
            default:
                String str2 = this.localeTag;
                SettingsViewModel settingsViewModel2 = this.model;
                return new LocaleUpdateCoroutine(str2, settingsViewModel2, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or these
        // casts throw ClassCastException.
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                // Kind 0 passes back whatever the fresh copy's invokeSuspend returns, which is the
                // download helper's result.
                return ((LocaleUpdateCoroutine) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                // Kind 1 always returns Unit, whatever invokeSuspend produces.
                Continuation create = create(coroutineScope2, continuation);
                Object unit = Unit.INSTANCE;
                ((LocaleUpdateCoroutine) create).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // A failure result passed on resume is rethrown here, before the download starts.
                ResultChecks.throwOnFailure(obj);
                return SettingsViewModel.downloadApkFrom(model, localeTag);
            default:
                String str = this.localeTag;
                SettingsViewModel settingsViewModel = this.model;
                // The same failure check runs before any locale work, so a failed resume never
                // touches preferences or state.
                ResultChecks.throwOnFailure(obj);
                try {
                    // Picking the locale that is already set does nothing.
                    if (str.equals(((SettingsUiState) ((FlowStateImpl) SettingsViewModel.getSettingsState(settingsViewModel)).getValue()).appLocaleOverride)) {
                        StringUtils.isBlank(str);
                    } else {
                        // A blank tag, or one with no supported match, stores "" and so clears the
                        // override.
                        boolean blank = StringUtils.isBlank(str);
                        String str2 = "";
                        if (!blank) {
                            // A null result leaves str2 as "". For example, a tag with no
                            // supported match stores "", exactly like a blank tag.
                            String detectBestLanguageTag = LocaleManager.findSupportedLocale(str);
                            if (detectBestLanguageTag != null) {
                                str2 = detectBestLanguageTag;
                            }
                        }
                        StringUtils.isBlank(str2);
                        // The preferences instance is fetched from the holder at this moment, so
                        // the edit goes to whatever instance the holder currently has.
                        SharedPreferences.Editor edit = ((SharedPreferences) SettingsViewModel.getPreferencesHolder(settingsViewModel).preferences.getValue()).edit();
                        edit.putString("app_locale_override", str2);
                        // commit writes synchronously, so the preference is saved before the state
                        // is updated.
                        edit.commit();

                        // The state is published with the new locale override first; the copy mask
                        // selects that field.
                        MutableFlowState localeState = SettingsViewModel.getSettingsState(settingsViewModel);
                        // The resolved str2, the same value just committed, goes into the state,
                        // so the shown override matches the stored one.
                        SettingsUiState localeUpdated = SettingsUiState.copyWith((SettingsUiState) ((FlowStateImpl) SettingsViewModel.getSettingsState(settingsViewModel)).getValue(), null, null, null, null,
                                null, null, null, false, null, false, null, null, false, false, null, null, false,
                                null, false, false, null, null, null, null, null, null, false, null, null, null,
                                null, false, null, false, false, false, false, false, null, false, null, 0, 0, 0, 0,
                                0, 0, false, false, false, 0L, null, false, null, null, 0, 0L, 0L, null, null, null,
                                null, null, false, null, false, false, false, null, null, false, false, null, str2,
                                false, false, false, false, false, false, null, null, false, null, false, false,
                                false, false, false, null, false, null, null, null, null, null, null, false, false,
                                -1, -1, -4097, 63);
                        ((FlowStateImpl) localeState).updateState(null, localeUpdated);
                        // A second update then resets a different field, which the -257 mask
                        // selects.
                        MutableFlowState resetState = SettingsViewModel.getSettingsState(settingsViewModel);
                        // The current state is read again here, so this second copy starts from
                        // the state that already carries the new override.
                        SettingsUiState resetUpdated = SettingsUiState.copyWith((SettingsUiState) ((FlowStateImpl) SettingsViewModel.getSettingsState(settingsViewModel)).getValue(), null, null, null, null,
                                null, null, null, false, null, false, null, null, false, false, null, null, false,
                                null, false, false, null, null, null, null, null, null, false, null, null, null,
                                null, false, null, false, false, false, false, false, null, false, null, 0, 0, 0, 0,
                                0, 0, false, false, false, 0L, null, false, null, null, 0, 0L, 0L, null, null, null,
                                null, null, false, null, false, false, false, null, null, false, false, null, null,
                                false, false, false, false, false, false, null, null, false, null, false, false,
                                false, false, false, null, false, null, null, null, null, null, null, false, false,
                                -1, -257, -1, 63);
                        ((FlowStateImpl) resetState).updateState(null, resetUpdated);
                    }
                } catch (Exception e) {
                    // Any failure leaves the stored preference as it is, and an error message is
                    // shown instead.
                    e.getMessage();
                    MutableFlowState errorState = SettingsViewModel.getSettingsState(settingsViewModel);
                    // The message comes from the view model's context as the settings_err_language
                    // resource, so it follows the app's current resources.
                    SettingsUiState errorUpdated = SettingsUiState.copyWith((SettingsUiState) ((FlowStateImpl) SettingsViewModel.getSettingsState(settingsViewModel)).getValue(), null, null, null, null, null,
                            null, null, false, null, false, null, null, false, false, null, null, false, null,
                            false, false, null, null, null, null, null, null, false, null, null,
                            SettingsViewModel.getContext(settingsViewModel).getString(R.string.settings_err_language), null, false, null,
                            false, false, false, false, false, null, false, null, 0, 0, 0, 0, 0, 0, false, false,
                            false, 0L, null, false, null, null, 0, 0L, 0L, null, null, null, null, null, false,
                            null, false, false, false, null, null, false, false, null, null, false, false, false,
                            false, false, false, null, null, false, null, false, false, false, false, false, null,
                            false, null, null, null, null, null, null, false, false, Integer.MAX_VALUE, -1, -1, 63);
                    ((FlowStateImpl) errorState).updateState(null, errorUpdated);
                }

                // Kind 1 returns Unit on every path, including after an exception has been caught
                // and reported through the state.
                return Unit.INSTANCE;
        }
    }
}
