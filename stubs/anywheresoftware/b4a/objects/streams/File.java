// Stand-in for the B4A runtime (outside code): the File keyword. Folders are plain paths, except
// the marker that getDirAssets() returns: files read from it come from the app's assets, named
// lower-cased (B4A stores asset names that way).
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS_DIR = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS_DIR;
    }

    /** The app's private files folder. */
    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    /** The root of the shared storage. */
    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().toString();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static boolean Exists(String dir, String fileName) {
        if (ASSETS_DIR.equals(dir)) {
            try {
                OpenInput(dir, fileName).getObject().close();
                return true;
            } catch (UncheckedIOException | IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    /** Makes the folder parent/dir with any missing parents. */
    public static void MakeDir(String parent, String dir) {
        java.io.File folder = new java.io.File(parent, dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new UncheckedIOException(new IOException("Cannot make folder " + folder));
        }
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) {
        try (InputStream in = OpenInput(dirSource, fileSource).getObject();
             OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            in.transferTo(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The whole file as UTF-8 text. */
    public static String ReadString(String dir, String fileName) {
        try (InputStream in = OpenInput(dir, fileName).getObject()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Replaces the file with text written as UTF-8. */
    public static void WriteString(String dir, String fileName, String text) {
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Opens a file (or, from getDirAssets(), an asset) for reading. */
    public static InputStreamWrapper OpenInput(String dir, String fileName) {
        try {
            InputStream in;
            if (ASSETS_DIR.equals(dir)) {
                in = BA.applicationContext.getAssets().open(fileName.toLowerCase(BA.cul));
            } else {
                in = new java.io.FileInputStream(new java.io.File(dir, fileName));
            }
            InputStreamWrapper wrapper = new InputStreamWrapper();
            wrapper.setObject(in);
            return wrapper;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** InputStream, as B4A code holds a java.io.InputStream. */
    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        /** A stream that reads length bytes of buffer from offset. */
        public void InitializeFromBytesArray(byte[] buffer, int offset, int length) {
            setObject(new ByteArrayInputStream(buffer, offset, length));
        }
    }
}
