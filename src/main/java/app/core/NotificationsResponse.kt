package app.core

import com.google.gson.annotations.SerializedName

/**
 * Notifications List Response Models
 */
data class NotificationsResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("notifications") val notifications: List<NotificationItem> = emptyList(),
    @SerializedName("count") val count: Int = 0,
    @SerializedName("error") val error: String? = null
)
