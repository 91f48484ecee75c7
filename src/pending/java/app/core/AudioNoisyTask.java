/*
 * Runnable whose run registers the AudioBecomingNoisyManager receiver when kind is 0 and
 * unregisters it for every other kind value.
 */
package app.core;

import androidx.media3.common.audio.AudioBecomingNoisyManager;

public final class AudioNoisyTask implements Runnable {
    public final int kind;
    public final AudioBecomingNoisyManager manager;

    /**
     * The id argument is stored as kind; pass 0 to register, any other value to unregister.
     */
    public AudioNoisyTask(AudioBecomingNoisyManager manager, int id) {
        this.kind = id;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AudioBecomingNoisyManager.registerReceiver(manager);
                return;
            default:
                AudioBecomingNoisyManager.unregisterReceiver(manager);
                return;
        }
    }
}
