/*
 * Runs one deferred action on a stored target object, chosen by an integer id. run() switches on
 * taskId. Most cases pass the cast target to a single method of another class, while a few hold
 * their logic inline: loading emoji font metadata and handing it to a callback, turning a crash
 * report into JSON, sending pause and stop lifecycle events, and folding a queue of text input
 * commands into input method and keyboard calls. Both fields are final, and apart from the local
 * startInput every piece of changing state lives in the target.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.MetadataRetrieverInternal;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;

import com.torbevio.cbplayer.MainActivity;
import com.google.gson.Gson;

import java.nio.ByteBuffer;
import kotlin.Lazy;

/**
 * One Runnable type for many unrelated tasks; taskId picks the action and target must have the
 * type that case casts to.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 24 have their own cases, and every other value,
     * negative ones included, falls to the text input branch.
     */
    public final int taskId;
    /**
     * Receiver for the chosen action. A target of the wrong type throws ClassCastException only
     * when run casts it, not when the runner is built.
     */
    public final Object target;

    /**
     * The arguments are the target first and the id second, and both are stored without checks.
     */
    public TaskRunner(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    /**
     * Every case returns right after its work, so no branch falls through into the next one.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // This is declared outside the switch but read only by the default branch, where it stays
        // null unless a start or stop input command is seen.
        Boolean startInput = null;
        switch (this.taskId) {
            case 0:
                // Most one-line cases just pass the cast target to one static method. Case 5
                // differs in that it casts to ListenerSet but calls into AudioTrackAudioOutput.
                ActivityCompat.o((Activity) this.target);
                return;
            case 1:
                AdsMediaSource.I((AdsMediaSource) this.target);
                return;
            case 2:
                AndroidComposeView.I((AndroidComposeView) this.target);
                return;
            case 3:
                AndroidComposeViewAccessibilityDelegateCompat.O((AndroidComposeViewAccessibilityDelegateCompat) this.target);
                return;
            case 4:
                AudioCapabilitiesReceiver.o((AudioCapabilitiesReceiver) this.target);
                return;
            case 5:
                AudioTrackAudioOutput.O((ListenerSet) this.target);
                return;
            case 6:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 7:
                ComponentDialog.o((ComponentDialog) this.target);
                return;
            case 8:
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector) this.target);
                return;
            case 9:
                DefaultAudioSink.O((DefaultAudioSink) this.target);
                return;
            case 10:
                DefaultPreloadManager.i((DefaultPreloadManager) this.target);
                return;
            case 11:
                DefaultTimeBar.O((DefaultTimeBar) this.target);
                return;
            case 12:
                DefaultTrackSelector.l((DefaultTrackSelector) this.target);
                return;
            case 13: {
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                // Stops early when no callback is registered, so a load nobody waits for is
                // skipped.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    // A throw here, like any later throw in this try, is caught below and reported
                    // through onFailed.
                    FontsContractCompat.FontInfo fontInfo = loader.retrieveFontInfo();
                    int resultCode = fontInfo.getResultCode();
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any non-zero result code fails the load and ends up in onFailed below.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiDispatcher emojiDispatcher;
                    try {
                        TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        // Calling getClass makes a null fontProviderHelper throw
                        // NullPointerException before any typeface is built.
                        loader.fontProviderHelper.getClass();
                        // The typeface is built from the single FontInfo, with no cancellation
                        // signal.
                        Typeface typeface = FontsContractCompat.buildTypeface(loader.context, null, new FontsContractCompat.FontInfo[]{fontInfo});
                        // The font file at the FontInfo's URI is mapped into a ByteBuffer, again
                        // with no cancellation signal.
                        ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.context, null, fontInfo.getUri());
                        // Both the typeface and the mapped font buffer are needed to build the
                        // metadata.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            TraceCompat.beginSection("EmojiCompat.MetadataRepo.create");
                            // The metadata parsed from the mapped buffer is paired with the
                            // typeface in one EmojiDispatcher.
                            emojiDispatcher = new EmojiDispatcher(typeface, ComposeHelpers3.parseMetadata(buffer));
                        } finally {
                            // This closes the inner trace section, and the outer finally then
                            // closes the first one, so the sections stay nested even when parsing
                            // throws.
                            TraceCompat.endSection();
                        }
                    } finally {
                        TraceCompat.endSection();
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // while the font was loading.
                    synchronized (loader.lock) {
                        ObjectsUtil callback = loader.callback;
                        if (callback != null) {
                            // onLoaded runs while the lock is held. Because it sits inside the
                            // try, a throw from it also sends the same callback to onFailed.
                            callback.onLoaded(emojiDispatcher);
                        }
                    }
                    // cleanUp runs after both success and failure.
                    loader.cleanUp();
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        ObjectsUtil callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }
            case 14:
                FullyDrawnReporter.o((FullyDrawnReporter) this.target);
                return;
            case 15: {
                CrashReport report = (CrashReport) this.target;
                // Report failures are swallowed so that sending a crash report never throws from
                // this task.
                try {
                    // Gson turns the report's fields into a JSON string, which is then passed to
                    // CrashReporter.INSTANCE.performCrashReport.
                    String json = new Gson().toJson(report);
                    TextUtil.contains(CrashReporter.INSTANCE.performCrashReport(json), "\"error\"", false);
                } catch (Throwable th) {
                }
                return;
            }
            case 16:
                ((HlsSampleStreamWrapper.Callback) this.target).onPrepared();
                return;
            case 17:
                MainActivity.applyAggressiveFullscreen((MainActivity) this.target);
                return;
            case 18:
                MetadataRetrieverInternal.d((MetadataRetrieverInternal) this.target);
                return;
            case 19:
                PlaybackVideoGraphWrapper.O((PlaybackVideoGraphWrapper) this.target);
                return;
            case 20:
                PlayerControlView.O((PlayerControlView) this.target);
                return;
            case 21:
                PreCacheHelper.o((PreCacheHelper) this.target);
                return;
            case 22: {
                AppLifecycleTracker tracker = (AppLifecycleTracker) this.target;
                LifecycleStateRegistry registry = tracker.registry;
                // Pause is sent only when no activity is resumed, and stop only after that pause
                // while none is started.
                if (tracker.resumedCount == 0) {
                    // The flag is set before the event is handled, so an ON_PAUSE handler already
                    // sees pauseSent as true.
                    tracker.pauseSent = true;
                    registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    // Unlike pauseSent, stopSent is set only after ON_STOP has been handled.
                    tracker.stopSent = true;
                }
                return;
            }
            case 23:
                ScheduledTaskHost.runScheduled((ScheduledTaskHost) this.target);
                return;
            case 24:
                SphericalGLSurfaceView.o((SphericalGLSurfaceView) this.target);
                return;
            default: {
                TextInputCommandQueue queue = (TextInputCommandQueue) this.target;
                TextInputEventRouter textInputEventRouter = queue.router;
                // Clears the pending callback first so a new command queued from here schedules
                // another run.
                queue.pendingCallback = null;
                MutableVector mutableVector = queue.commands;
                // An empty queue leaves both startInput and showKeyboard null, so the run only
                // clears the queue and calls nothing on the router.
                int size = mutableVector.getSize();
                Boolean showKeyboard;
                if (size > 0) {
                    Object[] content = mutableVector.getContent();
                    showKeyboard = null;
                    // Commands are folded in order: start or stop input sets the keyboard state as
                    // well, and the last show or hide wins.
                    for (int i2 = 0; i2 < size; i2++) {
                        InputCommand command = (InputCommand) content[i2];
                        // Judging by the booleans set below, ordinal 0 starts input and 1 stops
                        // it. Ordinals 2 and 3 are the keyboard requests, and any other ordinal is
                        // skipped.
                        int iOrdinal = command.ordinal();
                        if (iOrdinal != 0) {
                            if (iOrdinal != 1) {
                                // show/hide requests are ignored once input has been stopped
                                if ((iOrdinal == 2 || iOrdinal == 3) && !ObjectsUtil.areEqual(startInput, Boolean.FALSE)) {
                                    showKeyboard = command == InputCommand.ShowKeyboard;
                                }
                                continue;
                            }
                            startInput = Boolean.FALSE;
                        } else {
                            startInput = Boolean.TRUE;
                        }
                        // Start input also counts as a request to show the keyboard, and stop
                        // input as a request to hide it. For example, start then hide gives
                        // startInput TRUE and showKeyboard FALSE, so input restarts and the
                        // keyboard hides. Stop then show leaves showKeyboard FALSE, because the
                        // show is skipped.
                        showKeyboard = startInput;
                    }
                } else {
                    showKeyboard = null;
                }
                // The queue is emptied before acting, so each command is handled once.
                mutableVector.clear();
                // Restarting input comes before showing the keyboard, and stopping input comes
                // after hiding it.
                if (ObjectsUtil.areEqual(startInput, Boolean.TRUE)) {
                    ((InputMethodManager) ((Lazy) textInputEventRouter.inputMethodManager).getValue()).restartInput((View) textInputEventRouter.view);
                }
                // A null showKeyboard means no keyboard request took effect, so the keyboard is
                // left as it is.
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((SoftwareKeyboardControllerCompat) textInputEventRouter.keyboardController).show();
                    } else {
                        ((SoftwareKeyboardControllerCompat) textInputEventRouter.keyboardController).hide();
                    }
                }
                // Start and stop both end in restartInput on the router's view. They differ only
                // in whether that call comes before or after the keyboard call.
                if (ObjectsUtil.areEqual(startInput, Boolean.FALSE)) {
                    ((InputMethodManager) ((Lazy) textInputEventRouter.inputMethodManager).getValue()).restartInput((View) textInputEventRouter.view);
                }
                return;
            }
        }
    }
}
