/*
 * Continuation used by the suspending fetch in EmojiMerge. It stores the value it is resumed with
 * and marks its label, then re-enters loadMergedEmoji with itself as the continuation.
 */
package app.emoji.support;

import com.fp.stickerbox.prank.emojimerge.EmojiMerge;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.fp.stickerbox.prank.emojimerge.EmojiMerge", f = "EmojiMerge.kt", l = {210}, m = "fetchGuessEmoji")
public final class FetchGuessEmojiContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final EmojiMerge merge;
    // The state label and the resumed value are read back by the suspend function when it is
    // re-entered.
    public int label;
    public Object result;
    public EmojiMerge emojiMerge;

    public FetchGuessEmojiContinuation(EmojiMerge emojiMerge, kotlin.coroutines.Continuation<? super FetchGuessEmojiContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.merge = emojiMerge;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed so the suspend function continues its state machine
        this.label |= Integer.MIN_VALUE;
        // Passes this continuation so the callee receives the updated label and the stored result.
        return this.merge.loadMergedEmoji(null, null, this);
    }
}
