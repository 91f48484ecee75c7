/*
 * Holds one EnterEvent in a final field, tagged with the ContentMarker interface.
 */
package app.core;

public final class StateHolder2 implements ContentMarker {
    public final EnterEvent source;

    public StateHolder2(EnterEvent enterEvent) {
        this.source = enterEvent;
    }
}
