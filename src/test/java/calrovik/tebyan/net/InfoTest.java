/*
 * Drives the about screen (info) and two mycodes helpers under Robolectric, with Screens doing the
 * starting, waiting and text gathering. The first test reaches info through main's third top view.
 * It then checks that the site link starts an ACTION_VIEW for the site and that button1 starts a
 * chooser whose share text ends with the title and address. The other tests call mycodes statics
 * directly with a null first argument: daychanged against date.txt in the external root, and
 * randlist for distinct values in a range.
 */
package calrovik.tebyan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.objects.streams.File;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    @Test
    public void opensFromTheLogoAndTheSiteLinkStartsTheBrowser() {
        main menu = Screens.start(main.class, null);
        // main2's views: imgtop, imginfo, imglogo.
        ((ViewGroup) menu._activity.getObject()).getChildAt(2).performClick();
        // Lets the click's activity start go through before Screens.next reads it.
        Screens.run(10);
        info about = (info) Screens.next(menu);
        String shown = String.join("|", Screens.texts(about));
        assertTrue(shown, shown.contains("نرم افزار ویژه محرم") && shown.contains("www.tebyan.net"));

        ((View) about._sitelink.getObject()).performClick();
        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.tebyan.net", browser.getDataString());

        ((View) about._button1.getObject()).performClick();
        // button1 starts a chooser, so the share intent itself is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("نرم افزار ویژه محرم\nhttp://www.tebyan.net"));
    }

    @Test
    public void dayChangedIsTrueOnceOnANewDay() throws Exception {
        // This is one day earlier (86400000 ms), in the same "dd MMM yyyy" form that the test
        // writes into the date files.
        String yesterday = new SimpleDateFormat("dd MMM yyyy").format(new Date(System.currentTimeMillis() - 86400000L));
        // With date.txt gone, the next daychanged call behaves as a first call.
        new java.io.File(File.getDirRootExternal(), "date.txt").delete();
        // The first call only records today.
        assertFalse(mycodes._daychanged(null));
        assertFalse(mycodes._daychanged(null));

        File.WriteString(File.getDirRootExternal(), "date.txt", yesterday);
        File.WriteString(File.getDirRootExternal(), "other", yesterday);
        assertTrue(mycodes._daychanged(null));
        assertFalse(mycodes._daychanged(null));
        // daychanged2 keeps its own file, so daychanged did not use up its change.
        assertTrue(mycodes._daychanged2(null, "other"));
        assertFalse(mycodes._daychanged2(null, "other"));
    }

    @Test
    public void randListGivesDistinctValuesFromMinToBelowMax() throws Exception {
        // Drawing 3 distinct values from 10 up to below 13 must use every value, so each of the 20
        // runs sorts to 10, 11, 12 whatever order the draw gave.
        for (int run = 0; run < 20; run++) {
            List<Object> values = new ArrayList<>(mycodes._randlist(null, 10, 13, 3).getObject());
            Collections.sort(values, (a, b) -> Integer.compare((Integer) a, (Integer) b));
            assertEquals(Arrays.asList(10, 11, 12), values);
        }
        // A count of zero yields an empty list.
        assertEquals(0, mycodes._randlist(null, 0, 5, 0).getSize());
    }
}
