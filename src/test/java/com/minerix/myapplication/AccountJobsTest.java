/*
 * Robolectric tests that drive the app's login, registration and password-reset screens against a
 * local BackendServer, one started fresh for each test. setUp clears utilcode's cached
 * preferences, starts the server and puts its origin in the "unitesafecar.server" property;
 * tearDown stops it and clears the property. Accounts are made beforehand through DeviceApi calls
 * and the login data is then cleared, so each screen starts logged out while the account exists on
 * the server. The static helpers type into fields, click, spin the main looper until a condition
 * holds, and read the latest toast. WeChat, Facebook and Google logins are played by helper
 * classes that build request and answer intents, which reach the screen through WXEntryActivity or
 * receiveResult.
 */
package com.minerix.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minerix.myapplication.activity.DevActivity;
import com.minerix.myapplication.activity.EmailLoginActivity;
import com.minerix.myapplication.activity.CaptchaActivity;
import com.minerix.myapplication.activity.LoginActivity;
import com.minerix.myapplication.activity.SelectCountryActivity;
import com.minerix.myapplication.activity.SelectPhoneCodeActivity;
import com.minerix.myapplication.activity.UserRegisterActivity;
import com.minerix.myapplication.activity.UserRegisterActivityCN;
import com.minerix.unitesafecar.Screenshots;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.minerix.unitesafecar.AppStartRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import app.device.AppDataStore;
import app.device.DeviceApi;
import stubs.server.BackendServer;
import stubs.server.FacebookApp;
import stubs.server.GoogleSignInHub;
import stubs.server.WeChatApp;
import com.minerix.unitesafecar.wxapi.WXEntryActivity;

