package app.core

/** An HTTP 401/403 from the Xtream server: the credentials were refused or have expired. */
class AuthError(code: Int, message: String) : ApiException(code, message)
