package app.core

/**
 * Body of the account registration sent to the panel after a successful login: the device's MAC
 * (the login passes it as its kind), the server and the credentials, the same body as a device
 * registration.
 */
typealias AccountRegistration = RegisterMacRequest
