/*
 * Drives the email login screen: it wires the bound widgets, validates the email and password
 * input, and turns each of three sign-in routes into one call to performLogin with a login type
 * string and a username payload. The password route sends the typed email and password. The Google
 * and Facebook routes put a few account fields in a map, serialize it to JSON, URL-encode it and
 * send it as the username with an empty password. Google and Facebook results both come back
 * through onActivityResult, which either matches the Google request code or forwards to the
 * Facebook callback manager. performLogin makes the network call on a worker thread and, on
 * success, opens gesture setup or the device screen.
 */
package com.minerix.myapplication.mvp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.CreateGesturePasswordActivity;
import com.minerix.myapplication.activity.DevActivity;
import com.minerix.myapplication.mvp.gesturepassword.GesturePasswordView;
import com.minerix.myapplication.activity.SelectPhoneCodeActivity;
import com.minerix.myapplication.activity.UserRegisterActivity;

import app.ble.base.kit.filter.PasswordInputFilter;
import app.ble.log.BleLog;
import app.common.lib.util.ActivityHelper;
import app.common.lib.util.CommonInputFilter;
import app.tire.util.JsonUtils;
import app.tire.util.LanguageUtils;
import app.tire.util.ThreadUtils;
import app.device.AppHelper;
import app.device.DeviceApi;
import app.device.net.LoginResponseHandler;
import app.login.LoginPresenterImpl;
import app.login.LoginBasePresenter;
import app.login.LoginBaseView;
import app.main.core.util.check.FacebookAppChecker;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginNewView extends LoginBaseView {

    @BindView(R.id.img_facebook_login)
    public ImageView imgFaceBookLogin;
    @BindView(R.id.img_clear)
    public ImageView imgClear;
    @BindView(R.id.forgetPasswordTextView)
    public TextView forgetPasswordTextView;
    @BindView(R.id.img_logo)
    public ImageView imgLogo;
    @BindView(R.id.img_visible)
    public ImageView imgVisible;
    @BindView(R.id.registerTextView)
    public TextView registerTextView;
    @BindView(R.id.img_google_login)
    public ImageView imgGoogleLogin;
    @BindView(R.id.btnLogin)
    public Button btnLogin;
    @BindView(R.id.ed_email)
    public EditText edEmail;
    @BindView(R.id.ed_pwd)
    public EditText editPwd;
    @BindView(R.id.btn_facebook_login_new)
    public LoginButton btnFaceBookLoginNew;
    @BindView(R.id.view_select_num)
    public View mViewSelectNum;
    @BindView(R.id.tv_num)
    public TextView mTvNum;
    /**
     * 区域码
     */
    public SharedPreferences phoneCodePrefs;
    /**
     * String form of the stored area-code int. It is "0" when the preference holds nothing, and
     * setupViews treats that as no code to show.
     */
    public String areaCode;
    /**
     * Stays null until the Facebook SDK button is first clicked. Each click replaces it with a
     * fresh manager, and onActivityResult checks it for null before forwarding results.
     */
    public CallbackManager facebookCallbackManager;

    /**
     * Order matters here: the activity helper is set up first, then setupViews sets the logo,
     * filters and area code before any listener can fire, and read permissions are set on the SDK
     * button before it can be clicked.
     */
    @Override
    public void initView() {
        ActivityHelper.setup(activity);
        setupViews();
        // These permissions are set before the first click so that the later Graph request is
        // allowed to return the email field.
        btnFaceBookLoginNew.setReadPermissions("public_profile", "email");
        setupClickListeners();
        // Binds the eye icon to the password field so that tapping it switches the field's
        // visibility.
        new AppHelper.PasswordToggle(imgVisible, editPwd, 0);
    }

    /**
     * Runs on each click of the SDK login button. It creates a new CallbackManager and registers
     * the result callback, so the manager stored in the field is always the one from the latest
     * click.
     */
    public final void loginWithFacebook() {
        // Callback registration
        facebookCallbackManager = CallbackManager.Factory.create();
        // on the button, so the button's result launcher hands the login result to this callback manager
        btnFaceBookLoginNew.registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // For the granted token, asks the Graph API for the user's own profile, then
                // builds the login payload in onCompleted.
                final AccessToken accessToken = loginResult.getAccessToken();
                GraphRequest request = GraphRequest.newMeRequest(
                        accessToken,
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response) {
                                String email = "";
                                String username = "";
                                // Email and name are read in separate try blocks because getString
                                // throws JSONException when a key is absent. A missing email
                                // therefore still keeps the name, and either one stays "" when
                                // unavailable.
                                try {
                                    email = object != null ? object.getString("email") : "";
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    username = object != null ? object.getString("name") : "";
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The map is built only when there is a token. It holds the two
                                // profile fields plus the token's user id and token string, is
                                // serialized to JSON and URL-encoded, and is sent as the username
                                // under login type "80" with an empty password.
                                if (accessToken != null) {
                                    HashMap<String, String> map = new HashMap<>(4);
                                    map.put("facebook_email", email);
                                    map.put("facebook_username", username);
                                    map.put("facebook_id", accessToken.getUserId());
                                    map.put("facebook_idtoken", accessToken.getToken());
                                    String json = EncodeUtils.urlEncode(JsonUtils.toJson(map));
                                    LoginNewView.this.performLogin("80", json, "");
                                }
                            }
                        });
                // The fields parameter limits the Graph response to these four keys. executeAsync
                // sends the request without blocking the caller and calls onCompleted when the
                // response arrives.
                Bundle parameters = new Bundle();
                parameters.putString(
                        "fields",
                        "id,name,email,picture");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {


            }
        });
    }

    /**
     * Builds default sign-in options with the email scope added. It then launches the Google
     * sign-in screen with request code 17, the value onActivityResult uses to route the result to
     * handleGoogleSignInResult.
     */
    public final void loginWithGoogle() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestEmail();
        final GoogleSignInOptions options = builder.build();
        Intent signInIntent = GoogleSignIn.getClient(activity, options).getSignInIntent();
        activity.startActivityForResult(signInIntent, 17);
    }

    /**
     * Attaches every click handler. Only the login button and the Google and Facebook icons lead
     * to performLogin; the other handlers open screens or clear input.
     */
    public final void setupClickListeners() {
        forgetPasswordTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both text links open the same register screen. The argument "2" here and "1"
                // below tells that screen which link was used.
                if (!(v instanceof TextView)) return;
                UserRegisterActivity.start(activity, "2");
            }
        });

        registerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(v instanceof TextView)) return;
                UserRegisterActivity.start(activity, "1");
            }
        });

        imgGoogleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWithGoogle();
            }
        });

        //facebook 登陆
        imgFaceBookLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues only when the Facebook app is installed or FacebookAppChecker reports
                // Facebook as available; otherwise it shows a toast and stops. performClick then
                // fires the SDK button's listener below, which registers the callback.
                if (!(AppUtils.isAppInstalled("com.facebook.katana") ||
                        FacebookAppChecker.isAvailable(getActivity()))) {
                    ToastUtils.showShort(getActivity().getString(R.string.string_facebook_unInstalled));
                    return;
                }
                btnFaceBookLoginNew.performClick();
            }
        });
        btnFaceBookLoginNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWithFacebook();
            }
        });

        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the email field; the password is left as typed.
                edEmail.setText("");
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email is checked before the password, and each validator shows its own
                // toast, so only the first problem is reported. Login type "66" sends the email
                // and the untrimmed password text.
                if (!validateEmail(edEmail, true)) {
                    return;
                }
                if (!validatePassword(editPwd)) {
                    return;
                }
                LoginNewView.this.performLogin(
                        "66",
                        edEmail.getText().toString(),
                        editPwd.getText().toString());
            }
        });

        mViewSelectNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the area-code picker. setupViews reads the stored code into mTvNum.
                SelectPhoneCodeActivity.start(activity);
            }
        });
    }

    /**
     * Chooses the white or the normal logo from LanguageUtils, installs input filters, and shows
     * the saved area code if one exists.
     */
    public void setupViews() {
        if (LanguageUtils.useWhiteLogo(activity)) {
            imgLogo.setBackgroundResource(R.mipmap.img_minerix_logowhite);
        } else {
            imgLogo.setBackgroundResource(R.mipmap.img_minerix_logo);
        }

        // The password field gets the common filter plus the password filter; the email field gets
        // only the common one.
        editPwd.setFilters(new InputFilter[]{new CommonInputFilter(),
                new PasswordInputFilter()});
        edEmail.setFilters(new InputFilter[]{new CommonInputFilter()});

        // phoneCodePrefs 用于保存选中的区域码
        phoneCodePrefs = getActivity().getSharedPreferences("phonecode", Context.MODE_PRIVATE);
        // A stored 44 becomes areaCode "44" and the label "+44". With no stored key, the default 0
        // gives "0" and the label keeps its layout text.
        areaCode = String.valueOf(phoneCodePrefs.getInt("unitareacode", 0));
        if (!TextUtils.equals(areaCode, "0")) {
            mTvNum.setText("+" + areaCode);
        }
    }


    /**
     * Shows a progress message on the calling thread, then runs the login request on a worker
     * thread. Every sign-in route in this view ends here, with its own type string.
     */
    public final void performLogin(final String loginType, final String username, final String password) {
        showProgress(StringUtils.getString(R.string.string_login_ing));
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread. Only the username is trimmed, so a password with
                // spaces at its ends is sent as typed.
                LoginResponseHandler handler =
                        DeviceApi.loginWithType(loginType, username.trim(), password);
                if (handler.isSucceeded()) {
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread after success: hides the progress, confirms
                            // the login, then opens gesture creation when GesturePasswordView says
                            // a gesture is needed, or the device screen otherwise.
                            hideProgress();
                            ToastUtils.showShort(R.string.string_login_success);
                            // reached from "forgot gesture": a new gesture is drawn first
                            if (GesturePasswordView.needCreateGesturePassword(activity)) {
                                CreateGesturePasswordActivity.start(activity);
                            } else {
                                DevActivity.startDefault(activity);
                            }
                        }
                    });
                } else {
                    hideProgress();
                }
            }
        });
    }

    /**
     * Gives this view the shared login presenter implementation.
     */
    @Override
    public LoginBasePresenter createPresenter() {
        return new LoginPresenterImpl();
    }

    /**
     * Calls the base handling first. Request code 17 is the code loginWithGoogle used, so only
     * that result is parsed as a Google sign-in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17) {
            Task<GoogleSignInAccount> signInResult = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(signInResult);
        }
        // Every result, including Google's, is forwarded here once a Facebook login has been
        // started in this view.
        if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Turns a completed Google sign-in into a login call. A null task or a null account does
     * nothing.
     */
    public final void handleGoogleSignInResult(Task<GoogleSignInAccount> signInResult) {
        if (signInResult == null) {
            return;
        }
        try {
            // getResult rethrows a failed sign-in as ApiException. That exception is caught below
            // and logged with its status code, and no login starts.
            GoogleSignInAccount account = signInResult.getResult(ApiException.class);
            if (account != null) {
                final String email = account.getEmail();
                final String id = account.getId();
                // A missing or empty id token is sent as "", so the map always has its three keys.
                // The email and id are put exactly as returned.
                final String idToken = !TextUtils.isEmpty(account.getIdToken()) ? account.getIdToken() : "";

                HashMap<String, String> map = new HashMap<>(3);
                map.put("google_email", email);
                map.put("google_id", id);
                map.put("google_idtoken", idToken);
                String json = JsonUtils.toJson(map);
                // Sends type "70" with the URL-encoded JSON as the username and an empty password.
                // The account id is printed to the BLE log after the login is queued.
                performLogin("70", EncodeUtils.urlEncode(json), "");
                BleLog.print(">>>>>>>>>>" + id);
            }
        } catch (ApiException e) {
            e.printStackTrace();
            LogUtils.w("signInResult:failed code=" + e.getStatusCode());
        }
    }

    /**
     * Returns false, and shows a toast when isToast is set, for a null field, a blank trimmed
     * value, or text that RegexUtils does not accept as an email.
     */
    public static boolean validateEmail(EditText editEmail, boolean isToast) {


        if (editEmail == null) {
            if (isToast)
                ToastUtils.showShort(R.string.string_enter_the_email);
            return false;
        }

        String emailValue = editEmail.getText().toString().trim();
        if (TextUtils.isEmpty(emailValue)) {
            if (isToast)
                ToastUtils.showShort(R.string.string_enter_the_email);
            return false;
        }

        if (!RegexUtils.isEmail(emailValue)) {
            if (isToast)
                ToastUtils.showShort(R.string.string_enter_the_right_email);
            return false;
        }
        return true;
    }

    /**
     * Checks the trimmed password: it must not be empty and must be 6 to 32 characters long, with
     * a separate toast for each failure.
     */
    public static boolean validatePassword(EditText editPassword) {

        String passwordValue = editPassword.getText().toString().trim();
        if (TextUtils.isEmpty(passwordValue)) {
            ToastUtils.showShort(editPassword.getContext().getText(R.string.string_enter_the_password));
            return false;
        } else if (passwordValue.length() < 6) {
            ToastUtils.showShort(StringUtils.getString(R.string.string_password_short));
            return false;
        } else if (passwordValue.length() > 32) {
            ToastUtils.showShort(StringUtils.getString(R.string.string_password_long));
            return false;
        }
        return true;
    }
}
