/*
 * Covers the app's start. The launcher resolves to SplashActivity: a first launch starts the guide
 * and MainActivityNew, a later launch starts Main after about two seconds, and with no network the
 * splash stays. Further tests cover the guide's three pages, the tabs with double Back, the
 * heartbeat timer, update dialogs, and DownLoadFiles with the install intent. stepUntil runs the
 * main looper one task at a time, because an open LoadingDialog keeps that looper from ever
 * idling.
 */
package com.garvarex.cktv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.GuideActivity;
import com.garvarex.cktv.activity.LoginActivity;
import com.garvarex.cktv.activity.MainActivity;
import com.garvarex.cktv.activity.MainActivityNew;
import com.garvarex.cktv.activity.RegisterActivity;
import com.garvarex.cktv.activity.SplashActivity;
import com.garvarex.cktv.dialog.LoadingDialog;
import com.garvarex.cktv.dialog.UpdateDialog;
import com.garvarex.cktv.fragment.LiveFragment;
import com.garvarex.cktv.fragment.MainFragment;
import com.garvarex.cktv.fragment.MyFragment;
import com.garvarex.cktv.http.ApiManager;
import com.garvarex.cktv.http.DownLoadFiles;
import com.garvarex.cktv.utils.CompressImageFileUtil;
import com.garvarex.cktv.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** J1 start, J2 guide, J3 tabs, J4 version check. */
public class StartTest extends StartBase {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity, as Android finds it from the manifest. */
    private static Intent launcher() {
        // Resolves the launcher activity from the manifest rather than naming it, so a change of
        // launcher in the manifest shows up here.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(main, 0);
        return main.setClassName(app(), info.activityInfo.name);
    }

