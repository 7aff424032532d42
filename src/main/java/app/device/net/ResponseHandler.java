/*
 * Parses a JSON reply text into a response bean and a typed result. onSuccess(String) passes the
 * text to parseResponse, which copies the top-level fields into a MinerixHttpResponseBean and
 * branches on status. "True" runs handleSuccess, which decrypts the data when the CryptoConfig
 * says so, converts it to the type set by setType2 and calls the onSuccess() hook. "False" reports
 * the error, shows a toast and, for two error codes, opens the login screen. Subclasses extend the
 * flow by overriding onSuccess(), parseResponse or handleSuccess.
 */
package app.device.net;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minerix.myapplication.bean.CodeMsgBean;
import com.xt.common.http.bean.MinerixHttpResponseBean;

import app.ble.log.ErrorReporter;
import app.device.AppDataStore;
import app.device.AppHelper.EscapeUtils;
import app.device.navigation.Navigator;
import app.http.ResultCallback;
import app.tire.util.AesCipherUtils;
import app.tire.util.LanguageUtils;
import app.tire.util.Logger;
import app.tire.util.ThreadUtils;

import java.lang.reflect.Type;

public class ResponseHandler<T> implements ResultCallback {
    public static final String TAG = "f";

    /**
     * Failure toasts are on by default; msgcode toasts for successful replies are off.
     */
    public boolean toastEnabled = true;
    public boolean codeToastEnabled = false;
    public CryptoConfig cryptoConfig;
    public String message;
    public T data;
    public Type dataType;
    public String rawResponse;
    public String encodedJson;
    /**
     * Set by parseResponse and null until a reply has been parsed, which is how isFailed and
     * isSucceeded tell the two apart.
     */
    public MinerixHttpResponseBean response;

    public ResponseHandler() {
    }

    public ResponseHandler(CryptoConfig cryptoConfig) {
        this.cryptoConfig = cryptoConfig;
    }

    @Override
    public void onSuccess(String responseText) {
        this.rawResponse = responseText;
        try {
            parseResponse(responseText);
        } catch (Exception e) {
            Logger.logError(TAG, e);
            if (response != null && response.getData() != null) {
                Logger.logError(TAG, response.getData().toString());
            }
        }
    }

