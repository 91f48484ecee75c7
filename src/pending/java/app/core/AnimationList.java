package app.core;

/**
 * Compose's Animations (animation-core, internal): one float animation spec per vector
 * dimension, by index.
 */
public interface AnimationList {
    FloatSpec get(int index);
}
