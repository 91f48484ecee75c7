/*
 * Tags each DiagnosticEvent, covering playback from start through buffering, retries and errors to
 * session end.
 */
package app.core

/** Kinds of RetryService events; EVENT is a named event the player logs (logEvent). */
enum class DiagnosticEventType {
    PLAYBACK_START,
    FIRST_FRAME,
    BUFFERING_START,
    BUFFERING_END,
    RETRY,
    ERROR,
    DEVICE_INFO,
    SESSION_END,
    EVENT,
}
