package app.core

/** The details and live player view models name the player settings store SettingsRepository. */
typealias SettingsRepository = PlayerSettingsStore
