/*
 * Computes a long for an item index within a lazy grid span scope.
 */
package app.core;

public interface LongProvider {
    long compute(int index, androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope scope);
}
