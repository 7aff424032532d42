// Stand-in for Google Play services' sign-in activity (package com.google.android.gms), which can't be
// had here: it takes the app's sign-in intent and answers it the way the Play services activity does.
package stubs.server;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * <pre>
 * Intent answer = GoogleSignInHub.confirmLogin(requestIntent, "alice@gmail.com");
 * shadowOf(activity).receiveResult(requestIntent, Activity.RESULT_OK, answer);
 * </pre>
 * Each Google account (by address) keeps one numeric id. No id token is issued: Play services gives one
 * only to options that name a server client id.
 */
public final class GoogleSignInHub {
    private static final String HUB = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity";
    private static final Map<String, String> IDS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(104729000000000000L);

    private GoogleSignInHub() {
    }

    /** True when the intent is GoogleSignInClient's sign-in intent (SignInHubActivity with its config). */
    public static boolean isRequest(Intent intent) {
        return intent != null && intent.getComponent() != null && HUB.equals(intent.getComponent().getClassName())
                && intent.hasExtra("config");
    }

    /** The user picks the account: the result data carrying the signed-in account. */
    public static Intent confirmLogin(Intent request, String email) {
        check(request);
        String id = IDS.computeIfAbsent(email.toLowerCase(), e -> String.valueOf(NEXT_ID.incrementAndGet()));
        String name = email.substring(0, email.indexOf('@'));
        HashSet<Scope> scopes = new HashSet<>();
        scopes.add(new Scope("profile"));
        scopes.add(new Scope("email"));
        scopes.add(new Scope("openid"));
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, null, email, name, name, null, null,
                System.currentTimeMillis() / 1000 + 3600, id, scopes);
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /** The user backs out of the account picker (result code RESULT_CANCELED). */
    public static Intent cancelLogin(Intent request) {
        check(request);
        return new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
    }

    private static void check(Intent request) {
        if (!isRequest(request)) {
            throw new IllegalArgumentException("not a Google sign-in request: " + request);
        }
    }

    /** Result code the Play services activity finishes with for the given answer. */
    public static int resultCode(Intent answer) {
        return answer.hasExtra("googleSignInAccount") ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
    }
}
