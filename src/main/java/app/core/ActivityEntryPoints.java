package app.core;

/**
 * Entry points of the other activities that the activity component serves; the splash activity's
 * injector is the only one.
 */
public interface ActivityEntryPoints extends SplashEntryPoint {
}
