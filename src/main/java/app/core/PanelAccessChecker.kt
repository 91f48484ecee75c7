package app.core

/**
 * The panel branding repository (AccountRepository2) under the name the view models and
 * repositories take it by; Java callers use AccountRepository2 itself.
 */
typealias PanelAccessChecker = AccountRepository2
