/*
 * Produces cache keys for Uri values. An android.resource URI gets the current night-mode bits
 * appended, because the same resource can resolve differently by UI mode; any other URI is keyed
 * by its plain string.
 */
package app.core;

import app.core.q21;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

public final class ResourceUriKeyer implements q21 {

    @Override
    public final String o(Object obj, ScopeHolder scopeHolder) {
        Uri uri = (Uri) obj;
        if (ObjectsUtil.areEqual(uri.getScheme(), "android.resource")) {
            String str = String.valueOf(uri);
            Configuration configuration = scopeHolder.context.getResources().getConfiguration();
            Bitmap.Config[] configArr = ConfigHolder.CONFIGS;
            // resource keys also depend on the night-mode bits of the configuration
            return str + '-' + (configuration.uiMode & 48);
        }
        return uri.toString();
    }
}
