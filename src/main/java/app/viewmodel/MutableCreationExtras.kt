/*
 * Copies every entry of initialExtras into its own extras when constructed.
 */
package app.viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
): CreationExtras() {

    init {
        extras.putAll(initialExtras.extras)
    }

}
