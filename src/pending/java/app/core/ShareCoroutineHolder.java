/*
 * Concrete subclass that only passes its sharing configuration to ShareCoroutineBase.
 */
package app.core;

public final class ShareCoroutineHolder extends ShareCoroutineBase {
    public ShareCoroutineHolder(final SharingConfig config) {
        super(config);
    }
}
