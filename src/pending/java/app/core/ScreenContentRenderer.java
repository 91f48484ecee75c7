/*
 * Compose restart lambda for the screen content. It captures the 19 arguments of
 * CoroutineDelay.renderContent and two changed masks. When invoked with a composer, it ignores the
 * passed-in change value, rebuilds both flag words from the captured masks, and calls
 * renderContent again. The arguments go in the constructor's parameter order, not the field
 * declaration order. Adding or moving an argument therefore means changing the constructor, the
 * assignment and the call at the same position. The field names are used as they stand; several of
 * them do not describe their types.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

// Recomposition lambda that re-invokes the screen content with the captured arguments.
public final class ScreenContentRenderer extends LambdaBase implements TwoArgFunction {
    public final int $changed;
    public final int $changed1;
    public final Set $pills;
    public final boolean $requestInitialFocus;
    public final int $defaultPolicy;
    public final PlayerJob $card;
    public final boolean $isFirstMount;
    public final TvDto $onTabSelected;
    public final MoviesCategoryHandler $badgeText;
    /**
     * Boxed Integer, so a null initial index reaches renderContent unchanged.
     */
    public final Integer $initialIndex;
    public final boolean $visible;
    public final boolean $loading;
    public final List $groups;
    public final ViewModelActionRef $primaryAction;
    public final ViewModelCallback $header;
    public final ContentRow $subtitle;
    public final SingleArgFunction $footer;
    public final ViewModelActionRef $secondaryAction;
    public final boolean $enabled;
    public final List $tabs;
    public final Map $tabCounts;

    /**
     * The two trailing ints are the caller's changed masks. A single int cannot hold the change
     * bits for this many arguments.
     */
    public ScreenContentRenderer(List groups, TvDto onTabSelected, List tabs, Map tabCounts, boolean requestInitialFocus,
        boolean isFirstMount, int defaultPolicy, PlayerJob card, MoviesCategoryHandler badgeText, Integer initialIndex,
        boolean enabled, ViewModelActionRef primaryAction, ViewModelCallback header, ContentRow subtitle,
        SingleArgFunction footer, ViewModelActionRef secondaryAction, Set pills, boolean loading, boolean visible,
        int changed, int changed1) {
        super(2);
        this.$groups = groups;
        this.$onTabSelected = onTabSelected;
        this.$tabs = tabs;
        this.$tabCounts = tabCounts;
        this.$requestInitialFocus = requestInitialFocus;
        this.$isFirstMount = isFirstMount;
        this.$defaultPolicy = defaultPolicy;
        this.$card = card;
        this.$badgeText = badgeText;
        this.$initialIndex = initialIndex;
        this.$enabled = enabled;
        this.$primaryAction = primaryAction;
        this.$header = header;
        this.$subtitle = subtitle;
        this.$footer = footer;
        this.$secondaryAction = secondaryAction;
        this.$pills = pills;
        this.$loading = loading;
        this.$visible = visible;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first mask gets the low bit, since Compose's force-recompose bit lives in bit 0
        // of the first changed word.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The second mask is only normalized, with no bit added.
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        // The composer and both rebuilt flag words follow the 19 captured arguments, in the same
        // order as the constructor.
        CoroutineDelay.renderContent(this.$groups, this.$onTabSelected, this.$tabs, this.$tabCounts, this.$requestInitialFocus, this.$isFirstMount, this.$defaultPolicy, this.$card, this.$badgeText, this.$initialIndex, this.$enabled, this.$primaryAction, this.$header, this.$subtitle, this.$footer, this.$secondaryAction, this.$pills, this.$loading, this.$visible, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
