/*
 * Provider that returns one of three Media3 objects, chosen by kind: 0 gives the value of
 * DataSourceBitmapLoader.O(), 1 the value of DefaultPlaybackSessionManager.o(), and 2 a new
 * DefaultLoadControl.
 */
package app.core;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

public final class ServiceFactory implements ValueProvider {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override // app.core.ValueProvider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DataSourceBitmapLoader.O();
            case 1:
                return DefaultPlaybackSessionManager.o();
            case 2:
                // Only this branch creates a new object on each get. Kinds 0 and 1 return whatever
                // those static calls give.
                return new DefaultLoadControl();
            default:
                // An unsupported kind is accepted by the constructor and fails only when get is
                // called.
                throw new IllegalStateException();
        }
    }
}
