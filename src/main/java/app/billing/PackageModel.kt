/*
 * Describes one selectable plan; packagePrice has a default and isSelected can change.
 */
package app.billing

data class PackageModel(
    val id: String,
    val packageType: String,
    val packagePrice: String = "__/__",
    var isSelected: Boolean
)
