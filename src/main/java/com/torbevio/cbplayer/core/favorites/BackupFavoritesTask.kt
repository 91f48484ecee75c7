/*
 * Gathers a user's regular favorites and live-channel favorites into one FavoriteItem list, sends
 * it as JSON through NativeApiBridge, and turns the reply into a BackupResult. The last-backup
 * timestamp is updated only when the reply reports success. Exceptions are returned as Error
 * results rather than thrown.
 */
package com.torbevio.cbplayer.core.favorites

import app.core.NativeApiBridge

import com.google.gson.JsonSyntaxException

/**
 * Сохранить бэкап избранного
 */
suspend fun backupFavorites(
    service: FavoritesBackupService,
    userKey: String
): BackupResult {
    return try {
        // Собираем обычное избранное
        val regularFavorites = service.favoritesRepository.getAllFavorites(userKey)

        // Собираем live-каналы (конвертируем в FavoriteItem)
        val liveChannels = service.liveFavoritesRepository.getFavorites(userKey)
        // Live entries are passed positionally into FavoriteItem, typed LIVE with null as the
        // fourth argument, so the order must match FavoriteItem's constructor.
        val liveFavorites = liveChannels.map { fav ->
            FavoriteItem(
                fav.streamId,
                FavoriteType.LIVE,
                fav.title,
                null,
                fav.logoUrl,
                fav.timestampMs,
                fav.username,
                fav.isKids
            )
        }

        // Объединяем
        val allFavorites = regularFavorites + liveFavorites

        // With nothing to send, no request is made, and the backup timestamp stays unchanged.
        if (allFavorites.isEmpty()) {
            return BackupResult.Success(0)
        }

        // Создаём запрос
        val requestJson = service.gson.toJson(allFavorites)

        // Отправляем
        val responseBody = NativeApiBridge.performFavoritesBackupSave(
            userKey = userKey,
            favoritesJson = requestJson
        )

        // ✅ Защита от пустого ответа
        if (responseBody.isBlank()) {
            return BackupResult.Error("empty_response")
        }

        val response = service.gson.fromJson(responseBody, BackupResponse::class.java)

        // success is nullable, so a missing field counts as failure.
        if (response.success == true) {
            // Обновляем время последнего бэкапа
            service.favoritesRepository.updateLastBackupTimestamp(
                userKey,
                System.currentTimeMillis()
            )

            BackupResult.Success(allFavorites.size)
        } else {
            BackupResult.Error(response.error ?: "unknown_error")
        }
    } catch (e: JsonSyntaxException) {
        // Must stay before the generic catch, since JsonSyntaxException is an Exception and would
        // otherwise be caught there.
        BackupResult.Error("json_parse_error")

    } catch (e: Exception) {
        BackupResult.Error(e.message ?: "unknown_error")
    }
}
