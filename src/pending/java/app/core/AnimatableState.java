package app.core;

public interface AnimatableState {
    ValueVector enter(long playTime, ValueVector initial, ValueVector target, ValueVector velocity);

    ValueVector interpolate(ValueVector initial, ValueVector target, ValueVector velocity);

    ValueVector exit(long playTime, ValueVector initial, ValueVector target, ValueVector velocity);

    /**
     * Duration can depend on the endpoints and the starting velocity, not only on fixed settings.
     */
    long getDuration(ValueVector initial, ValueVector target, ValueVector velocity);

    boolean isEnabled();
}