    /**
     * A tap at x and y 1: down and up 50 ms apart with the same down time.
     */
    private static void tap(View v, float x) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /**
     * Only a key-down is sent.
     */
    private static void pressBack(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void firstLaunchOpensMainWithGuideOnTop() throws Exception {
        Intent main = launcher();
        assertEquals(SplashActivity.class.getName(), main.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        // Both the guide and MainActivityNew are started by one splash, read here in the order
        // guide then main.
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivityNew.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The first launch clears isFirst, so the next one takes the delayed path.
        assertFalse(PrefUtils.getBoolean(app(), "isFirst", true));
    }

    @Test
    public void laterLaunchOpensMainAfterTwoSeconds() throws Exception {
        PrefUtils.putBoolean(app(), "isFirst", false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        // Nothing has started at 1900 ms, and Main has started by 2100 ms, which brackets a
        // two-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivityNew.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noNetworkToastsAndStays() throws Exception {
        // A null active network means no connection.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        // Three seconds is past the two-second delay. Still nothing starts, the no_work toast
        // shows, and isFirst stays true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(app().getString(R.string.no_work), lastToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertTrue(PrefUtils.getBoolean(app(), "isFirst", true));
    }

    @Test
    public void guideHasThreePagesCircleTapsAndLastPageChoices() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        waitFor("pages", () -> pager.getChildCount() > 0);
        assertEquals(3, pager.getAdapter().getCount());
        // The first child of the indicator holds the circles. A tap at its right edge (width - 1)
        // selects page 2, and a tap at x 0 selects page 0.
        View circles = ((android.view.ViewGroup) guide.findViewById(R.id.magicIndicator)).getChildAt(0);
        tap(circles, circles.getWidth() - 1);
        assertEquals(2, pager.getCurrentItem());
        // Fetches the fragment for position 2 and waits until its view exists.
        waitFor("page 3", () -> ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView() != null);
        View page3 = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        View page1 = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        // The register choice is invisible on page 1, while page 3 shows the skip and login
        // choices.
        assertEquals(View.INVISIBLE, page1.findViewById(R.id.register_tv).getVisibility());
        assertEquals(View.VISIBLE, page3.findViewById(R.id.jump_tv).getVisibility());
        assertEquals(View.VISIBLE, page3.findViewById(R.id.login_tv).getVisibility());
        // Skipping finishes the guide without starting anything. The finishing guide still starts
        // Register and Login when those buttons are clicked.
        click(page3.findViewById(R.id.jump_tv));
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());
        click(page3.findViewById(R.id.register_tv));
        assertEquals(RegisterActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        click(page3.findViewById(R.id.login_tv));
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        tap(circles, 0);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void tabsAndDoubleBack() throws Exception {
        server.version.addProperty("versionNo", 0);
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Before any tap, the home fragment fills the frame and is visible.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        assertTrue(shown instanceof MainFragment && shown.isVisible());
        // The My tab sends a logged-out user to LoginActivity; after logging in, the same tab
        // shows MyFragment.
        click(main.findViewById(R.id.three_tv));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        login("0912345678", "123456");
        click(main.findViewById(R.id.three_tv));
        shadowOf(Looper.getMainLooper()).idle();
        assertVisible(main, MyFragment.class);
        // The live player's loading image turns for as long as it loads, so frames stop here.
        ShadowChoreographer.setPaused(true);
        click(main.findViewById(R.id.two_tv));
        assertVisible(main, LiveFragment.class);
        // The first Back only toasts login_exit, and a second Back finishes Main.
        pressBack(main);
        assertEquals(app().getString(R.string.login_exit), lastToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainEndsItsHeartbeatTimerWhenDestroyed() throws Exception {
        server.version.addProperty("versionNo", 0);
        // Threads that exist before setup are excluded, so only new threads named like
        // java.util.Timer's "Timer-" count. Exactly one must appear.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivityNew> main = Robolectric.buildActivity(MainActivityNew.class).setup();
        List<Thread> timers = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (!before.contains(t) && t.getName().startsWith("Timer-")) timers.add(t);
        assertEquals(1, timers.size());
        main.pause().stop().destroy();
        // The thread ends some time after destroy, so the test waits for it.
        waitFor("heartbeat timer ends", () -> !timers.get(0).isAlive());
    }

    /**
     * Every fragment's visibility must equal whether it is of the given type; the message names
     * the fragment that fails.
     */
    private static void assertVisible(MainActivityNew main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertEquals(f.getClass().getSimpleName(), type.isInstance(f), f.isVisible());
        }
    }

    @Test
    public void forcedUpdateDownloadsAndInstalls() throws Exception {
        // A version of 999 with isForce 1 gives a forced update.
        server.version.addProperty("versionNo", 999);
        server.version.addProperty("isForce", 1);
        // A static of the app, computed once per process from the external storage directory.
        com.garvarex.cktv.utils.CompressImageFileUtil.PHOTO_PATH = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/zgdapp/";
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A forced update hides the cancel button.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.cancel_tv).getVisibility());
        // LoadingDialog turns its image for as long as it is open, so the main looper is never idle:
        // from here on it runs one task at a time.
        dialog.findViewById(R.id.commit_tv).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent[] install = new Intent[1];
        // Intents are consumed until a VIEW one appears; any other started intent is skipped.
        stepUntil("install intent", () -> (install[0] = shadowOf(main).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        // The install intent carries the APK MIME type and a FileProvider uri. The file it names
        // under PHOTO_PATH holds exactly the bytes the server sent.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.garvarex.cktv.fileprovider", install[0].getData().getAuthority());
        File apk = new File(com.garvarex.cktv.utils.CompressImageFileUtil.PHOTO_PATH, install[0].getData().getLastPathSegment());
        assertEquals("stand-in update package", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // The loading dialog closes once the download is done.
        stepUntil("loading closed", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void downloadsKeepTheirOwnNamesAndAnErrorStatusFails() throws Exception {
        server.version.addProperty("versionNo", 0);
        CompressImageFileUtil.PHOTO_PATH = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/zgdapp/";
        // Two files are on the server; the third name is not.
        server.files.put("upload/dl/a.png", "picture".getBytes(StandardCharsets.UTF_8));
        server.files.put("upload/dl/b.gif", "animation".getBytes(StandardCharsets.UTF_8));
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        for (String name : new String[]{"a.png", "b.gif", "none.png"}) {
            // The download starts from the constructor, and each one is awaited until its loading
            // dialog closes before the next begins.
            new DownLoadFiles(main, ApiManager.URL + "upload/dl/" + name, false);
            stepUntil("loading closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // Each file keeps its own name and content under PHOTO_PATH.
        assertEquals("picture", new String(Files.readAllBytes(new File(CompressImageFileUtil.PHOTO_PATH, "a.png").toPath()), StandardCharsets.UTF_8));
        assertEquals("animation", new String(Files.readAllBytes(new File(CompressImageFileUtil.PHOTO_PATH, "b.gif").toPath()), StandardCharsets.UTF_8));
        // the stand-in answers 404 for the third: no file, and the user is told
        stepUntil("failure toast", () -> "文件下载失败".equals(lastToast()));
        assertFalse(new File(CompressImageFileUtil.PHOTO_PATH, "none.png").exists());
    }

    @Test
    public void installIntentOnAndroid7GoesThroughTheFileProvider() throws Exception {
        // A small file to hand to openFile, under the same directory the app uses.
        CompressImageFileUtil.PHOTO_PATH = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/zgdapp/";
        File apk = new File(CompressImageFileUtil.PHOTO_PATH, "cktv.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "package".getBytes(StandardCharsets.UTF_8));
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // FileProvider keeps each authority's roots in a static, and each test has its own storage
        Map<?, ?> roots = ReflectionHelpers.getStaticField(FileProvider.class, "sCache");
        // Cleared before the call so the roots are computed for this test's storage, and again in
        // finally so the next test does not reuse them.
        roots.clear();
        // Forces SDK_INT to 24 so openFile takes the FileProvider path; the real value is restored
        // in finally.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 24);
        try {
            DownLoadFiles.openFile(a, apk);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            roots.clear();
        }
        assertEquals("com.garvarex.cktv.fileprovider", shadowOf(a).getNextStartedActivity().getData().getAuthority());
    }

    private static void stepUntil(String what, Condition condition) throws Exception {
        // Uses a ten-second wall-clock limit. Each pass runs one main-looper task and sleeps 2 ms,
        // so background threads such as the download can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.met()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(2);
        }
    }

    /** MainActivityNew, which the app starts, and MainActivity both check the version. */
    @Test
    public void optionalUpdateOffersTheDialog() throws Exception {
        // A version of 999 with isForce 0 gives an optional update, which must be offered by both
        // screens.
        server.version.addProperty("versionNo", 999);
        server.version.addProperty("isForce", 0);
        for (Class<? extends Activity> screen : Arrays.asList(MainActivityNew.class, MainActivity.class)) {
            // The earlier dialog is kept so the wait below needs a new UpdateDialog, not the
            // previous screen's.
            Dialog before = ShadowDialog.getLatestDialog();
            Robolectric.buildActivity(screen).setup();
            waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog() != before);
            UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
            // An optional update shows the cancel button, and pressing it closes the dialog.
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel_tv).getVisibility());
            click(dialog.findViewById(R.id.cancel_tv));
            assertFalse(dialog.isShowing());
        }
    }
}
