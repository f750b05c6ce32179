package com.elrivik.backgrounderaser.dataclass

import android.net.Uri

/** An image on the device, as the image picker sheet offers it. */
class LocalImage(val uri: Uri)
