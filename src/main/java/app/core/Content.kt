package app.core

/**
 * A live channel as the content lists show it (the repository's channel lists, the OSD):
 * [LiveChannelContent] under the name the repository uses; `Content.fromChannel` builds one from
 * the panel's channel entry.
 */
typealias Content = LiveChannelContent
