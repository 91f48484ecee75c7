/*
 * Static hook shaped like a Media3 loader event: a callback, a loadable, two times and a count.
 */
package app.core;

import androidx.media3.exoplayer.upstream.Loader;

public abstract class LoaderHelper {
    public static void onLoadEvent(Loader.Callback callback, Loader.Loadable loadable, long firstTime, long secondTime, int count) {
    }
}
