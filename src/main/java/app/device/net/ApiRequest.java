/*
 * Describes one call to the "api/alluser/" service. The URL joins the base URL, a fixed version
 * and the config's type, and the body comes from the config's ParamMap. Example: type "61" yields
 * base + "api/alluser/v1/61".
 */
package app.device.net;

import app.device.AppHelper.EnvironmentConfig;
import app.http.RequestSpec;

public class ApiRequest implements RequestSpec {
    public RequestConfig requestConfig;

    public ApiRequest(RequestConfig config) {
        this.requestConfig = config;
    }

    @Override
    public String getUrl() {
        return getBaseUrl() + "v" + getVersion() + "/" + requestConfig.getType();
    }

    public String getBaseUrl() {
        return EnvironmentConfig.getAllUserBaseUrl() + "api/alluser/";
    }

    public String getVersion() {
        return "1";
    }

    /**
     * Gives the first 16 characters of the signer's hash result, or "" if that result is shorter.
     */
    public String getWord() {
        SignBuilder signer = requestConfig.getSigner();
        return signer.getKey();
    }

    @Override
    public String getBody() {
        return requestConfig.getHttpParams().getBody();
    }

    public RequestConfig getRequestConfig() {
        return requestConfig;
    }
}
