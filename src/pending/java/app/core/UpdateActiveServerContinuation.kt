package app.core

/**
 * Switch the active account to a different server
 */
suspend fun XtreamRepository.updateActiveAccountServer(user: User, server: Server) {
    // Update user's active server
    authenticationRepository.updateActiveServer(user, server.id)

    // Force re-authenticate with the new server
    refreshSession(server.id, forceDataReload = true)
}
