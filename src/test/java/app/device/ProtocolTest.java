package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.device.StartSupport.*;

import android.app.Activity;

import com.minerix.myapplication.activity.LoginActivity;
import com.minerix.myapplication.bean.DeviceInfoListBean;
import com.minerix.myapplication.bean.LoginDataBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.device.net.ApiRequest;
import app.device.net.ParamBuilder;
import app.device.net.RequestConfig;
import app.device.net.ResponseHandler;
import app.device.net.SignBuilder;
import app.device.net.word.WordRequest;
import stubs.server.BackendServer;

/**
 * The protocol's error paths as the client meets them: a refused signature and an unknown type
 * are shown with the dictionary's text, an invalid or expired login (errcode 9001/9002) opens the
 * login screen, and no answer at all is a plain failure.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    private static final String PDIDS = "125,124,162,16101,16103,16104,16105";
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        System.setProperty("unitesafecar.server", server.origin());
        consentAndPermissions();
        assertTrue(DeviceApi.getCodeMsgList(false).isSucceeded());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("unitesafecar.server");
    }

    /** A request whose CheckKey does not match its fields, and a type the server lacks, are refused. */
    @Test
    public void badSignatureAndUnknownTypeAreRefused() {
        ResponseHandler<Object> badSign = send("15", "tampered");
        assertTrue(badSign.isFailed());
        assertEquals("Signature check failed", badSign.getErrorMessage());
        await("toast", () -> "Signature check failed".equals(lastToast()));

        ResponseHandler<Object> unknown = send("99", "9601250");
        assertTrue(unknown.isFailed());
        assertEquals("Unknown request type", unknown.getErrorMessage());
        assertNull(unknown.getData());
    }

    /** errcode 9001 (unknown power key) and 9002 (expired login) open the login screen over the top one. */
    @Test
    public void invalidOrExpiredLoginOpensLogin() {
        register(server, "13900000001");
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();

        LoginDataBean login = AppDataStore.getLoginData();
        String powerKey = login.getPowerKey();
        login.setPowerKey("0123456789ABCDEF0123456789ABCDEF");
        AppDataStore.setLoginData(login);
        ResponseHandler<DeviceInfoListBean> invalid = DeviceApi.getDeviceInfoByIdentity("0", PDIDS, null);
        assertEquals("9001", invalid.getResponse().getErrcode());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login.setPowerKey(powerKey);
        AppDataStore.setLoginData(login);
        server.expireSessions("13900000001");
        ResponseHandler<DeviceInfoListBean> expired = DeviceApi.getDeviceInfoByIdentity("0", PDIDS, null);
        assertEquals("9002", expired.getResponse().getErrcode());
        assertEquals("Login expired, please log in again", expired.getErrorMessage());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(top.isFinishing());
    }

    /** No answer (server gone): binding fails quietly instead of crashing, and nothing is stored. */
    @Test
    public void noAnswerIsAPlainFailure() {
        register(server, "13900000002");
        server.stop();

        ResponseHandler<DeviceInfoListBean> bind = DeviceApi.queryDeviceInfoList("10", "SC10000000001", null, null, null, null, null, null);

        assertFalse(bind.isSucceeded());
        assertFalse(bind.isFailed());
        assertNull(bind.getData());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---------------------------------------------------------------------------------------------

    /** Text of the latest toast (ToastUtils puts it in a view of its own). */
    private static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        android.view.View text = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text instanceof android.widget.TextView ? ((android.widget.TextView) text).getText().toString() : null;
    }

    /** A request of the given type signed over the given buffer (type 15's fields), as DeviceApi sends it. */
    private static ResponseHandler<Object> send(String type, String signed) {
        final String tp = AppDataStore.getKeyNumString();
        ApiRequest request = new ApiRequest(new RequestConfig(type) {
            @Override
            public void setSigner(SignBuilder signer) {
                signer.append(signed);
                signer.append(tp);
            }

            @Override
            public void setSignerAndParams(SignBuilder signer, ParamBuilder params) {
                params.setCheckKey(signer.doubleMd5());
                params.setTp(tp);
            }
        }) {
            @Override
            public String getVersion() {
                return "2";
            }
        };
        ResponseHandler<Object> handler = new ResponseHandler<>(new WordRequest(request.getWord()));
        DeviceApi.sendRequest(request, handler, Object.class);
        return handler;
    }
}
