package com.velmevo.yuekejinfu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mob.commons.iosbridge.UDPServer;
import com.velmevo.core.AppConfig;
import com.velmevo.core.AppException;
import com.velmevo.core.dialog.CheckUpdateDialog;
import com.velmevo.core.model.LoginInfo;
import com.velmevo.core.service.NetworkMonitoringService;
import com.velmevo.yuekejinfu.activity.GuideActivity;
import com.velmevo.yuekejinfu.activity.LoginActivity;
import com.velmevo.yuekejinfu.activity.MainActivity;
import com.velmevo.yuekejinfu.fragment.AccountFragment;
import com.velmevo.yuekejinfu.fragment.HomeFragment;
import com.velmevo.yuekejinfu.fragment.InvestFragment;
import com.velmevo.yuekejinfu.fragment.MoreFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** App shell: start, guide, main tabs, network state, crash handler, update dialog, UDP bridge. */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
    /**
     * Parallel arrays indexed by main pager position 0 to 3: the tab to tap, its icon view, the
     * drawable it must show when selected and when not, and the fragment class expected on that
     * page.
     */
    private static final int[] TABS = {R.id.main_tab_home, R.id.main_tab_invest, R.id.main_tab_account, R.id.main_tab_more};
    private static final int[] ICONS = {R.id.img_home, R.id.img_invest, R.id.img_account, R.id.img_more};
    private static final int[] SELECTED = {R.drawable.tab_home_selected, R.drawable.tab_invest_selected,
            R.drawable.tab_account_selected, R.drawable.tab_more_selected};
    private static final int[] NORMAL = {R.drawable.tab_home_normal, R.drawable.tab_invest_normal,
            R.drawable.tab_account_normal, R.drawable.tab_more_normal};
    private static final Class<?>[] PAGES = {HomeFragment.class, InvestFragment.class, AccountFragment.class, MoreFragment.class};

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void startGoesThroughGuideOnFirstUseThenStraightToMainTabs() {
        // With no first-use flag stored yet, the launcher must pick the guide.
        Intent next = startSplash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pages = guide.findViewById(R.id.guid_viewpager);
        // Two swipes move from page 0 to page 2, the last of the guide's three pages and the only
        // one where the enter button is visible.
        swipe(pages);
        swipe(pages);
        guide.findViewById(R.id.guid_button).performClick();
        // The intent the guide actually started is replayed into a real MainActivity, so what the
        // guide asked for is what gets checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        assertEquals(4, main.getViewPager().getAdapter().getCount());
        for (int tab : TABS) {
            assertTrue(main.findViewById(tab).isShown());
        }
        // Page 0 is the home tab, shown first without any tap.
        assertTrue(page(main, 0).isVisible());

        // not the first use any more: the splash opens the main screen
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void guideDotsFollowThePageAndEnterShowsOnTheLast() {
        // Built without an intent, so this test does not depend on the launcher having run.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pages = guide.findViewById(R.id.guid_viewpager);
        ViewGroup dots = guide.findViewById(R.id.guide_dots);
        View enter = guide.findViewById(R.id.guid_button);
        assertEquals(3, pages.getAdapter().getCount());
        // On each page only the dot at the current index uses the focused drawable, and enter
        // shows only on page 2; the swipe after page 2 ends the loop.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pages.getCurrentItem());
            for (int i = 0; i < 3; i++) {
                assertIcon(dots.getChildAt(i), i == page ? R.drawable.dot_focused : R.drawable.dot_normal);
            }
            assertEquals(page == 2 ? View.VISIBLE : View.GONE, enter.getVisibility());
            swipe(pages);
        }
        enter.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The default of true makes this fail if the flag was never written, so it proves the
        // guide stored false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(guide).getBoolean(AppConfig.SHARED_KEY_IS_FIRST_IN, true));
    }

    @Test
    public void tabTapsSwipesIntentsAndLoginResultBringTheRightTab() {
        // The controller is kept so a new intent can later be delivered to this same running
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager pager = main.getViewPager();
        assertTabs(main, 0);
        // The order 3, 1, 2, 0 makes every tap move away from a different tab, and it ends on home
        // so the swipe below lands on tab 1.
        for (int i : new int[]{3, 1, 2, 0}) {
            main.findViewById(TABS[i]).performClick();
            assertTabs(main, i);
            assertTrue(PAGES[i].isInstance(page(main, i)));
        }
        swipe(pager);
        assertTabs(main, 1);

        // logout and the login-success screen come back with a new intent: the home tab
        pager.setCurrentItem(MainActivity.MORE_PAGE, false);
        // A new intent with no extras must bring the pager back to home even though it sat on
        // More.
        controller.newIntent(new Intent(main, MainActivity.class));
        assertTabs(main, 0);

        // the Account tab's login: once signed in, that tab is brought forward
        main.findViewById(R.id.main_tab_account).performClick();
        // Page 2's fragment is found by its pager tag; its login button starts LoginActivity for a
        // result.
        page(main, 2).getView().findViewById(R.id.btn_account_login).performClick();
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Moving to home first shows that the login result, not the current position, selects the
        // Account tab.
        pager.setCurrentItem(MainActivity.HOME_PAGE, false);
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("user", new LoginInfo()));
        assertTabs(main, 2);
    }

    @Test
    public void backTwiceWithinWaitingTimeExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows the warning toast.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Waiting 100 ms past the window makes the next press count as a first press again.
        idle(AppConfig.WAITING_TIME_2000 + 100);
        back(main);
        assertFalse(main.isFinishing());
        // 500 ms short of the window, the third press falls inside it and finishes the activity.
        idle(AppConfig.WAITING_TIME_2000 - 500);
        back(main);
        assertTrue(main.isFinishing());
        // Lets anything posted for the waiting time run before the test ends.
        idle(AppConfig.WAITING_TIME_2000);
    }

    @Test
    public void connectivityChangeReachesTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        NetworkMonitoringService service = Robolectric.buildService(NetworkMonitoringService.class).create().get();
        // The shadow answers bindService for this component with the real service's binder, so the
        // activity binds to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NetworkMonitoringService.class), service.onBind(null));
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class).setup();
        // Idling delivers the connection callback that bindService queued.
        idle(0);
        assertTrue(controller.get().isNetWorkConnect());
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        for (boolean connected : new boolean[]{false, true}) {
            // Disconnected first and then connected, so each round flips the previous state and a
            // value that never changes fails.
            shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                    connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
            // The broadcast goes to the application; the new state reaches the activity only after
            // the looper idles.
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle(0);
            assertEquals(connected, controller.get().isNetWorkConnect());
        }
        controller.destroy();
        // Destroying the activity must unbind exactly the one connection it made.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void uncaughtExceptionShowsMessageAndGoesToThePreviousHandler() throws Exception {
        // The default handler is JVM-wide, so it is saved here and put back in finally for later
        // tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // A recording handler is installed first so that init captures it as the handler to pass
        // crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
        try {
            AppException.getInstance().init(RuntimeEnvironment.getApplication());
            assertSame(AppException.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            crashing.start();
            // join makes the crash handling finish, and the list write visible, before handedOn is
            // read.
            crashing.join();
            assertEquals("boom", handedOn.get(0).getMessage());
            // The toast is posted to the main looper, so waitUntil idles it until that text
            // appears.
            Backend.waitUntil(() -> "很抱歉，程序出现异常，即将退出".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndAForcedOneStaysOpen() throws Exception {
        try {
            // A newer, unforced version is published before the launcher starts, so its check
            // finds it.
            publishVersion("1.3.0", false);
            AppSplash splash = Robolectric.buildActivity(AppSplash.class).setup().get();
            CheckUpdateDialog dialog = updateDialog(splash, null);
            // The dialog's content view holds the version title at child 0 and a WebView with the
            // release notes at child 1.
            View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(((TextView) ((ViewGroup) content).getChildAt(0)).getText().toString().contains("1.3.0"));
            String notes = shadowOf((WebView) ((ViewGroup) content).getChildAt(1)).getLastLoadedUrl();
            // The notes are loaded as an encoded string, so they are decoded before the text is
            // searched.
            assertTrue(android.net.Uri.decode(notes).contains("新增自动投标"));
            button(dialog, "立即更新").performClick();
            Intent download = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("https://app.finance.example/download/app-1.2.0.apk", download.getDataString());
            // Choosing update starts the view intent and dismisses the dialog.
            assertFalse(dialog.isShowing());
            idle(0);
            // a skipped update goes on: first use opens the guide
            assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

            publishVersion("1.3.0", true);
            splash = Robolectric.buildActivity(AppSplash.class).setup().get();
            // The first dialog is passed in so updateDialog waits for the forced one rather than
            // returning the old one.
            CheckUpdateDialog forced = updateDialog(splash, dialog);
            button(forced, "立即更新").performClick();
            assertEquals(Intent.ACTION_VIEW, shadowOf(splash).getNextStartedActivity().getAction());
            // Back is ignored while the update is forced.
            forced.onBackPressed();
            assertTrue(forced.isShowing());
            button(forced, "以后再说").performClick();
            assertFalse(forced.isShowing());
            idle(0);
            // Declining a forced update closes the launcher without opening any further screen.
            assertTrue(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            publishVersion("1.2.0", false);
        }
    }

    @Test
    public void udpBridgeAnswersAPacketUntilStopped() throws Exception {
        UDPServer.start(RuntimeEnvironment.getApplication());
        // Seven header bytes plus 5 for hello and 6 for pack-7 give an 18-byte packet.
        byte[] payload = "hello".getBytes(StandardCharsets.UTF_8), packId = "pack-7".getBytes(StandardCharsets.UTF_8);
        // Layout as built here: one byte, one short, the payload length as an int, the payload,
        // then the pack id with no length of its own.
        ByteBuffer packet = ByteBuffer.allocate(7 + payload.length + packId.length)
                .put((byte) 1).putShort((short) 7).putInt(payload.length).put(payload).put(packId);
        try (DatagramSocket client = new DatagramSocket()) {
            // The five-second timeout makes a missing reply fail instead of blocking the test.
            client.setSoTimeout(5000);
            client.send(new DatagramPacket(packet.array(), packet.capacity(), InetAddress.getLoopbackAddress(), 20188));
            DatagramPacket reply = new DatagramPacket(new byte[4096], 4096);
            client.receive(reply);
            // Only the received length is wrapped, since the 4096-byte buffer is larger than the
            // reply.
            ByteBuffer in = ByteBuffer.wrap(reply.getData(), 0, reply.getLength());
            assertEquals(1, in.get());
            assertEquals(7, in.getShort());
            // The reply has the same header shape; its length field sizes the JSON message, and
            // whatever follows is the echoed pack id.
            byte[] message = new byte[in.getInt()];
            in.get(message);
            assertEquals("{\"packId\":\"pack-7\",\"packageName\":\"com.velmevo.yuekejinfu\"}", new String(message, StandardCharsets.UTF_8));
            assertEquals("pack-7", new String(reply.getData(), in.position(), in.remaining(), StandardCharsets.UTF_8));
        }
        // The running server is held in a private static field, reached by reflection so it can be
        // stopped.
        Field instance = UDPServer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((UDPServer) instance.get(null)).stop();
        Backend.waitUntil(() -> { // the port is free again once the receive thread has let go of it
            // Binding the same port succeeds only after the server's socket is closed;
            // try-with-resources releases the probe at once.
            try (DatagramSocket again = new DatagramSocket(20188)) {
                return true;
            } catch (java.net.SocketException e) {
                return false;
            }
        });
    }

    /** Starts the launcher, lets its animation end and returns the screen it opens (no update offered). */
    private static Intent startSplash() {
        AppSplash splash = Robolectric.buildActivity(AppSplash.class).setup().get();
        // Past the waiting time the launcher moves on, but its next screen may still wait on a
        // backend reply, hence the wait below.
        idle(AppConfig.WAITING_TIME_2000 + 100);
        // peek leaves the intent queued so getNextStartedActivity below can still return it.
        Backend.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static CheckUpdateDialog updateDialog(AppSplash splash, Dialog previous) {
        idle(AppConfig.WAITING_TIME_2000 + 100);
        // Comparing with previous stops a second call from returning the dialog of an earlier
        // launcher.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() != null);
        CheckUpdateDialog dialog = (CheckUpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static View button(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the dialog's whole window by visible text; get(0) throws if no view carries
        // that text.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static void publishVersion(String version, boolean mustUpdate) throws Exception {
        Backend.post("publishVersion", "version", version, "mustUpdate", String.valueOf(mustUpdate));
    }

    private static Fragment page(MainActivity main, int position) {
        // FragmentPagerAdapter tags each page's fragment with the pager id and position; the
        // result is null until that page has been created.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_viewpager + ":" + position);
    }

    private static void assertTabs(MainActivity main, int selected) {
        assertEquals(selected, main.getViewPager().getCurrentItem());
        for (int i = 0; i < 4; i++) {
            assertIcon(main.findViewById(ICONS[i]), i == selected ? SELECTED[i] : NORMAL[i]);
        }
    }

    private static void assertIcon(View view, int drawable) {
        // Drawables loaded from the same resource share one constant state, so assertSame checks
        // which resource is shown, not its pixels.
        assertSame(view.getContext().getDrawable(drawable).getConstantState(), ((ImageView) view).getDrawable().getConstantState());
    }

    /** A finger drag to the next page. */
    private static void swipe(ViewPager pager) {
        pager.beginFakeDrag();
        // A negative drag of 70 percent of the width pulls toward the next page, far enough that
        // the release settles there.
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        // Lets the settle animation's time pass on the main looper.
        idle(1000);
        pager.computeScroll(); // no frames are drawn here: the page settles where the scroller ends
        pager.computeScroll();
        idle(100);
    }

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock and runs every task that falls due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
