package app.core;

/**
 * Joins the two node interfaces under one type; it declares nothing itself.
 */
public interface MediaCallbacks extends ModifierNode, CallbackNode {
}
