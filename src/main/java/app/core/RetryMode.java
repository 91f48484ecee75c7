/*
 * Names the three retry modes: NONE, RETRY_PRINCIPAL and CONSOLIDATE_BACKUP.
 */
package app.core;

public enum RetryMode {
    NONE,
    RETRY_PRINCIPAL,
    CONSOLIDATE_BACKUP
}
