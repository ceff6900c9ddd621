// B4A runtime replacement: Map, wrapping a java.util.LinkedHashMap (keys keep their order).
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public void Initialize() { setObject(new LinkedHashMap<Object, Object>()); }
    public Object Put(Object key, Object value) { return getObject().put(key, value); }
    public Object Get(Object key) { return getObject().get(key); }
    public Object GetDefault(Object key, Object defaultValue) {
        return getObject().containsKey(key) ? getObject().get(key) : defaultValue;
    }
    public int getSize() { return getObject().size(); }
    public Object GetKeyAt(int index) { return getObject().keySet().toArray()[index]; }
    public Object GetValueAt(int index) { return getObject().values().toArray()[index]; }
    public void Clear() { getObject().clear(); }
}
