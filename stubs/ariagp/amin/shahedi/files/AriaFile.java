// Stand-in for the AriaFile library (outside code): a file named by its folder and name.
package ariagp.amin.shahedi.files;

import java.io.File;

public class AriaFile {
    private File file;

    public void initialize(String dir, String fileName) {
        file = new File(dir, fileName);
    }

    /** The full path of the file. */
    public String GetPath() {
        return file.getPath();
    }
}
