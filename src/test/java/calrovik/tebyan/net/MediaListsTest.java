/*
 * Covers main's rows 1, 4 and 5 (speeches, clips and ringtones), whose screens share mediapanel
 * for listing and paging and dl_class for downloads. It also covers the error path when the
 * servers cannot be reached. Each test opens main, taps a row and keeps every activity it opened.
 * leave pauses them all, resets the file speed and hides the progress dialog, so that nothing from
 * one test reaches the next. Requests are matched by a path fragment that identifies the row's
 * key.
 */
package calrovik.tebyan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServers;

/** Rows 1, 4 and 5 of the main menu: speeches, clips and ringtones, lists built on mediapanel. */
@RunWith(RobolectricTestRunner.class)
public class MediaListsTest {
    /**
     * This is the same base path maddahei uses; each row fills in its own filter and key segments.
     */
    private static final String LIST = "GET http://media.example/api/Video/GetListMusicRelated/";
    /**
     * This test's activities in start order: main first, then the row's screen at index 1.
     */
    private final List<Activity> opened = new ArrayList<>();

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    /** Leaves the screens as a user does, so that no CallSub of a later test reaches them. */
    @After
    public void leave() {
        StandInServers.slowFiles(0);
        Common.ProgressDialogHide();
        for (Activity a : opened) {
            ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
        }
    }

    /** Opens main's row and waits for the first page of its mediapanel. */
    private ListView open(int row, int rows) {
        main menu = Screens.start(main.class, null);
        opened.add(menu);
        Screens.tapMenu(menu, row);
        Activity a = Screens.next(menu);
        opened.add(a);
        // The row's screen holds a single list; its first page is awaited by row count.
        ListView list = Screens.find(a.getWindow().getDecorView(), ListView.class).get(0);
        Screens.waitRows(list, rows);
        return list;
    }

    private static String title(ListView list, int row) {
        // Child 1 of a row holds its title.
        return ((TextView) Screens.rowView(list, row, 1)).getText().toString();
    }

    /** The last list request for the tag or category (showlist also reaches a maddahei left open by another test). */
    private static String lastList(String tags) {
        return Screens.lastRequest(LIST, tags);
    }

