/*
 * Reports whether the messenger apps already hold a pack of this app. Each installed and enabled
 * app is asked through the whitelist-check provider it publishes. The question is a content query
 * whose result column holds 1 for a known pack. isWhitelisted combines the answers so that an
 * absent app does not count against the pack. Each query needs only a Context, the pack identifier
 * and the authority of the provider that serves the pack.
 */
package com.fp.stickerbox.whats_stickers_related_code

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Asks the messenger apps (consumer and business) whether a pack of this app is already added,
 * through the whitelist-check provider each of them exports.
 */
object WhitelistCheck {
    const val CONSUMER_WHATSAPP_PACKAGE_NAME = "com.whatsapp"
    const val SMB_WHATSAPP_PACKAGE_NAME = "com.whatsapp.w4b"
    /**
     * Appended to a package name to form the provider authority, e.g.
     * com.whatsapp.provider.sticker_whitelist_check.
     */
    private const val CONTENT_PROVIDER = ".provider.sticker_whitelist_check"
    private const val QUERY_PATH = "is_whitelisted"
    private const val QUERY_RESULT_COLUMN_NAME = "result"

    /** True when the pack is added in every installed messenger, and at least one is installed. */
    @JvmStatic
    fun isWhitelisted(context: Context, identifier: String, authority: String): Boolean {
        val pm = context.packageManager
        val consumer = isWhatsAppConsumerAppInstalled(pm)
        val smb = isWhatsAppSmbAppInstalled(pm)
        // With neither app installed the answer is false, not the true that the next expression
        // would give when both sides are skipped.
        if (!consumer && !smb) return false
        // Each app counts only when installed. If only the consumer app is installed and has the
        // pack, the result is true. If both are installed and the business app lacks the pack, the
        // result is false.
        return (!consumer || isStickerPackWhitelistedInWhatsAppConsumer(context, identifier, authority)) &&
            (!smb || isStickerPackWhitelistedInWhatsAppSmb(context, identifier, authority))
    }

    @JvmStatic
    fun isWhatsAppConsumerAppInstalled(pm: PackageManager) = isPackageInstalled(CONSUMER_WHATSAPP_PACKAGE_NAME, pm)

    @JvmStatic
    fun isWhatsAppSmbAppInstalled(pm: PackageManager) = isPackageInstalled(SMB_WHATSAPP_PACKAGE_NAME, pm)

    @JvmStatic
    fun isPackageInstalled(packageName: String, pm: PackageManager): Boolean = try {
        // An app that is installed but disabled counts as not installed.
        pm.getApplicationInfo(packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun isStickerPackWhitelistedInWhatsAppConsumer(context: Context, identifier: String, authority: String) =
        isWhitelistedFromProvider(context, identifier, authority, CONSUMER_WHATSAPP_PACKAGE_NAME)

    @JvmStatic
    fun isStickerPackWhitelistedInWhatsAppSmb(context: Context, identifier: String, authority: String) =
        isWhitelistedFromProvider(context, identifier, authority, SMB_WHATSAPP_PACKAGE_NAME)

    private fun isWhitelistedFromProvider(context: Context, identifier: String, authority: String, packageName: String): Boolean {
        val providerAuthority = packageName + CONTENT_PROVIDER
        // When the provider cannot be resolved, the pack is reported as not added and no query is
        // made.
        if (context.packageManager.resolveContentProvider(providerAuthority, 0) == null) return false
        val uri = Uri.Builder().scheme("content").authority(providerAuthority).appendPath(QUERY_PATH)
            .appendQueryParameter("authority", authority).appendQueryParameter("identifier", identifier).build()
        // A null or empty cursor falls through to false. getColumnIndexOrThrow throws if the
        // result column is absent. use closes the cursor on every path, including the early
        // return.
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getInt(cursor.getColumnIndexOrThrow(QUERY_RESULT_COLUMN_NAME)) == 1
        }
        return false
    }
}
