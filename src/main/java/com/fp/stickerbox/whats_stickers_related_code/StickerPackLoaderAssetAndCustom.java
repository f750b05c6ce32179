/*
 * Reads sticker pack metadata from the app's sticker content provider, then each pack's sticker
 * list and every sticker file, and passes each completed pack to the validator. fetchStickerPacks
 * drives the sequence: it parses pack rows with fetchFromContentProvider, rejects duplicate
 * identifiers and an empty result, then calls getStickersForPack for each pack. getStickersForPack
 * lists the pack's stickers through fetchFromContentProviderForStickers and reads each file with
 * fetchStickerAsset to record its size. Both content URIs are built by hand with the same provider
 * authority. Failures are mostly raised as IllegalStateException, so one bad pack stops the whole
 * load.
 */
package com.fp.stickerbox.whats_stickers_related_code;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderAssets;
import com.fp.stickerbox.whats_stickers_related_code.model.Sticker;
import com.fp.stickerbox.whats_stickers_related_code.model.StickerPack;
import com.fp.stickerbox.whats_stickers_related_code.sticker_validator.StickerPackValidatorAssetsAndCustom;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Class that fetches the StickerPacks from the content provider.
 */
public class StickerPackLoaderAssetAndCustom {

    /**
     * Builds one StickerPack per cursor row. The do-while reads the first row before testing
     * anything, so it expects at least one row, and getColumnIndexOrThrow throws
     * IllegalArgumentException when a named column is absent.
     */
    @SuppressLint("Range")
    @NonNull
    private static ArrayList<StickerPack> fetchFromContentProvider(Cursor cursor) {
        ArrayList<StickerPack> stickerPackList = new ArrayList<>();

        cursor.moveToFirst();
        do {
            final String identifier = cursor.getString(cursor.getColumnIndexOrThrow(
                    "sticker_pack_identifier"));
            final String name = cursor.getString(cursor.getColumnIndexOrThrow(
                    "sticker_pack_name"));
            final String publisher = cursor.getString(cursor.getColumnIndexOrThrow(
                    "sticker_pack_publisher"));
            final String trayImage = cursor.getString(cursor.getColumnIndexOrThrow(
                    "sticker_pack_icon"));
            final String androidPlayStoreLink = cursor.getString(cursor.getColumnIndexOrThrow(
                    "android_play_store_link"));
            final String iosAppLink = cursor.getString(cursor.getColumnIndexOrThrow(
                    "ios_app_download_link"));
            final String publisherEmail = cursor.getString(cursor.getColumnIndexOrThrow(
                    "sticker_pack_publisher_email"));
            final String publisherWebsite = cursor.getString(cursor.getColumnIndexOrThrow(
                    "sticker_pack_publisher_website"));
            final String privacyPolicyWebsite = cursor.getString(cursor.getColumnIndexOrThrow(
                    "sticker_pack_privacy_policy_website"));
            final String licenseAgreementWebsite = cursor.getString(cursor.getColumnIndexOrThrow(
                    "sticker_pack_license_agreement_website"));
            final String imageDataVersion = cursor.getString(cursor.getColumnIndexOrThrow(
                    "image_data_version"));
            // Flag columns hold numbers; only a positive value reads as true.
            final boolean avoidCache = cursor.getShort(cursor.getColumnIndexOrThrow(
                    "whatsapp_will_not_cache_stickers")) > 0;
            final boolean animatedStickerPack = cursor.getShort(cursor.getColumnIndexOrThrow(
                    "animated_sticker_pack")) > 0;
            StickerPack stickerPack = new StickerPack(identifier, name, publisher, trayImage,
                    publisherEmail, publisherWebsite, privacyPolicyWebsite, licenseAgreementWebsite,
                    imageDataVersion, avoidCache, animatedStickerPack);
            // The store links are not constructor arguments, so they are set after construction.
            stickerPack.setAndroidPlayStoreLink(androidPlayStoreLink);
            stickerPack.setIosAppStoreLink(iosAppLink);
            stickerPackList.add(stickerPack);
        } while (cursor.moveToNext());
        return stickerPackList;
    }


