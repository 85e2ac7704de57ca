/*
 * Drives the password change, profile tab, settings, phone binding and logout screens under
 * Robolectric against the local server. Each test checks what the screens show, which toasts they
 * raise and what account state the server holds afterwards. Most tests put a fresh account into
 * the server with account() and log in through the login screen. They then build the activity
 * under test and wait on the main looper for the server's answer. Expected texts come from the
 * app's string resources through s, or from the server's texts map through t.
 */
package com.garvarex.cktv.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.BindActivity;
import com.garvarex.cktv.activity.LoginActivity;
import com.garvarex.cktv.activity.MainActivityNew;
import com.garvarex.cktv.activity.ResetPasswordActivity;
import com.garvarex.cktv.activity.SetActivity;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.fragment.MainFragment;
import com.garvarex.cktv.fragment.MyFragment;
import com.garvarex.cktv.utils.CompressImageFileUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** J9 change password, J10 profile, J11 settings, J12 logout. */
public class ProfileTest extends AccountBase {

    private static String s(int id) {
        return MyApp.app.getString(id);
    }

    private static String t(String key) {
        // texts maps keys to JSON elements. A key it lacks gives null here, and so a
        // NullPointerException instead of a failed assertion.
        return server.texts.get(key).getAsString();
    }

    /** My tab of a running MainActivityNew. */
    private static View myTab(MainActivityNew main) throws Exception {
        // Clicking three_tv selects the My tab. The isVisible check then skips fragments that are
        // added but not shown, and if none qualifies the test fails.
        click(main.getWindow().getDecorView(), R.id.three_tv);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MyFragment && f.isVisible()) return f.getView();
        throw new AssertionError("My tab not shown");
    }

    /** The url Glide was asked to load into the view. */
    private static Object glideUrl(ImageView view) throws Exception {
        // Takes Glide's request from the view's tag and walks up its class hierarchy until some
        // class declares a field named model. That field's value is returned, or null when no
        // class declares one.
        Object request = view.getTag();
        for (Class<?> c = request.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("model");
                f.setAccessible(true);
                return f.get(request);
            } catch (NoSuchFieldException e) {
                // up
            }
        }
        return null;
    }

    @Test
    public void changePasswordRetiresTheOldOne() throws Exception {
        String phone = freshPhone();
        StubServer.Account acc = account(phone, "old9");
        login(phone, "old9");
        ResetPasswordActivity a = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        // password_et1 holds the old password and password_et2 and password_et3 the new one twice,
        // matching the order of the refusal toasts in the next test.
        type(v, R.id.password_et1, "old9");
        type(v, R.id.password_et2, "new9");
        type(v, R.id.password_et3, "new9");
        click(v, R.id.commit_tv);
        // The screen finishing is the sign of success; the server's account object must now hold
        // the new password.
        waitFor("changed", a::isFinishing);
        assertEquals(t("pass_changed"), lastToast());
        assertEquals("new9", acc.password);
        // Logging in again with the old password must be refused with the server's bad_login text,
        // and the login screen must stay open.
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View lv = l.getWindow().getDecorView();
        type(lv, R.id.phone_et, phone);
        type(lv, R.id.password_et, "old9");
        click(lv, R.id.login_tv);
        waitFor("old password refused", () -> t("bad_login").equals(lastToast()));
        assertFalse(l.isFinishing());
    }

    @Test
    public void changePasswordRefusesEmptyFieldsAndAWrongOldPassword() throws Exception {
        String phone = freshPhone();
        StubServer.Account acc = account(phone, "old8");
        login(phone, "old8");
        ResetPasswordActivity a = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        // The empty-field checks run on the click itself, in the order old, new, repeat, before
        // any request. So the toast can be asserted without waiting.
        click(v, R.id.commit_tv);
        assertEquals(s(R.string.please_enter) + s(R.string.old_password), lastToast());
        type(v, R.id.password_et1, "nope");
        click(v, R.id.commit_tv);
        assertEquals(s(R.string.please_enter) + s(R.string.new_password), lastToast());
        type(v, R.id.password_et2, "new8");
        click(v, R.id.commit_tv);
        assertEquals(s(R.string.new_password_two), lastToast());
        type(v, R.id.password_et3, "new8");
        click(v, R.id.commit_tv);
        // With all three fields filled, the request reaches the server, which refuses the wrong
        // old password. The stored password stays old8 and the screen stays open.
        waitFor("old password refused", () -> t("old_pass_wrong").equals(lastToast()));
        assertEquals("old8", acc.password);
        assertFalse(a.isFinishing());
    }

    @Test
    public void profileShowsTheServersUserAndHistory() throws Exception {
        String phone = freshPhone();
        StubServer.Account acc = account(phone, "pw10");
        login(phone, "pw10");
        // Changed under the server lock after login, so the tab can show these values only by
        // fetching the user again, not from what login cached.
        synchronized (server) { // changed after login: the tab must fetch it
            acc.nickName = "Profile " + phone;
            acc.headPic = "http://127.0.0.1/none/" + phone + ".png";
            acc.level = 2;
            acc.vip = true;
            acc.vipPassTime = "2030-01-02";
            acc.point = 4321;
            // Worked count: two stores and one good give store_numb_tv "2" and give_numb_tv "1".
            // Nothing feeds diagnosis_numb_tv, so it shows "0", and three visits give three
            // history rows.
            acc.stores.add(101);
            acc.stores.add(103);
            acc.goods.add(105);
            acc.visits.add(108);
            acc.visits.add(101);
            acc.visits.add(105);
        }
        ActivityController<MainActivityNew> main = startMain();
        View v = myTab(main.get());
        // Waiting on the nickname ensures the fetched user has arrived before the other fields are
        // compared without waiting.
        waitFor("fresh user", () -> ("Profile " + phone).equals(text(v, R.id.name_tv_two)));
        assertEquals(acc.headPic, glideUrl(v.findViewById(R.id.user_iv_two)));
        // Level 2 must select the ic_home_liaotian_yinpai drawable, checked through the resource
        // id the drawable was created from.
        assertEquals(R.mipmap.ic_home_liaotian_yinpai,
                shadowOf(((ImageView) v.findViewById(R.id.level_iv)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, v.findViewById(R.id.vip_iv).getVisibility());
        assertEquals("2030-01-02", text(v, R.id.describe_tv));
        // A VIP account shows the vip icon, its pass date and the renew label.
        assertEquals(s(R.string.key_account_renew), text(v, R.id.open_vip));
        assertEquals(s(R.string.user_name) + ":" + phone, text(v, R.id.id_tv));
        assertEquals("4321", text(v, R.id.energy_tv));
        assertEquals("2", text(v, R.id.store_numb_tv));
        assertEquals("1", text(v, R.id.give_numb_tv));
        assertEquals("0", text(v, R.id.diagnosis_numb_tv));
        RecyclerView history = v.findViewById(R.id.recyclerview);
        // History loads separately from the user, so its row count is awaited on its own.
        waitFor("history", () -> history.getAdapter().getItemCount() == 3);
        main.pause().stop().destroy();
    }

    /** Native graphics, as the start command uses: BitmapFactory reads the picture's file descriptor. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingsNicknameAndAvatarRefreshTheProfile() throws Exception {
        String phone = freshPhone();
        StubServer.Account acc = account(phone, "pw11");
        login(phone, "pw11");
        ActivityController<MainActivityNew> main = startMain();
        View my = myTab(main.get());
        click(my, R.id.user_ll);
        // Clicking user_ll on the My tab starts an activity. Building SetActivity from that
        // recorded intent keeps whatever extras the tab passed.
        Intent set = shadowOf(main.get()).getNextStartedActivity();
        SetActivity a = Robolectric.buildActivity(SetActivity.class, set).setup().get();
        View v = a.getWindow().getDecorView();
        // With the nickname empty, submitting only raises the user_name prompt.
        click(v, R.id.commit_tv);
        assertEquals(s(R.string.user_name), lastToast());
        type(v, R.id.name_et, "Nick " + phone);
        click(v, R.id.commit_tv);
        waitFor("nickname", a::isFinishing);
        assertEquals(t("nick_ok"), lastToast());
        assertEquals("Nick " + phone, acc.nickName);
        // The new nickname must reach the server's account, the app's cached user and, after a
        // refresh, the My tab.
        assertEquals("Nick " + phone, MyApp.getUserBean().getNickName());
        waitFor("profile refreshed", () -> ("Nick " + phone).equals(text(my, R.id.name_tv_two)));

        // avatar: pick a picture over the size limit; it is compressed, then uploaded
        File pic = noisePicture();
        // The picture must exceed 1,024,000 bytes so that the upload goes through compression
        // first.
        assertTrue(pic.length() > 1024 * 1000);
        // Storage permission is granted before the click, so the click is expected to start the
        // ACTION_OPEN_DOCUMENT picker.
        shadowOf(MyApp.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SetActivity b = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(b.getWindow().getDecorView(), R.id.user_ll);
        Intent pick = shadowOf(b).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // The picker's answer is faked with a file Uri of the noise picture.
        shadowOf(b).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        waitFor("uploaded", b::isFinishing);
        assertEquals(t("upload_ok"), lastToast());
        assertEquals(acc.headPic, MyApp.getUserBean().getHeadPic());
        // The server keeps uploads under the part of the head picture url from "upload/" on. The
        // bytes it got must be non-empty and smaller than the original, which shows the picture
        // was compressed before sending.
        byte[] sent = server.files.get(acc.headPic.substring(acc.headPic.indexOf("upload/")));
        assertTrue(sent.length > 0 && sent.length < pic.length());
        waitFor("new avatar shown", () -> acc.headPic.equals(glideUrl(my.findViewById(R.id.user_iv_two))));
        main.pause().stop().destroy();
    }

    /** A 640 x 640 PNG of random pixels, which PNG can't shrink: over the app's size limit. */
    private static File noisePicture() throws Exception {
        File pic = File.createTempFile("picture", ".png");
        pic.deleteOnExit();
        BufferedImage img = new BufferedImage(640, 640, BufferedImage.TYPE_INT_RGB);
        // A fixed seed writes the same pixels on every run, so the file size is the same each
        // time.
        Random r = new Random(1);
        // 640 × 640 = 409,600 pixels of three random bytes each is about 1.2 MB that PNG can't
        // shrink, above the 1,024,000-byte check.
        for (int y = 0; y < 640; y++) for (int x = 0; x < 640; x++) img.setRGB(x, y, r.nextInt());
        ImageIO.write(img, "png", pic);
        return pic;
    }

    /** Pictures over the size limit, compressed in the same second while the photo folder is not there yet. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void compressedPicturesEachGetTheirOwnFile() throws Exception {
        // Points the output folder at a directory under external storage that does not exist yet,
        // so compressFile has to create it.
        CompressImageFileUtil.PHOTO_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/new/";
        assertFalse(new File(CompressImageFileUtil.PHOTO_PATH).exists());
        File pic = noisePicture();
        // three within a second: by the second alone, two would share a name
        File a = CompressImageFileUtil.compressFile(pic.getPath()), b = CompressImageFileUtil.compressFile(pic.getPath()),
                c = CompressImageFileUtil.compressFile(pic.getPath());
        // Three distinct File objects in the set means the three calls on the same file in quick
        // succession produced three different paths.
        assertEquals(3, new HashSet<>(Arrays.asList(a, b, c)).size());
        // All three outputs must exist; the first must also be smaller than the source.
        assertTrue(a.exists() && b.exists() && c.exists() && a.length() < pic.length());
    }

    @Test
    public void bindPhoneForAnAccountWithoutOne() throws Exception {
        // A "c" plus fresh phone is unique per run and serves as client id and password alike.
        String client = "c" + freshPhone();
        // An account with an empty phone and loginType 3 logs in by its loginName and starts
        // unbound, as the next assertion checks.
        StubServer.Account acc = account("", client);
        acc.loginType = 3;
        acc.clientUserId = client;
        acc.loginName = "sns3_" + client;
        login(acc.loginName, client);
        assertFalse(MyApp.getUserBean().getBind());
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // name_iv being visible marks that settings offer to bind a phone.
        assertEquals(View.VISIBLE, set.findViewById(R.id.name_iv).getVisibility());
        click(set.getWindow().getDecorView(), R.id.name_ll);
        Intent bind = shadowOf(set).getNextStartedActivity();
        assertEquals(BindActivity.class.getName(), bind.getComponent().getClassName());
        BindActivity a = Robolectric.buildActivity(BindActivity.class, bind).setup().get();
        View v = a.getWindow().getDecorView();
        String phone = freshPhone();
        type(v, R.id.phone_et, phone);
        click(v, R.id.code_tv);
        // The code button turning disabled shows the SMS request was accepted. The server records
        // type "2" for this phone, and the code typed next is read from its smsCodes.
        waitFor("sms code", () -> !v.findViewById(R.id.code_tv).isEnabled());
        assertEquals("2", server.smsTypes.get(phone));
        type(v, R.id.code_et, server.smsCodes.get(phone));
        type(v, R.id.password_et, "pw12");
        click(v, R.id.register_tv);
        waitFor("bound", a::isFinishing);
        // After binding, the server's account holds the phone and password, the cached user is
        // bound, and the settings screen that started the binding has closed as well.
        assertEquals(phone, acc.phone);
        assertEquals("pw12", acc.password);
        assertTrue(MyApp.getUserBean().getBind());
        assertEquals(phone, MyApp.getUserBean().getPhone());
        assertTrue(set.isFinishing());
        // a bound account is not offered the binding
        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.name_iv).getVisibility());
        click(again.getWindow().getDecorView(), R.id.name_ll);
        // Once bound, name_iv is hidden and clicking name_ll starts no activity.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void bindPhoneShowsTheSmsRefusal() throws Exception {
        String phone = freshPhone();
        account(phone, "pw13");
        BindActivity a = Robolectric.buildActivity(BindActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        type(v, R.id.phone_et, phone);
        click(v, R.id.code_tv);
        // The phone already belongs to an account, so the SMS request is refused with the server's
        // phone_used text. The code button stays enabled for another try.
        waitFor("refusal", () -> t("phone_used").equals(lastToast()));
        assertTrue(v.findViewById(R.id.code_tv).isEnabled());
    }

    @Test
    public void logoutGoesHomeSendsLoginoutAndKeepsOnlyTheSession() throws Exception {
        String phone = freshPhone();
        account(phone, "pw12");
        login(phone, "pw12");
        ActivityController<MainActivityNew> main = startMain();
        // The session id registered by the live socket in startMain is kept to match the Loginout#
        // frame later.
        String session = pref("SessionID");
        View my = myTab(main.get());
        // Idles first so earlier clicks' debounce has run, then clicks directly instead of through
        // click(). That helper would idle again and let the fresh socket register before the
        // checks below.
        shadowOf(Looper.getMainLooper()).idle();
        my.findViewById(R.id.login_out_tv).performClick();
        // at once: the fresh live socket soon registers a new session
        assertNull(MyApp.getUserBean());
        assertEquals("", pref(MyApp.ACCESS_TOKEN));
        // kept, unless the fresh live socket has registered a new one already
        synchronized (server) {
            // Either the session id survived the logout, or the server has already sent a live
            // Register# frame naming the new id.
            assertTrue(pref("SessionID").equals(session) || server.framesOut.contains("live|Register#" + pref("SessionID")));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // After logout the home tab's one_tv is selected, and MainFragment is the only visible
        // fragment.
        assertTrue(main.get().findViewById(R.id.one_tv).isSelected());
        for (Fragment f : main.get().getSupportFragmentManager().getFragments())
            assertEquals(f instanceof MainFragment, f.isVisible());
        // The old session id must appear in a live Loginout# frame the app sent to the server.
        waitFor("Loginout#", () -> frameIn("live|Loginout#", session));
        main.pause().stop().destroy();
    }
}
