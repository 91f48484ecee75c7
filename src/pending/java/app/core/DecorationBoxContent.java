/*
 * A composable content lambda that lays out one padded box node and fills it with text content
 * styled from the theme. It takes a Modifier, the Composer and the changed-bit mask, and decides
 * whether it may skip. Otherwise it emits the node by hand: the measure policy, composition locals
 * and key hash are written onto the node before the modifier is materialized. Inside the node,
 * textColor and the theme's bodyLarge style are provided to the textStyle lambda.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function2;

public final class DecorationBoxContent extends FunctionLambda implements ComposableFunction {
  public final float horizontalPadding;
  public final long textColor;
  public final Function2 textStyle;
  public DecorationBoxContent(float horizontalPadding, long textColor,
Function2 textStyle ) {
    super(3);
    this.horizontalPadding = horizontalPadding;
    this.textColor = textColor;
    this.textStyle = textStyle;
  }

  @Override
  public Object invoke(Object obj, Object composer, Object changed) {
Modifier modifier = (Modifier)obj; Composer composer2 = (Composer)composer; int ccNum = ((Number)changed).intValue();
    int $changed = ccNum;

    // When the caller left the modifier bits (mask 0x6) unset, they are computed here: 4 if the
    // composer saw the modifier change, otherwise 2.
    if ((ccNum & 0x6) == 0) {
      $changed |= (composer2.changed(modifier)) ? 4 : 2;
    }

    // The body is skipped only when the composer is skipping and the mask bits 0x13 equal 18. For
    // example, changed 16 with an unchanged modifier gives 16|2 = 18, and 18 & 0x13 = 18.
    if ((($changed & 0x13) != 18) || (!composer2.getSkipping())) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-524658155, $changed, -1, "androidx.compose.material3.CommonDecorationBox.<anonymous>.<anonymous> (TextFieldImpl.kt:135)");
      }

      Modifier paddedModifier = Sentinels.padding(
          modifier, horizontalPadding
          );
      composer2 .startReplaceableGroup(733328855);
      NodeMeasurePolicy measurePolicy = BoxAlignments.rememberMeasurePolicy(Alignments.defaultAlignment, false, composer2, 0);

      composer2 .startReplaceableGroup(-1323940314);
      int iditTemp = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);

      CompositionLocalMap compositionLocalMapRemember = composer2 .getCurrentCompositionLocalMap();
      NodeFactories.instance.getClass();
ComposeNodeFactory factoryNodeFactory =
          Nodes.factory ;

      ComposableLambda materializer = Preconditions2.materializerOf(paddedModifier);
      int ccNum2  = 0;

      // A node cannot be emitted without an applier, so a null applier is reported through
      // invalidApplier before any node work.
      if (composer2 .getApplier() == null) {
        ComposablesKt.invalidApplier();
      }

      composer2 .startReusableNode();

      // While inserting, a new node is created from the factory; on recomposition the existing
      // node is reused instead.
      if (composer2 .getInserting()) {
        composer2 .createNode(factoryNodeFactory);
      } else {
        composer2 .useNode();
      }

Composer updater = Updater.constructor_impl(composer2 );

      Updater.set_impl_2(updater, measurePolicy , Nodes.setMeasurePolicy);

      Updater.set_impl_2(updater, compositionLocalMapRemember,
          Nodes.setCompositionLocalMap );

      ComposeSingletonLambda keyHashSetter = Nodes.setCompositeKeyHash ;

      // The key hash is written only on insertion or when it differs from the remembered value,
      // which avoids a redundant update on each recomposition.
      if ((updater.getInserting()) || (!Checks.areEqual(updater.rememberedValue(), iditTemp))) {
        StringBuilders.applyKeyHash(iditTemp, updater, iditTemp, keyHashSetter);
      }

      materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer2)), composer2 ,
          ccNum2 );

      composer2 .startReplaceableGroup(2058660585);

      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-942794935, 6 , -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
      }

TypographyStyles typographyStyles = (TypographyStyles)composer2 .consume(TypographyLocal.localTypography );

      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }

      TextStyle textStyleBodyLarge = typographyStyles.bodyLarge;

      TextContentProvider.provideColorAndStyle(
          textColor, textStyleBodyLarge, textStyle, composer2 , 0, 0);

      // The trace event opened at entry is ended only when closeGroups returns true.
      if (HashCombiner.closeGroups(composer2)) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer2 .skipToGroupEnd();
    }

    return UnitValue.INSTANCE ;
  }
}
