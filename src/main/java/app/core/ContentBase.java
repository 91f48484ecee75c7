/*
 * Abstract subclass of BaseContent that declares no members of its own.
 */
package app.core;

public abstract class ContentBase extends BaseContent {
}
