// Stand-in for the B4A runtime (outside code): StringBuilder, as B4A code sees a java.lang.StringBuilder
// (for example the text that SaxParser hands to an EndElement event).
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
    public String ToString() {
        return getObject().toString();
    }
}
