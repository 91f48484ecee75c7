/*
 * Single Function1 whose invoke dispatches on variant. 0 draws the content and then an image
 * shifted by amount; 1 clamps and applies an animated value; 2 adds a list of items to a lazy
 * layout. 3 launches an animation toward amount when the current value differs, and any other
 * variant steps a scale animation toward zero once per frame. Each variant casts first and second
 * to its own types, so the constructor arguments must match the variant chosen.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.animation.core.AnimationScope;

/**
 * One-argument lambda shared by several call sites; {@code variant} selects the behaviour.
 */
public final class StateLambda extends LambdaBase implements Function1 {
    public final int variant;
    public final float amount;
    public final Object first;
    public final Object second;

    /**
     * The first two constructors differ only in parameter order; the third always selects variant
     * 2.
     */
    public StateLambda(float amount, Object first, Object second, int variant) {
        super(1);
        this.variant = variant;
        this.amount = amount;
        this.first = first;
        this.second = second;
    }

    public StateLambda(Object first, float amount, Object second, int variant) {
        super(1);
        this.variant = variant;
        this.first = first;
        this.amount = amount;
        this.second = second;
    }

    public StateLambda(List items, ActionSource actionSource, float amount) {
        super(1);
        this.variant = 2;
        this.first = items;
        this.second = actionSource;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.variant) {
            case 0: {
                ContentDrawScope drawScope = (ContentDrawScope)value;
                // Content is drawn before the image, so the image appears on top.
                drawScope.drawContent();
                ImageBitmap image = (ImageBitmap)this.first;
                ColorFilter filter = (ColorFilter)this.second;
                DrawContext drawContext = drawScope.getDrawContext();
                long previousSize = drawContext.getSize();
                // This save pairs with the restore below; without it, the shift and transform
                // would carry into later drawing.
                drawContext.getCanvas().save();
                DrawContext transformContext = (DrawContext)((DefaultOffsetSpec)drawContext.transform).drawContext;
                transformContext.getCanvas().translate(this.amount, 0.0f);
                long pivot = Vectors.PIVOT;
                CanvasOps canvas = transformContext.getCanvas();
                canvas.translate(Vectors.getX(pivot), Vectors.getY(pivot));
                canvas.applyTransform();
                canvas.translate(-Vectors.getX(pivot), -Vectors.getY(pivot));
                ComposeUnitDrawHelpers.drawLayerImage(drawScope, image, filter);
                // The size is reset to its earlier value after the canvas is restored.
                drawContext.getCanvas().restore();
                drawContext.setSize(previousSize);
                return Unit.INSTANCE;
            }
            case 1: {
                AnimationScope animationScope = (AnimationScope)value;
                FloatValue previous = (FloatValue)this.first;
                float limit = this.amount;
                float target = 0.0f;
                float current;
                // Clamp the animated value to the limit on the side of its sign.
                if(limit > 0.0f) {
                    current = ((Number)animationScope.getValue()).floatValue();
                    if(!(current > limit)) {
                        limit = current;
                    }
                    target = limit;
                }
                else if(limit < 0.0f) {
                    current = ((Number)animationScope.getValue()).floatValue();
                    if(!(current < limit)) {
                        limit = current;
                    }
                    target = limit;
                }
                // With previous.value 1 and target 4, the delta is 3; previous.value then becomes
                // 4 whether or not the animation is cancelled.
                float delta = target - previous.value;
                // Stop once the delta is not fully consumed or the limit was reached.
                if(delta != ((ih2)this.second).o(delta) || target != ((Number)animationScope.getValue()).floatValue()) {
                    animationScope.cancelAnimation();
                }
                previous.value += delta;
                return Unit.INSTANCE;
            }
            case 2: {
                ComposeLayoutBuilder layoutBuilder = (ComposeLayoutBuilder)value;
                List items = (List)this.first;
                ActionSource actionSource = (ActionSource)this.second;
                // Registers one composable entry per list element, with two lookups built over the
                // same list. The item content receives the list, the action source and amount.
                layoutBuilder.addComposableItem(items.size(), new ItemKeyLookup(items, 20), new ItemKeyLookup(items, 21), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new SelectableItemContent(items, actionSource, this.amount)));
                return Unit.INSTANCE;
            }
            case 3: {
                DisposableEffectScope scope = (DisposableEffectScope)value;
                a8 animatable = (a8)this.first;
                float currentValue = ((Number)animatable.a_3.getValue()).floatValue();
                float target = this.amount;
                // Equal values launch nothing, so reapplying the same target only returns the
                // disposable.
                if(currentValue != target) {
                    CoroutineBuildersKt.launch(((CoroutineScope)this.second), null, new AnimateFloatLambda(animatable, target, null, 1), 3);
                }
                return new SimpleDisposable(5);
            }
            default: {
                long frameTime = ((Number)value).longValue();
                ZeroScaleAnimator animator = (ZeroScaleAnimator)this.first;
                // Long.MIN_VALUE marks that no frame has been seen yet, so the first frame counts
                // as zero elapsed time.
                if(animator.lastFrameTime == Long.MIN_VALUE) {
                    animator.lastFrameTime = frameTime;
                }
                float startScale = animator.scale;
                AnimationVector1D start = new AnimationVector1D(startScale);
                float timeScale = this.amount;
                AnimationVector1D zero = ZeroScaleAnimator.ZERO;
                long playTime;
                // A time scale of 0 uses the full duration from the current scale to zero as the
                // play time.
                if(timeScale == 0.0f) {
                    playTime = animator.animatable.getDurationNanos(new AnimationVector1D(startScale), zero, animator.velocity);
                }
                else {
                    // Example: 16,000,000 elapsed with time scale 2 gives a play time of
                    // 8,000,000. A NaN time scale yields NaN and throws.
                    double scaledTime = (frameTime - animator.lastFrameTime) / timeScale;
                    if(Double.isNaN(scaledTime)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    playTime = Math.round(scaledTime);
                }
                // Each frame restarts from the current scale with the carried velocity, so play
                // time covers only the time since the previous frame.
                float newScale = ((AnimationVector1D)animator.animatable.getValueFromNanos(playTime, start, zero, animator.velocity)).getValue();
                animator.velocity = (AnimationVector1D)animator.animatable.getVelocityFromNanos(playTime, start, zero, animator.velocity);
                animator.lastFrameTime = frameTime;
                // The drop in scale since the last frame is passed to the second function; for
                // example, 0.8 to 0.6 passes about 0.2.
                float change = animator.scale - newScale;
                animator.scale = newScale;
                ((Function1)this.second).invoke(change);
                return Unit.INSTANCE;
            }
        }
    }
}