    public void parseResponse(String responseText) {
        // Throws if the text is not a JSON object; onSuccess(String) logs that.
        JsonObject root = JsonParser.parseString(responseText).getAsJsonObject();

        response = new MinerixHttpResponseBean();
        response.setType(getStringField(root, "type"));
        response.setStatus(getStringField(root, "status"));
        response.setErrcode(getStringField(root, "errcode"));
        response.setReturnData(getStringField(root, "return"));
        response.setMsgcode(getStringField(root, "msgcode"));
        // msg is read as a plain Object through Gson, so a JSON string arrives as a String and a
        // number as a Double.
        response.setMsg(getFieldAs(root, "msg", Object.class));
        response.setData(root.get("data"));

        // Status is compared exactly; any other value, or none, runs neither branch and only
        // leaves the bean filled.
        if (TextUtils.equals(response.getStatus(), "True")) {
            handleSuccess();
            showCodeToast();
        } else if (TextUtils.equals(response.getStatus(), "False")) {
            ErrorReporter.report(response);
            message = (String) response.getMsg();
            showFailureToast();

            if (TextUtils.equals("9001", response.getErrcode()) ||
                    TextUtils.equals("9002", response.getErrcode())) {
                // Posted to the main thread because it opens an Activity; if no activity is on
                // top, nothing opens.
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        Activity topActivity = ActivityUtils.getTopActivity();
                        if (topActivity != null) {
                            Navigator.openLogin(topActivity);
                        }
                    }
                });
            }
        }
    }

    public void onSuccess() {
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(MinerixHttpResponseBean response) {
        this.response = response;
    }

    public String getDecodedMessage() {
        // No answer (or one without "msg") leaves no message.
        return message == null ? null : message.replace("%22", "\"");
    }

    /**
     * 获取错误信息
     */
    public final String getErrorMessage() {
        // Looks up the reply's msgcode in AppDataStore's code table and picks the Chinese or
        // English text by app language; an unknown code gives "". A parsed response must exist.
        CodeMsgBean codeMsgBean = AppDataStore.findCodeMsg(response.getMsgcode());
        if (codeMsgBean != null) {
            boolean chinese = LanguageUtils.isChinese(Utils.getApp());
            return chinese ? codeMsgBean.getCn_msg() : codeMsgBean.getEn_msg();
        }
        return "";
    }

    public T getData() {
        return data;
    }

    public void setType2(Type type) {
        this.dataType = type;
    }

    public Type getType() {
        return dataType;
    }

    //获取当前解密后的json
    public String getEncodedJson() {
        return encodedJson;
    }

    public String decodeData(String json) {
        return json;
    }

    public void handleSuccess() {
        message = (String) response.getMsg();

        JsonElement dataElement = response.getData();
        // Encrypted data arrives as a string. URL-safe characters are turned back into Base64, the
        // text is decrypted with the config's key passed in both key positions, and the plain text
        // is parsed as JSON. A CryptoConfig is needed here, and the no-arg constructor does not
        // set one.
        if (cryptoConfig.isEncrypted()) {
            String key = cryptoConfig.getKey();
            String encoded = dataElement.getAsString();
            String decodedBase64Chars = EscapeUtils.urlDecodeBase64Chars(encoded);
            String decrypted = AesCipherUtils.decryptToString(decodedBase64Chars, key, key);
            dataElement = JsonParser.parseString(decrypted);
        }

        // The element is written back to text so that unescapeQuotes can work on it; the result is
        // kept as encodedJson and parsed again as the bean's data.
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(dataElement);
        decodeData(json);
        json = EscapeUtils.unescapeQuotes(json);
        encodedJson = json;
        response.setData(JsonParser.parseString(json));

        dataElement = response.getData();
        Type type = getType();
        // The data is converted to the type from setType2, and only then does the onSuccess() hook
        // run, so subclasses see data already filled.
        data = new GsonBuilder().disableHtmlEscaping().create().fromJson(dataElement, type);
        onSuccess();
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public String getResponseType() {
        // Returns "" before any reply, not null.
        if (response != null) {
            return response.getType();
        }
        return "";
    }

    public MinerixHttpResponseBean getResponse() {
        return response;
    }

    /**
     * Both checks return false until a reply is parsed, and a reply with any other status counts
     * as neither.
     */
    public boolean isFailed() {
        if (response == null) {
            return false;
        }

        return TextUtils.equals(response.getStatus(), "False");
    }

    public boolean isSucceeded() {
        if (response == null) {
            return false;
        }
        return TextUtils.equals(response.getStatus(), "True");
    }

    /**
     * Shows the code-table text if there is one, else msg with %22 decoded; nothing appears when
     * both are empty or toasts are off.
     */
    public void showFailureToast() {
        if (!toastEnabled || !isFailed()) {
            return;
        }

        String errorMsg = getErrorMessage();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = getDecodedMessage();
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(errorMsg);
        }
    }

    /**
     * Only types "55", "62" and "71" get this toast; any exception, for example from the lookup,
     * is printed and swallowed.
     */
    public final void showCodeToast() {
        if (!codeToastEnabled) {
            return;
        }

        try {
            String responseType = getResponseType();
            if (TextUtils.equals(responseType, "55") ||
                    TextUtils.equals(responseType, "62") ||
                    TextUtils.equals(responseType, "71")) {
                String errorMsg = getErrorMessage();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showShort(errorMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Missing or JSON-null fields give null. Numbers and booleans become their text, so an errcode
     * sent as the number 9001 still matches "9001". An object or array here throws, which
     * onSuccess(String) logs.
     */
    public final String getStringField(JsonObject root, String fieldName) {
        JsonElement element = root.get(fieldName);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /**
     * A missing field gives null, since Gson returns null for a null element.
     */
    public static <T> T getFieldAs(JsonObject root, String fieldName, Class<T> classOfT) {
        JsonElement dataElement = root.get(fieldName);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.fromJson(dataElement, classOfT);
    }
}
