// Stand-in for the B4A runtime (outside code): the Regex keyword (java.util.regex behind B4A's names).
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regex {
    public static final int CASE_INSENSITIVE = Pattern.CASE_INSENSITIVE;

    /** text cut at each match of pattern (trailing empty parts dropped). */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }

    /** A matcher of pattern (with Pattern flags options) over text. */
    public static MatcherWrapper Matcher2(String pattern, int options, String text) {
        MatcherWrapper matcher = new MatcherWrapper();
        matcher.setObject(Pattern.compile(pattern, options).matcher(text));
        return matcher;
    }

    /** Matcher, as B4A code holds a java.util.regex.Matcher. */
    public static class MatcherWrapper extends AbsObjectWrapper<Matcher> {
    }
}
