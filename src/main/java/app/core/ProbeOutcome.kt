/*
 * BrandingSuccess sits at top level yet still extends the sealed class, so exhaustive checks must
 * cover three cases.
 */
package app.core

/**
 * Result of probing one panel domain for its branding: Handled ends the search (a block was set),
 * Ignored moves on to the next domain, [BrandingSuccess] carries the branding.
 */
sealed class ProbeOutcome {
    object Handled : ProbeOutcome()
    object Ignored : ProbeOutcome()
}

class BrandingSuccess(val value: SettingsAccount) : ProbeOutcome()
