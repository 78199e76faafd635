/*
 * Plain holder for an Android context, template JSON, data JSON and an extras map.
 * ComponentRenderer.init passes it to every widget built afterwards and takes dataJson from it as
 * the data that attribute strings are resolved against.
 */
package app.ugeno.model;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public class RenderContext {
    public Context context;
    public JSONObject templateJson;
    public JSONObject dataJson;
    public Map<String,Object> extras;
    public JSONObject getDataJson(){
        return dataJson;
    }
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setTemplateJson(JSONObject templateJson) {
        this.templateJson = templateJson;
    }

    public void setDataJson(JSONObject dataJson) {
        this.dataJson = dataJson;
    }
    public Map<String, Object> getExtras() {
        return extras;
    }
}
