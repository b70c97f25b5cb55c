// Stand-in for the AriaVolley library (outside code): a JSON answer (an org.json value) as the app reads it.
package amin.shahedi.ariagp;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds a parsed JSON value (a JSONObject for an answer). Get / GetString / ToString read it as
 * org.json does; getObject() gives the value in B4A's collection form (a Map.MyMap for an object,
 * a java.util.List of those for an array), which is how the app casts GetJsonObject(key).getObject().
 */
public class AriaJson extends AbsObjectWrapper<Object> {
    private final Object json;

    public AriaJson(Object json) {
        this.json = json;
    }

    /** The value under key (a nested object or array prints as its JSON text), or null. */
    public Object Get(Object key) {
        if (!(json instanceof JSONObject)) {
            return null;
        }
        Object value = ((JSONObject) json).opt(String.valueOf(key));
        return value == JSONObject.NULL ? null : value;
    }

    /** The value under key as text ("" when it is missing). */
    public String GetString(String key) {
        Object value = Get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** The nested object or array under key. */
    public AriaJson GetJsonObject(String key) {
        return new AriaJson(Get(key));
    }

    /** The JSON text of the whole value. */
    public String ToString() {
        return String.valueOf(json);
    }

    @Override
    public Object getObject() {
        if (getObjectOrNull() == null && json != null) {
            setObject(toCollections(json));
        }
        return super.getObject();
    }

    private static Object toCollections(Object value) {
        if (!(value instanceof JSONObject || value instanceof JSONArray)) {
            return value;
        }
        try {
            JSONParser parser = new JSONParser();
            parser.Initialize(value.toString());
            return value instanceof JSONObject ? parser.NextObject().getObject() : parser.NextArray().getObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
