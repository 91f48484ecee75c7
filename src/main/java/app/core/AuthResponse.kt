/*
 * Holds an optional user info, server info and channel list, compared field by field in equals and
 * combined with the 31-multiplier scheme in hashCode; only the user info can be read from outside.
 */
package app.core

class AuthResponse {
    private var user_info: XtreamUserInfo? = null
    private var server_info: XtreamServerInfo? = null
    private var available_channels: List<String>? = null

    public override fun equals(`null`: Any?): Boolean {
        if (this === `null`) return true
        if (`null` !is AuthResponse) return false
        if (user_info != `null`.user_info) return false
        if (server_info != `null`.server_info) return false
        if (available_channels != `null`.available_channels) return false
        return true
    }

    public override fun hashCode(): Int {
        // A null field hashes to 0 through Kotlin's nullable hashCode extension, so no null check
        // is needed here.
        var result: Int = user_info.hashCode()
        result = (result * 31
                + server_info.hashCode())
        result = result * 31 + available_channels.hashCode()
        return result
    }

    val userInfo: XtreamUserInfo?
        get() = user_info

    public override fun toString(): String {
        return "XtreamAuthResponse(user_info=" + user_info + ", server_info=" + server_info + ", available_channels=" + available_channels + ")"
    }
}
