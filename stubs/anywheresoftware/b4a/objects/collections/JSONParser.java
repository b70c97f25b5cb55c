// Stand-in for the B4A runtime (outside code): JSONParser. It reads JSON text into a Map or a List;
// nested objects become Map.MyMap and nested arrays java.util.List (what Map and List wrap), JSON
// null becomes null, and numbers, strings and booleans stay as org.json reads them.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    /** The text as a JSON object. */
    public Map NextObject() throws JSONException {
        Map map = new Map();
        map.setObject(toMap(new JSONObject(text)));
        return map;
    }

    /** The text as a JSON array. */
    public List NextArray() throws JSONException {
        List list = new List();
        list.setObject(toList(new JSONArray(text)));
        return list;
    }

    private static Map.MyMap toMap(JSONObject object) throws JSONException {
        Map.MyMap map = new Map.MyMap();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, convert(object.get(key)));
        }
        return map;
    }

    private static java.util.List<Object> toList(JSONArray array) throws JSONException {
        java.util.List<Object> list = new ArrayList<Object>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(convert(array.get(i)));
        }
        return list;
    }

    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }
}
