package com.torbevio.cbplayer.core.vpn

import com.wireguard.android.backend.GoBackend

/**
 * Sotto-classe di com.wireguard.android.backend.GoBackend.VpnService.
 */
class CbVpnService : GoBackend.VpnService()
