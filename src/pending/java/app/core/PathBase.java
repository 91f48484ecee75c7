/*
 * Abstract SVG element base holding a transform Matrix and five nullable attributes, each stored
 * by one callback and read by another: onRemoved/activeIds use classNames, onAdded/failedIds
 * pendingIds, onCleared/pendingIds requiredFeatures, onUpdated/sessionTag languages,
 * onError/sessionIds styleId.
 */
package app.core;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

public abstract class PathBase extends SvgElementBase implements MatrixTransform, TrackIdentifiers {
    /**
     * All start null, so each getter returns null until its paired setter runs; the sets are
     * stored by reference as given.
     */
    public HashSet classNames = null;
    public String styleId = null;
    public HashSet pendingIds = null;

    public HashSet languages = null;
    public HashSet requiredFeatures = null;
    public Matrix transform;

    @Override
    public final Set failedIds() {
        return this.pendingIds;
    }

    @Override
    public final Set activeIds() {
        return this.classNames;
    }

    @Override
    public final void onError(String str) {
        this.styleId = str;
    }

    @Override
    public final Set pendingIds() {
        return this.requiredFeatures;
    }

    @Override
    public final Set sessionTag() {
        return this.languages;
    }

    @Override
    public final String sessionIds() {
        return this.styleId;
    }

    @Override
    public final void onRemoved(HashSet hashSet) {
        this.classNames = hashSet;
    }

    @Override
    public final void onAdded(HashSet hashSet) {
        this.pendingIds = hashSet;
    }

    @Override
    public final void onCleared(HashSet hashSet) {
        this.requiredFeatures = hashSet;
    }

    @Override
    public final void transform(Matrix matrix) {
        this.transform = matrix;
    }

    @Override
    public final void onUpdated(HashSet hashSet) {
        this.languages = hashSet;
    }
}
