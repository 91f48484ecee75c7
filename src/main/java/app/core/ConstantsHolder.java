/*
 * Declares a single public integer constant, UNSET, fixed at zero.
 */
package app.core;

public abstract class ConstantsHolder extends BaseHolder {

    public static final int UNSET = 0;

}
