package app.core

/** The presence heartbeat that runs while the app is in the foreground is [FeedbackSender]. */
typealias PresenceHeartbeatManager = FeedbackSender
