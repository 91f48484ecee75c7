/*
 * Forwards to Compose geometry, text, layout, icon and navigation calls, returning packed longs or
 * emitting composables directly. Several names lead to one call: four build an Offset, three a
 * TextRange, and the Spacer, search-icon and owners-provider pairs behave alike. No state is kept,
 * so the methods can be called in any order.
 */
package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.LoginKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextRangeKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import kotlin.jvm.functions.Function2;

/**
 * Offset and text range packing, Spacer, icons and the navigation entry's owners provider, from
 * the Compose and navigation libraries, under the name the decompiled code calls them by. Offsets
 * pack x in the high 32 bits and y in the low 32 bits; text ranges pack start high and end low.
 */
public class SemanticsUtils {
    /**
     * Both floats become Offset bits; x 0 and y 0 give the all-zero long.
     */
    public static long packTwoFloats(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    public static long packFloats(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    public static long offset(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    public static long offsetOf(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    /** An offset is specified unless both halves hold the NaN that marks Offset.Unspecified. */
    public static boolean isSpecified(long offset) {
        // The mask clears the sign bit of each half, so a NaN of either sign in both halves
        // matches; an offset with only one NaN half still counts as specified.
        return (offset & 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L;
    }

    /**
     * For example textRange(2, 5) gives (2L << 32) | 5; a start above the end stays in that order.
     */
    public static long textRange(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    public static long packTextRange(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    /**
     * Packs through TextRange as well, so the result equals textRange(start, end).
     */
    public static long packInts(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    /**
     * Spacer draws nothing and is sized only by modifier; composer and changed come straight from
     * the calling composable.
     */
    public static void spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }

    public static void Spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }

    /**
     * searchIcon and getSearchIcon return the same Filled Search vector.
     */
    public static ImageVector searchIcon() {
        return SearchKt.getSearch(Icons.Filled.INSTANCE);
    }

    public static ImageVector getSearchIcon() {
        return SearchKt.getSearch(Icons.Filled.INSTANCE);
    }

    /**
     * The AutoMirrored variant flips in right-to-left layouts.
     */
    public static ImageVector loginIcon() {
        return LoginKt.getLogin(Icons.AutoMirrored.Filled.INSTANCE);
    }

    /** Provides the entry's lifecycle, view model store and saved state owners to the content. */
    public static void LocalOwnersProvider(NavBackStackEntry entry, SaveableStateHolder saveableStateHolder,
            Function2 content, Composer composer, int changed) {
        // Inside content, lifecycle, view models and saved state come from entry, so view models
        // last while the entry stays on the back stack.
        NavBackStackEntryProviderKt.LocalOwnersProvider(entry, saveableStateHolder, content, composer, changed);
    }

    public static void localOwnersProvider(NavBackStackEntry entry, SaveableStateHolder saveableStateHolder,
            Function2 content, Composer composer, int changed) {
        NavBackStackEntryProviderKt.LocalOwnersProvider(entry, saveableStateHolder, content, composer, changed);
    }
}