    @Test
    public void speechesListedAndFiltered() {
        ListView list = open(1, 3);
        // Speeches are listed under key 105640, with filter 0 and page 0.
        assertEquals(LIST + "0/0/null/105640/0/50/0/null/desc", lastList("/105640/0/"));
        assertEquals("سخنرانی شب عاشورا", title(list, 0));
        Activity a = opened.get(1);
        Screens.rowView(list, 1, 5).performClick(); // the size opens play_video for its row
        assertEquals(play_video.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("5202", maddahei._videoid);
        Screens.button(a, "a").performClick(); // showlist's button opens its boxes
        Screens.run(10);
        Screens.button(a, "v").performClick(); // the video box: filter(2)
        Screens.waitRows(list, 1);
        assertEquals(LIST + "2/0/null/105640/0/50/0/null/desc", lastList("/105640/0/"));
        assertEquals("سخنرانی کوتاه درباره وفاداری", title(list, 0));
    }

    @Test
    public void clipDownloaded() {
        ListView list = open(4, 4);
        assertEquals(LIST + "0/0/null/358649/0/50/0/null/desc", lastList("/358649/"));
        java.io.File file = new java.io.File(File.getDirRootExternal() + "/tekyeh", "5303.mp4");
        file.delete();
        Screens.rowView(list, 1, 3).performClick();
        clip c = (clip) opened.get(1);
        View panel = c._dl._p.getObject();
        assertEquals(View.VISIBLE, panel.getVisibility());
        Screens.waitFor("download", () -> file.exists() && panel.getVisibility() != View.VISIBLE, 10000);
        assertEquals("100%", c._dl._percent.getText());
        assertEquals("دانلود با موفقیت به پایان رسید", ShadowToast.getTextOfLatestToast());
        assertTrue(file.length() > 0);
    }

    @Test
    public void ringtoneSet() {
        ListView list = open(5, 3);
        // Ringtones differ: filter 1, 0 in the fourth segment, and key 12401 in the fifth.
        assertEquals(LIST + "1/0/null/0/12401/50/0/null/desc", lastList("/12401/"));
        assertEquals("آهنگ زنگ زمزمه", title(list, 0));
        java.io.File file = new java.io.File(File.getDirRootExternal() + "/tekyeh/ring", "5403.mp3");
        file.delete();
        // The default before the tap, to show that the tap changed it.
        Uri before = RingtoneManager.getActualDefaultRingtoneUri(RuntimeEnvironment.getApplication(), RingtoneManager.TYPE_RINGTONE);
        Screens.rowView(list, 0, 3).performClick();
        Screens.waitFor("ringtone", () -> "صدای زنگ تنظیم شد".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
        assertTrue(file.length() > 0);
        Uri now = RingtoneManager.getActualDefaultRingtoneUri(RuntimeEnvironment.getApplication(), RingtoneManager.TYPE_RINGTONE);
        assertTrue(before + " -> " + now, now != null && !now.equals(before));
        // Tapped again, the kept file is set without a new download.
        int requests = StandInServers.requests().size();
        Screens.rowView(list, 0, 3).performClick();
        assertEquals(requests, StandInServers.requests().size());
        // Setting the kept file again gives a default that differs from the one just set.
        assertNotEquals(now, RingtoneManager.getActualDefaultRingtoneUri(RuntimeEnvironment.getApplication(), RingtoneManager.TYPE_RINGTONE));
    }

    /** mediapanel's paging: only the end of a full page asks for the next; a short answer ends the list. */
    @Test
    public void pagingStopsAtAShortAnswer() throws Exception {
        ListView list = open(1, 3);
        mediapanel mp = ((sokhanrani) opened.get(1))._mp;
        // Three rows is less than a page, so reaching the end asks for nothing.
        mp._ulv_scrolled(0, 3, 3, false, true);    // the short first page
        mp._ulv_scrolled(40, 10, 50, false, false); // a full page, not at its end
        assertEquals(0, mp._indexpage);
        mp._ulv_scrolled(40, 10, 50, false, true);
        // Page 1 comes back empty. That sets notmore and shows the toast, and the list keeps its 3
        // rows.
        Screens.waitFor("page 1", () -> mp._notmore, 10000);
        assertEquals(LIST + "0/0/null/105640/0/50/1/null/desc", lastList("/105640/0/"));
        assertEquals("گزینه بیشتری وجود ندارد", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getAdapter().getCount());
        // With notmore set, the end of a longer list leaves indexpage at 1.
        mp._ulv_scrolled(90, 10, 100, false, true); // nothing more is asked for
        assertEquals(1, mp._indexpage);
    }

    /** With the servers unreachable, mediapanel's first page (speeches) and the pictures grid show the error toast, empty. */
    @Test
    public void listWithoutAnswerShowsTheErrorToast() throws Exception {
        main menu = Screens.start(main.class, null);
        opened.add(menu);
        // Screens.unreachable runs the block while the servers are out of reach.
        Screens.unreachable(() -> {
            for (int row = 1; row < 3; row++) {
                // Cleared so that the wait sees only this row's toast.
                ShadowToast.reset();
                Screens.tapMenu(menu, row);
                Activity a = Screens.next(menu);
                opened.add(a);
                Screens.waitFor("error toast", () -> "در دانلود اطلاعات خطایی رخ داده است".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
                // Row 1's speech list and row 2's pictures grid (counted by pictures._cells) both
                // stay empty.
                assertEquals(0, row == 1 ? Screens.find(a.getWindow().getDecorView(), ListView.class).get(0).getAdapter().getCount() : pictures._cells);
                // The progress dialog is closed after the failure.
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            }
        });
    }

    /** dl_class: one download at a time, and stopping it from its panel deletes the part written. */
    @Test
    public void clipDownloadsOneAtATimeAndStopDeletesThePart() {
        ListView list = open(4, 4);
        clip c = (clip) opened.get(1);
        java.io.File file = new java.io.File(File.getDirRootExternal() + "/tekyeh", "5303.mp4");
        // A slow transfer keeps the first download running through the checks that follow.
        StandInServers.slowFiles(40000);
        Screens.rowView(list, 1, 3).performClick();
        Screens.waitFor("part of the file", () -> file.length() > 0, 10000);
        int requests = StandInServers.requests().size();
        // A tap on another row while one download is running only shows a toast, and the request
        // count shows nothing new was asked for.
        Screens.rowView(list, 2, 3).performClick(); // another row meanwhile: refused, nothing asked for
        assertEquals("برنامه در حال دانلود است. تا پایان دانلود صبر کنید.", ShadowToast.getTextOfLatestToast());
        // Posted before the click, so the confirm is pressed once the question dialog shows.
        BA.handler.post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        c._dl._lblcancel.getObject().performClick();
        // Stopping removes the partial file and hides the panel.
        assertFalse(file.exists() || c._dl._p.getObject().isShown());
        // Gives the stopped transfer time, to show that it makes no further requests.
        Screens.run(500);
        assertEquals(requests, StandInServers.requests().size());
    }
}
