package app.core

/** The branding the panel returns (probe and branding endpoint) is parsed as [BrandingResponse]. */
typealias SettingsAccount = BrandingResponse
