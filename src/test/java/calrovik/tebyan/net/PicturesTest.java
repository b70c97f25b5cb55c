/*
 * Covers the pictures grid opened from main's row 2 and the image screen that shows one picture
 * full size. A test reaches image by tapping the grid's first cell, which sets image._piclink and
 * asks Android for image; Screens.next then starts it. image stores the download under
 * <external>/tekyeh/pictures. @Before deletes that file so every test starts with a download, and
 * @After puts StandInServers back to full speed. Failure paths use a null active network or
 * Screens.unreachable. Request counts from StandInServers show when a later visit reads the stored
 * file instead of downloading again.
 */
package calrovik.tebyan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {
    /**
     * The link image._piclink must hold after the tap, and the exact GET that pictureRequests
     * counts.
     */
    private static final String PICTURE_URL = "http://media.example/Files/Wallpapers/5504.jpg";

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @Before
    public void noPictureYet() {
        picture().delete();
    }

    @After
    public void fullSpeed() {
        // Reset after every test, so a slowed test never slows the next one.
        StandInServers.slowFiles(0);
    }

    /** Where image keeps picture 5504 (each test has its own external storage). */
    private static java.io.File picture() {
        return new java.io.File(File.getDirRootExternal() + "/tekyeh/pictures", "5504.jpg");
    }

    /** Opens pictures from main's row 2 and waits for its grid: the four pictures of category 12403. */
    private static pictures openGrid() {
        // Waits in real time for the HTTP list to fill four cells, then 300 ms of main-thread time
        // for the work those cells post.
        pictures p = (pictures) Screens.openFromMenu(2);
        ViewGroup grid = p._pcontent.getPanel().getObject();
        Screens.waitFor("4 cells", () -> grid.getChildCount() == 4, 10000);
        Screens.run(300);
        return p;
    }

    /** Taps the grid's first cell (picture 5504, the newest) and starts the image screen it asks for. */
    private static image tapFirst(pictures p) {
        ViewGroup grid = p._pcontent.getPanel().getObject();
        ((ViewGroup) ((ViewGroup) grid.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        // Static, so it is set by the tap itself, before the image activity exists.
        assertEquals(PICTURE_URL, image._piclink);
        return (image) Screens.next(p);
    }

    private static BitmapDrawable shown(image i) {
        // Null until image has put a bitmap into the view, which is what the waits below poll for.
        return (BitmapDrawable) i._imageview313.getObject().getDrawable();
    }

    private static boolean buttonsShown(image i) {
        // isShown needs each button and all of its ancestors to be visible.
        return i._button1.getObject().isShown() && i._button2.getObject().isShown() && i._button3.getObject().isShown();
    }

    private static long pictureRequests() {
        // Matches the whole "GET <url>" line, so requests for other files or lists are not
        // counted.
        return StandInServers.requests().stream().filter(r -> r.equals("GET " + PICTURE_URL)).count();
    }

    @Test
    public void downloadsTheTappedPictureAndShowsItFromThenOn() {
        pictures p = openGrid();
        // Proves the grid loaded category 12403's list through the related-list API, newest first.
        assertTrue(StandInServers.requests().contains("GET http://media.example/api/Video/GetListMusicRelated/0/0/null/0/12403/24/0/null/desc"));
        StandInServers.slowFiles(4000); // about 2 s for its 6.6 KB
        long before = pictureRequests();
        image i = tapFirst(p);
        // While the download runs, only the waiting label's text is visible; Screens.texts skips
        // hidden and empty views.
        assertEquals("[دانلود تصویر باکیفیت بالا\nشکیبا باشید...]", Screens.texts(i).toString());
        assertEquals(View.GONE, i._button1.getObject().getVisibility());
        // The donut reports its percentage in its content description, so leaving "0%" shows
        // progress arrived from the download.
        Screens.waitFor("progress on the donut", () -> !"0%".equals(String.valueOf(i._dpm1.getObject().getContentDescription())), 10000);

        Screens.waitFor("the picture", () -> shown(i) != null, 10000);
        assertEquals(480, shown(i).getBitmap().getWidth());
        // Once the bitmap is shown, the donut and the label are hidden and the three buttons
        // appear.
        assertFalse(i._dpm1.getObject().isShown() || i._lblb.getObject().isShown());
        assertTrue(buttonsShown(i));
        assertTrue(picture().exists());

        // Back keeps a finished download, and the next visit shows it at once.
        i.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.run(10);
        // Back finished the screen and left the completed file in place.
        assertTrue(i.isFinishing() && picture().exists());
        image again = tapFirst(p);
        assertEquals(480, shown(again).getBitmap().getWidth());
        // A difference of exactly 1 means the second visit showed the stored file and made no new
        // request.
        assertEquals(1, pictureRequests() - before);
    }

    /** Crop, "set as wallpaper" and "share" (button2's menu) each copy the picture into <external>/pictures and hand it on. */
    @Test
    public void cropWallpaperAndShareHandOnACopy() {
        image i = tapFirst(openGrid());
        Screens.waitFor("the picture", () -> shown(i) != null, 10000);
        // The hand-on copy lives under <external>/pictures, apart from the stored download under
        // /tekyeh/pictures.
        java.io.File copy = new java.io.File(File.getDirRootExternal() + "/pictures", "5504.jpg");
        i._button1.getObject().performClick();
        // Crop starts the crop action with the copy's file URI as its output extra.
        Intent crop = shadowOf(i).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("file://" + copy, String.valueOf(crop.getParcelableExtra("output")));
        // Deleted, so the checks that follow show the wallpaper and share steps write the copy
        // again.
        assertTrue(copy.delete());
        // Posted ahead of the click, so it runs from the main handler once button2's menu is up;
        // item 0 is set as wallpaper.
        BA.handler.post(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0));
        i._button2.getObject().performClick();
        Intent wallpaper = shadowOf(i).getNextStartedActivity();
        assertEquals(Intent.ACTION_ATTACH_DATA, wallpaper.getAction());
        // The attach-data URI must point at a file that exists when the intent is started.
        assertTrue(new java.io.File(wallpaper.getData().getPath()).exists());
        // Item 1 is share, started through a chooser whose EXTRA_INTENT carries the send intent.
        BA.handler.post(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1));
        i._button2.getObject().performClick();
        Intent send = shadowOf(i).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals("file://" + copy, String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertTrue(copy.exists());
    }

    @Test
    public void withoutConnectionTheLabelOffersARetry() {
        // The network info is saved before the grid loads and set to null only afterwards, so only
        // image's download meets the missing connection.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        pictures p = openGrid();
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            image i = tapFirst(p);
            // With no connection, image shows only the failure label, whose second line offers a
            // retry.
            assertEquals("[اشکال در برقراری ارتباط\n\nامتحان مجدد]", Screens.texts(i).toString());
            // A retry while still offline toasts and writes no file.
            i._lblb.getObject().performClick();
            assertEquals("اشکال در اتصال به اینترنت", ShadowToast.getTextOfLatestToast());
            assertFalse(picture().exists());

            // Once the network is back, the same label starts the download again and it completes.
            shadowOf(cm).setActiveNetworkInfo(network);
            i._lblb.getObject().performClick();
            Screens.waitFor("the picture", () -> shown(i) != null, 10000);
            assertTrue(buttonsShown(i));
        } finally {
            // Restored in finally, so a failing assertion does not leave later tests without a
            // network.
            shadowOf(cm).setActiveNetworkInfo(network);
        }
    }

    /** A failed download offers a retry; Back during an unfinished one deletes the part written. */
    @Test
    public void anUnfinishedPictureIsNotKept() throws Exception {
        pictures p = openGrid();
        // Inside unreachable the proxy points at a closed port, so the download fails on connect.
        Screens.unreachable(() -> {
            image failed = tapFirst(p);
            Screens.waitFor("retry", () -> Screens.texts(failed).contains("اشکال در برقراری ارتباط\n\nامتحان مجدد"), 10000);
            assertFalse(buttonsShown(failed) || picture().exists());
            // A retry that fails before any progress takes its wait dialog down again.
            failed._lblb.getObject().performClick();
            // The retry first shows a wait dialog; the next wait proves the failure closes it.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            Screens.waitFor("the retry's end", () -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
            failed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            Screens.run(10);
            assertTrue(failed.isFinishing());
        });
        // A slower rate than the first test's, so the file is still partly written when Back
        // comes.
        StandInServers.slowFiles(1000);
        image i = tapFirst(p);
        Screens.waitFor("part of the picture", () -> picture().length() > 0, 10000);
        i.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.run(10);
        assertTrue(i.isFinishing());
        // Back during the unfinished download deleted the partial file.
        assertFalse(picture().exists());
    }
}
