// Stand-in for the ARIAlib library (outside code): its app-store helper. The app only creates one
// (image.java) and calls none of its members.
package anywheresoftware.b4a.ariagplib;

public class AriaMarkets {
}
