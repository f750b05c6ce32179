package com.fp.stickerbox.whats_stickers_related_code.content_provider;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.fp.stickerbox.whats_stickers_related_code.model.StickerPack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The same contract as {@link StickerContentProviderServer} for packs shipped in the app's assets:
 * the packs of {@link #assetPackList}, their files read from assets/&lt;identifier&gt;.
 */
public class StickerContentProviderAssets extends StickerContentProviderServer {
    public static final Uri AUTHORITY_URI = new Uri.Builder().scheme("content")
            .authority(StickerContentProviderAssets.class.getName()).appendPath("metadata").build();
    public static final ArrayList<StickerPack> assetPackList = new ArrayList<>();

    @Override
    protected List<StickerPack> packs() {
        return new ArrayList<>(assetPackList);
    }

    @Override
    protected AssetFileDescriptor openFile(String identifier, String fileName) throws IOException {
        return getContext().getAssets().openFd(identifier + "/" + fileName);
    }
}
