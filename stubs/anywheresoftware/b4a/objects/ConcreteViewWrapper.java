// Stand-in for the B4A runtime (outside code): a view of any type ("Dim v As View"), as
// Panel.GetView returns it.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
