/*
 * Takes one snapshot of the stored favorites and lists the other accounts on this device that
 * still hold favorites, largest first. Each map key is split into an account id, a device id and a
 * username. A key matching all three current values is left out, and so is a key from another
 * device. Keys with fewer than three parts or with no stored items are skipped.
 */
package app.core

import com.torbevio.cbplayer.core.cache.FavoritesState
import com.torbevio.cbplayer.core.favorites.FavoritesRepository
import com.torbevio.cbplayer.core.favorites.OldAccountInfo
import kotlinx.coroutines.flow.first

class FavoritesMigration(
    private val repository: FavoritesRepository,
    private val currentAccountId: String,
    private val currentDeviceId: String,
    private val currentUsername: String
) {
    suspend fun migrate(): List<com.torbevio.cbplayer.core.favorites.OldAccountInfo> {
        val state: FavoritesState = repository.dataStore.data.first()
        
        val oldAccounts = mutableListOf<com.torbevio.cbplayer.core.favorites.OldAccountInfo>()
        
        state.favoritesByUserMap.forEach { (storedUserKey, userFavs) ->
            if (userFavs.itemsCount > 0) {
                val parts = storedUserKey.split("@")
                if (parts.size >= 3) {
                    val storedAccountId = parts[0]
                    val storedDeviceIdBase = parts[1]
                    // The username takes everything after the second "@", so "a1@dev9@bob@x" gives
                    // account "a1", device "dev9" and username "bob@x".
                    val storedUsername = parts.drop(2).joinToString("@")
                    
                    val isExactMatch = (storedUsername == currentUsername && 
                                       storedDeviceIdBase == currentDeviceId && 
                                       storedAccountId == currentAccountId)
                    
                    if (isExactMatch) {
                        // Current account: not listed as an old account
                    } else if (storedDeviceIdBase == currentDeviceId) {
                         // Same device but different account or username - add to old accounts
                        val oldFavoritesCount = repository.liveFavoritesRepository.getFavorites(storedUserKey).size + userFavs.itemsCount
                        oldAccounts.add(com.torbevio.cbplayer.core.favorites.OldAccountInfo(storedAccountId, storedUserKey, oldFavoritesCount))
                    }
                }
            }
        }
        
        return oldAccounts.sortedByDescending { it.favoritesCount }
    }
}
