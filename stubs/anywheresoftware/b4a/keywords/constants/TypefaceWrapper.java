// Stand-in for the B4A runtime (outside code): Typeface (a font) and the Typeface keyword, which
// loads fonts from the app's assets. Asset names are looked up lower-cased, as B4A stores them.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    /** The asset that holds the Material Icons font that Typeface.MATERIALICONS names. */
    static final String MATERIAL_ICONS_ASSET = "materialicons.ttf";

    private static final HashMap<String, Typeface> loaded = new HashMap<String, Typeface>();

    /** The font in the asset fileName; each font is loaded once. */
    public static Typeface LoadFromAssets(String fileName) {
        String name = fileName.toLowerCase(BA.cul);
        Typeface typeface = loaded.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(BA.applicationContext.getAssets(), name);
            loaded.put(name, typeface);
        }
        return typeface;
    }

    public static Typeface getMATERIALICONS() {
        return LoadFromAssets(MATERIAL_ICONS_ASSET);
    }
}
