/*
 * Runs profile writing in three stages chosen by kind: 0 posts stage 1 to the main looper after a
 * delay, 1 hands stage 2 to a new executor, and 2 writes the profile on that executor's thread.
 * The constructor taking the initializer starts at stage 0 and keeps only the context.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileInstallRunnable implements Runnable {
    public final int kind;
    public final Context val$context;

    public ProfileInstallRunnable(Context context, int i) {
        this.kind = i;
        this.val$context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Wait a few seconds on the main thread, then move the work to a background thread.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // The delay is 5000 ms plus a random 0 to 999 ms, so it falls between 5000 and
                // 5999 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1)) + 5000;
                handler.postDelayed(new ProfileInstallRunnable(this.val$context, 1), nextInt);
                return;
            }
            case 1:
                // Core size 0, at most one thread and zero keep-alive: one worker runs the task
                // and may exit as soon as it is idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ProfileInstallRunnable(this.val$context, 2));
                return;
            default: {
                InlineExecutor executor = new InlineExecutor(0);
                DiagnosticsCallback diagnostics = CoroutineBuildersKt.DEFAULT_DIAGNOSTICS;
                CoroutineBuildersKt.writeProfile(this.val$context, executor, diagnostics, false);
                return;
            }
        }
    }

    public ProfileInstallRunnable(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = 0;
        this.val$context = context;
    }
}
