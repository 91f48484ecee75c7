/*
 * Carries an int that says which exhaustive when failed; it adds no message, so site is the only
 * data that distinguishes one failure from another.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown where an exhaustive Kotlin when met a value none of its branches covers
 * (kotlin.NoWhenBranchMatchedException); the number tells the call sites apart.
 */
public class IllegalPhaseException extends NoWhenBranchMatchedException {
    public final int site;

    public IllegalPhaseException(int site) {
        this.site = site;
    }
}
