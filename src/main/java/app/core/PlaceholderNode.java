/*
 * Final subclass of AbstractComponent that adds no state or behavior.
 */
package app.core;

public final class PlaceholderNode extends AbstractComponent {
}
