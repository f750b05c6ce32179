/*
 * Injection target that ActivityInjector casts the generated component to.
 */
package app.sticker.callbacks;

import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity;

public interface ComponentInjector 
{
    void inject(ServerStickerPackDetailsActivity serverStickerPackDetailsActivity);
}
