/*
 * Exception that carries a numeric code, kept private, alongside its message.
 */
package app.core

open class ApiException(
    private val code: Int,
    message: String?,
) : Exception(message)
