package app.core;

/**
 * Injector of MainActivity: the activity component that implements it fills the activity's fields
 * (see InjectableActivity.inject).
 */
public interface ActivityInjector {
}
