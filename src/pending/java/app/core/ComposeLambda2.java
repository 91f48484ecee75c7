/*
 * Holds four captured arguments and a change mask so that one of several composables can be run
 * again later. Each constructor sets switchIndex and spreads its arguments over the four shared
 * Object slots, and invoke casts those slots back for the chosen composable. The slot order a
 * constructor writes must match the casts in the case it selects, or invoke throws
 * ClassCastException. Compose calls invoke with a Composer and an int, the Composer is handed to
 * the composable, and every branch returns Unit.
 */
package app.core;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torbevio.cbplayer.feature.episodes.EpisodeSelectionViewModel;
import com.torbevio.cbplayer.feature.login.LoginViewModel;
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel;
import com.torbevio.cbplayer.feature.player.osd.OsdViewModel;
import com.torbevio.cbplayer.feature.sports.SportsViewModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;

// Recomposition callback: switchIndex picks which composable is called again with the captured arguments.
public final class ComposeLambda2 extends LambdaBase implements Function2 {
    /**
     * The fields are general slots whose meaning depends on switchIndex, and each constructor
     * fills them in a different order.
     */
    public final Object $callbacks;
    /**
     * The change mask recorded when the callback was built. Every invoke case ORs bit 1 into it
     * before passing it through updateChangedFlags: a captured 6 goes on as 7, and a captured 7
     * stays 7.
     */
    public final int $changed;
    /**
     * Despite its name, this slot holds whatever the chosen case reads from it, such as a view
     * model, a click handler, a FocusRequester or a content lambda.
     */
    public final Object $this_SportsScreen;
    /**
     * Set once by each constructor. The three typed constructors fix it at 11, 9 or 6, and the two
     * general ones take it from case_index. Any value without a case label falls through to the
     * default branch.
     */
    public final int switchIndex;
    public final Object arg0;
    public final Object arg2;

    /**
     * Fixes switchIndex to 11, which invoke treats as the default, SportsScreen.
     */
    public ComposeLambda2(final NavigationAction2 navigationAction2, final NavigationHost navigationHost, final ZeroArgFunction function, final SportsViewModel sportsViewModel, final int changed) {
        super(2);
        // 11 has no case label, so invoke reaches SportsScreen through the default branch, as any
        // index outside 0 to 10 would.
        this.switchIndex = 11;
        this.arg0 = navigationAction2;
        this.$callbacks = navigationHost;
        this.arg2 = function;
        this.$this_SportsScreen = sportsViewModel;
        this.$changed = changed;
    }

    /**
     * switchIndex 9 (LivePlayerScreen) keeps the stream item in $callbacks and the function in
     * arg0. invoke reads them back in that arrangement.
     */
    public ComposeLambda2(final LiveChannelContent streamItem, final ZeroArgFunction function, final LivePlayerViewModel livePlayerViewModel, final OsdViewModel osdViewModel, final int changed) {
        super(2);
        // In this arrangement, invoke's case 9 reads $callbacks before arg0.
        this.switchIndex = 9;
        this.$callbacks = streamItem;
        this.arg0 = function;
        this.arg2 = livePlayerViewModel;
        this.$this_SportsScreen = osdViewModel;
        this.$changed = changed;
    }

    /**
     * switchIndex 6 (LoginScreen) keeps the modifier in $callbacks and the callback in arg2.
     */
    public ComposeLambda2(final LoginUiState loginUiState, final ViewModelCallback viewModelCallback, final Modifier modifier, final LoginViewModel loginViewModel, final int changed) {
        super(2);
        // Case 6 passes arg0, arg2 and $callbacks in that order, so the callback is stored ahead
        // of the modifier.
        this.switchIndex = 6;
        this.arg0 = loginUiState;
        this.arg2 = viewModelCallback;
        this.$callbacks = modifier;
        this.$this_SportsScreen = loginViewModel;
        this.$changed = changed;
    }

    /**
     * The modifier goes in $callbacks and the two handlers in arg2 and $this_SportsScreen. Cases 1
     * and 8 cast them back in that order.
     */
    public ComposeLambda2(final Object item, final LambdaBase handlers, final LambdaBase handlers2, final Modifier modifier, final int changed, final int case_index) {
        super(2);
        switchIndex = case_index;
        // arg0 stays typed as Object because case 1 casts it to TrendingContent and case 8 casts
        // it to NextEpisodePrompt.
        arg0 = item;
        arg2 = handlers;
        $this_SportsScreen = handlers2;
        $callbacks = modifier;
        $changed = changed;
    }

