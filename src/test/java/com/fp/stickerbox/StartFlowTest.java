/*
 * Robolectric tests that drive DashboardActivity through its start flow. Each test launches the
 * activity, moves the main looper's clock forward by set amounts so timers and posted navigation
 * run, clicks views by id, and then checks three things: the nav controller's current destination,
 * the intents the activity started, and the flags in the STICKERS_SPF preferences. StubServerRule
 * serves the backend data for every test. The private helpers at the end (launch, idle, click,
 * destination, prefs, toWelcome) are shared by all the tests. AdConfig.INSTANCE is a singleton
 * that outlives a test, so any test that changes it relies on restoreConfig to put the saved value
 * back.
 */
package com.fp.stickerbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack;
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity;
import com.fp.stickerbox.ui.stickers_ui.activities.MyDesignsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.time.Duration;

import app.ads.AdConfig;

/**
 * The start flow as a user goes through it from the launcher: splash (consent, ads start,
 * continue), privacy, welcome, the onboarding slides, exit, the no-internet dialog, and the
 * emoji pack download of the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Rule public StubServerRule server = new StubServerRule();

    /**
     * This is read when the test instance is built, before any test body runs, so it holds the
     * value the singleton had before a test changed it.
     */
    private final int adMinIntervalA = AdConfig.INSTANCE.getAdMinIntervalA();

    @After
    public void restoreConfig() {
        // Without this reset, a test that sets the interval (the onboarding test sets 0) would
        // leave that value for later tests in the same process.
        AdConfig.INSTANCE.setAdMinIntervalA(adMinIntervalA);
    }

    @Test
    public void firstRunGoesFromSplashThroughPrivacyToWelcome() {
        DashboardActivity activity = launch();
        assertEquals(R.id.splashFragment, destination(activity));
        // Consent is not required here, so the ads start and the splash counts down to Continue.
        assertVisible(activity, R.id.SubscribeNow);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qrsProgressBar).getVisibility());
        // Eleven seconds of looper time covers the splash countdown; the progress bar turning GONE
        // is the sign that the countdown ended.
        idle(11_000);
        assertEquals(View.GONE, activity.findViewById(R.id.qrsProgressBar).getVisibility());

        // No interstitial or app-open ad fills, so Continue goes straight on; a first run shows the privacy screen.
        click(activity, R.id.continueTV);
        // Navigation after the click is posted to the looper, so the looper has to run before the
        // destination is read.
        idle(1_000);
        assertEquals(R.id.privacyPolicyFragment, destination(activity));

        // The policy link opens the browser; accepting leads to the welcome screen.
        click(activity, R.id.privacyPolicyTV);
        // getNextStartedActivity removes and returns the oldest recorded start, which here is the
        // one made by the link click.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        click(activity, R.id.acceptTV);
        idle(500);
        assertEquals(R.id.welcomeFragment, destination(activity));
        assertVisible(activity, R.id.premiumCL);
        // The flag is stored as the string "false", not as a boolean;
        // secondRunSkipsThePrivacyScreen and toWelcome write the same string to skip the privacy
        // screen.
        assertEquals("false", prefs().getString("firstTime", null));
    }

    @Test
    public void secondRunSkipsThePrivacyScreen() {
        // apply() updates the in-memory preferences at once, so the activity created next already
        // sees the flag.
        prefs().edit().putString("firstTime", "false").apply();
        DashboardActivity activity = launch();
        idle(11_000);
        click(activity, R.id.continueTV);
        idle(1_000);
        assertEquals(R.id.welcomeFragment, destination(activity));

        // Welcome: the prank entry opens the prank side, the premium panel the paywall, Home the home tab.
        click(activity, R.id.prankIV);
        assertEquals("com.fp.stickerbox.prank.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.premiumIV);
        assertEquals("com.fp.stickerbox.subscription.BillingActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.homeIV);
        idle(500);
        assertEquals(R.id.navigation_home, destination(activity));
    }

    @Test
    public void backFromWelcomeShowsTheExitScreen() {
        DashboardActivity activity = toWelcome();
        // onBackPressed is called directly instead of sending a key event, so the activity's own
        // back handling picks the destination.
        activity.onBackPressed();
        idle(500);
        assertEquals(R.id.exitFragment, destination(activity));

        // "My Creations" lists the user's own packs.
        click(activity, R.id.creationLL);
        // The name is compared through the imported class, so a rename of MyDesignsActivity is
        // followed here, unlike the string names checked elsewhere.
        assertEquals(MyDesignsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Go back returns to the welcome screen; Exit closes the app.
        click(activity, R.id.goBackTV);
        idle(500);
        assertEquals(R.id.welcomeFragment, destination(activity));
        // A second back press from the welcome screen opens the exit screen again, where exitTV is
        // found.
        activity.onBackPressed();
        idle(500);
        click(activity, R.id.exitTV);
        // isFinishing turns true as soon as finish() is called, before the looper runs any destroy
        // step.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onboardingSlidesLeadHomeOnAFirstRunWhenTheConfigSaysSo() {
        // With the interval at 0, accepting the policy leads to the onboarding slides. With the
        // default value, as in firstRunGoesFromSplashThroughPrivacyToWelcome, it leads to the
        // welcome screen.
        AdConfig.INSTANCE.setAdMinIntervalA(0);
        DashboardActivity activity = launch();
        idle(11_000);
        click(activity, R.id.continueTV);
        idle(1_000);
        click(activity, R.id.acceptTV);
        idle(1_000);
        assertEquals(R.id.howTouseOneFragment, destination(activity));

        ViewPager pager = activity.findViewById(R.id.htuviewPager);
        DotsIndicator dots = activity.findViewById(R.id.TabDots);
        // The adapter and the dots must agree: four pages and four dots.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.startbtn).getVisibility());
        // Index 3 is the last of the four pages. With smoothScroll set to false the pager jumps
        // without animation, so 500 ms of looper time is enough for the page change to show the
        // start button.
        pager.setCurrentItem(3, false);
        idle(500);
        assertVisible(activity, R.id.startbtn);
        // The expected text contains a literal newline, so any change to how the string is wrapped
        // fails this check.
        assertEquals("Create your \nown collections",
                ((TextView) activity.findViewById(R.id.tvonebigtext)).getText().toString());

        click(activity, R.id.startbtn);
        idle(500);
        assertEquals(R.id.navigation_home, destination(activity));
        // Finishing onboarding stores the first-run flag, just as accepting the policy does in the
        // first test.
        assertEquals("false", prefs().getString("firstTime", null));
    }

    @Test
    public void withoutInternetTheSplashWaitsForReconnect() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the shadow ConnectivityManager reports no connection, and the
        // splash shows its reconnect dialog during setup.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DashboardActivity activity = launch();
        // getLatestDialog returns the most recently shown dialog, or null if none was shown, which
        // the next assertion catches.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        // Still offline: the tap changes nothing.
        dialog.findViewById(R.id.btnReconnect).performClick();
        idle(500);
        assertTrue(dialog.isShowing());

        // The arguments are the detailed state, the network type, subtype 0, isAvailable true and
        // the state, which together make a connected Wi-Fi network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        dialog.findViewById(R.id.btnReconnect).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        // The splash flow starts again after the settings reload, and Continue appears.
        long until = System.currentTimeMillis() + 10_000;
        while (activity.findViewById(R.id.continueTV).getVisibility() != View.VISIBLE
                && System.currentTimeMillis() < until) {
            Thread.sleep(100);
            idle(1_000);
        }
        assertVisible(activity, R.id.continueTV);
    }

    @Test
    public void leavingDuringTheSplashStopsItsFlow() {
        // The activity is destroyed straight after start, before the splash timers fire. Idling 11
        // s afterwards then runs whatever the flow had posted, while the activity is already
        // destroyed.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).create().start().stop().destroy().get();
        idle(11_000);
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void dashboardDownloadsTheEmojiPackIntoFiles() throws Exception {
        DashboardActivity activity = launch();
        File emoji = new File(activity.getFilesDir(), "Emoji");
        long until = System.currentTimeMillis() + 10_000;
        // The download writes on other threads, so the loop waits in real time until the first
        // file appears, for at most 10 s.
        while (!new File(emoji, "emoji_1.png").exists() && System.currentTimeMillis() < until) {
            Thread.sleep(100);
            idle(100);
        }
        // list() returns null when the folder was never made; the message then reports that
        // instead of a NullPointerException on length.
        String[] files = emoji.list();
        assertNotNull("files/Emoji was not made", files);
        assertEquals(4, files.length);
    }

    @Test
    public void dashboardChromeSwitchesTabsAndOpensItsScreens() {
        DashboardActivity activity = toWelcome();
        click(activity, R.id.homeIV);
        idle(500);
        assertEquals(R.id.navigation_home, destination(activity));
        assertEquals("Home", title(activity));
        assertVisible(activity, R.id.threeDotIv);

        // Toolbar icons: premium opens the paywall, search the sticker search.
        click(activity, R.id.premium_iv);
        assertEquals("com.fp.stickerbox.subscription.BillingActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.search_iv);
        assertEquals("com.fp.stickerbox.ui.stickers_ui.search_stickers.SearchStickersActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The three dots open the options menu; "Share App" shares the store link.
        click(activity, R.id.threeDotIv);
        idle(100);
        // The options menu is a PopupWindow, not a dialog, so it is read from the application
        // shadow's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's content is a view tree, so findList walks it to reach the first ListView.
        ListView items = findList(popup.getContentView());
        // Items are matched by the text of their adapter item. performItemClick needs a row view,
        // so one is built from the adapter, with i used as both position and id.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if ("Share App".equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
            }
        }
        // Share App wraps its send intent in a chooser, so only the chooser action is visible
        // here.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        // Bottom navigation: my stickers, then create, where the back arrow returns home.
        BottomNavigationView nav = activity.findViewById(R.id.navView);
        // setSelectedItemId fires the same selection listener as a tap on the item, which
        // navigates.
        nav.setSelectedItemId(R.id.navigation_my_stickers);
        idle(500);
        assertEquals(R.id.navigation_my_stickers, destination(activity));
        assertEquals("My Stickers", title(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.threeDotIv).getVisibility());
        nav.setSelectedItemId(R.id.createStickerNewFragment);
        idle(500);
        assertEquals(R.id.createStickerNewFragment, destination(activity));
        assertVisible(activity, R.id.back_button);
        // The create screen hides the bottom area and shows a back arrow instead.
        assertEquals(View.GONE, activity.findViewById(R.id.bottomCL).getVisibility());
        click(activity, R.id.back_button);
        idle(500);
        assertEquals(R.id.navigation_home, destination(activity));

        // Back from home returns to the welcome screen.
        activity.onBackPressed();
        idle(500);
        assertEquals(R.id.welcomeFragment, destination(activity));

        // The gift icon (shown once the last gift is 12 hours old) opens the special gift.
        click(activity, R.id.homeIV);
        idle(500);
        assertVisible(activity, R.id.giftIV);
        click(activity, R.id.giftIV);
        idle(500);
        assertEquals(R.id.specialGiftFragment, destination(activity));
    }

    @Test
    public void addToMessengerGuideOpensThePackOnce() {
        DashboardActivity activity = toWelcome();
        click(activity, R.id.homeIV);
        idle(500);
        // A pack tap on the home or category screen stores the pack and shows this guide first.
        DashboardActivity.Companion.setSelectedPack(new Gson().fromJson(
                "{\"pack_identifier\":\"cats_cute\",\"tag_name\":\"Cute Cats\",\"publisher_name\":\"Box\","
                        + "\"publisher_website_zip\":\"media/packs/cats_cute/cats_cute.zip\",\"description\":\"\","
                        + "\"pack_status\":1,\"sticker_list_size\":3}", Pack.class));
        // Navigating straight to the guide skips the home list; the guide reads the pack set just
        // above.
        activity.getNavController().navigate(R.id.howTousetwoFragment);
        idle(500);
        ViewPager pager = activity.findViewById(R.id.htuviewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((DotsIndicator) activity.findViewById(R.id.TabDots)).getChildCount());
        assertTrue(((TextView) activity.findViewById(R.id.tvonebigtext)).getText().toString()
                .contains("Select your pack"));

        click(activity, R.id.cross);
        // The cross does two things: it stores howToShown as the string "true" and it starts the
        // pack details screen.
        assertEquals("true", prefs().getString("howToShown", null));
        assertEquals("com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once shown, the guide closes itself.
        activity.getNavController().navigate(R.id.howTousetwoFragment);
        idle(500);
        // The guide's own redirect to home has to happen within the 500 ms of looper time run just
        // above.
        assertEquals(R.id.navigation_home, destination(activity));
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree has
     * none; the caller would then throw on getAdapter.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /**
     * Reads the activity's toolbar title, which the tabs change as they are selected.
     */
    private static String title(DashboardActivity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /**
     * Shared start for tests that begin past the start flow. With firstTime already "false" the
     * privacy screen is skipped, so after the 11 s splash and Continue the welcome screen is
     * checked before the activity is returned.
     */
    private DashboardActivity toWelcome() {
        prefs().edit().putString("firstTime", "false").apply();
        DashboardActivity activity = launch();
        idle(11_000);
        click(activity, R.id.continueTV);
        idle(1_000);
        assertEquals(R.id.welcomeFragment, destination(activity));
        return activity;
    }

    private static DashboardActivity launch() {
        // setup() runs create, start, postCreate, resume and makes the activity visible; the extra
        // 100 ms runs whatever those steps posted.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle(100);
        return activity;
    }

    private static SharedPreferences prefs() {
        // This is the preferences file where the tests read and write firstTime and howToShown;
        // Robolectric clears preferences between tests.
        return RuntimeEnvironment.getApplication().getSharedPreferences("STICKERS_SPF", Context.MODE_PRIVATE);
    }

    private static int destination(DashboardActivity activity) {
        // getCurrentDestination is null before a graph is set, in which case this throws.
        return activity.getNavController().getCurrentDestination().getId();
    }

    private static void click(DashboardActivity activity, int id) {
        View view = activity.findViewById(id);
        // The message is the view's resource name, so a missing view says which one. performClick
        // returns false when the view has no click listener, which fails the second assertion.
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        assertTrue(view.performClick());
    }

    private static void assertVisible(DashboardActivity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        // Both messages name the resource, so a failure points at the view that was missing or not
        // visible.
        assertEquals(activity.getResources().getResourceEntryName(id), View.VISIBLE, view.getVisibility());
    }

    private static void idle(long millis) {
        // The main looper runs nothing by itself here; idleFor moves its clock forward and runs
        // every task due by then, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
