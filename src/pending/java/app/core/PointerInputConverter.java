/*
 * Converts each Android MotionEvent into a list of pointer samples, keeping per-pointer state
 * between events. pointerIds maps each platform pointer id to a stable id drawn from the
 * ever-increasing lastTimestamp counter, and pressedButtons flags pointers whose ids are kept
 * after they lift, which are mouse pointers that went down and pointers seen hovering.
 * lastToolType and lastSource detect a change of input device, which clears both maps.
 * toPointerInput must be called once per event in arrival order, and it clears and refills the
 * same pendingEvents list on every call.
 */
package app.core;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;

public final class PointerInputConverter {
    public final SparseLongArray pointerIds;
    public final SparseBooleanArray pressedButtons;
    public final ArrayList pendingEvents;
    public int lastToolType;
    public int lastSource;
    public long lastTimestamp;

    public PointerInputConverter() {
        this.pointerIds = new SparseLongArray();
        this.pressedButtons = new SparseBooleanArray();
        this.pendingEvents = new ArrayList();
        // Starting at -1 means the first single-pointer event always counts as a device change.
        this.lastToolType = -1;
        this.lastSource = -1;
    }

    public final DrawContextHolder toPointerInput(MotionEvent event, AndroidComposeView view) {
        int action = event.getActionMasked();
        SparseLongArray ids = this.pointerIds;
        SparseBooleanArray buttons = this.pressedButtons;
        // ACTION_CANCEL clears both maps and returns null, so a cancelled gesture yields no
        // samples and later pointers get fresh ids.
        if(action == 3) {
            ids.clear();
            buttons.clear();
            return null;
        }
        // Only single-pointer events are checked; switching, for example, from a finger (tool 1)
        // to a mouse (tool 3) clears both maps so ids from the previous device are not reused.
        if(event.getPointerCount() == 1) {
            int toolType = event.getToolType(0);
            int source = event.getSource();
            if(toolType != this.lastToolType || source != this.lastSource) {
                this.lastToolType = toolType;
                this.lastSource = source;
                buttons.clear();
                ids.clear();
            }
        }
        switch(event.getActionMasked()) {
            // ACTION_DOWN and ACTION_POINTER_DOWN give the pointer a new id from the counter only
            // when it has none yet; a mouse pointer is also flagged so its id survives its up
            // event.
            case 0: {
                int actionIndex = event.getActionIndex();
                int pointerId = event.getPointerId(actionIndex);
                if(ids.indexOfKey(pointerId) < 0) {
                    ids.put(pointerId, this.lastTimestamp++);
                    if(event.getToolType(actionIndex) == 3) {
                        buttons.put(pointerId, true);
                    }
                }
                break;
            }
            case 5: {
                int actionIndex = event.getActionIndex();
                int pointerId = event.getPointerId(actionIndex);
                if(ids.indexOfKey(pointerId) < 0) {
                    ids.put(pointerId, this.lastTimestamp++);
                    if(event.getToolType(actionIndex) == 3) {
                        buttons.put(pointerId, true);
                    }
                }
                break;
            }
            default: {
                // ACTION_HOVER_ENTER gives the hovering pointer an id before any sample is built.
                if(action == 9 && ids.indexOfKey(event.getPointerId(0)) < 0) {
                    ids.put(event.getPointerId(0), this.lastTimestamp++);
                }
            }
        }
        int hover;
        // Hover covers HOVER_EXIT, HOVER_MOVE and HOVER_ENTER; scroll is ACTION_SCROLL.
        if(action == 10 || action == 7 || action == 9) {
            hover = 1;
        }
        else {
            hover = 0;
        }
        int scroll;
        if(action == 8) {
            scroll = 1;
        }
        else {
            scroll = 0;
        }
        if(hover != 0) {
            // The hovering pointer is flagged, which both marks its samples as hovering and keeps
            // its id after an up.
            buttons.put(event.getPointerId(event.getActionIndex()), true);
        }
        int upIndex;
        // upIndex is the index of the pointer that lifts: 0 for ACTION_UP, the action index for
        // ACTION_POINTER_UP, and -1 otherwise so no index matches.
        switch(action) {
            case 1: {
                upIndex = 0;
                break;
            }
            case 6: {
                upIndex = event.getActionIndex();
                break;
            }
            default: {
                upIndex = -1;
            }
        }
        ArrayList events = this.pendingEvents;
        events.clear();
        int pointerCount = event.getPointerCount();
        for(int index = 0; index < pointerCount; ++index) {
            // A pointer counts as down unless the event is a hover, it is the pointer lifting, or
            // it is a scroll with no button held; for ACTION_POINTER_UP at index 1 with two
            // fingers, index 0 is down and index 1 is not.
            boolean down = hover == 0 && index != upIndex && (scroll == 0 || event.getButtonState() != 0);
            int pointerId = event.getPointerId(index);
            int keyIndex = ids.indexOfKey(pointerId);
            // A pointer with no id yet, such as the first move after a reset, takes the counter's
            // value and the counter advances; a counter of 7 gives id 7 and leaves 8.
            long id = keyIndex < 0 ? this.lastTimestamp : ids.valueAt(keyIndex);
            if(keyIndex < 0) {
                this.lastTimestamp = id + 1L;
                ids.put(pointerId, id);
            }
            float pressure = event.getPressure(index);
            long position = Offsets.pack(event.getX(index), event.getY(index));
            long originalPosition = Vectors.copy(3, position);
            long screenPosition;
            // Pointer 0 uses the event's raw screen coordinates, mapped back into the view; other
            // pointers do the same on API 29 and later, while older versions have no per-pointer
            // raw coordinates, so their screen position is computed from the local one instead.
            if(index == 0) {
                screenPosition = Offsets.pack(event.getRawX(), event.getRawY());
                position = view.screenToLocal_MK_Hz9U(screenPosition);
            }
            else if(Build.VERSION.SDK_INT >= 29) {
                screenPosition = PointerEventHelper.INSTANCE.rawPosition(event, index);
                position = view.screenToLocal_MK_Hz9U(screenPosition);
            }
            else {
                screenPosition = view.localToScreen_MK_Hz9U(position);
            }
            // Maps MotionEvent tool types to pointer types (stylus and mouse swap places).
            int pointerType;
            switch(event.getToolType(index)) {
                case 1: {
                    pointerType = 1;
                    break;
                }
                case 2: {
                    pointerType = 3;
                    break;
                }
                case 3: {
                    pointerType = 2;
                    break;
                }
                case 4: {
                    pointerType = 4;
                    break;
                }
                default: {
                    pointerType = 0;
                }
            }
            int historySize = event.getHistorySize();
            ArrayList history = new ArrayList(historySize);
            int historyCount = event.getHistorySize();
            // Historical samples with a NaN or infinite coordinate are dropped, so history can
            // hold fewer entries than getHistorySize.
            for(int historyIndex = 0; historyIndex < historyCount; ++historyIndex) {
                float historicalX = event.getHistoricalX(index, historyIndex);
                float historicalY = event.getHistoricalY(index, historyIndex);
                if(!Float.isInfinite(historicalX) && !Float.isNaN(historicalX) && !Float.isInfinite(historicalY) && !Float.isNaN(historicalY)) {
                    long historicalPosition = Offsets.pack(historicalX, historicalY);
                    long historicalTime = event.getHistoricalEventTime(historyIndex);
                    history.add(new HistoricalPoint(historicalTime, historicalPosition, historicalPosition));
                }
            }
            // For a scroll, x is the horizontal scroll axis and y the negated vertical one; adding
            // 0.0f turns a -0.0 result into +0.0. Other events carry Vectors.ZERO.
            long scrollDelta = event.getActionMasked() == 8 ? Offsets.pack(event.getAxisValue(10), -event.getAxisValue(9) + 0.0f) : Vectors.ZERO;
            boolean hovering = buttons.get(event.getPointerId(index), false);
            long eventTime = event.getEventTime();
            events.add(new PointerSample(id, eventTime, screenPosition, position, down, pressure, pointerType, hovering, history, scrollDelta, originalPosition));
        }
        int endAction = event.getActionMasked();
        // The lifted pointer has already produced its sample above with down false; its id and
        // flag are then forgotten unless it is flagged, in which case the id is kept for the next
        // event.
        if(endAction == 1 || endAction == 6) {
            int pointerId = event.getPointerId(event.getActionIndex());
            if(!buttons.get(pointerId, false)) {
                ids.delete(pointerId);
                buttons.delete(pointerId);
            }
        }
        // Drops ids of pointers that are no longer part of the event.
        if(ids.size() > event.getPointerCount()) {
            for(int keyIndex = ids.size() - 1; -1 < keyIndex; --keyIndex) {
                int key = ids.keyAt(keyIndex);
                int currentCount = event.getPointerCount();
                for(int pointerIndex = 0; true; ++pointerIndex) {
                    if(pointerIndex >= currentCount) {
                        ids.removeAt(keyIndex);
                        buttons.delete(key);
                        break;
                    }
                    else if(event.getPointerId(pointerIndex) == key) {
                        break;
                    }
                }
            }
        }
        event.getEventTime();
        return new DrawContextHolder(11, events, event);
    }
}
