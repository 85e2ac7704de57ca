/*
 * Drives the registration, password login, Google sign-in and password reset screens through
 * Robolectric against a shared stub server, typing into fields, clicking views and then checking
 * both the screen and what the server recorded: SMS codes and types, tokens and account passwords.
 * Each test builds its own activity and finds child views by id in its decor view. Success paths
 * wait for MyApp's user bean to become non-null, then look up the stored access token in the
 * server's token map, so the saved pref and the server record must agree. Refusal paths compare
 * the latest toast with localized strings or with texts the server publishes under a key.
 */
package com.garvarex.cktv.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.ForgetPasswordActivity;
import com.garvarex.cktv.activity.LoginActivity;
import com.garvarex.cktv.activity.MainActivityNew;
import com.garvarex.cktv.activity.RegisterActivity;
import com.garvarex.cktv.activity.WebActivity;
import com.garvarex.cktv.core.MyApp;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** J5 register, J6 password login, J7 Google sign-in, J8 forgotten password. */
public class SignInTest extends AccountBase {

    /**
     * Resolves a string resource through the application object, so expected toasts are built from
     * the same localized text the screens use; several checks join two of them, for example
     * please_enter followed by phone.
     */
    private static String s(int id) {
        return MyApp.app.getString(id);
    }

    @Test
    public void registerGetsCodeCountsDownAndLogsIn() throws Exception {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and respond to typing and clicks before the first step.
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        String phone = freshPhone();
        type(v, R.id.phone_et, phone);
        click(v, R.id.code_tv);
        // The code button turns into a countdown once the request is accepted; when it reads 59s
        // the first tick has passed, and the button is then expected to be disabled.
        waitFor("sms code", () -> "59s".equals(text(v, R.id.code_tv)));
        assertFalse(v.findViewById(R.id.code_tv).isEnabled());
        // The server records an SMS type for each phone: registration requests type "1", while the
        // reset flow below expects "3".
        assertEquals("1", server.smsTypes.get(phone));
        // The code is read back from the server's record for this phone, so the test needs no real
        // SMS.
        type(v, R.id.code_et, server.smsCodes.get(phone));
        type(v, R.id.password_et, "pw" + phone);
        ((CheckBox) v.findViewById(R.id.checkbox)).setChecked(true);
        click(v, R.id.register_tv);
        waitFor("registered and logged in", () -> MyApp.getUserBean() != null);
        assertEquals(phone, MyApp.getUserBean().getPhone());
        // The token saved in prefs must map, on the server, to the id of the user the app now
        // holds.
        assertEquals(MyApp.getUserBean().getId(), (int) server.tokens.get(pref(MyApp.ACCESS_TOKEN)));
        assertEquals("pw" + phone, server.accounts.get(MyApp.getUserBean().getId()).password);
        // The success toast is the two strings joined with no separator.
        assertEquals(s(R.string.register) + s(R.string.success), lastToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerRefusesMissingFieldsAgreementAndWrongCode() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        // Validation goes in field order (phone, code, password, then the agreement box), and each
        // click reports only the first item that is missing, so the fields are filled one at a
        // time between clicks.
        click(v, R.id.register_tv);
        assertEquals(s(R.string.please_enter) + s(R.string.phone), lastToast());
        String phone = freshPhone();
        type(v, R.id.phone_et, phone);
        click(v, R.id.register_tv);
        assertEquals(s(R.string.please_enter) + s(R.string.code_yzm), lastToast());
        // Six digits pass the local check; only the server can reject them.
        type(v, R.id.code_et, "000000");
        click(v, R.id.register_tv);
        assertEquals(s(R.string.please_enter) + s(R.string.password), lastToast());
        type(v, R.id.password_et, "secret");
        click(v, R.id.register_tv);
        assertEquals(s(R.string.live_agreement), lastToast());
        ((CheckBox) v.findViewById(R.id.checkbox)).setChecked(true);
        click(v, R.id.register_tv); // no code was ever sent to this phone
        // The refusal text is looked up by key in the server's texts table rather than in
        // resources, and it is compared with the toast once the asynchronous call has returned.
        String wrong = server.texts.get("code_wrong").getAsString();
        waitFor("code refused", () -> wrong.equals(lastToast()));
        // A refused code must leave the screen open for another try.
        assertFalse(a.isFinishing());
        // the agreement link opens the web page
        click(v, R.id.live_agreement_tv);
        // getNextStartedActivity pops the intent that the click queued without launching it, so
        // only the target class and the url extra are checked.
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/Login/RegAgreement"));
    }

    @Test
    public void registerShowsTheSmsRefusal() throws Exception {
        String phone = freshPhone();
        // Creating the account before the screen opens makes the phone already registered, so the
        // code request is turned down.
        account(phone, "pw");
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        type(v, R.id.phone_et, phone);
        click(v, R.id.code_tv);
        String registered = server.texts.get("phone_registered").getAsString();
        waitFor("refusal", () -> registered.equals(lastToast()));
        // After a refusal no countdown starts, and the code button stays enabled.
        assertTrue(v.findViewById(R.id.code_tv).isEnabled());
    }

    @Test
    public void passwordLoginStoresTokenAndUserAndLogsInOnTheLiveSocket() throws Exception {
        String phone = freshPhone();
        StubServer.Account acc = account(phone, "pass1");
        // The main activity runs during the login, so the Login# frame checked below can appear on
        // the live channel; it is torn down at the end.
        ActivityController<MainActivityNew> main = startMain();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        type(v, R.id.phone_et, phone);
        type(v, R.id.password_et, "pass1");
        click(v, R.id.login_tv);
        waitFor("user", () -> MyApp.getUserBean() != null);
        assertEquals(acc.id, (int) server.tokens.get(pref(MyApp.ACCESS_TOKEN)));
        assertEquals(acc.nickName, MyApp.getUserBean().getNickName());
        assertTrue(a.isFinishing());
        // The Login# frame seen on the live channel must carry the new user's id, followed by a
        // comma so that id 12 cannot match 123, and the SessionID stored in prefs.
        waitFor("Login# with the user", () -> frameIn("live|Login#", "\"UserID\":" + acc.id + ",", pref("SessionID")));
        // The controller walks the activity through pause, stop and destroy in lifecycle order.
        main.pause().stop().destroy();
    }

    @Test
    public void passwordLoginShowsEmptyFieldsAndTheServersError() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        click(v, R.id.login_tv);
        assertEquals(s(R.string.please_enter) + s(R.string.key_login_phone), lastToast());
        // Any non-empty phone passes the first check, so the missing password is reported next.
        type(v, R.id.phone_et, "0912345678");
        click(v, R.id.login_tv);
        assertEquals(s(R.string.please_enter) + s(R.string.password), lastToast());
        type(v, R.id.password_et, "wrong");
        click(v, R.id.login_tv);
        // With a wrong password the server answers with an error whose text, stored under
        // bad_login, is what the toast must show.
        String bad = server.texts.get("bad_login").getAsString();
        waitFor("error_description", () -> bad.equals(lastToast()));
        // A failed login leaves the access-token pref empty and keeps the screen open.
        assertEquals("", pref(MyApp.ACCESS_TOKEN));
        assertFalse(a.isFinishing());
    }

