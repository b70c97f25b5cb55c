/*
 * Exercises the maddahei list screen against StandInServers: listing, filtering by type and by
 * spinner keys, paging on scroll, and downloading into the tekyeh folder of the external root.
 * Each test opens maddahei from main's row 0 and waits for the twelve rows of its first page.
 * Requests are checked through the last GetListMusicRelated call recorded. The servers start once
 * per class, and tidy resets the file speed and closes any progress dialog so leftovers do not
 * reach the next test. maddahei's statics (videoid, indexpage, notmore, dl_link) keep their values
 * between calls, and the tests read or set them directly.
 */
package calrovik.tebyan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class MaddaheiTest {
    /**
     * Every list request starts with this. The first segment follows filter, the fourth holds the
     * chosen keys joined by commas, and the seventh is the page index.
     */
    private static final String LIST = "http://media.example/api/Video/GetListMusicRelated/";

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    /** Full speed again, and no progress dialog left for the next test's ProgressDialogShow2 to close. */
    @After
    public void tidy() {
        StandInServers.slowFiles(0);
        Common.ProgressDialogHide();
    }

    /** Opens maddahei from main's row 0 and waits for its first page. */
    private static maddahei open() {
        maddahei m = (maddahei) Screens.openFromMenu(0);
        Screens.waitRows(list(m), 12);
        return m;
    }

    private static ListView list(maddahei m) {
        return m._ulv.getObject();
    }

    private static String lastRequest() {
        return Screens.lastRequest("GetListMusicRelated");
    }

    /** Answers the next Msgbox2 with the given button (posted before the dialog shows). */
    private static void answer(int which) {
        // Must be called before the action that opens the dialog; the posted click runs when the
        // looper next turns, and by then the dialog is the latest one.
        BA.handler.post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick());
    }

    private static java.io.File tekyeh(String name) {
        // Downloads are written to the tekyeh folder of the external root, named by item id and
        // extension.
        return new java.io.File(File.getDirRootExternal() + "/tekyeh", name);
    }

    @Test
    public void listsFiltersAndDownloads() {
        maddahei m = open();
        String shown = String.join("|", Screens.texts(m));
        assertTrue(shown, shown.contains("همه مداح ها") && shown.contains("همه شبها") && shown.contains("مداحی شام غریبان (تصویری)"));
        // This is page 0, filter 0, key 105358 alone. The 50 matches the row count that the
        // scrolling test treats as a full page.
        assertEquals("GET " + LIST + "0/0/null/105358/0/50/0/null/desc", lastRequest());
        // A tap on a row's size opens play_video for that row's item.
        Screens.rowView(list(m), 1, 5).performClick();
        assertEquals(play_video.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        assertEquals("5111", maddahei._videoid);

        // showlist's button opens three boxes; the audio box sends filter(1).
        Screens.button(m, "a").performClick();
        // Lets the boxes appear before one of them is tapped.
        Screens.run(10);
        Screens.button(m, "m").performClick();
        Screens.waitRows(list(m), 8);
        // The first spinner's entry 1 is 82374 (two audio items).
        Screens.find(m.getWindow().getDecorView(), Spinner.class).get(0).setSelection(1);
        Screens.run(10);
        Screens.waitRows(list(m), 2);
        // The filter segment stays at 1 from the audio box, and 82374 joins the keys after 105358.
        assertEquals("GET " + LIST + "1/0/null/105358,82374/0/50/0/null/desc", lastRequest());
        assertEquals("واحد شب دوم محرم", ((android.widget.TextView) Screens.rowView(list(m), 0, 1)).getText().toString());

        // Download the first row's file, then open it.
        java.io.File file = tekyeh("5102.mp3");
        file.delete();
        Screens.rowView(list(m), 0, 3).performClick();
        // The panel p is hidden again when the transfer ends, so waiting for both rules out a file
        // still being written.
        Screens.waitFor("download", () -> file.exists() && m._p.getObject().getVisibility() != View.VISIBLE, 10000);
        assertEquals("100%", m._percent.getText());
        assertEquals("دانلود با موفقیت به پایان رسید", ShadowToast.getTextOfLatestToast());
        // Drains the start made on completion, so the next read sees only the tap on a downloaded
        // row.
        shadowOf(m).getNextStartedActivity();
        // A second tap on a row whose file exists opens the file instead of downloading again.
        Screens.rowView(list(m), 0, 3).performClick();
        Intent view = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("file://" + file, view.getDataString());
        assertEquals("audio/mp3", view.getType());
    }

    @Test
    public void stoppingADownloadAsksAndDeletesThePartialFile() {
        maddahei m = open();
        // Slows file transfer so that the download is still running through the second tap and
        // both dialogs.
        StandInServers.slowFiles(40000);
        java.io.File file = tekyeh("5112.mp4");
        file.delete();
        Screens.rowView(list(m), 0, 3).performClick();
        // Waits for bytes on disk, so the deletion checked later removes a real partial file.
        Screens.waitFor("part of the file", () -> file.length() > 0, 10000);
        // A second download is refused and leaves url at the running one.
        Screens.rowView(list(m), 1, 3).performClick();
        assertEquals("برنامه در حال دانلود است. تا پایان دانلود صبر کنید و یا دانلود قبلی را کنسل کنید.", ShadowToast.getTextOfLatestToast());
        // lblcancel asks; "continue" keeps it going.
        answer(DialogInterface.BUTTON_NEGATIVE);
        m._lblcancel.getObject().performClick();
        assertEquals(View.VISIBLE, m._p.getObject().getVisibility());
        // Back asks too (its handling is posted, so the answer is posted after it); "stop" deletes
        // the partial file and closes the screen.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answer(DialogInterface.BUTTON_POSITIVE);
        Screens.run(10);
        assertTrue(m.isFinishing());
        assertFalse(file.exists());
        Screens.waitFor("cancelled", () -> "دانلود کنسل شد".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
        // Checked again after the cancel toast, so the ending transfer did not write the file
        // back.
        assertFalse(file.exists());
    }

    @Test
    public void scrollingToTheEndOfAFullPageLoadsTheNextOne() throws Exception {
        open();
        // Twelve rows of twelve is less than a page, so reaching the end asks for nothing.
        maddahei._ulv_scrolled(0, 12, 12, true, true);   // a short page: no more pages
        maddahei._ulv_scrolled(40, 10, 50, true, false); // a full page, not at its end
        assertEquals(0, maddahei._indexpage);
        // At the end of a full 50-row page, indexpage moves from 0 to 1 and page 1 is requested.
        maddahei._ulv_scrolled(40, 10, 50, true, true);
        assertEquals(1, maddahei._indexpage);
        Screens.waitFor("page 1", () -> lastRequest().endsWith(LIST + "0/0/null/105358/0/50/1/null/desc"), 10000);
        // The same end again leaves indexpage at 1, since page 1 was already asked for.
        maddahei._ulv_scrolled(40, 10, 50, true, true);  // page 1 was asked for already
        maddahei._notmore = true;
        // With notmore set, even the end of a 100-row list requests nothing.
        maddahei._ulv_scrolled(90, 10, 100, true, true);
        assertEquals(1, maddahei._indexpage);
    }

    @Test
    public void refillLinkCarriesTypeAndChosenKeysButNotTheAllEntries() throws Exception {
        maddahei m = open();
        List<Spinner> spinners = Screens.find(m.getWindow().getDecorView(), Spinner.class);
        spinners.get(1).setSelection(1); // shabha 88010
        Screens.run(10);
        Screens.waitRows(list(m), 3);
        spinners.get(0).setSelection(1); // maddah 82374
        Screens.run(10);
        // Keys accumulate in the order chosen, after 105358. dl_link stops before the page size
        // and page index, which paging appends.
        assertEquals(LIST + "0/0/null/105358,88010,82374/0/", maddahei._dl_link);
        Screens.waitRows(list(m), 2);
        spinners.get(0).setSelection(0); // all maddahs
        Screens.run(10);
        Screens.waitRows(list(m), 3);
        maddahei._filter(2);
        // Entry 0 drops 82374 from the keys. filter(2) then sets the type segment to 2 and
        // restarts at page 0.
        assertEquals(LIST + "2/0/null/105358,88010/0/", maddahei._dl_link);
        assertEquals(0, maddahei._indexpage);
        Screens.waitRows(list(m), 2); // the two videos of the first night
    }
}
