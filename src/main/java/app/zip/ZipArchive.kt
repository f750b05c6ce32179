package app.zip

import net.lingala.zip4j.ZipFile

/**
 * A zip archive on disk (zip4j). The app holds no password for its archives, so decrypt() leaves
 * the archive as it is and an encrypted entry fails in extractAll.
 */
class ZipArchive(path: String) : ZipFile(path) {
    fun decrypt() {}
}
