/*
 * Deferred call that re-runs one of two image composables with arguments captured at construction.
 * Each constructor sets kind and fills shared slots. content holds the AsyncImagePainter or the
 * ImageModel, and options holds the ColorFilterSpec or the Painter. The other fields keep the
 * modifier, the title, the alignment, the scale mode, the float and the enabled flag. invoke
 * receives a Composer and an int, discards the int's value, and calls
 * VideoComposables.ImageContent for kind 0 or PlayerComposables.ModelImageContent for any other
 * kind.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import coil.compose.AsyncImagePainter;

public final class ComposeContentLambda3 extends LambdaBase implements TwoArgFunction {
    // 0 = image source content, 1 = image model content
    public final int kind;
    /**
     * Typed by kind: reading it with the other kind's cast throws ClassCastException, so content
     * and options must stay paired with the kind set by the constructor used.
     */
    public final Object content;
    public final ComposeModifier modifier;
    public final Object options;
    public final String title;
    public final AlignmentSpec onClick;
    public final ContentScale shape;
    public final float elevation;
    public final boolean enabled;
    /**
     * Changed-flags word stored at construction. invoke passes it to updateChangedFlags with bit 1
     * set before handing the result to the composable.
     */
    public final int changedFlags;

    public ComposeContentLambda3(ComposeModifier modifier, AsyncImagePainter imageSource, String str, AlignmentSpec alignment, ContentScale scaleMode, float f, ColorFilterSpec colorFilter, boolean z, int i) {
        super(2);
        this.kind = 0;
        this.modifier = modifier;
        this.content = imageSource;
        this.title = str;
        this.onClick = alignment;
        this.shape = scaleMode;
        this.elevation = f;
        this.options = colorFilter;
        this.enabled = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposeModifier modifier = this.modifier;
                AsyncImagePainter imageSource = (AsyncImagePainter) this.content;
                String str = this.title;
                AlignmentSpec alignment = this.onClick;
                ContentScale scaleMode = this.shape;
                float f = this.elevation;
                ColorFilterSpec colorFilter = (ColorFilterSpec) this.options;
                boolean z = this.enabled;
                // Both branches compute the flags the same way; only the callee and the order of
                // its arguments differ.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                VideoComposables.ImageContent(modifier, imageSource, str, alignment, scaleMode, f, colorFilter, z, composer, updatedFlags);
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ImageModel imageModel = (ImageModel) this.content;
                Painter painter = (Painter) this.options;
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The argument order differs from kind 0: the ImageModel comes first and the
                // modifier second, to match this callee's parameters.
                PlayerComposables.ModelImageContent(imageModel, this.modifier, painter, this.title, this.onClick, this.shape, this.elevation, this.enabled, composer2, updatedFlags2);
                return UnitValue.INSTANCE;
        }
    }

    public ComposeContentLambda3(ImageModel imageModel, ComposeModifier modifier, Painter painter, String str, AlignmentSpec alignment, ContentScale scaleMode, float f, boolean z, int i) {
        super(2);
        this.kind = 1;
        this.content = imageModel;
        this.modifier = modifier;
        this.options = painter;
        this.title = str;
        this.onClick = alignment;
        this.shape = scaleMode;
        this.elevation = f;
        this.enabled = z;
        this.changedFlags = i;
    }
}
