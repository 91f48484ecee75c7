package app.core;

/**
 * Button style defaults: primary is filled, secondary is outlined.
 */
public abstract class Defaults {
    public static final StyleType SecondaryStyle = StyleType.OUTLINED;

    public static final StyleType PrimaryStyle = StyleType.FILLED;
}