    /**
     * The slots are filled in the order they are passed. The caller must pick a case_index whose
     * casts in invoke match these types.
     */
    public ComposeLambda2(final Object arg0, final Object callbacks, final Object arg2, final Object this_SportsScreen, final int changed, final int case_index) {
        super(2);
        // Fits the cases that read arg0, $callbacks, arg2 and $this_SportsScreen in call order,
        // such as 0, 2, 3, 4, 5, 7 and 10. For example, case 4 needs a List, a String, an
        // Alignment and an ExternalPlayerPicker action, in that order.
        switchIndex = case_index;
        this.arg0 = arg0;
        $callbacks = callbacks;
        this.arg2 = arg2;
        $this_SportsScreen = this_SportsScreen;
        $changed = changed;
    }

    /**
     * Called with the Composer and a change mask, and the mask is ignored. Each case repeats its
     * composable with the captured arguments, passing $changed | 1 so the call is treated as
     * forced.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0: {
                Composer composer = (Composer)obj;
                ((Number)obj2).intValue();

                // ActionContainer needs a ZeroArgFunction, a Modifier, DialogProperties and a
                // content Function2, so only the general constructor called with case_index 0
                // supplies slots of these types.
                ActionContainers.ActionContainer((ZeroArgFunction)arg0, (Modifier)$callbacks, (DialogProperties)arg2, (Function2)$this_SportsScreen, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                // The card gets the item from arg0, the ContentHandlers from arg2 and the
                // ItemClickHandler from $this_SportsScreen, with the modifier last even though it
                // sits in $callbacks.
                CoroutineBuildersKt.TmdbItemCard((TrendingContent)arg0, (ContentHandlers)arg2, (ItemClickHandler)$this_SportsScreen, (Modifier)$callbacks, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 0x1));
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                // Here arg2 must be a Function1 and $this_SportsScreen an
                // EpisodeSelectionViewModel, both stored through the general constructor with
                // case_index 2.
                ChipScreen.EpisodeSelection((TrendingContent)arg0, (NavigationAction)$callbacks, (Function1)arg2, (EpisodeSelectionViewModel)$this_SportsScreen, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 0x1));
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                // The two FocusRequester slots are passed in the order stored, arg2 first and then
                // $this_SportsScreen.
                ChipScreen.PlaybackActions((TrendingContent)arg0, (NavigationAction)$callbacks, (FocusRequester)arg2, (FocusRequester)$this_SportsScreen, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 0x1));
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                ChipScreen.ExternalPlayerPicker((List)arg0, (String)$callbacks, (Alignment)arg2, (ExternalPlayerPickerAction)$this_SportsScreen, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 0x1));
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                // LazyLayout, like LoginScreen in case 6, gets a trailing 0 as its defaults mask,
                // so none of its optional parameters falls back to a default value.
                LazyLayoutKt.LazyLayout((ZeroArgFunction)arg0, (Modifier)$callbacks, (LazyLayoutPrefetchState)arg2, (Function2)$this_SportsScreen, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 0x1), 0);
                return Unit.INSTANCE;
            }
            case 6: {
                final Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                LoginScreenKtKt.LoginScreen((LoginUiState)arg0, (ViewModelCallback)arg2, (Modifier)$callbacks, (LoginViewModel)$this_SportsScreen, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 0x1), 0);
                return Unit.INSTANCE;
            }
            case 7: {
                final Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                CoroutineBuildersKt.ThemedContent((ColorScheme)arg0, (Shapes)$callbacks, (TypographyStyles)arg2, (Function2)$this_SportsScreen, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 0x1));
                return Unit.INSTANCE;
            }
            case 8: {
                final Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                // Both handler slots are cast to ContentHandlers here, while case 1 casts the
                // second of them to ItemClickHandler.
                ResultChecks.NextEpisodePromptCard((NextEpisodePrompt)arg0, (ContentHandlers)arg2, (ContentHandlers)$this_SportsScreen, (Modifier)$callbacks, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 0x1));
                return Unit.INSTANCE;
            }
            case 9: {
                final Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                // $callbacks is read before arg0, following the swapped storage in the
                // LivePlayerScreen constructor.
                PlayerScreen.LivePlayerScreen((LiveChannelContent)$callbacks, (ZeroArgFunction)arg0, (LivePlayerViewModel)arg2, (OsdViewModel)$this_SportsScreen, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 0x1));
                return Unit.INSTANCE;
            }
            case 10: {
                final Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                // All four slots are cast to ZeroArgFunction, so this case needs four such
                // functions from the general constructor with case_index 10.
                PlayerSettingsDialogKt.mainSettingsScreen((ZeroArgFunction)arg0, (ZeroArgFunction)$callbacks, (ZeroArgFunction)arg2, (ZeroArgFunction)$this_SportsScreen, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 0x1));
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                // Runs for 11, which the SportsScreen constructor sets, and for any other index
                // without a case label.
                StringResources.SportsScreen((NavigationAction2)arg0, (NavigationHost)$callbacks, (ZeroArgFunction)arg2, (SportsViewModel)$this_SportsScreen, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
