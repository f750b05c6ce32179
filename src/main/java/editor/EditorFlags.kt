package editor

/**
 * When set, the text editor hides its Done button and shows no cropped picture.
 */
object EditorFlags {
    var hideDoneButton = false
}
