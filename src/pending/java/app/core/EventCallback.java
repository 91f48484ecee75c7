package app.core;

/**
 * A ModifierAlias whose single handler receives a DrawScope.
 */
public interface EventCallback extends ModifierAlias {
    void handleEvent(DrawScope drawScope);
}