/** Area code, phone / e-mail / WeChat / Facebook / Google login, registration and password reset. */
@RunWith(AppStartRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {
    /**
     * An eleven-digit number the login screen accepts, unlike the five-digit "12345" that
     * phoneLoginRefusals expects to be refused.
     */
    private static final String PHONE = "13800138000";
    private static final String EMAIL = "driver@example.com";
    private BackendServer server;

    @Before
    public void setUp() {
        // utilcode keeps its SharedPreferences in static caches that outlive one test's app
        com.blankj.utilcode.util.SPStaticUtils.clear(true);
        server = BackendServer.start();
        // The property holds this test's server origin; tearDown clears it so no later test sees
        // the origin of a stopped server.
        System.setProperty("unitesafecar.server", server.origin());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("unitesafecar.server");
    }

    /**
     * Polls for up to 10 s. Each round idles the main looper so posted callbacks run, then sleeps
     * 10 ms so background threads can finish. On timeout the assertion message carries the last
     * toast. If the condition is already true on the first check, the loop is skipped and only the
     * final idle runs, which flushes work the condition's change may have posted.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + toast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent waitForStart(Activity from) throws InterruptedException {
        // Peek does not consume the record, so the wait can check it repeatedly;
        // getNextStartedActivity then pops it, and a later call waits for the next start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Only sets the text. Nothing is clicked and the looper is not idled, so any text watchers run
     * inline.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click runs the handlers the click posted, so a toast raised
        // synchronously can be read straight after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the latest toast; utilcode's ToastUtils shows it in a custom view. */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown. Callers compare with the expected string on
        // the left, such as "X".equals(toast()), so null is safe there.
        if (t == null) {
            return null;
        }
        // Set only for a toast built with plain text. Otherwise the text is read from
        // android.R.id.message inside the custom view.
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast().toString();
        }
        TextView text = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static void setAreaCode(int code) {
        // commit() writes synchronously, so the next LoginActivity reads the new value. Tests that
        // set 44 get a login screen with ed_email, the same layout that picking +44 in the picker
        // leads to.
        RuntimeEnvironment.getApplication().getSharedPreferences("phonecode", Context.MODE_PRIVATE)
                .edit().putInt("unitareacode", code).commit();
    }

    /** An account made the way UserRegisterActivityCN makes one: SMS code (60), then 35. */
    void registerPhone(String phone, String password) {
        // sendCaptcha makes the server record a code for the number. That recorded code is used to
        // finish the account at once.
        assertTrue(DeviceApi.sendCaptcha(phone).isSucceeded());
        assertTrue(DeviceApi.loginWithPassword("15", server.sentCode(phone), phone, password, "").isSucceeded());
        // Drops the session the registration left behind, so the screen under test starts logged
        // out.
        AppDataStore.clearLoginData();
    }

    /** An account made the way UserRegisterActivity makes one (103), confirmed by the mail's link. */
    void registerEmail(String email, String password) throws Exception {
        assertTrue(DeviceApi.requestEmailBinding(email, "20", password).isSucceeded());
        // The account can log in only after the mailed link is opened.
        confirmMail(email);
        AppDataStore.clearLoginData();
    }

    void confirmMail(String email) throws Exception {
        // sentLink is the link the server recorded for the address. Requesting it directly does
        // what a user tapping it in the mail would do.
        HttpURLConnection c = (HttpURLConnection) new URL(server.sentLink(email)).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            // Reads the body to the end so the exchange completes before the test goes on.
            in.readAllBytes();
        }
    }

    // ---------------------------------------------------------------- area code

    @Test
    public void areaCodePickerSwitchesToInternationalLogin() throws Exception {
        // With no area code stored, the default screen is the SMS-code layout, which has the
        // get-code button.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(login.findViewById(R.id.tv_get_check_code));
        click(login, R.id.view_select_num);
        // The picker is started for a result, so the record comes from the for-result list.
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(SelectPhoneCodeActivity.class.getName(), pick.getComponent().getClassName());

        Activity picker = Robolectric.buildActivity(SelectPhoneCodeActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        Screenshots.write(picker.getWindow().getDecorView(), "account-area-code-picker");
        // A layout 4000 px tall gives rows view holders. findViewHolderForAdapterPosition returns
        // null for rows that are not laid out, hence the null check below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        int uk = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && ((TextView) h.itemView.findViewById(R.id.textView2)).getText().toString().equals("+44")) {
                uk = i;
                h.itemView.performClick();
                break;
            }
        }
        assertTrue("+44 row shown", uk >= 0);
        assertTrue(picker.isFinishing());
        // The picker answers with result code 1 rather than RESULT_OK, and the same code is passed
        // back to the login screen.
        assertEquals(1, shadowOf(picker).getResultCode());

        shadowOf(login).receiveResult(pick, 1, shadowOf(picker).getResultIntent());
        // The result makes LoginActivity start itself again. The test builds that new instance,
        // which shows the e-mail layout with the chosen +44.
        Intent again = shadowOf(login).getNextStartedActivity();
        Activity intl = Robolectric.buildActivity(LoginActivity.class, again).setup().get();
        assertNotNull(intl.findViewById(R.id.ed_email));
        assertEquals("+44", ((TextView) intl.findViewById(R.id.tv_num)).getText().toString());
        Screenshots.write(intl.getWindow().getDecorView(), "account-login-international");
    }

    @Test
    public void countryPickerReturnsCode() throws Exception {
        Activity a = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The adapter is attached later, so the rows are only read once it exists.
        waitFor(() -> list.getAdapter() != null);
        Screenshots.write(a.getWindow().getDecorView(), "account-country-picker");
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Row 0 is the entry that returns "+86".
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("+86", shadowOf(a).getResultIntent().getStringExtra("phoneCode"));
    }

    // ---------------------------------------------------------------- phone + SMS-code login

    @Test
    public void phoneCodeLogin() throws Exception {
        registerPhone(PHONE, "secret1");
        // The code from registration is kept, so the wait below can tell when a new code has
        // arrived.
        String old = server.sentCode(PHONE);
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.ed_num, PHONE);
        click(a, R.id.tv_get_check_code);
        waitFor(() -> server.sentCode(PHONE) != null && !server.sentCode(PHONE).equals(old));
        TextView getCode = a.findViewById(R.id.tv_get_check_code);
        // The button's text gains a digit once the resend countdown runs, which shows the send
        // succeeded on the screen side.
        waitFor(() -> getCode.getText().toString().matches(".*\\d+.*"));
        type(a, R.id.ed_pwd, server.sentCode(PHONE));
        Screenshots.write(a.getWindow().getDecorView(), "account-phone-login");
        click(a, R.id.btnLogin);
        Intent next = waitForStart(a);
        assertEquals(DevActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, AppDataStore.getLoginData().getLoginId());
        assertEquals(str(R.string.string_login_success), toast());
    }

    @Test
    public void phoneLoginRefusals() throws Exception {
        registerPhone(PHONE, "secret1");
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The checks that follow must all be refused on the device, so the server's request count
        // must stay unchanged.
        int before = server.requests().size();
        click(a, R.id.tv_get_check_code);
        assertEquals(str(R.string.string_input_phone_number), toast());
        type(a, R.id.ed_num, "12345");
        click(a, R.id.btnLogin);
        assertEquals(str(R.string.string_please_input_right_phone_number), toast());
        type(a, R.id.ed_num, PHONE);
        type(a, R.id.ed_pwd, "123");
        click(a, R.id.btnLogin);
        assertEquals(str(R.string.str_input_correct_code), toast());
        assertEquals(before, server.requests().size());

        // a code the server never sent
        type(a, R.id.ed_pwd, "000000".equals(server.sentCode(PHONE)) ? "111111" : "000000");
        click(a, R.id.btnLogin);
        // The toast carries the server's refusal text, which arrives after a network round trip,
        // hence the wait.
        waitFor(() -> "Verification code wrong or expired".equals(toast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // A refused login leaves no power key stored, whether null or empty.
        assertTrue(AppDataStore.getLoginData().getPowerKey() == null || AppDataStore.getLoginData().getPowerKey().isEmpty());
    }

    @Test
    public void captchaScreenLogsIn() throws Exception {
        registerPhone(PHONE, "secret1");
        String old = server.sentCode(PHONE);
        // extraLoginId names the number. The screen requests a code on its own when opened, so no
        // button is clicked before the wait.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CaptchaActivity.class).putExtra("extraLoginId", PHONE);
        Activity a = Robolectric.buildActivity(CaptchaActivity.class, i).setup().get();
        waitFor(() -> server.sentCode(PHONE) != null && !server.sentCode(PHONE).equals(old));
        TextView timer = a.findViewById(R.id.textViewTimer);
        // The timer text ends in "s" once the countdown is running.
        waitFor(() -> timer.getText().toString().endsWith("s"));
        com.lkx.library.CodeEditView codeView = a.findViewById(R.id.codeEditView);
        Screenshots.write(a.getWindow().getDecorView(), "account-captcha");
        // No login button is clicked; entering the full code starts the login, which the next line
        // waits for.
        typeCode(codeView, server.sentCode(PHONE));
        Intent next = waitForStart(a);
        assertEquals(DevActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, AppDataStore.getLoginData().getLoginId());
    }

    static void typeCode(com.lkx.library.CodeEditView view, String code) {
        // The widget takes input through its last child, an EditText. The full code is set there
        // in one step.
        view.performClick();
        ((EditText) view.getChildAt(view.getChildCount() - 1)).setText(code);
    }

    // ---------------------------------------------------------------- e-mail + password login

    @Test
    public void emailPasswordLogin() throws Exception {
        registerEmail(EMAIL, "secret12");
        // Switches LoginActivity to the e-mail layout, where ed_email exists.
        setAreaCode(44);
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.ed_email, EMAIL);
        type(a, R.id.ed_pwd, "secret12");
        Screenshots.write(a.getWindow().getDecorView(), "account-email-login");
        click(a, R.id.btnLogin);
        Intent next = waitForStart(a);
        assertEquals(DevActivity.class.getName(), next.getComponent().getClassName());
        // An e-mail login is checked through the stored e-mail, while phone logins are checked
        // through getLoginId.
        assertEquals(EMAIL, AppDataStore.getLoginData().getAui_email());
    }

    @Test
    public void emailLoginScreenLogsIn() throws Exception {
        registerEmail(EMAIL, "secret12");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EmailLoginActivity.class).putExtra("extraLoginId", EMAIL);
        Activity a = Robolectric.buildActivity(EmailLoginActivity.class, i).setup().get();
        // The screen shows the address passed in extraLoginId, so only the password is typed.
        assertEquals(EMAIL, ((TextView) a.findViewById(R.id.emailTextView)).getText().toString());
        type(a, R.id.passwordEditText, "secret12");
        Screenshots.write(a.getWindow().getDecorView(), "account-email-login-screen");
        click(a, R.id.button);
        Intent next = waitForStart(a);
        assertEquals(DevActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emailLoginRefusals() throws Exception {
        registerEmail(EMAIL, "secret12");
        setAreaCode(44);
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The three refusals below are caught on the device, so no request reaches the server.
        int before = server.requests().size();
        click(a, R.id.btnLogin);
        assertEquals(str(R.string.string_enter_the_email), toast());
        type(a, R.id.ed_email, "driver@");
        click(a, R.id.btnLogin);
        assertEquals(str(R.string.string_enter_the_right_email), toast());
        type(a, R.id.ed_email, EMAIL);
        type(a, R.id.ed_pwd, "abc");
        click(a, R.id.btnLogin);
        assertEquals(str(R.string.string_password_short), toast());
        assertEquals(before, server.requests().size());

        type(a, R.id.ed_pwd, "wrongpass");
        click(a, R.id.btnLogin);
        // A well-formed but wrong password is refused by the server. The toast shows its text and
        // no activity starts.
        waitFor(() -> "Wrong password".equals(toast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- registration and password reset

    @Test
    public void registerByEmail() throws Exception {
        setAreaCode(44);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // On LoginActivity this id opens registration; on UserRegisterActivity the same id submits
        // the form.
        click(login, R.id.registerTextView);
        Intent i = shadowOf(login).getNextStartedActivity();
        assertEquals(UserRegisterActivity.class.getName(), i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(UserRegisterActivity.class, i).setup().get();
        type(a, R.id.ed_email, EMAIL);
        type(a, R.id.ed_pwd, "secret12");
        Screenshots.write(a.getWindow().getDecorView(), "account-register-email");
        click(a, R.id.registerTextView);
        // After the request is sent the screen shows a dialog, and the server has recorded a
        // confirmation link.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        Screenshots.write(d.getWindow().getDecorView(), "account-register-mail-sent");
        assertNotNull(server.sentLink(EMAIL));
        confirmMail(EMAIL);
        // The account works only after the link at 335 is opened, so the login is checked right
        // after it.
        assertTrue(DeviceApi.loginWithType("66", EMAIL, "secret12").isSucceeded());
    }

    @Test
    public void resetPasswordByEmail() throws Exception {
        registerEmail(EMAIL, "secret12");
        setAreaCode(44);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // "Forgot password" opens the same UserRegisterActivity, whose submit button then reads
        // string_save.
        click(login, R.id.forgetPasswordTextView);
        Intent i = shadowOf(login).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(UserRegisterActivity.class, i).setup().get();
        assertEquals(str(R.string.string_save), ((TextView) a.findViewById(R.id.registerTextView)).getText().toString());
        type(a, R.id.ed_email, EMAIL);
        type(a, R.id.ed_pwd, "newpass99");
        click(a, R.id.registerTextView);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirmMail(EMAIL);
        // Once the link is confirmed, the old password is refused and the new one accepted.
        assertFalse(DeviceApi.loginWithType("66", EMAIL, "secret12").isSucceeded());
        assertTrue(DeviceApi.loginWithType("66", EMAIL, "newpass99").isSucceeded());
    }

    @Test
    public void registerByPhoneAfterUnknownNumber() throws Exception {
        // No account exists for PHONE in this test, so a correct code leads to registration rather
        // than DevActivity.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ed_num, PHONE);
        click(login, R.id.tv_get_check_code);
        waitFor(() -> server.sentCode(PHONE) != null);
        type(login, R.id.ed_pwd, server.sentCode(PHONE));
        click(login, R.id.btnLogin);
        Intent i = waitForStart(login);
        assertEquals(UserRegisterActivityCN.class.getName(), i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(UserRegisterActivityCN.class, i).setup().get();
        type(a, R.id.ed_num, PHONE);
        // The code sent from the login screen is reused here, so no second code is requested.
        type(a, R.id.ed_code, server.sentCode(PHONE));
        type(a, R.id.ed_pwd, "secret1");
        Screenshots.write(a.getWindow().getDecorView(), "account-register-phone");
        click(a, R.id.btnLogin);
        Intent next = waitForStart(a);
        assertEquals(DevActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, AppDataStore.getLoginData().getLoginId());
    }

    @Test
    public void registrationRefusals() throws Exception {
        setAreaCode(44);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserRegisterActivity.class).putExtra("from", "1");
        Activity a = Robolectric.buildActivity(UserRegisterActivity.class, i).setup().get();
        int before = server.requests().size();
        type(a, R.id.ed_email, EMAIL);
        type(a, R.id.ed_pwd, "abc");
        click(a, R.id.registerTextView);
        // Waits for the toast, then checks that the short password sent no request.
        waitFor(() -> str(R.string.string_the_password_is_too_short).equals(toast()));
        assertEquals(before, server.requests().size());

        // wrong SMS code on the phone registration screen: the server refuses, nothing opens
        Intent cn = new Intent(RuntimeEnvironment.getApplication(), UserRegisterActivityCN.class).putExtra("EXTRA_RETURN_FIED", "x");
        Activity r = Robolectric.buildActivity(UserRegisterActivityCN.class, cn).setup().get();
        type(r, R.id.ed_num, PHONE);
        click(r, R.id.tv_get_check_code);
        waitFor(() -> server.sentCode(PHONE) != null);
        // The same trick as in phoneLoginRefusals: a six-digit code that is sure to differ from
        // the sent one.
        type(r, R.id.ed_code, "000000".equals(server.sentCode(PHONE)) ? "111111" : "000000");
        type(r, R.id.ed_pwd, "secret1");
        click(r, R.id.btnLogin);
        waitFor(() -> "Verification code wrong or expired".equals(toast()));
        assertNull(shadowOf(r).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- WeChat login

    static Intent weChatRequest(Activity from) {
        // The WeChat request may be started from the activity or from the application context, so
        // both queues are checked.
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("request sent to WeChat: " + i, WeChatApp.isRequest(i));
        return i;
    }

    @Test
    public void weChatLogin() throws Exception {
        // Sent to the same local server; the finally block clears it so later tests do not inherit
        // it.
        System.setProperty("unitesafecar.wechat.api", server.origin());
        try {
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(login, R.id.img_wecheat_login);
            // With no client installed the screen refuses with a toast and sends nothing.
            assertEquals(str(R.string.str_no_wecheat), toast());

            WeChatApp.install(RuntimeEnvironment.getApplication());
            click(login, R.id.img_wecheat_login);
            Intent cancel = WeChatApp.cancelLogin(RuntimeEnvironment.getApplication(), weChatRequest(login));
            // The cancel answer enters the app through WXEntryActivity, as a reply from the client
            // would. It yields the cancel toast and no login.
            Robolectric.buildActivity(WXEntryActivity.class, cancel).setup();
            assertEquals("取消微信登录", toast());

            click(login, R.id.img_wecheat_login);
            Intent answer = WeChatApp.confirmLogin(RuntimeEnvironment.getApplication(), weChatRequest(login), "alice");
            Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
            Intent next = waitForStart(login);
            assertEquals(DevActivity.class.getName(), next.getComponent().getClassName());
            // A confirmed WeChat login ends in this backend request and a stored power key.
            assertTrue(server.requests().contains("alluser/v2/30"));
            assertFalse(AppDataStore.getLoginData().getPowerKey().isEmpty());
        } finally {
            System.clearProperty("unitesafecar.wechat.api");
        }
    }

    // ---------------------------------------------------------------- Facebook and Google login

    /** The Facebook app stand-in; the SDK's token of an earlier test in this JVM is dropped as a new phone has none. */
    static FacebookApp startFacebook() {
        FacebookApp fb = FacebookApp.start();
        com.facebook.AccessToken.setCurrentAccessToken(null);
        return fb;
    }

    static Intent forResult(Activity from) {
        // Robolectric records a for-result start in both the for-result queue and the plain queue.
        // Popping the plain entry too keeps waitForStart from later returning this request instead
        // of the next screen.
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("an activity started for a result", r);
        shadowOf(from).getNextStartedActivity();
        return r.intent;
    }

    @Test
    public void facebookLogin() throws Exception {
        FacebookApp fb = startFacebook();
        try {
            setAreaCode(44);
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Installs the client for this activity, so the button sends a request instead of the
            // "not installed" toast.
            fb.install(login);
            click(login, R.id.img_facebook_login);
            Intent request = forResult(login);
            assertTrue(FacebookApp.isRequest(request));
            Intent answer = fb.confirmLogin(request, "Alice Doe", "alice@example.com");
            shadowOf(login).receiveResult(request, FacebookApp.resultCode(answer), answer);
            Screenshots.write(login.getWindow().getDecorView(), "account-facebook-login");
            Intent next = waitForStart(login);
            assertEquals(DevActivity.class.getName(), next.getComponent().getClassName());
            // The profile request must reach the Graph endpoint; its e-mail is the one stored at
            // the end.
            assertTrue(fb.graphRequests().contains("/v16.0/me fields=id,name,email,picture"));
            assertTrue(server.requests().contains("alluser/v2/30"));
            assertEquals("alice@example.com", AppDataStore.getLoginData().getAui_email());
        } finally {
            fb.stop();
        }
    }

    /** Facebook login with Facebook's profile request failing (its host out of reach): the login goes on with the token. */
    @Test
    public void facebookLoginWhenTheProfileRequestFails() throws Exception {
        FacebookApp fb = startFacebook();
        setAreaCode(44);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fb.install(login);
        click(login, R.id.img_facebook_login);
        Intent request = forResult(login);
        Intent answer = fb.confirmLogin(request, "Carol Roe", "carol@example.com");
        // Stopping the helper before the answer is delivered leaves the profile host out of reach
        // while the token stays valid.
        fb.stop();
        shadowOf(login).receiveResult(request, FacebookApp.resultCode(answer), answer);
        assertEquals(DevActivity.class.getName(), waitForStart(login).getComponent().getClassName());
        assertTrue(server.requests().contains("alluser/v2/30"));
    }

    @Test
    public void googleLogin() throws Exception {
        setAreaCode(44);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.img_google_login);
        Intent request = forResult(login);
        assertTrue(GoogleSignInHub.isRequest(request));
        Intent answer = GoogleSignInHub.confirmLogin(request, "bob@gmail.com");
        shadowOf(login).receiveResult(request, GoogleSignInHub.resultCode(answer), answer);
        Intent next = waitForStart(login);
        assertEquals(DevActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bob@gmail.com", AppDataStore.getLoginData().getAui_email());
        String powerKey = AppDataStore.getLoginData().getPowerKey();
        assertFalse(powerKey.isEmpty());

        // the same Google account again: the same account on the server
        String userId = AppDataStore.getLoginData().getUserId();
        click(login, R.id.img_google_login);
        request = forResult(login);
        answer = GoogleSignInHub.confirmLogin(request, "bob@gmail.com");
        shadowOf(login).receiveResult(request, GoogleSignInHub.resultCode(answer), answer);
        // Only the start is awaited here; the same user id shows the server matched the existing
        // account.
        waitForStart(login);
        assertEquals(userId, AppDataStore.getLoginData().getUserId());
    }

    @Test
    public void thirdPartyLoginRefusals() throws Exception {
        FacebookApp fb = startFacebook();
        try {
            setAreaCode(44);
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            int before = server.requests().size();
            // no Facebook client on the phone
            click(login, R.id.img_facebook_login);
            // Before install the button shows a toast and starts nothing for a result.
            assertEquals(str(R.string.string_facebook_unInstalled), toast());
            assertNull(shadowOf(login).getNextStartedActivityForResult());

            fb.install(login);
            click(login, R.id.img_facebook_login);
            Intent request = forResult(login);
            Intent answer = fb.cancelLogin(request);
            shadowOf(login).receiveResult(request, FacebookApp.resultCode(answer), answer);

            click(login, R.id.img_google_login);
            request = forResult(login);
            answer = GoogleSignInHub.cancelLogin(request);
            shadowOf(login).receiveResult(request, GoogleSignInHub.resultCode(answer), answer);
            // Lets the cancel handling run before the final checks.
            shadowOf(Looper.getMainLooper()).idle();

            assertNull(shadowOf(login).getNextStartedActivity());
            // After cancels, no profile request was made and the backend saw no request.
            assertTrue(fb.graphRequests().stream().noneMatch(r -> r.endsWith("/me fields=id,name,email,picture")));
            assertEquals(before, server.requests().size());
        } finally {
            fb.stop();
        }
    }
}
