package state

/**
 * Process-wide flags of the sticker editors.
 */
object ActivityState {
    /** A crop screen of the image cropper is open. */
    var cropInProgress = false
    var isCropping = false
    var isLoading = false
    /** The text editor was opened from the sticker source picker. */
    var cropStartedFromCustomStickers = false
    var isTextEditing = false
}
