package app.emoji.support;

import com.fp.stickerbox.prank.emojimerge.EmojiMerge;

/**
 * Resumption state for loadMergedEmoji; invokeSuspend re-enters it with this object so it
 * continues from label and result instead of starting over.
 */
@yj.e_2(c = "com.fp.stickerbox.prank.emojimerge.EmojiMerge", f = "EmojiMerge.kt", l = {210}, m = "fetchGuessEmoji")
public final class FetchGuessEmojiContinuation extends yj.c_2 {
    public final EmojiMerge merge;
    public int label;
    public Object result;
    public EmojiMerge emojiMerge;

    public FetchGuessEmojiContinuation(EmojiMerge emojiMerge, wj.d_2<? super FetchGuessEmojiContinuation> completion) {
        super((wj.d_2) completion);
        this.merge = emojiMerge;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed so the suspend function continues its state machine
        this.label |= Integer.MIN_VALUE;
        return EmojiMerge.loadMergedEmoji(this.merge, null, null, this);
    }
}
