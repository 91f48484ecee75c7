package app.core;

/* Holds a shared TypographyStyles instance. */
public abstract class SharedHolder {
	/**
	 * A single instance is created at class load and shared by every caller.
	 */
	public static final TypographyStyles shared = new TypographyStyles();
}
