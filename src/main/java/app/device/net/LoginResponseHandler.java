/*
 * Handles the login reply. Besides the usual decoding, it keeps the top-level "return" field, and
 * once the data has been parsed it hands that data to AppDataStore as the login data.
 */
package app.device.net;

import app.device.AppDataStore;
import app.tire.util.JsonUtils;

import com.minerix.myapplication.bean.LoginDataBean;

public class LoginResponseHandler extends ResponseHandler<LoginDataBean> {
    public String returnValue;

    public LoginResponseHandler(CryptoConfig config) {
        super(config);
    }

    @Override
    public void parseResponse(String responseText) {
        // This is read before the parent parse, because that parse can run handleSuccess.
        returnValue = JsonUtils.fromJsonField(responseText, "return", String.class);

        super.parseResponse(responseText);
    }

    @Override
    public void handleSuccess() {
        if (JsonUtils.hasJsonField(rawResponse, "index_URL")) {
            String index_URL = JsonUtils.fromJsonField(rawResponse, "index_URL", String.class);
            // The parent call must come first, because it fills getData(), which saveLoginData
            // stores.
            super.handleSuccess();
            saveLoginData();
        } else {
            super.handleSuccess();
            saveLoginData();
        }
    }

    public String getReturnValue() {
        return returnValue;
    }

    public void saveLoginData() {
        // 保存登录信息
        AppDataStore.setLoginData(getData());
    }
}
