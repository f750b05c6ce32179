package com.fp.stickerbox

import android.app.Dialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Closes the loading dialog after a fixed wait, whether or not the ad has arrived
suspend fun adLoadDelay(dialog: Ref.ObjectRef<Dialog>) {
    // The wait is 4000 ms. A null or failed dismiss is ignored so the flag is still cleared.
    delay(4000)
    try {
        dialog.element!!.dismiss()
    } catch (e: Exception) {
    }
    StickersApplication.isAdBlocked = false
}
