/*
 * Serves sticker packs to the messenger as a content provider: metadata of all packs or of one,
 * the sticker rows of a pack, and each sticker or tray file as a read-only descriptor. Every
 * lookup goes through packs() and find(). A subclass that overrides packs() and openFile()
 * therefore serves another source under the same URI scheme. onCreate registers the URI patterns
 * and must run before any query or file request. Inserts, deletes and updates are rejected.
 */
package com.fp.stickerbox.whats_stickers_related_code.content_provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fp.stickerbox.whats_stickers_related_code.model.Sticker;
import com.fp.stickerbox.whats_stickers_related_code.model.StickerPack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves the app's sticker packs to the messenger: metadata of every pack or of one pack, the
 * sticker list of a pack, and each sticker file from files/&lt;identifier&gt;. The packs are
 * {@link #stickerPackList}: null until PackListFetchTask first fills it from the server.
 */
public class StickerContentProviderServer extends ContentProvider {
    public static ArrayList<StickerPack> stickerPackList;

    /**
     * Codes returned by the matcher. Any other URI matches NO_MATCH and is rejected by query and
     * getType.
     */
    private static final int METADATA_ALL = 1, METADATA_ONE = 2, STICKERS = 3, STICKER_FILE = 4;
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private String authority;

    @Override
    public boolean onCreate() {
        // The authority is the runtime class name, so each subclass registers its own patterns.
        // Incoming URIs must carry exactly this authority to match.
        authority = getClass().getName();
        matcher.addURI(authority, "metadata", METADATA_ALL);
        matcher.addURI(authority, "metadata/*", METADATA_ONE);
        matcher.addURI(authority, "stickers/*", STICKERS);
        // The segments are stickers_asset, identifier and file name; openAssetFile reads the last
        // two by index 1 and 2.
        matcher.addURI(authority, "stickers_asset/*/*", STICKER_FILE);
        return true;
    }

    protected List<StickerPack> packs() {
        ArrayList<StickerPack> list = stickerPackList;
        // Before the list is first filled, every query sees no packs. Afterwards callers iterate a
        // copy rather than the shared list.
        return list == null ? Collections.<StickerPack>emptyList() : new ArrayList<>(list);
    }

    /** The sticker or tray file of a pack. */
    protected AssetFileDescriptor openFile(String identifier, String fileName) throws IOException {
        File folder = new File(getContext().getFilesDir(), identifier);
        File file = new File(folder, fileName);
        // Rejects names that resolve outside the pack folder, such as ../other/x.webp. Appending
        // the separator also stops a sibling folder such as id2 from passing as inside id.
        if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
            throw new FileNotFoundException("Not a file of the pack: " + fileName);
        }
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // The descriptor covers the whole file, from offset 0 to its length.
        return new AssetFileDescriptor(fd, 0, file.length());
    }

    @Nullable
    private StickerPack find(String identifier) {
        for (StickerPack pack : packs()) {
            // The first pack with an equal identifier wins; any later duplicate is never served.
            if (pack.identifier.equals(identifier)) return pack;
        }
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        switch (matcher.match(uri)) {
            case METADATA_ALL:
                return metadata(uri, packs());
            case METADATA_ONE: {
                StickerPack pack = find(uri.getLastPathSegment());
                // An unknown identifier gives an empty cursor, not an error.
                return metadata(uri, pack == null ? Collections.<StickerPack>emptyList() : Collections.singletonList(pack));
            }
            case STICKERS: {
                MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
                StickerPack pack = find(uri.getLastPathSegment());
                if (pack != null) {
                    for (Sticker sticker : stickersOf(pack)) {
                        // Emojis go out as one comma-joined string, e.g. ["a", "b"] becomes "a,b".
                        // A sticker with no emojis gives an empty string.
                        cursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.emojis)});
                    }
                }
                // Registers the URI so the cursor is told to re-query when that URI is reported
                // changed.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            }
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * Returns the stickers set on the pack, or else those listed from files/<identifier>, as
     * StickerPack.stickersIn decides.
     */
    protected List<Sticker> stickersOf(StickerPack pack) {
        return pack.stickersIn(getContext().getFilesDir());
    }

    private Cursor metadata(Uri uri, List<StickerPack> packs) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name",
                "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
                "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
                "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
                "animated_sticker_pack"});
        for (StickerPack p : packs) {
            // Values must follow the column order above; the two boolean flags go out as 1 or 0.
            cursor.addRow(new Object[]{p.identifier, p.name, p.publisher, p.trayImageFile, p.androidPlayStoreLink,
                    p.iosAppStoreLink, p.publisherEmail, p.publisherWebsite, p.privacyPolicyWebsite,
                    p.licenseAgreementWebsite, p.imageDataVersion, p.avoidCache ? 1 : 0, p.animatedStickerPack ? 1 : 0});
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Nullable
    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        // The pack is checked before any file is opened, so files are served only for a pack that
        // packs() currently returns.
        if (matcher.match(uri) != STICKER_FILE || find(segments.get(1)) == null) {
            throw new FileNotFoundException("Not a sticker of a known pack: " + uri);
        }
        try {
            return openFile(segments.get(1), segments.get(2));
        } catch (IOException e) {
            // IOException is rethrown as FileNotFoundException, the only checked exception this
            // override may throw.
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        switch (matcher.match(uri)) {
            case METADATA_ALL: return "vnd.android.cursor.dir/vnd." + authority + ".metadata";
            case METADATA_ONE: return "vnd.android.cursor.item/vnd." + authority + ".metadata";
            case STICKERS: return "vnd.android.cursor.dir/vnd." + authority + ".stickers";
            case STICKER_FILE: {
                String name = uri.getLastPathSegment();
                // Only the file name decides the type: a .png name gives image/png, and any other
                // name, including a null one, gives image/webp.
                return name != null && name.endsWith(".png") ? "image/png" : "image/webp";
            }
            default: throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
