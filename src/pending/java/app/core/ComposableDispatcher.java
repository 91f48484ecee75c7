/*
 * Stores one composable call as an object that can be run again later. A constructor records a
 * case number, three arguments and the caller's changed flags. invoke receives the Composer, casts
 * the stored arguments, and calls the composable chosen by the case number with them and the
 * flags. Two constructors fix the case at 11 or 15 and cast their function arguments when the
 * object is built; the general constructor accepts any case and any objects. All fields are final
 * and set once, so an instance always runs the same target with the same arguments.
 */
package app.core;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import com.torbevio.cbplayer.feature.splash.SplashScreenKt;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import coil.ImageLoader;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;

/**
 * One class serving many composable restart lambdas. caseIndex picks the target function, this$0
 * to this$2 are its first three arguments, and this$3 holds its changed flags.
 */
public final class ComposableDispatcher extends LambdaBase implements Function2 {
    /**
     * Set once per instance, so an instance never switches to another target between
     * recompositions.
     */
    public final int caseIndex;
    public final Object this$0;
    public final Object this$1;
    public final Object this$2;
    /**
     * Stored without bit 0, which invoke ORs in on every call. A stored 6 goes out as 7 and a
     * stored 7 stays 7 before updateChangedFlags sees it.
     */
    public final int this$3;

    /**
     * This constructor is fixed to case 11, the PIN prompt. The callback and action must be
     * LambdaBase instances.
     */
    public ComposableDispatcher(String str, Function1 callback, Function0 action, int i) {
        // The 2 given to the base matches the two arguments invoke receives: the Composer and an
        // int.
        super(2);
        this.caseIndex = 11;
        this.this$0 = str;
        // These casts run at construction, so a callback or action that is not a LambdaBase fails
        // here with ClassCastException rather than later at recomposition.
        this.this$1 = (LambdaBase) callback;
        this.this$2 = (LambdaBase) action;
        this.this$3 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        // The Composer comes in as the first argument. The second is unboxed and then ignored, so
        // only the stored this$3 decides the flags that are passed on.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Each branch casts the three fields to its target's parameter types. Pairing a caseIndex
        // with the wrong argument types throws ClassCastException at recomposition.
        switch (caseIndex) {
            case 0:
                // Every branch sets bit 0 on the stored flags before passing them on.
                PopupSupport.Popup((EmptyMarker10) this.this$0, (ToggleState) this.this$1, (Function2) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                // Every branch returns Unit.INSTANCE, so the Function2 result carries no
                // information.
                return Unit.INSTANCE;
            case 1:
                CoroutineBuildersKt.ProvideClockSource((ClockSource) this.this$0, (ClockStyle) this.this$1, (Function2) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 2:
                ChipScreen.panelBackground((String) this.this$0, (ImageLoader) this.this$1, (ContextCombiner) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 3:
                ChipScreen.seasonSelectionDialog((List) this.this$0, (Function1) this.this$1, (Function0) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 4:
                ChipScreen.smartPortraitBackdrop((String) this.this$0, (TaskLambda) this.this$1, (BackdropAction) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 5:
                ContainerComposables.Container((ContextCombiner) this.this$0, (ContainerStyle) this.this$1, (Function2) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 6:
                // The fully qualified Function1 is the same interface as the imported one, so this
                // cast is no stricter than in the other cases.
                CoroutineBuildersKt.ExternalPlayerSetting((String) this.this$0, (kotlin.jvm.functions.Function1) this.this$1, (ExternalPlayerPickerAction) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 7:
                PlayerComposables.PlayerOverlay((DefaultOffsetSpec) this.this$0, (LazyLayoutItemContentFactory) this.this$1, (SubcomposeSlots) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 8: {
                SaveableStateHolder listHolder = (SaveableStateHolder) this.this$0;
                Function2 content = (Function2) this.this$2;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1);
                // This is the only case that calls a method on its first argument; this$1 is
                // passed uncast as the key.
                listHolder.SaveableStateProvider(this.this$1, content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 9:
                LoginScreenKtKt.AppLogo((LoginBranding) this.this$0, (ContextCombiner) this.this$1, (ImageLoader) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 10:
                SemanticsUtils.LocalOwnersProvider((NavBackStackEntry) this.this$0, (SaveableStateHolder) this.this$1, (Function2) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 11:
                // The dedicated constructor fills exactly these three slots, in this order:
                // String, Function1, Function0.
                SemanticsUtils.OsdPinPrompt((String) this.this$0, (Function1) this.this$1, (Function0) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 12:
                // Cases 12 and 14 take the same three parameter types. If their caseIndex values
                // are swapped, no exception is raised and the other dialog is shown instead.
                SettingsScreenKt.appLanguageDialog((String) this.this$0, (SettingsCallback) this.this$1, (Function0) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 13:
                // The last two arguments are both String, so swapping them at construction goes
                // unnoticed until the item renders.
                SettingsScreenKt.settingsInfoItem((SettingsIcon) this.this$0, (String) this.this$1, (String) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 14:
                // Shares its argument types with case 12, so a mix-up between the two is not
                // caught by any cast.
                SettingsScreenKt.visualLayoutDialog((String) this.this$0, (SettingsCallback) this.this$1, (Function0) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 15:
                StringResources.skeletonLoadingScreen((TrendingContent) this.this$0, (Function0) this.this$1, (ContextCombiner) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 16:
                // Case 16 and the default branch both start with two Strings. Only the third
                // argument, ImageLoader here and NavigationAction2 there, catches a caseIndex
                // mix-up between them.
                SplashScreenKt.ReadyContent((String) this.this$0, (String) this.this$1, (ImageLoader) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 17:
                StringResources.matchCard((SportsMatch) this.this$0, (Function0) this.this$1, (ImageLoader) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 18:
                StringResources.matchesList((List) this.this$0, (ActionLambda) this.this$1, (ImageLoader) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            case 19:
                SparseArrays.SlotLayout((SubcomposeSlots) this.this$0, (ContextCombiner) this.this$1, (Function2) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
            // Any caseIndex outside 0 to 19 reaches PlayerHeader.
            default:
                PlayerComposables.PlayerHeader((String) this.this$0, (String) this.this$1, (NavigationAction2) this.this$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.this$3 | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: the caller picks caseIndex and must supply the arguments in the
     * target's parameter order.
     */
    public ComposableDispatcher(Object first, Object second, Object third, int i, int caseIndex) {
        // caseIndex comes after the flags, and both are int, so swapping them still compiles. For
        // example, (a, b, c, 11, 0) runs case 0 with flags 11.
        super(2);
        this.caseIndex = caseIndex;
        // No casts happen here. A wrong argument type passes construction and throws only when
        // invoke reaches that branch.
        this.this$0 = first;
        this.this$1 = second;
        this.this$2 = third;
        this.this$3 = i;
    }

    /**
     * Fixed to case 15, with the item as the first argument and the action stored as LambdaBase.
     */
    public ComposableDispatcher(TrendingContent tmdbItem, Function0 action, ContextCombiner contextCombiner, int i) {
        super(2);
        // Matches the cast order of case 15: TrendingContent, then Function0, then
        // ContextCombiner.
        this.caseIndex = 15;
        this.this$0 = tmdbItem;
        // This cast throws at construction if action is not a LambdaBase. contextCombiner is
        // stored without a cast.
        this.this$1 = (LambdaBase) action;
        this.this$2 = contextCombiner;
        this.this$3 = i;
    }
}
