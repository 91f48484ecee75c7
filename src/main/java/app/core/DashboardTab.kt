/*
 * Four dashboard sections; the entries carry no data, only identity and order.
 */
package app.core

/** The tabs of the dashboard; selecting one loads its content. */
enum class DashboardTab {
    HOME,
    LIVE,
    MOVIES,
    SERIES,
}
