/*
 * Implements Marker8 while declaring no fields or methods of its own.
 */
package app.core;

public final class NoOpCallback implements Marker8 {}
