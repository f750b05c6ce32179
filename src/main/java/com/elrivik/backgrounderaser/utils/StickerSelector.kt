package com.elrivik.backgrounderaser.utils

import app.stickers.StickerItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Sticker selector bottom sheet: a tapped sticker (MultiClickListener kind 3) goes to the listener, then the sheet closes. */
class StickerSelector {
    interface OnStickerSelectedListener {
        fun onStickerSelected(sticker: StickerItem)
    }

    class Sheet : BottomSheetDialogFragment() {
        var listener: OnStickerSelectedListener? = null

        fun dismissSheet() = dismiss()
    }
}
