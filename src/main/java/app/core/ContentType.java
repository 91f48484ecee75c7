/*
 * Four content kinds: live TV, movies, series and preparing use.
 */
package app.core;

public enum ContentType {
    LIVE_TV,
    MOVIES,
    SERIES,
    PREPARING_USE
}
