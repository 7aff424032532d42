package app.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form fields of a request, in the order they were put. getBody() joins them as
 * name=value&name=value; values go in as given (the word is already escaped by ParamBuilder).
 */
public class ParamMap {
    public Map<String, String> params = new LinkedHashMap<>();

    public ParamMap put(String name, String value) {
        params.put(name, value);
        return this;
    }

    public String getBody() {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return body.toString();
    }
}
