package app.core

/**
 * The device MAC store ("cb_mac_prefs") under the name the favourites sync, the feedback sender
 * and the VPN manager use.
 */
typealias MacPrefs = MacAddressResolver
