package app.core;

/**
 * What a locale source's getCurrent returns (Compose's LocaleList: the current locales in order of
 * preference); the callers read no member of it.
 */
public interface CurrentState {
}
