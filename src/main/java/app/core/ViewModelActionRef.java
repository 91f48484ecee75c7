/*
 * Bound function reference whose invoke calls one parameterless view-model method on the stored
 * receiver. `kind` 0 restores the live TV category selection, 1 clears the movies PIN error, and
 * any other value loads the next movies page. The receiver must match the type each kind casts to,
 * or the cast fails.
 */
package app.core;

import com.torbevio.cbplayer.feature.livetv.LiveTVViewModel;
import com.torbevio.cbplayer.feature.movies.MoviesViewModel;

public final class ViewModelActionRef extends FunctionReferenceBase implements ZeroArgFunction {
    public final int kind;

    public ViewModelActionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        // The metadata is passed to the base reference type, which exposes the receiver used by
        // invoke.
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LiveTVViewModel liveTvViewModel = (LiveTVViewModel) this.receiver;
                liveTvViewModel.restoreCategorySelection();
                return UnitValue.INSTANCE;
            case 1:
                MoviesViewModel moviesViewModel = (MoviesViewModel) this.receiver;
                moviesViewModel.clearPinError();
                return UnitValue.INSTANCE;
            default:
                MoviesViewModel pagedViewModel = (MoviesViewModel) this.receiver;
                pagedViewModel.loadNextPageForUi();
                return UnitValue.INSTANCE;
        }
    }
}
