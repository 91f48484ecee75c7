/*
 * Creates a Notification.Builder bound to the given context and notification channel id.
 */
package app.core;

import android.app.Notification;
import android.content.Context;

public abstract class NotificationBuilders {
    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
