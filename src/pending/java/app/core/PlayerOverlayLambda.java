/*
 * Serves as one Function1 for three call sites, chosen by kind, which each constructor fixes.
 * Kinds 0 and 1 receive FocusProperties and choose the left, center and right focus targets from
 * captured FocusRequesters, the layout flags in SectionFlags and a visibility state. Kind 2
 * receives a ComposeLayoutBuilder and adds one composable item per element of a captured list. The
 * fields hold different things for each kind, so each branch of invoke casts them back in the way
 * its constructor stored them.
 */
package app.core;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.ui.focus.FocusProperties;

public final class PlayerOverlayLambda extends LambdaBase implements Function1 {
    /**
     * The fields are typed Object so that kind 2 can store a list, map, set and handlers where
     * kinds 0 and 1 store FocusRequesters.
     */
    public final Object visibleState;
    public final Object settings;
    public final Object overrideContent;
    public final Object leftContent;
    public final FocusRequester defaultContent;
    public final Object elseContent;
    public final Object trailingContent;
    public final Object rightContent;
    public final Object trailingAltContent;
    public final Object centerContent;
    public final boolean useDefault;
    // selects which of the three bodies of invoke runs
    public final int kind;

	/**
	 * Kind 0: with useDefault, defaultContent is the left target; otherwise SectionFlags chooses
	 * among four layout targets.
	 */
	public PlayerOverlayLambda(boolean useDefault, FocusRequester defaultContent, SectionFlags settings, FocusRequester leftContent,
		FocusRequester centerContent, FocusRequester rightContent, FocusRequester elseContent, FocusRequester trailingContent,
		FocusRequester trailingAltContent, FocusRequester overrideContent, MutableState visibleState) {
		super(1);
		this.kind = 0;
		this.useDefault = useDefault;
		this.defaultContent = defaultContent;
		this.settings = settings;
		this.leftContent = leftContent;
		this.centerContent = centerContent;
		this.rightContent = rightContent;
		this.elseContent = elseContent;
		this.trailingContent = trailingContent;
		this.trailingAltContent = trailingAltContent;
		this.overrideContent = overrideContent;
		this.visibleState = visibleState;
	}

	/**
	 * Kind 1: the parameters arrive in a different order from kind 0, and here useDefault switches
	 * the center target instead of the left.
	 */
	public PlayerOverlayLambda(SectionFlags settings, FocusRequester defaultContent, FocusRequester leftContent,
		FocusRequester centerContent, FocusRequester rightContent, boolean useDefault, FocusRequester elseContent,
		FocusRequester trailingContent, FocusRequester trailingAltContent, FocusRequester overrideContent, MutableState visibleState) {
		super(1);
		this.kind = 1;
		this.settings = settings;
		this.defaultContent = defaultContent;
		this.leftContent = leftContent;
		this.centerContent = centerContent;
		this.rightContent = rightContent;
		this.useDefault = useDefault;
		this.elseContent = elseContent;
		this.trailingContent = trailingContent;
		this.trailingAltContent = trailingAltContent;
		this.overrideContent = overrideContent;
		this.visibleState = visibleState;
	}

	/**
	 * Kind 2: the list, map, channel contents, selection, handlers and modifier holder are stored
	 * in fields named for focus slots, and the default branch of invoke reverses this mapping.
	 */
	public PlayerOverlayLambda(List items, FocusRequester defaultContent, Map itemMap, LiveChannelContent firstChannelContent,
		LiveChannelContent secondChannelContent, Set selection, MoveHandler moveHandler, LiveTVLambda firstLambda,
		LiveTVLambda secondLambda, ModifierHolder modifierHolder, boolean useDefault) {
		super(1);
		this.kind = 2;
		this.leftContent = items;
		this.defaultContent = defaultContent;
		this.centerContent = itemMap;
		this.rightContent = firstChannelContent;
		this.elseContent = secondChannelContent;
		this.trailingContent = selection;
		this.trailingAltContent = moveHandler;
		this.overrideContent = firstLambda;
		this.settings = secondLambda;
		this.visibleState = modifierHolder;
		this.useDefault = useDefault;
	}

	@Override
	public final Object invoke(Object invokeParam) {
		switch (kind) {
			case 0: {
				FocusProperties builder = (FocusProperties) invokeParam;
				// Each slot is set in its own try, so an exception while choosing or setting one
				// slot is discarded and the other slots are still assigned.
				try {
					FocusRequester leftSlot;
					if (useDefault) {
						leftSlot = defaultContent;
					} else {
						SectionFlags settings = (SectionFlags) this.settings;
						// The flags are tested in the order compact, tablet, landscape, and the
						// first true one wins: with isCompact false and isTablet true the left
						// target is centerContent, and with all three false it is elseContent.
						leftSlot = (FocusRequester) (settings.isCompact ? leftContent
								: settings.isTablet ? centerContent
								: settings.isLandscape ? rightContent
								: elseContent);
					}
					builder.setLeft(leftSlot);
				} catch (Exception ignored) {}
				try {
					builder.setCenter((FocusRequester) trailingContent);
				} catch (Exception ignored) {}
				try {
					// The right target is trailingAltContent while the visibility state reports
					// visible, and overrideContent otherwise; kind 1 uses the same rule.
					builder.setRight((FocusRequester) (SparseArrays.isVisible((MutableState) visibleState)
							? trailingAltContent : overrideContent));
				} catch (Exception ignored) {}
				return Unit.INSTANCE;
			}
			case 1: {
				FocusProperties builder = (FocusProperties) invokeParam;
				try {
					SectionFlags settings = (SectionFlags) this.settings;
					// Kind 1 shifts the mapping by one: compact selects defaultContent, tablet
					// leftContent, landscape centerContent and otherwise rightContent.
					FocusRequester leftSlot = settings.isCompact ? defaultContent
							: settings.isTablet ? (FocusRequester) leftContent
							: settings.isLandscape ? (FocusRequester) centerContent
							: (FocusRequester) rightContent;
					builder.setLeft(leftSlot);
				} catch (Exception ignored) {}
				try {
					// Here useDefault selects elseContent for the center, and trailingContent
					// otherwise.
					builder.setCenter((FocusRequester) (useDefault ? elseContent : trailingContent));
				} catch (Exception ignored) {}
				try {
					builder.setRight((FocusRequester) (SparseArrays.isVisible((MutableState) visibleState)
							? trailingAltContent : overrideContent));
				} catch (Exception ignored) {}
				return Unit.INSTANCE;
			}
			// Only kind 2 reaches this branch, since the constructors set no value other than 0, 1
			// and 2.
			default:
				ComposeLayoutBuilder content = (ComposeLayoutBuilder) invokeParam;
				List list = (List) leftContent;
				// Registers list.size() items, none for an empty list, with two ListLambda
				// wrappers over the list and a tracked composable lambda that carries every
				// captured value to ItemsIndexedContent.
				content.addComposableItem(list.size(), new ListLambda(list, 23), new ListLambda(list, 24), ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new ItemsIndexedContent(list, defaultContent, (Map) centerContent, (LiveChannelContent) rightContent, (LiveChannelContent) elseContent, (Set) trailingContent, (MoveHandler) trailingAltContent, (LiveTVLambda) overrideContent, (LiveTVLambda) settings, (ModifierHolder) visibleState, useDefault)));
				return Unit.INSTANCE;
		}
	}
}
