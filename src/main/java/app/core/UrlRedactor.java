package app.core;

public abstract class UrlRedactor {
    /**
     * Group 1 keeps the path prefix, and the following segment up to '?' or whitespace is masked.
     */
    public static final TextPattern mediaPathPattern = new TextPattern("(?i)(/(?:live|movie|series|timeshift)/)[^?\\s]+");
    /**
     * Keeps the "?username=" or "&password=" prefix and masks the value up to the next '&'.
     */
    public static final TextPattern credentialPattern = new TextPattern("(?i)([?&](?:username|password)=)[^&\\s]+");

    // Masks stream paths and credentials and returns the masked text.
    public static String redactUrl(String url) {
        String masked = mediaPathPattern.replace(url, "$1***");
        return credentialPattern.replace(masked, "$1***");
    }
}
