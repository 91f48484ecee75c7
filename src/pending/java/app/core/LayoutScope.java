/*
 * Contract for a scope that exposes height bounds and content and supports measuring and
 * subcomposition.
 */
package app.core;

public interface LayoutScope {
    public float getMaxHeight();

    public float getMinHeight();

    IntPair getContent();

    Object measure(float width, AnimateFloatLambda animateFloatLambda);

    Object subcompose(int i, ViewModelTask2 viewModelTask2);
}
