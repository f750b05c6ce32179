package databinding

/** The create-sound details screen's binding stands under this name in the fragment. */
typealias FragmentCreateSoundDetBinding = app.databinding.InputDialogBinding
