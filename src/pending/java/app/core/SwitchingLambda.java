/*
 * Packs four unrelated one-argument callbacks into one class: five captured objects whose meaning
 * depends on kind, and an invoke that branches on it. Kind 0 replays a navigation back-stack
 * entry, and kind 1 computes a progress record for a transition between two entries. Kind 2
 * handles key presses, and every other kind draws a vertical cursor line over a node's content.
 * Each branch casts the captured fields to the types it expects, so a kind paired with the wrong
 * objects fails with ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.compose.runtime.State;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import androidx.compose.ui.graphics.Brush;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.animation.core.Animatable;
import androidx.navigation.NavController;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.AndroidPaint_androidKt;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.navigation.compose.ComposeNavigator;
import kotlin.jvm.internal.Ref;

public final class SwitchingLambda
extends LambdaBase
implements Function1 {
    /**
     * Fixed at construction; decides how the five captured objects are cast and used.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public SwitchingLambda(Object object, Object object2, Object object3, Object object4, Object object5, int n) {
        super(1);
        this.kind = n;
        this.first = object;
        this.second = object2;
        this.third = object3;
        this.fourth = object4;
        this.fifth = object5;
    }

    @Override
    public final Object invoke(Object object) {
        int n2 = this.kind;
        Unit unit = UnitValue.INSTANCE;
        // Only kind 2 reports this value, as its Boolean result.
        boolean handled = false;
        float f = 0.0f;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (n2) {
            // Draws the node's own content first, so the cursor line is painted on top of it.
            default: {
                LayoutNodeDrawScope drawer = (LayoutNodeDrawScope)object;
                drawer.drawContent();
                CanvasDrawScope canvasScope = drawer.getCanvasDrawScope();
                // The animated value is clamped to 0..1 and used as the brush alpha; at exactly 0
                // nothing is drawn.
                float alpha = StringResources.coerceIn(((Number)((Animatable)first).getValue()).floatValue(), 0.0f, 1.0f);
                if (alpha != 0.0f) {
                    IndexMapper indexMapper = (IndexMapper)second;
                    // The packed range keeps its start in the upper 32 bits, which the shift below
                    // extracts.
                    long range = ((TextFieldValue)third).range;
                    int rangeDefault = TextRangeUtils.DEFAULT;
                    // maps the start of the selection range
                    int offset = indexMapper.inverse((int)(range >> 32));
                    // Without a current layout the box is all zeros, so the line has zero height
                    // and sits at the left clamp.
                    CoreStateCollector coreStateCollector = ((LayoutStateHolder)fourth).getCurrentTrack();
                    BoxBounds bounds;
                    if (coreStateCollector != null) {
                        bounds = coreStateCollector.layout.getBoundingBox(offset);
                    } else {
                        bounds = new BoxBounds(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    float strokeWidth = drawer.toPx(Dimens.SPACING);
                    float left = bounds.left;
                    float halfWidth = strokeWidth / 2;
                    // The line is placed half a stroke right of the box's left edge, then clamped
                    // between halfWidth and the size-derived limit. Example: stroke 2 and left 0
                    // give x 1; if Pixels.fromSize returns 100, left 99 gives 100, which is
                    // clamped to 99.
                    float x = left + halfWidth;
                    float maxX = Pixels.fromSize(canvasScope.drawContext.getSize()) - halfWidth;
                    if (x > maxX) {
                        x = maxX;
                    }
                    // After this step halfWidth holds the final x, the larger of the clamped x and
                    // half the stroke.
                    if (!(x < halfWidth)) {
                        halfWidth = x;
                    }
                    long start = SemanticsUtils.packTwoFloats(halfWidth, bounds.top);
                    long end = SemanticsUtils.packTwoFloats(halfWidth, bounds.bottom);
                    Brush brush = (Brush)fifth;
                    CanvasOps canvas = canvasScope.drawParams.canvas;
                    StrokePaint paint = canvasScope.strokePaint;
                    // The stroke paint is created once and cached on the draw scope, so later
                    // frames reuse it.
                    if (paint == null) {
                        paint = AndroidPaint_androidKt.Paint();
                        paint.setStyle(1);
                        canvasScope.strokePaint = paint;
                    }
                    Paint nativePaint = (Paint)paint.nativePaint;
                    // The brush writes its paint settings together with the alpha into the paint.
                    brush.applyTo(alpha, canvasScope.drawContext.getSize(), paint);
                    // Each following setting is written only when it differs from the paint's
                    // current value, so the reused paint is not reset on every frame.
                    if (!Equality.areEqual((PaintFilter)paint.colorFilter, null)) {
                        paint.setColorFilter(null);
                    }
                    if (paint.blendMode != 3) {
                        paint.setBlendMode(3);
                    }
                    if (nativePaint.getStrokeWidth() != strokeWidth) {
                        paint.setStrokeWidth(strokeWidth);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0f) {
                        nativePaint.setStrokeMiter(4.0f);
                    }
                    if (paint.getStrokeCap() != 0) {
                        paint.setStrokeCap(0);
                    }
                    if (paint.getStrokeJoin() != 0) {
                        paint.setStrokeJoin(0);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        paint.setFilterQuality(1);
                    }
                    // Both ends share the same x, so the line is vertical from the box's top to
                    // its bottom.
                    canvas.drawLine(start, end, paint);
                }
                return unit;
            }
            // Acts only on events of type 2; it returns true when one of the listed keys matched
            // and false for any other key or event type.
            case 2: {
                KeyEvent keyEvent = ((KeyEventWrapper)object).nativeKeyEvent;
                if (KeyEvents.type(keyEvent) == 2) {
                    long key = Key_androidKt.Key(keyEvent.getKeyCode());
                    // Either select key runs first and then second, in that order.
                    if (KeyCode.same(key, KeyCode.SELECT) ? true : KeyCode.same(key, KeyCode.ALT_SELECT)) {
                        ((ZeroArgFunction)first).invoke();
                        ((TapAction)second).invoke();
                        handled = true;
                    } else if (KeyCode.same(key, KeyCode.FIRST_TARGET)) {
                        FocusTarget target = (FocusTarget)fourth;
                        try {
                            target.requestFocus();
                        }
                        catch (Throwable throwable) {
                            // failures are deliberately ignored
                        }
                        // The press counts as handled even when the focus request threw.
                        handled = true;
                    } else if (KeyCode.same(key, KeyCode.ACTION)) {
                        ((ZeroArgFunction)third).invoke();
                        handled = true;
                    } else if (KeyCode.same(key, KeyCode.SECOND_TARGET)) {
                        FocusTarget target = (FocusTarget)fifth;
                        try {
                            target.requestFocus();
                        }
                        catch (Throwable throwable) {
                            // failures are deliberately ignored
                        }
                        handled = true;
                    }
                }
                return handled;
            }
            // Only segments whose current entry is in the list held by fifth get real progress;
            // all others get an empty icon and label with 0.
            case 1: {
                TmpState segment = (TmpState)object;
                Map map = (Map)first;
                TrackProgress progress;
                if (((List)((State)fifth).getValue()).contains(segment.getCurrent())) {
                    // Progress is remembered per entry id in map; an unseen current entry starts
                    // at 0 and is recorded as such.
                    Float stored = (Float)map.get(((NavBackStackEntry)segment.getCurrent()).getId());
                    if (stored != null) {
                        f = stored;
                    } else {
                        map.put(((NavBackStackEntry)segment.getCurrent()).getId(), 0.0f);
                    }
                    // When the two entries differ, a pop steps the value down by 1 and any other
                    // move steps it up by 1. Example: stored 0 and a pop give -1, which is then
                    // stored under the default entry's id.
                    if (!Equality.areEqual(((NavBackStackEntry)segment.getDefault()).getId(), ((NavBackStackEntry)segment.getCurrent()).getId())) {
                        if ((Boolean)((ComposeNavigator)second).isPop$navigation_compose_release().getValue()) {
                            f -= 1.0f;
                        } else {
                            f += 1.0f;
                        }
                    }
                    Float updated = f;
                    map.put(((NavBackStackEntry)segment.getDefault()).getId(), updated);
                    // Icon and label come from the functions in third and fourth, each given the
                    // whole segment.
                    progress = new TrackProgress((TrackIcon)((Function1)third).invoke(segment), (TrackLabel)((Function1)fourth).invoke(segment), f, 8);
                } else {
                    TrackIcon icon = TrackIcon.EMPTY;
                    TrackLabel label = TrackLabel.EMPTY;
                    progress = new TrackProgress(icon, label, 0.0f, 12);
                }
                return progress;
            }
            case 0: 
        }
        // Kind 0 falls through to here: it sets the flag in first, then navigates to the entry's
        // destination with the arguments in fifth and the slice of second from counter up to and
        // including the entry.
        NavBackStackEntry entry = (NavBackStackEntry)object;
        Ref.IntRef counter = (Ref.IntRef)third;
        ((BoolRef)first).value = true;
        ArrayList entries = (ArrayList)second;
        // Example: counter 0 and the entry at index 2 pass entries 0, 1 and 2 and move counter to
        // 3. Entries must arrive in list order, since an index below counter makes subList throw.
        int index = entries.indexOf(entry);
        List list2;
        if (index != -1) {
            int start = counter.element;
            int next = index + 1;
            list2 = entries.subList(start, next);
            counter.element = next;
        } else {
            // An entry missing from the list passes an empty slice and leaves counter unchanged.
            list2 = EmptyDomains.INSTANCE;
        }
        ((NavController)fourth).navigate(entry.getDestination(), (Bundle)fifth, entry, list2);
        return unit;
    }
}
