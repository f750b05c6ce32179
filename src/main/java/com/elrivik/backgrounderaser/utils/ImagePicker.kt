package com.elrivik.backgrounderaser.utils

import com.elrivik.backgrounderaser.dataclass.LocalImage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Image picker bottom sheet: a tapped image (AppClickListener) goes to the listener, then the sheet closes. */
class ImagePicker {
    interface OnImageSelectedListener {
        fun onImageSelected(image: LocalImage)
    }

    class Sheet : BottomSheetDialogFragment() {
        var listener: OnImageSelectedListener? = null

        fun dismissSheet() = dismiss()
    }
}
