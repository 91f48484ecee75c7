/*
 * Style handler that calls resetFrame on the scope with null and 8.
 */
package app.core;

public final class ResetStateHandler extends StyleHandler {
    @Override
    public final void invoke(StyleScope styleScope) {
        styleScope.resetFrame(null, 8);
    }
}
