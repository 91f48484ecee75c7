/*
 * Adapts an activity result callback to a Kotlin function: each result is handed, with the stored
 * function, to one of two ActivityResultCallerKt helpers chosen by the mode fixed at construction.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

public final class ActivityResultForwarder implements ActivityResultCallback {
    public final int mode;
    public final Function1 callback;

    public ActivityResultForwarder(Function1 function1, int i) {
        this.mode = i;
        this.callback = function1;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Mode 0 picks the first helper; every other value, negatives included, falls to the
        // second.
        switch (this.mode) {
            case 0:
                ActivityResultCallerKt.o(this.callback, obj);
                return;
            default:
                ActivityResultCallerKt.O(this.callback, obj);
                return;
        }
    }
}
