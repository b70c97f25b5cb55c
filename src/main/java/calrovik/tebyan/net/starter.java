/*
 * Holds an empty set of process globals, so resetting them changes nothing.
 */
package calrovik.tebyan.net;

// Only main.initializeProcessGlobals reaches this module; nothing starts it.
public class starter {
public static String  _process_globals() throws Exception{
return "";
}
}
