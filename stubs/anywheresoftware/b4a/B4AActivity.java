// Stand-in for the B4A runtime (outside code): marks an activity module, which collects its menu items.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
