/*
 * An Executor whose mode sets how each command is handled. Mode 0 runs the command at once on the
 * calling thread; any other mode passes it to PlaybackVideoGraphWrapper.o.
 */
package app.core;

import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

import java.util.concurrent.Executor;

public final class DirectOrPostExecutor implements Executor {
    public final int mode;

    public DirectOrPostExecutor(int i) {
        this.mode = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                // The command runs synchronously, so it has finished before execute returns.
                command.run();
                break;
            default:
                PlaybackVideoGraphWrapper.o(command);
                break;
        }
    }
}
