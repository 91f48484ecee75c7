/*
 * Success case of FavoritesState holding the favorites list, whose equals, hashCode and toString
 * all depend on that list alone.
 */
package app.core;

import java.util.List;

public final class FavoritesSuccess extends FavoritesState {
    public final List favorites;

    public FavoritesSuccess(List favorites) {
        this.favorites = favorites;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoritesSuccess)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.favorites, ((FavoritesSuccess) obj).favorites)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences favorites, so a null list throws NullPointerException here; equal lists
        // give equal hashes.
        return this.favorites.hashCode();
    }

    public final List getFavorites() {
        return this.favorites;
    }

    @Override
    public final String toString() {
        // For example a list [a, b] prints as Success(favorites=[a, b]).
        return "Success(favorites=" + this.favorites + ")";
    }
}
