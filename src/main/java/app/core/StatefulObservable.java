/*
 * Extends KeyListener with one method that registers a FocusProperties object as an observer.
 */
package app.core;

public interface StatefulObservable extends KeyListener {
    void addObserver(androidx.compose.ui.focus.FocusProperties dashArray);
}
