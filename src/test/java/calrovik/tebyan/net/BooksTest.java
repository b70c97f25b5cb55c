/*
 * Checks the book flow end to end against StandInServers. Menu row 3 opens the books grid and
 * tapping a cover opens book_info. The download button saves the PDF and shows the success toast,
 * and a second tap opens the file through a view intent.
 */
package calrovik.tebyan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.streams.File;

import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    /** The cover of the grid cell whose title is the given one (cells: imgcover, then panel1 holding the title). */
    private static View cover(books b, String title) {
        ViewGroup grid = b._pcontent.getPanel().getObject();
        for (int i = 0; i < grid.getChildCount(); i++) {
            ViewGroup cell = (ViewGroup) grid.getChildAt(i);
            // Cell child 1 is the title panel and its child 0 the title label; child 0 of the cell
            // is the cover that is returned.
            if (((TextView) ((ViewGroup) cell.getChildAt(1)).getChildAt(0)).getText().toString().equals(title)) {
                return cell.getChildAt(0);
            }
        }
        throw new AssertionError("no cell " + title);
    }

    /**
     * Wraps the checked exception so the check can be used inside the waitFor lambda.
     */
    private static boolean downloading() {
        try {
            return book_info._downloading();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void downloadsABookFromTheGridAndOpensIt() throws Exception {
        books b = (books) Screens.openFromMenu(3);
        // Waits up to 10000 for the grid to hold three cells.
        Screens.waitFor("three books", () -> books._cells == 3, 10000);
        Screens.run(300);
        // The list request must have reached the server with the books category in its path.
        assertTrue(StandInServers.requests().contains("GET http://media.example/api/Video/GetListMusicRelated/0/0/null/0/12404/18/0/null/desc"));
        String grid = String.join("|", Screens.texts(b));
        assertTrue(grid, grid.contains("یادداشت‌های یک زائر") && grid.contains("قصه‌های کوتاه برای نوجوانان"));

        cover(b, "دفتر شعرهای سپید محرم").performClick();
        Screens.run(10);
        book_info info = (book_info) Screens.next(b);
        String shown = String.join("|", Screens.texts(info));
        assertTrue(shown, shown.contains("دفتر شعرهای سپید محرم") && shown.contains("علی نیک‌نام") && shown.contains("دانلود کتاب"));

        java.io.File file = new java.io.File(File.getDirRootExternal() + "/tekyeh", "5602.pdf");
        // Deleting first forces a real download instead of finding an earlier file.
        file.delete();
        View button = (View) info._btndownload.getObject();
        button.performClick();
        // The progress panel is visible right after the click, before the download ends.
        assertEquals(View.VISIBLE, ((View) info._dl._p.getObject()).getVisibility());
        // Done only when the file exists and book_info no longer reports downloading.
        Screens.waitFor("the book", () -> file.exists() && !downloading(), 10000);
        Screens.run(1100);
        assertEquals("دانلود با موفقیت به پایان رسید", ShadowToast.getTextOfLatestToast());
        // ISO-8859-1 maps every byte to one char, so the binary file's header can be compared as
        // text.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertEquals("مطالعه کتاب", info._btndownload.getText());

        // With the file present, the same button opens it instead of downloading.
        button.performClick();
        Intent view = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("file://" + file, view.getDataString());
        assertEquals("application/pdf", view.getType());
    }
}
