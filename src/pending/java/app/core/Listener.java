package app.core;

/**
 * Callback that receives one ListenerEvent per call.
 */
public interface Listener {
    void onEvent(ListenerEvent event);
}
