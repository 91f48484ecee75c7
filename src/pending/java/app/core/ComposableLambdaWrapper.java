/*
 * Routes one two-argument invoke to one of 23 branches, with caseIndex naming the branch and first
 * and second holding that branch's two arguments. Constructors set every field once: the
 * fixed-case constructors pin caseIndex to 1, 8 or 18, and the others take it from the caller.
 * When invoke runs with a Composer and a boxed flags value, the chosen case casts the stored pair
 * to its composable's parameter types and calls it with the composer. Every case except 8 passes
 * changed with bit 0 set through updateChangedFlags, and every case returns UnitValue.INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.media3.exoplayer.ExoPlayer;

import com.torbevio.cbplayer.feature.settings.SettingsViewModel;

import java.util.Collection;
import java.util.List;

// Restart lambda shared by several composables: caseIndex picks the composable that is
// invoked again with the captured arguments and the updated changed flags.
public final class ComposableLambdaWrapper extends LambdaBase implements TwoArgFunction {
    /**
     * first and second hold the captured arguments. Each case casts them to its own types, so
     * caseIndex must match what was stored.
     */
    public final Object first;
    /**
     * Captured flags value. For example, changed 4 reaches updateChangedFlags as 5 in the ordinary
     * cases, while case 8 hands 4 unchanged to itemContent.
     */
    public final int changed;
    /**
     * Final, so one instance takes the same branch on every invoke.
     */
    public final int caseIndex;
    /**
     * Several cases cast this to a callback type (ZeroArgFunction, Function1 or TwoArgFunction),
     * so the stored object must implement the type its case expects.
     */
    public final Object second;

    /**
     * Always builds case 8. Here changed is passed on as the first argument of itemContent rather
     * than as changed flags.
     */
    public ComposableLambdaWrapper(int changed, LazyItemProvider provider, Object key) {
        // The 2 given to LambdaBase matches the two arguments invoke receives.
        super(2);
        caseIndex = 8;
        this.first = provider;
        this.changed = changed;
        this.second = key;
    }

    /**
     * The caller picks caseIndex. A value whose types do not fit that case fails with
     * ClassCastException only when invoke runs.
     */
    public ComposableLambdaWrapper(int changed, Object first, int caseIndex, Object second) {
        super(2);
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * The cast to LambdaBase runs at construction, so onClick must already be a LambdaBase.
     */
    public ComposableLambdaWrapper(ActionButtonSpec spec, ZeroArgFunction onClick, int changed) {
        super(2);
        caseIndex = 1;
        this.first = spec;
        // Stored as LambdaBase, and case 1 casts it back to ZeroArgFunction when invoked.
        this.second = (LambdaBase) onClick;
        this.changed = changed;
    }

    /**
     * Fixed to case 18, with the same LambdaBase requirement on onClick.
     */
    public ComposableLambdaWrapper(String text, ZeroArgFunction onClick, int changed) {
        super(2);
        caseIndex = 18;
        this.first = text;
        // Case 18 undoes this cast the same way before calling SplashError.
        this.second = (LambdaBase) onClick;
        this.changed = changed;
    }

    /**
     * The list always goes into second. Cases 0, 5 and 6 read it from there, and cases 5 and 6
     * pass it before first.
     */
    public ComposableLambdaWrapper(List list, Object first, int changed, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.second = list;
        this.first = first;
        this.changed = changed;
    }

    /**
     * Every case unboxes changedArg. A null value throws NullPointerException and a non-Number
     * throws ClassCastException, even in the cases that then ignore the number.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any caseIndex above 21, or below 0, falls through to the default branch.
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // OptionList receives first as an OptionGroup and second as a List, which matches
                // the List constructor storing the list in second.
                OptionListKt.OptionList((OptionGroup) this.first, (List) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The double cast matches how the ActionButtonSpec constructor stored the
                // callback.
                ChannelItemsKt.ActionButton((ActionButtonSpec) this.first, (ZeroArgFunction) (LambdaBase) this.second,
                        composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Poster and ContentCard (case 10) both take a ContentItem first and differ only
                // in the style type cast from second.
                PosterKt.Poster((ContentItem) this.first, (PosterStyle) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Cases 3 and 16 pass second on as a Function1 without calling it here.
                MenuKt.MenuList((MenuState) this.first, (Function1) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Unlike cases 1 and 18, second is cast straight to ZeroArgFunction with no
                // LambdaBase step.
                ChannelItemsKt.ChannelRow((LiveChannelContent) this.first, (ZeroArgFunction) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Argument order is second, then first, which is the reverse of most cases.
                ChannelItemsKt.ChannelGroupList((List) this.second, (ChannelGroupState) this.first, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Argument order is second, then first, as in case 5.
                ObjectsUtil.CheckList((List) this.second, (Collection) this.first, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                TextFieldsKt.LabeledField((String) this.first, (FieldStyle) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                // Only this case looks at the incoming flags.
                int flags = ((Number) changedArg).intValue();
                // Skipping needs bits 0, 1 and 3 to read exactly 2 and the composer to be
                // skipping. For example, flags 2 can skip, while flags 3 or 10 cannot.
                if ((flags & 0xb) == 2 && composer.getSkipping()) {
                    // Skipping bypasses both trace calls and itemContent, and the composer jumps
                    // past the rest of the group.
                    composer.skipToGroupEnd();
                } else {
                    // traceEventStart and traceEventEnd are both guarded by the same check, so a
                    // started trace is always closed on this path.
                    if (ComposerKt.isTraceInProgress()) {
                        // The incoming flags are recorded as the first dirty value and -1 as the
                        // second.
                        ComposerKt.traceEventStart(980966366, flags, -1,
                                "androidx.compose.foundation.lazy.layout.SkippableItem.<anonymous> (LazyLayoutItemContentFactory.kt:134)");
                    }
                    // The cast happens only on the non-skipping path, so a wrong type in first
                    // goes unnoticed while the group is skipped.
                    LazyItemProvider provider = (LazyItemProvider) this.first;
                    Object key = this.second;
                    // The captured changed value and key go to itemContent. This call does not
                    // apply updateChangedFlags.
                    provider.itemContent(changed, key, composer, 64);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                RemoteImageKt.RemoteImage((ImageSource) this.first, (String) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Preconditions2.ContentCard((ContentItem) this.first, (CardStyle) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PlayerControlsKt.ControlBar((ControlBarStyle) this.first, (ControlBarState) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // PlayerSurface is the only case that takes an ExoPlayer, so first must hold a
                // Media3 player here.
                PlayerControlsKt.PlayerSurface((ExoPlayer) this.first, (ZeroArgFunction) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PlayerControlsKt.PlayerErrorMessage((String) this.first, (ZeroArgFunction) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PlayerControlsKt.PlayerOverlay((OverlayState) this.first, (OverlayActions) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                DialogsKt.ChoiceDialog((ChoiceDialogState) this.first, (ChoiceCallback) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                SelectorsKt.Selector((SelectorOptions) this.first, (Function1) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // SplashMessage and SplashError (case 18) are called by fully qualified name from
                // the splash feature package.
                com.torbevio.cbplayer.feature.splash.SplashScreenKt.SplashMessage((String) this.first,
                        (SplashStyle) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // With the generic constructor, a String first and a second that is not a
                // LambdaBase fail at this cast, not at construction.
                com.torbevio.cbplayer.feature.splash.SplashScreenKt.SplashError((String) this.first,
                        (ZeroArgFunction) (LambdaBase) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // TabBar receives second as a TwoArgFunction, the same interface this class
                // implements.
                TabsKt.TabBar((TabState) this.first, (TwoArgFunction) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                HeaderKt.Header((HeaderInfo) this.first, (HeaderActions) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // SettingRow takes two Strings, so both fields must hold text for case 21.
                SettingsItemsKt.SettingRow((String) this.first, (String) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
            // Also reached for every unlisted caseIndex, which renders SettingsContent.
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // An instance built with an unlisted caseIndex must store a ZeroArgFunction in
                // first and a SettingsViewModel in second, or this line throws ClassCastException.
                SettingsItemsKt.SettingsContent((ZeroArgFunction) this.first, (SettingsViewModel) this.second, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            }
        }
    }
}
