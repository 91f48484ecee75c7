/*
 * Restartable composable lambda that captures every argument of an AppConfig.formField call. When
 * invoked with a composer, it repeats that call with the stored values, so the field can be
 * emitted again from its own scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FormFieldContent extends LambdaBase implements Function2 {
    public final String $label;
    public final ContextCombiner $modifier;
    public final TextStyle $placeholder;
    public final Function1 $onValueChange;
    public final int $tabIndex;
    public final boolean $enabled;
    public final int $minLines;
    public final int $maxLines;
    public final int $changed;

    public FormFieldContent(String str, ContextCombiner contextCombiner, TextStyle function, Function1 function1, int i, boolean z, int i2, int i3, int i4) {
        super(2);
        this.$label = str;
        this.$modifier = contextCombiner;
        this.$placeholder = function;
        this.$onValueChange = function1;
        this.$tabIndex = i;
        this.$enabled = z;
        this.$minLines = i2;
        this.$maxLines = i3;
        this.$changed = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing 1 into the saved flags sets the low bit before updateChangedFlags adjusts them for
        // the restart; the second invoke argument is ignored.
        AppConfig.formField(this.$label, this.$modifier, this.$placeholder, this.$onValueChange, this.$tabIndex, this.$enabled, this.$minLines, this.$maxLines, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
