/*
 * Adds no behaviour; the site number goes straight to IllegalPhaseException.
 */
package app.core;

/** Another name for IllegalPhaseException (kotlin.NoWhenBranchMatchedException with a site number). */
public class WhenBranchError extends IllegalPhaseException {
    public WhenBranchError(int site) {
        super(site);
    }
}
