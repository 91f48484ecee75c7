package app.core

/**
 * The Coil image loader built for panel images (branding logos and backgrounds) on the panel's
 * OkHttp client; the view models and screens that show branding images take it under this name.
 */
typealias PanelImageLoader = coil.ImageLoader
