/*
 * Interface with one boolean check, isValidOwnerScope, for implementers to answer.
 */
package app.core;

public interface OwnerScope {
    public boolean isValidOwnerScope();
}
