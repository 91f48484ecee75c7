/*
 * An immutable value, read from the panel's JSON by Gson or built through the constructor; the
 * getters only return the stored fields.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * One in-app notification sent by the panel (notifications response). Dismissible ones can be
 * hidden by the user; highlighted ones are drawn with the accent colour; url, when present, is
 * opened on click.
 */
public final class NotificationItem {
    /**
     * Each JSON key matches its field name. With no no-argument constructor, Gson fills the fields
     * reflectively, so a missing key leaves a string null and a boolean false.
     */
    @SerializedName("id")
    private final String id;
    @SerializedName("title")
    private final String title;
    @SerializedName("message")
    private final String message;
    @SerializedName("url")
    private final String url;
    @SerializedName("dismissible")
    private final boolean dismissible;
    @SerializedName("highlighted")
    private final boolean highlighted;

    public NotificationItem(String id, String title, String message, String url, boolean dismissible, boolean highlighted) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.url = url;
        this.dismissible = dismissible;
        this.highlighted = highlighted;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Callers must check for null before opening the link.
     */
    public final String getUrl() {
        return this.url;
    }

    public final boolean isDismissible() {
        return this.dismissible;
    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }
}
