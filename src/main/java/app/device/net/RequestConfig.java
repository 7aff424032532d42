/*
 * Base for a request's settings. A subclass names the type and, during construction, adds its
 * values to the signer and the parameter builder through the two hooks.
 */
package app.device.net;

import androidx.annotation.NonNull;

import app.http.ParamMap;

public abstract class RequestConfig {
    public String type;
    public SignBuilder signer;
    public ParamMap httpParams = new ParamMap();
    public ParamBuilder paramBuilder;

    /**
     * Order matters: both hooks run before initParams, whose "word" is built from paramBuilder, so
     * parameters added after construction are not part of it. The hooks also run before the
     * subclass's own field initializers.
     */
    public RequestConfig(String type) {
        this.type = type;
        signer = new SignBuilder();
        setSigner(signer);
        paramBuilder = new ParamBuilder();
        setSignerAndParams(signer, paramBuilder);
        initParams();
    }

    public abstract void setSignerAndParams(SignBuilder signer, ParamBuilder builder);

    public abstract void setSigner(SignBuilder signer);

    public final void initParams() {
        httpParams.put("pid", "9601250");
        httpParams.put("type", type);
        httpParams.put("word", getWord());
    }

    public SignBuilder getSigner() {
        return signer;
    }

    public ParamMap getHttpParams() {
        return httpParams;
    }

    public String getType() {
        return type;
    }

    public String getWord() {
        return paramBuilder.buildSigned();
    }

    @NonNull
    public ParamBuilder getParamBuilder() {
        return paramBuilder;
    }
}
