package app.common

/**
 * The sticker side's current navigation destination, written by DashboardDestinationListener and
 * read by the dashboard's back handling.
 */
object AppState {
    var currentDestinationId: Int = 0
}
