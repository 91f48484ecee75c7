/*
 * Holds one shared easing value, EaseInOut, created during class initialisation. Before and after
 * creating it, the static block runs a long series of guards. Each guard passes one set of four
 * float constants to Float.isNaN and throws IllegalArgumentException with those numbers in its
 * message. Every operand is a finite literal, so no guard throws, loading the class completes, and
 * EaseInOut is set. Access goes through the static getter or the public field, and both yield the
 * same instance.
 */
package app.core;

import app.core.d10;

public abstract class Easings {
    /**
     * Assigned exactly once in the static block; being final, callers share one instance and
     * cannot replace it.
     */
    public static final d10 EaseInOut;

    // Parameter checks of the predefined curves; only one curve is actually built here.
    static {
        // Each guard ORs four isNaN tests, so a single NaN among the four would be enough to
        // throw; the message repeats the four values in the order tested, for example 0.25, 0.1,
        // 0.25, 1.0 here.
        if (Float.isNaN(0.25F) || Float.isNaN(0.1F) || Float.isNaN(0.25F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.25, 0.1, 0.25, 1.0.");
        }
        // All guards share this layout, so editing a constant means updating both the test and the
        // matching text in its message.
        if (Float.isNaN(0.0F) || Float.isNaN(0.0F) || Float.isNaN(0.58F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.0, 0.0, 0.58, 1.0.");
        }
        if (Float.isNaN(0.42F) || Float.isNaN(0.0F) || Float.isNaN(1.0F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.42, 0.0, 1.0, 1.0.");
        }
        // This is the only object built here, from 0.42F and 0.58F. A throw from any guard, before
        // or after this line, would fail class initialisation with ExceptionInInitializerError,
        // and later uses would get NoClassDefFoundError.
        EaseInOut = new d10(0.42F, 0.58F);
        // The guards below build nothing; their values appear only in the tests and the messages.
        if (Float.isNaN(0.12F) || Float.isNaN(0.0F) || Float.isNaN(0.39F) || Float.isNaN(0.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.12, 0.0, 0.39, 0.0.");
        }
        if (Float.isNaN(0.61F) || Float.isNaN(1.0F) || Float.isNaN(0.88F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.61, 1.0, 0.88, 1.0.");
        }
        if (Float.isNaN(0.37F) || Float.isNaN(0.0F) || Float.isNaN(0.63F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.37, 0.0, 0.63, 1.0.");
        }
        if (Float.isNaN(0.32F) || Float.isNaN(0.0F) || Float.isNaN(0.67F) || Float.isNaN(0.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.32, 0.0, 0.67, 0.0.");
        }
        if (Float.isNaN(0.33F) || Float.isNaN(1.0F) || Float.isNaN(0.68F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.33, 1.0, 0.68, 1.0.");
        }
        if (Float.isNaN(0.65F) || Float.isNaN(0.0F) || Float.isNaN(0.35F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.65, 0.0, 0.35, 1.0.");
        }
        if (Float.isNaN(0.64F) || Float.isNaN(0.0F) || Float.isNaN(0.78F) || Float.isNaN(0.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.64, 0.0, 0.78, 0.0.");
        }
        if (Float.isNaN(0.22F) || Float.isNaN(1.0F) || Float.isNaN(0.36F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.22, 1.0, 0.36, 1.0.");
        }
        if (Float.isNaN(0.83F) || Float.isNaN(0.0F) || Float.isNaN(0.17F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.83, 0.0, 0.17, 1.0.");
        }
        // Guards accept any value that is not NaN, including values outside 0 to 1 such as the
        // 0.45 end here or -0.56 and 1.56 further down; no range check is made.
        if (Float.isNaN(0.55F) || Float.isNaN(0.0F) || Float.isNaN(1.0F) || Float.isNaN(0.45F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.55, 0.0, 1.0, 0.45.");
        }
        if (Float.isNaN(0.0F) || Float.isNaN(0.55F) || Float.isNaN(0.45F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.0, 0.55, 0.45, 1.0.");
        }
        if (Float.isNaN(0.85F) || Float.isNaN(0.0F) || Float.isNaN(0.15F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.85, 0.0, 0.15, 1.0.");
        }
        if (Float.isNaN(0.11F) || Float.isNaN(0.0F) || Float.isNaN(0.5F) || Float.isNaN(0.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.11, 0.0, 0.5, 0.0.");
        }
        if (Float.isNaN(0.5F) || Float.isNaN(1.0F) || Float.isNaN(0.89F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.5, 1.0, 0.89, 1.0.");
        }
        if (Float.isNaN(0.45F) || Float.isNaN(0.0F) || Float.isNaN(0.55F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.45, 0.0, 0.55, 1.0.");
        }
        if (Float.isNaN(0.5F) || Float.isNaN(0.0F) || Float.isNaN(0.75F) || Float.isNaN(0.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.5, 0.0, 0.75, 0.0.");
        }
        if (Float.isNaN(0.25F) || Float.isNaN(1.0F) || Float.isNaN(0.5F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.25, 1.0, 0.5, 1.0.");
        }
        if (Float.isNaN(0.76F) || Float.isNaN(0.0F) || Float.isNaN(0.24F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.76, 0.0, 0.24, 1.0.");
        }
        if (Float.isNaN(0.7F) || Float.isNaN(0.0F) || Float.isNaN(0.84F) || Float.isNaN(0.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.7, 0.0, 0.84, 0.0.");
        }
        if (Float.isNaN(0.16F) || Float.isNaN(1.0F) || Float.isNaN(0.3F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.16, 1.0, 0.3, 1.0.");
        }
        if (Float.isNaN(0.87F) || Float.isNaN(0.0F) || Float.isNaN(0.13F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.87, 0.0, 0.13, 1.0.");
        }
        if (Float.isNaN(0.36F) || Float.isNaN(0.0F) || Float.isNaN(0.66F) || Float.isNaN(-0.56F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.36, 0.0, 0.66, -0.56.");
        }
        if (Float.isNaN(0.34F) || Float.isNaN(1.56F) || Float.isNaN(0.64F) || Float.isNaN(1.0F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.34, 1.56, 0.64, 1.0.");
        }
        // This is the last guard; after it the block ends, and EaseInOut is the only static field
        // it has set.
        if (Float.isNaN(0.68F) || Float.isNaN(-0.6F) || Float.isNaN(0.32F) || Float.isNaN(1.6F)) {
            throw new IllegalArgumentException("Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: 0.68, -0.6, 0.32, 1.6.");
        }
    }

    /**
     * Returns the same instance as the EaseInOut field; the JVM finishes the static block before
     * the first call can run, so the result is never null.
     */
    public static final d10 getEaseInOut() {
        return EaseInOut;
    }
}
