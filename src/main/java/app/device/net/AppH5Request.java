/*
 * Targets "api/apph5/" on the API base URL; the "v1/" + type suffix stays as in ApiRequest.
 */
package app.device.net;

import app.device.AppHelper.EnvironmentConfig;

public class AppH5Request extends ApiRequest {
    public AppH5Request(RequestConfig requestConfig) {
        super(requestConfig);
    }

    @Override
    public String getBaseUrl() {
        return EnvironmentConfig.getApiBaseUrl() + "api/apph5/";
    }
}
