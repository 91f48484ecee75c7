package app.core

/** Bytes received and sent through the tunnel since it came up. */
data class TrafficData(val rxBytes: Long, val txBytes: Long)
