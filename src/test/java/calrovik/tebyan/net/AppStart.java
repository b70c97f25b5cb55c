/*
 * Starts the local servers, opens main through Screens, draws its decor view into a bitmap saved
 * as a PNG, then gathers texts while moving the menu list's selection one row at a time. It
 * asserts nothing; its output is the printed port, file path and texts.
 */
package calrovik.tebyan.net;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import java.io.FileOutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: opens the app the way a user does (main, the launcher) with the
 * stand-in servers on loopback, saves a screenshot and prints the texts on the screen, scrolling
 * the menu list through so that every row is seen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        int port = standin.StandInServers.start();
        System.out.println("stand-in servers on 127.0.0.1:" + port);
        main menu = Screens.start(main.class, null);
        View root = menu.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The screenshot system property overrides the default target/main.png; missing parent
        // folders are created.
        java.io.File file = new java.io.File(System.getProperty("screenshot", "target/main.png")).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
        // Keeps insertion order, and texts seen at several scroll positions are printed only once.
        Set<String> texts = new LinkedHashSet<>(Screens.texts(menu));
        ListView list = menu._ulv.getObject();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            list.setSelection(i);
            Screens.run(20);
            texts.addAll(Screens.texts(menu));
        }
        for (String text : texts) {
            System.out.println(text);
        }
    }
}