    @SuppressLint("Range")
    @NonNull
    private static List<Sticker> fetchFromContentProviderForStickers(String identifier, ContentResolver contentResolver) {
        final Uri uri = getStickerListUri(identifier);
        final Cursor cursor = contentResolver.query(uri, new String[]{"sticker_file_name", "sticker_emoji"}, null, null, null);

        List<Sticker> stickers = new ArrayList<>();
        // A null or empty cursor gives an empty sticker list rather than an error.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                final String name = cursor.getString(cursor.getColumnIndexOrThrow("sticker_file_name"));
                final String emojisConcatenated = cursor.getString(cursor.getColumnIndexOrThrow("sticker_emoji"));
                List<String> emojis = new ArrayList<>(3);
                // Emojis arrive as one comma-separated string, so "x,y" gives two entries;
                // Arrays.asList returns a fixed-size list, unlike the ArrayList kept when the
                // value is empty or null.
                if (!TextUtils.isEmpty(emojisConcatenated)) {
                    emojis = Arrays.asList(emojisConcatenated.split(","));
                }
                stickers.add(new Sticker(name, emojis));
            } while (cursor.moveToNext());
        }
        if (cursor!=null) cursor.close();
        return stickers;
    }

    @NonNull
    public static byte[] fetchStickerAsset(@NonNull String identifier, @NonNull String name, ContentResolver contentResolver) throws IOException {
        // try-with-resources closes both streams, also when the IOException below is thrown; a
        // null resource is skipped when closing.
        try (InputStream inputStream = contentResolver.openInputStream(getStickerAssetUri(identifier, name));
             ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
            if (inputStream == null) {
                throw new IOException("cannot read sticker asset:" + identifier + "/" + name);
            }
            int read;
            // Reads in chunks until the stream returns -1; a 40000-byte file needs at least three
            // reads, since each returns at most 16384 bytes.
            byte[] data = new byte[16384];

            while ((read = inputStream.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, read);
            }
            return buffer.toByteArray();
        }
    }

    @NonNull
    public static ArrayList<StickerPack> fetchStickerPacks(Context context) {
        final ContentResolver contentResolver = context.getContentResolver();
        // Each row of this query is parsed as one pack.
        @SuppressLint("Recycle") final Cursor cursor = contentResolver.query(StickerContentProviderAssets.AUTHORITY_URI, null, null, null, null);
        if (cursor == null)
            throw new IllegalStateException("could not fetch from content provider, com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderAssets");
        HashSet<String> identifierSet = new HashSet<>();
        ArrayList<StickerPack> stickerPackList;
        try {
            // The finally block releases the cursor even if parsing throws.
            stickerPackList = fetchFromContentProvider(cursor);
        } finally {
            cursor.close();
        }
        for (StickerPack stickerPack : stickerPackList) {
            // Identifiers form the pack segment of the sticker and asset URIs, so a second pack
            // with an identifier already seen stops the load.
            if (identifierSet.contains(stickerPack.identifier)) {
                throw new IllegalStateException("sticker pack identifiers should be unique, there are more than one pack with identifier:" + stickerPack.identifier);
            }
            identifierSet.add(stickerPack.identifier);


        }
        if (stickerPackList.isEmpty()) {
            throw new IllegalStateException("There should be at least one sticker pack in the app");
        }
        for (StickerPack stickerPack : stickerPackList) {
            // Each pack gets its sticker list, with file sizes, before it reaches the validator.
            List<Sticker> stickers = getStickersForPack(context, stickerPack);
            stickerPack.setStickers(stickers);
            StickerPackValidatorAssetsAndCustom.verifyStickerPackValidity(context, stickerPack);
        }
        return stickerPackList;
    }

    public static Uri getStickerAssetUri(String packName, String stickerName) {
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority("com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderAssets")
                .appendPath("stickers_asset")
                .appendPath(packName)
                .appendPath(stickerName)
                .build();
    }

    private static Uri getStickerListUri(String identifier) {
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority("com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderAssets")
                .appendPath("stickers")
                .appendPath(identifier)
                .build();
    }

    @NonNull
    private static List<Sticker> getStickersForPack(Context context, StickerPack stickerPack) {
        List<Sticker> stickers = fetchFromContentProviderForStickers(stickerPack.identifier, context.getContentResolver());
        for (Sticker sticker : stickers) {
            try {

                // The whole file is read only to learn its byte count for setSize.
                byte[] stickerBytes = fetchStickerAsset(stickerPack.identifier, sticker.imageFileName, context.getContentResolver());
                if (stickerBytes.length <= 0) {
                    // The catch below does not handle IllegalStateException, so an empty file
                    // keeps this message, while read errors and bad URIs are rethrown as a
                    // missing-asset error with the cause attached.
                    throw new IllegalStateException("Asset file is empty, pack: " + stickerPack.name + ", sticker: " + sticker.imageFileName);
                }
                sticker.setSize(stickerBytes.length);

            } catch (IOException | IllegalArgumentException e) {

                throw new IllegalStateException("Asset file doesn't exist. pack: " + stickerPack.name +
                        ", sticker: " + sticker.imageFileName, e);
            }
        }
        return stickers;
    }

}
