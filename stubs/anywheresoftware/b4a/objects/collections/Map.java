// Stand-in for the B4A runtime (outside code): Map, which keeps its keys in the order they were
// first put, so that GetKeyAt / GetValueAt walk them in that order.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
    /** Makes a new empty map. */
    public void Initialize() {
        setObject(new MyMap());
    }

    /** Sets the value of key; a new key goes after the others. */
    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    /** The value of key, or null. */
    public Object Get(Object key) {
        return getObject().get(key);
    }

    public int getSize() {
        return getObject().size();
    }

    public Object GetKeyAt(int index) {
        return at(getObject().keySet().iterator(), index);
    }

    public Object GetValueAt(int index) {
        return at(getObject().values().iterator(), index);
    }

    private Object at(Iterator<Object> items, int index) {
        if (index < 0 || index >= getSize()) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + getSize());
        }
        for (int i = 0; i < index; i++) {
            items.next();
        }
        return items.next();
    }

    /** The map that B4A code holds (and finds as the items of lists made by JSONParser). */
    public static class MyMap extends LinkedHashMap<Object, Object> {
    }
}
