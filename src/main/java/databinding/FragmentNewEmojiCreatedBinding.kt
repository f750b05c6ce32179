package databinding

/** The merged-emoji result screen's data binding (layout fragment_new_emoji_created). */
typealias FragmentNewEmojiCreatedBinding = app.databinding.PreviewBindingBase
