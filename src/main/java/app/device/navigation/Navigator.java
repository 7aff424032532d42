package app.device.navigation;

import android.app.Activity;
import android.content.Intent;

import com.minerix.myapplication.activity.LoginActivity;

/**
 * Opens the login screen, e.g. when the server answers that the login is no longer valid
 * (errcode 9001/9002).
 */
public class Navigator {

    public static void openLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
