package app.core

/**
 * The panel branding repository (fetch, cache, licence and snapshot checks, block state) is
 * AccountRepository2; view models and jobs take it under this name.
 */
typealias BrandingRepository = AccountRepository2
