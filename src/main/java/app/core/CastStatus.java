/*
 * Lists the three outcomes a cast attempt can report.
 */
package app.core;

public enum CastStatus {
    Success,
    NoPlayerFound,
    Failed
}
