/*
 * Density implementation that reads density and font scale afresh from densityProvider on every
 * call, so replacing the provider changes all later conversions. Dp and px conversions multiply or
 * divide by that density here. The other unit conversions go through DensityConversions, with this
 * object as the density. setContent separately wraps a function in a new DefaultOffsetSpec stored
 * as measureResult.
 */
package app.core;

public final class DensityImpl implements DensityProvider {
    public DefaultOffsetSpec measureResult;
    public DensitySource densityProvider = DefaultDensitySource.INSTANCE;

    @Override
    public final float dpToPx(float f) {
        // Example: density 2 turns 10 dp into 20 px, and pxToDp divides, so 20 px gives back 10
        // dp.
        return f * getDensity();
    }

    @Override
    public final int roundDpToPx(float f) {
        return DensityConversions.roundToPx(f, this);
    }

    @Override
    public final long convertSizeToPx(long j) {
        return DensityConversions.toSize(j, this);
    }

    @Override
    public final float spToDp(long j) {
        return DensityConversions.spToDp(j, this);
    }

    @Override
    public final long convertSizeToDp(long j) {
        return DensityConversions.toDpSize(j, this);
    }

    @Override
    public final float spToPx(long j) {
        return DensityConversions.spToPx(j, this);
    }

    @Override
    public final float getDensity() {
        return this.densityProvider.getDensity().getDensity();
    }

    @Override
    public final long pxToSp(float f) {
        // Goes through dp first: px is divided by density, then DensityConversions turns that dp
        // value into sp.
        return DensityConversions.dpToSp(pxToDp(f), this);
    }

    @Override
    public final float intPxToDp(int i) {
        // This is float division, so a density of 0 gives infinity or NaN rather than an
        // exception.
        return i / getDensity();
    }

    @Override
    public final float pxToDp(float f) {
        return f / getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.densityProvider.getDensity().getFontScale();
    }

    /**
     * Each call replaces measureResult with a fresh holder. The function must be a LambdaBase, or
     * the cast throws.
     */
    public final DefaultOffsetSpec setContent(Function1 function1) {
        DefaultOffsetSpec c = new DefaultOffsetSpec(7, false);
        c.action = (LambdaBase) function1;
        this.measureResult = c;
        return c;
    }

}
