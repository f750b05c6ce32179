/*
 * A single Robolectric test launches the dashboard with native graphics, runs the main looper for
 * a set time, then reports what is on screen. The time is two seconds by default, or the
 * start.seconds property in seconds. The StubServerRule rule runs around the test. Every shown
 * non-blank text is printed, found depth first by collectTexts. The decor view is drawn into a
 * bitmap saved as a PNG. The test fails only when the screen holds no text at all.
 */
package com.fp.stickerbox;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): starts the backend stand-in, launches the launcher activity with
 * StickersApplication under Robolectric, lets the main looper run, prints the texts on the screen and writes
 * a PNG screenshot to target/start-screen.png (or -Dstart.png=FILE).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Rule public StubServerRule server = new StubServerRule();

    @Test
    public void start() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Long.getLong reads a system property and falls back to 2 when it is missing or not a
        // number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("start.seconds", 2)));
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== On the screen (" + activity.getClass().getSimpleName() + ") ==");
        for (String t : texts) System.out.println(t);
        File png = new File(System.getProperty("start.png", "target/start-screen.png"));
        // getAbsoluteFile is needed because a bare relative name such as "shot.png" has no parent
        // and getParentFile would return null. mkdirs lets a fresh checkout write into target/.
        png.getAbsoluteFile().getParentFile().mkdirs();
        // A view that was never laid out has width or height 0, and createBitmap throws on 0. The
        // minimum of 1 still yields a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screenshot: " + png.getAbsolutePath());
        assertFalse("the start screen shows no text", texts.isEmpty());
    }

    /**
     * Recurses through the view tree, visiting children in index order. A view that is INVISIBLE
     * or GONE is skipped along with its whole subtree. Texts are trimmed, and blank ones are
     * dropped.
     */
    static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}
