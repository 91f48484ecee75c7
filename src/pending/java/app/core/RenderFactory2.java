package app.core;

/**
 * Creates a vectorized spec for the given owner.
 */
public interface RenderFactory2 extends ResponseSource {
    VectorizedSpec create(StateFactory owner);
}
