/*
 * Checks main's menu: its ten rows, which activity each row opens, the table names written for the
 * poem rows, the info view, and the behaviour without a network. Row taps go through
 * Screens.tapMenu, and each start is read from the shadow activity's next started intent.
 */
package calrovik.tebyan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ListView;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private static final String[] TITLES = {"مداحی", "سخنرانی", "تصویر نوشته", "کتاب حسینی", "کلیپ\u200cهای حسینی",
            "زنگ موبایل", "یاران حسینی", "اشعار حسینی", "پرسش و پاسخ", "ادعیه"};

    private static ListView list(main menu) {
        return menu._ulv.getObject();
    }

    @Test
    public void showsTenRowsAndOpensEach() {
        main menu = Screens.start(main.class, null);
        assertEquals(10, list(menu).getAdapter().getCount());
        String shown = String.join("|", Screens.texts(menu));
        for (int i = 0; i < 3; i++) {
            assertTrue(shown, shown.contains(TITLES[i]));
        }
        // The local database is open once the menu has shown.
        assertTrue(main._sql.IsInitialized());

        // Rows 6 and 7 both open act_ashaar. The table it shows is written to TbName in the
        // internal folder before the start.
        Class<?>[] targets = {maddahei.class, sokhanrani.class, pictures.class, books.class, clip.class, zang.class,
                act_ashaar.class, act_ashaar.class, act_soal.class, act_ayeh.class};
        for (int row = 0; row < 10; row++) {
            Screens.tapMenu(menu, row);
            assertEquals("row " + row, targets[row].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // Row 7 was the last row to write TbName, so its names remain.
        assertEquals("poemsmenu,poems", File.ReadString(File.getDirInternal(), "TbName"));

        // main2's views come first, in the layout's order: imgtop, imginfo, imglogo.
        ((ViewGroup) menu._activity.getObject()).getChildAt(2).performClick();
        assertEquals(info.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutConnectionOnlyTheDatabaseRowsOpen() {
        main menu = Screens.start(main.class, null);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app treats the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Rows 0 to 5 need the servers, so each tap only shows a toast and starts nothing.
        for (int row = 0; row < 6; row++) {
            Screens.tapMenu(menu, row);
            assertNull("row " + row, shadowOf(menu).getNextStartedActivity());
            assertEquals("برای مشاهده این قسمت نیاز به دسترسی اینترنت دارید.", ShadowToast.getTextOfLatestToast());
        }
        // Row 6 reads the local database, so it opens even offline and still writes its table
        // names.
        Screens.tapMenu(menu, 6);
        Activity next = Screens.next(menu);
        assertEquals(act_ashaar.class, next.getClass());
        assertEquals("shohadamenu,shohada", File.ReadString(File.getDirInternal(), "TbName"));
    }
}
