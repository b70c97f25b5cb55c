/*
 * Holds a static mostCurrent that is never assigned here and an empty process-globals routine.
 */
package calrovik.tebyan.net;

// Only main reaches this module (process globals, and mostCurrent in isAnyActivityVisible);
// nothing starts it, so mostCurrent stays null.
public class actmini {
public static actmini mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