    @Test
    public void googleSignInSyncsThenLogsIn() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        // The Google button starts a sign-in intent and waits for its result; the test answers
        // that intent by hand.
        click(v, R.id.google_tv);
        Intent signIn = shadowOf(a).getNextStartedActivity();
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, signIn.getAction());
        // Prefixing a fresh phone number gives each run its own Google id.
        String id = "g" + freshPhone();
        Intent result = new Intent().putExtra(GoogleSignIn.EXTRA_ID, id)
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Google " + id)
                .putExtra(GoogleSignIn.EXTRA_PHOTO_URL, "http://pic.example/" + id + ".png");
        // receiveResult delivers the built result to the activity as if the sign-in screen had
        // returned it, with id, display name and photo URL as extras.
        shadowOf(a).receiveResult(signIn, Activity.RESULT_OK, result);
        waitFor("user", () -> MyApp.getUserBean() != null);
        // The Google id becomes the user's client id, and the display name becomes the nickname.
        assertEquals(id, MyApp.getUserBean().getClientUserId());
        assertEquals("Google " + id, MyApp.getUserBean().getNickName());
        StubServer.Account acc = server.accounts.get(MyApp.getUserBean().getId());
        // The account created by this path has login type 3, the same value the chat test sends in
        // its Login# frames.
        assertEquals(3, acc.loginType);
        assertEquals("http://pic.example/" + id + ".png", acc.headPic);
        assertEquals(acc.id, (int) server.tokens.get(pref(MyApp.ACCESS_TOKEN)));
        assertTrue(a.isFinishing());
    }

    @Test
    public void googleSignInWithoutServiceShowsNoGoogleService() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a.getWindow().getDecorView(), R.id.google_tv);
        Intent signIn = shadowOf(a).getNextStartedActivity();
        // A cancelled result must produce the no_google_service toast and leave no user set.
        shadowOf(a).receiveResult(signIn, Activity.RESULT_CANCELED, new Intent());
        // Nothing changes on this path that could be waited for, so queued work is given a short
        // time to run before the checks.
        settle(200);
        assertEquals(s(R.string.no_google_service), lastToast());
        assertEquals(null, MyApp.getUserBean());
    }

    @Test
    public void forgottenPasswordSetsANewOneThatLogsIn() throws Exception {
        String phone = freshPhone();
        // The returned account object is the one the server holds, so its password field shows the
        // reset directly.
        StubServer.Account acc = account(phone, "old1");
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        type(v, R.id.phone_et, phone);
        click(v, R.id.code_tv);
        waitFor("sms code", () -> "59s".equals(text(v, R.id.code_tv)));
        // Password reset requests SMS type "3".
        assertEquals("3", server.smsTypes.get(phone));
        type(v, R.id.code_et, server.smsCodes.get(phone));
        type(v, R.id.password_et, "new1");
        // The reset screen's confirm button uses the register_tv id.
        click(v, R.id.register_tv);
        // Finishing the screen signals that the reset was accepted.
        waitFor("reset", a::isFinishing);
        assertEquals("new1", acc.password);
        // Logging in with the new password shows that the change reaches the login check, not just
        // the stored field.
        login(phone, "new1");
        assertEquals(acc.id, MyApp.getUserBean().getId());
    }

    @Test
    public void forgottenPasswordRefusesUnknownPhoneAndWrongCode() throws Exception {
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        String unknown = freshPhone();
        type(v, R.id.phone_et, unknown);
        click(v, R.id.code_tv);
        // Only the presence of some toast is checked here, so a fixed wait is used instead of a
        // condition.
        settle(500);
        assertTrue(v.findViewById(R.id.code_tv).isEnabled());
        assertNotNull(lastToast());
        // The server keeps no code for a phone it refused.
        assertEquals(null, server.smsCodes.get(unknown));
        // The same screen is reused for a registered phone with a code that was never sent; the
        // server refuses the code as wrong and the old password stays.
        String phone = freshPhone();
        StubServer.Account acc = account(phone, "old2");
        type(v, R.id.phone_et, phone);
        type(v, R.id.code_et, "x");
        type(v, R.id.password_et, "new2");
        click(v, R.id.register_tv);
        String wrong = server.texts.get("code_wrong").getAsString();
        waitFor("code refused", () -> wrong.equals(lastToast()));
        assertEquals("old2", acc.password);
        assertFalse(a.isFinishing());
    }

    @Test
    public void forgottenPasswordShowsTheSmsRefusal() throws Exception {
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        type(v, R.id.phone_et, freshPhone());
        click(v, R.id.code_tv);
        // Unlike the previous test, this one pins the refusal to the server's phone_unknown text.
        String unknown = server.texts.get("phone_unknown").getAsString();
        waitFor("refusal", () -> unknown.equals(lastToast()));
    }
}
