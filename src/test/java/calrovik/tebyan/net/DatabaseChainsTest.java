/*
 * Walks four chains of three screens, starting from main menu rows 6 to 9. Each chain checks the
 * activity class at every step, the exact item list on the second screen and the single text on
 * the last. walk does the tapping and class checks, rows and texts read labels from ScrollViews,
 * and text requires exactly one label.
 */
package calrovik.tebyan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rows 6-9 of the main menu: the bundled database's menu table → its items → one item's text. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseChainsTest {
    /** The labels of the screen's ScrollView (the list rows, or the one text label). */
    private static List<TextView> rows(Activity a) {
        List<TextView> out = new ArrayList<>();
        // Only labels inside a ScrollView are gathered, so labels outside any ScrollView are not
        // counted.
        for (android.widget.ScrollView s : Screens.find(a.getWindow().getDecorView(), android.widget.ScrollView.class)) {
            out.addAll(Screens.find(s, TextView.class));
        }
        return out;
    }

    private static List<String> texts(List<TextView> views) {
        List<String> out = new ArrayList<>();
        for (TextView t : views) {
            out.add(t.getText().toString());
        }
        return out;
    }

    /** Taps main's row, then the menu row named menuRow, checks the items listed, taps the item-th; returns the text screen. */
    private static Activity walk(int row, Class<?>[] chain, String menuRow, List<String> items, int item) {
        Activity list = Screens.openFromMenu(row);
        assertEquals(chain[0], list.getClass());
        List<TextView> menus = rows(list);
        // The menu row is found by exact text; the assertion prints all labels when it is missing.
        int m = texts(menus).indexOf(menuRow);
        assertTrue(texts(menus).toString(), m >= 0);
        menus.get(m).performClick();
        Screens.run(10);
        Activity sub = Screens.next(list);
        assertEquals(chain[1], sub.getClass());
        // Compares the whole list, so order and count must match exactly.
        assertEquals(items, texts(rows(sub)));
        // item is a zero-based index into the listed rows.
        rows(sub).get(item).performClick();
        Screens.run(10);
        Activity text = Screens.next(sub);
        assertEquals(chain[2], text.getClass());
        return text;
    }

    private static String text(Activity a) {
        List<String> t = texts(rows(a));
        // The text screen must show exactly one label; its text is returned.
        assertEquals(t.toString(), 1, t.size());
        return t.get(0);
    }

    @Test
    public void martyrs() {
        // Rows 6 and 7 go through the same three activities and differ only in the menu row and
        // items chosen.
        Activity a = walk(6, new Class<?>[] {act_ashaar.class, act_ashaarsub.class, act_ashaarsubpoems.class},
                "گروه دوم یاران", List.of("یار نمونه سه"), 0);
        // The expected text is the item's title, a blank line, then its body.
        assertEquals("یار نمونه سه\n\nاین یک متن نمونه کوتاه درباره یار نمونه سه است.", text(a));
    }

    @Test
    public void poems() {
        Activity a = walk(7, new Class<?>[] {act_ashaar.class, act_ashaarsub.class, act_ashaarsubpoems.class},
                "شاعر نمونه الف", List.of("شعر نمونه یک", "شعر نمونه دو"), 1);
        assertEquals("شعر نمونه دو\n\nسطر نمونه برای شعر دوم\nسطر پایانی شعر دوم", text(a));
    }

    @Test
    public void questions() {
        Activity a = walk(8, new Class<?>[] {act_soal.class, act_soalsub.class, act_soalsubmatn.class},
                "پرسش\u200cهای گروه یک", List.of("پرسش نمونه یک؟", "پرسش نمونه دو؟"), 0);
        assertEquals("پرسش نمونه یک؟\n\nپاسخ نمونه کوتاه به پرسش یک، برای آزمایش برنامه.", text(a));
    }

    @Test
    public void prayers() {
        Activity a = walk(9, new Class<?>[] {act_ayeh.class, act_ayehsub.class, act_ayehsubmatn.class},
                "زیارت\u200cهای نمونه", List.of("زیارت نمونه یک"), 0);
        assertEquals("زیارت نمونه یک\n\nمتن نمونه زیارت یک.", text(a));
    }
}
