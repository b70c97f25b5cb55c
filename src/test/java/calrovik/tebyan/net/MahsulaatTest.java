/*
 * Walks act_mahsulaat through phone sign-in, its album levels and audio playback in
 * srvaudiomahsulat, against the sign-in and media servers of StandInServers. Before each test, the
 * sign-in server and request log are reset and both modules' _process_globals rerun, so statics
 * from an earlier test do not carry over; a service controller built in a test is destroyed after
 * it. Helpers read the shown TextViews of the screen or the latest dialog, type into dialog inputs
 * and press confirm, and wait for the new list that the activity builds at each level. A stored
 * userid.txt in the internal folder decides whether sign-in is asked for at all.
 */
package calrovik.tebyan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServers;

/** act_mahsulaat (started directly: nothing in the app starts it) behind the phone sign-in, with srvaudiomahsulat. */
@RunWith(RobolectricTestRunner.class)
// The sign-in host is https: with Robolectric's Conscrypt provider first, the JDK's own TLS client cannot start.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MahsulaatTest {
    /**
     * These are the texts of the player's play and pause buttons, and view() finds the buttons by
     * them.
     */
    private static final String PLAY = "\uE039", PAUSE = "\uE036";

    private ServiceController<srvaudiomahsulat> service;

    /** Each test is a new app process: Robolectric keeps the modules' statics from the test before. */
    @Before
    public void newProcess() throws Exception {
        StandInServers.start();
        StandInServers.signIn().reset();
        StandInServers.clearRequests();
        // Clearing applicationContext and setting isFirst make the next start run as the first
        // launch of a process.
        BA.applicationContext = null;
        act_mahsulaat.isFirst = true;
        act_mahsulaat._process_globals();
        srvaudiomahsulat.processBA = null;
        srvaudiomahsulat._process_globals();
    }

    @After
    public void stopService() {
        // Only the playback test builds the service; in the others it stays null.
        if (service != null) service.destroy();
    }

    private static List<TextView> views(View v) {
        List<TextView> out = new ArrayList<>();
        // Only shown views count, so texts in hidden levels or closed dialogs are left out.
        for (TextView t : Screens.find(v, TextView.class)) if (t.isShown()) out.add(t);
        return out;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        for (TextView t : views(v)) out.add(t.getText().toString());
        return out;
    }

    /** The last view showing the text (a button comes after a title of the same text). */
    private static TextView view(Dialog d, String text) {
        TextView found = null;
        for (TextView t : views(d.getWindow().getDecorView())) {
            // The loop keeps overwriting, so the last match wins, which is the button when a title
            // has the same text.
            if (t.getText().toString().equals(text)) found = t;
        }
        if (found == null) throw new AssertionError("no " + text + " in " + texts(d.getWindow().getDecorView()));
        return found;
    }

    /** Types into the latest dialog's input box and presses its confirm button. */
    private static void answer(String input) {
        Button ok = type(input);
        // A disabled confirm button means the input broke the length rule; the assertion stops the
        // sign-in there.
        assertTrue(ok.isEnabled());
        ok.performClick();
        Screens.run(10);
    }

    /** Phone number, then the code the stand-in texted to it. */
    private static void signIn(String phone) {
        answer(phone);
        // The code is taken from what the sign-in server recorded for this number, so the wait
        // ends once a code has been sent.
        Screens.waitFor("code sent", () -> StandInServers.signIn().lastCode(phone) != null, 10000);
        // Lets the code dialog replace the phone dialog before answer types into the latest
        // dialog.
        Screens.run(50);
        answer(StandInServers.signIn().lastCode(phone));
    }

    /** Waits for a new list (the app builds one per level) with rows, and returns its texts. */
    private static List<String> nextList(act_mahsulaat a, ListView old) {
        // Comparing with the old list keeps the previous level's list from ending the wait;
        // passing null accepts the first list.
        Screens.waitFor("list", () -> a._lv.IsInitialized() && a._lv.getObject() != old && a._lv.getObject().getChildCount() > 0, 10000);
        Screens.run(10);
        return texts(a._lv.getObject());
    }

    private static List<String> tapRow(act_mahsulaat a, int row) {
        ListView list = a._lv.getObject();
        // The row's view and its position both go to the item click, as a user's tap delivers
        // them.
        list.performItemClick(list.getChildAt(row), row, row);
        return nextList(a, list);
    }

    /** The panel of the list's shown row, which act_mahsulaat's row subs fill. */
    private static ViewGroup row(act_mahsulaat a, int row) {
        // Each row is a wrapper whose first child is the panel that the row subs fill.
        return (ViewGroup) ((ViewGroup) a._lv.getObject().getChildAt(row)).getChildAt(0);
    }

    private static int left(ViewGroup panel, int index) {
        // Children are placed through BALayout's left offset, so comparing offsets tells where a
        // child sits.
        return ((BALayout.LayoutParams) panel.getChildAt(index).getLayoutParams()).left;
    }

    private static PanelWrapper panel(ViewGroup panel) {
        PanelWrapper p = new PanelWrapper();
        p.setObject(panel);
        return p;
    }

    private static List<String> back(act_mahsulaat a) {
        ListView list = a._lv.getObject();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.run(10);
        // Returns null when back closed the screen rather than stepping up a level.
        return a.isFinishing() ? null : nextList(a, list);
    }

    @Test
    public void defaultSignInEndsUnpaid() {
        act_mahsulaat a = Screens.start(act_mahsulaat.class, null);
        signIn("09120000001");
        Screens.waitFor("finish", a::isFinishing, 10000);
        assertEquals("علمیات با مشکل مواجه شد", ShadowToast.getTextOfLatestToast());
        // When the number is not allowed, the screen finishes and no user id is written. The
        // second request is the verification, carrying the number and the code.
        assertFalse(File.Exists(File.getDirInternal(), "userid.txt"));
        assertTrue(StandInServers.requests().toString(), StandInServers.requests().get(1).startsWith(
                "GET https://api.service.example/api/Account/VerifyWithLogin?mobile=09120000001&vcode="));
    }

    @Test
    public void allowedUserWalksTheAlbumsAndPlays() throws Exception {
        // Allowing the number with user id 7001 makes verification succeed, and 7001 is then
        // stored in userid.txt.
        StandInServers.signIn().allowUser("09120000002", "7001");
        act_mahsulaat a = Screens.start(act_mahsulaat.class, null);
        signIn("09120000002");
        assertEquals(List.of("مجموعه‌های صوتی محرم", "روضه‌های کوتاه"), nextList(a, null));
        assertEquals("7001", File.ReadString(File.getDirInternal(), "userid.txt"));
        assertEquals(List.of("دهه اول محرم", "نواهای تاسوعا و عاشورا"), tapRow(a, 0));
        // One list on the screen at a time; a row bound again keeps its place, and a row view that
        // is bound again at an even position (as a recycled one is) gets the even row's place and gravity.
        assertEquals(1, Screens.find(a.getWindow().getDecorView(), ListView.class).size());
        ViewGroup even = row(a, 0), odd = row(a, 1);
        // These offsets are taken before any rebinding. Child 0 is the first placed view and child
        // 2 the picture.
        int evenLeft = left(even, 0), oddLeft = left(odd, 0), oddPicture = left(odd, 2);
        // Two rounds of notifyDataSetChanged must leave both rows where they were.
        for (int i = 0; i < 2; i++) {
            a._lv.notifyDataSetChanged();
            Screens.run(100);
        }
        assertEquals(List.of(evenLeft, oddLeft), List.of(left(row(a, 0), 0), left(row(a, 1), 0)));
        // The odd row's panel, bound at position 0, must take row 0's layout: the same left
        // offsets and the same text gravity.
        act_mahsulaat._lv_onbindviewholder(panel(odd), 0);
        assertEquals(evenLeft, left(odd, 0));
        assertEquals(left(even, 2), left(odd, 2));
        assertEquals(((TextView) even.getChildAt(1)).getGravity(), ((TextView) odd.getChildAt(1)).getGravity());
        // Bound back at position 1, it returns the picture to the odd row's place.
        act_mahsulaat._lv_onbindviewholder(panel(odd), 1);
        assertEquals(oddPicture, left(odd, 2));
        assertEquals(List.of("قطعه شب اول", "0.3 مگابایت", "قطعه شب دوم", "0.2 مگابایت", "قطعه شب سوم", "0.3 مگابایت"), tapRow(a, 0));

        // A level-3 item opens the audio dialog and plays through srvaudiomahsulat.
        String audio = "http://media.service.example/Files/Albums/3101-2.mp3";
        // Registers a 55000 ms duration for the file's address, so the shadow player can prepare
        // and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(55000, 0));
        ListView list = a._lv.getObject();
        list.performItemClick(list.getChildAt(1), 1, 1);
        Screens.run(10);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric only records the started intent, so the service is built and started from it
        // by hand.
        service = Robolectric.buildService(srvaudiomahsulat.class, start).create().startCommand(0, 1);
        // Lets playback run, so the dialog shows 00:02 elapsed and the 00:55 length that 55000 ms
        // gives.
        Screens.run(2000);
        Dialog player = ShadowDialog.getLatestDialog();
        assertTrue(srvaudiomahsulat._mp.IsPlaying());
        assertTrue(texts(player.getWindow().getDecorView()).toString(), texts(player.getWindow().getDecorView()).containsAll(
                List.of("00:02", "00:55", "دهه اول محرم", "قطعه شب دوم", "0.2 مگابایت")));
        SeekBar seek = a._seekbar1.getObject();
        seek.setProgress(50);
        // setProgress alone does not reach the handler as a user's drag does; calling the listener
        // with fromUser true runs the seek.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
        Screens.run(0);
        // Progress 50 lands at half of the 55000 ms duration: 27500.
        assertEquals(27500, srvaudiomahsulat._mp.getPosition());
        view(player, PAUSE).performClick();
        assertFalse(srvaudiomahsulat._mp.IsPlaying());
        view(player, PLAY).performClick();
        assertTrue(srvaudiomahsulat._mp.IsPlaying());

        // Leaving the screen while it plays posts the notification; coming back reopens the dialog.
        NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Instrumentation instrumentation = new android.app.Instrumentation();
        // Pausing while audio plays posts the notification. Resuming removes it and shows a new
        // player dialog, with playback still on.
        instrumentation.callActivityOnPause(a);
        assertEquals("در حال پخش صوت...", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text"));
        instrumentation.callActivityOnResume(a);
        Screens.waitFor("dialog again", () -> ShadowDialog.getLatestDialog() != player && ShadowDialog.getLatestDialog().isShowing(), 10000);
        Screens.run(10);
        Dialog again = ShadowDialog.getLatestDialog();
        assertFalse(player.isShowing());
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertTrue(srvaudiomahsulat._mp.IsPlaying());

        // Download into the external root and the gallery, then share the file.
        String saved = File.Combine(File.getDirRootExternal(), "قطعه_شب_دوم.mp3");
        view(again, "اشتراک").performClick();
        // Sharing before the file exists only shows a toast.
        assertEquals("قبل از اشتراک گذاشتن فایل نیاز به دانلود آن است.", ShadowToast.getTextOfLatestToast().toString());
        view(again, "دانلود").performClick();
        // The download ends by handing the saved path to the media scanner. The file name is the
        // item title with spaces replaced by underscores.
        Screens.waitFor("download", () -> ShadowMediaScannerConnection.getSavedPaths().contains(saved), 10000);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith("قطعه_شب_دوم.mp3"));
        // The saved file's length equals item 1's FileSize field, so the whole file was written.
        assertEquals(((java.util.Map<?, ?>) act_mahsulaat._items.Get(1)).get("FileSize"), "" + new java.io.File(saved).length());
        view(again, "اشتراک").performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(android.net.Uri.fromFile(new java.io.File(saved)), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Exit closes the dialog and stops playback.
        view(again, "خروج").performClick();
        assertFalse(again.isShowing());
        assertFalse(srvaudiomahsulat._mp.IsPlaying());

        // Back steps up a level at a time, then closes the screen.
        assertEquals(List.of("دهه اول محرم", "نواهای تاسوعا و عاشورا"), back(a));
        assertEquals(List.of("مجموعه‌های صوتی محرم", "روضه‌های کوتاه"), back(a));
        assertEquals(null, back(a));
    }

    /** Types into the latest dialog's input box and returns its confirm button. */
    private static Button type(String input) {
        Dialog d = ShadowDialog.getLatestDialog();
        for (TextView t : views(d.getWindow().getDecorView())) {
            // Every input of the dialog gets the text; here that is its one box.
            if (t instanceof EditText) t.setText(input);
        }
        return (Button) view(d, "تایید");
    }

    /** The phone box takes exactly 11 digits, the code box 5, and Cancel leaves; a stored user id skips the sign-in. */
    @Test
    public void signInInputRulesAndAStoredUser() {
        act_mahsulaat a = Screens.start(act_mahsulaat.class, null);
        // Ten and twelve digits leave confirm disabled; eleven digits enable it.
        assertFalse(type("0912000000").isEnabled());
        assertFalse(type("091200000040").isEnabled());
        answer("09120000004");
        Screens.waitFor("code sent", () -> StandInServers.signIn().lastCode("09120000004") != null, 10000);
        Screens.run(50);
        // Four and six digits are refused; only five enable confirm.
        assertFalse(type("1234").isEnabled());
        assertFalse(type("123456").isEnabled());
        assertTrue(type("12345").isEnabled());
        // Cancel at the code step finishes the screen.
        view(ShadowDialog.getLatestDialog(), "لغو و بازگشت").performClick();
        assertTrue(a.isFinishing());

        // With a stored user id, the albums load directly and no verification request is sent.
        File.WriteString(File.getDirInternal(), "userid.txt", "7001");
        act_mahsulaat again = Screens.start(act_mahsulaat.class, null);
        assertEquals(List.of("مجموعه‌های صوتی محرم", "روضه‌های کوتاه"), nextList(again, null));
        assertFalse(StandInServers.requests().toString().contains("VerifyWithLogin"));
    }
}
