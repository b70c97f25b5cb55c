// Stand-in for the B4A runtime (outside code): the interface that every wrapper of an Android or
// Java object implements.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();

    void setObject(T object);
}
