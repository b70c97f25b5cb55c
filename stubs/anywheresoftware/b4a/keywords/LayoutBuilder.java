// Stand-in for the B4A runtime (outside code): LoadLayout's loader and the designer scripts' helpers.
//
// Layout files are src/main/res/layout/<lower-cased layout name>.xml, read through the app's
// Resources as an XmlResourceParser (never inflated):
//   <Panel xmlns:android="http://schemas.android.com/apk/res/android" xmlns:b4a="urn:b4a:layout">
//       <ImageView android:tag="imgtop" android:layout_x="0dp" android:layout_y="0dp"
//           android:layout_width="320dp" android:layout_height="110dp" b4a:image="top.png"/>
//       <Panel android:tag="panel1" ...> <Label android:tag="title" .../> </Panel>
//   </Panel>
// - The root element stands for the activity or panel loaded into; its attributes are ignored.
// - Every other element is a view, created in document order (so GetView(i) follows the file).
//   Its name is a B4A view type, the wrapper anywheresoftware.b4a.objects.<name>Wrapper (Panel,
//   Label, Button, ImageView, ProgressBar, SeekBar, ScrollView), or the full name of a library's
//   wrapper class.
//   Either way the wrapper is made with its no-argument constructor and innerInitialize(ba, name,
//   false), which creates its view and wires its events (name_Click, ...).
// - Only Panel elements hold child elements; those become children of that panel.
// - android:tag is the view's name (stored lower-cased): the module's field _<name> gets the view
//   and its events are the subs name_Click etc. The module is the one whose BA is passed: its
//   static field, or the instance's field (the activity, or the B4A class instance). A field of
//   another wrapper type (ConcreteViewWrapper, ...) gets a wrapper of its own type around the view.
// - android:layout_x, layout_y, layout_width, layout_height are designer units (dp), turned into
//   pixels as DipToCurrent does: (int) (dp * density).
// - Optional: android:text, android:textSize (sp), android:textColor and android:gravity (text
//   views only), android:background (a #color), and b4a:image, the name of an asset image file
//   (loaded as Common.LoadBitmap(File.getDirAssets(), name) does): an ImageView shows it, any other
//   view gets it as its background.
// After the views are made, the layout's designer script runs: the class
// <package>.designerscripts.LS_<name>, its LS_general(views, width, height, density) and then any
// other LS_ method (the variant, e.g. LS_320x480_1), width and height being the parent's size.
// setScaleRate and scaleAll keep the designer's sizes as loaded.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static final String B4A_NAMESPACE = "urn:b4a:layout";

    /** The attributes read through a TypedArray, sorted by id as obtainStyledAttributes needs. */
    private static final int[] ATTRS = sorted(new int[] {
            android.R.attr.tag, android.R.attr.layout_x, android.R.attr.layout_y, android.R.attr.layout_width,
            android.R.attr.layout_height, android.R.attr.text, android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.background, android.R.attr.gravity});

    /** A view of a loaded layout as its designer script sees it. */
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /**
     * The rate is ignored here; in B4A it sets the factor that scaleAll and the designer's
     * AutoScale apply.
     */
    public static void setScaleRate(double rate) {
    }

    /**
     * Designer sizes are already this device's pixels (dp times density) when the layout loads, so
     * the views keep them: the stand-in scales no further.
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
    }

    /** Loads the layout file layoutName into parent for the module of ba (see the header). */
    public static void loadLayout(String layoutName, ViewGroup parent, BA ba) {
        // The B4A LayoutBuilder reads the designer's .bal file from the app's assets; this stub
        // reads an XML resource under res/layout instead, so a layout exists here only as that XML
        // file.
        String name = layoutName.toLowerCase(BA.cul);
        Context context = parent.getContext();
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "layout", context.getPackageName());
        if (id == 0) {
            throw new RuntimeException("Layout file not found: " + layoutName);
        }
        DisplayMetrics metrics = res.getDisplayMetrics();
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        try (XmlResourceParser parser = res.getLayout(id)) {
            readViews(parser, context, parent, ba, metrics.density, views);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Error reading layout " + layoutName, e);
        }
        runScript(context.getPackageName() + ".designerscripts.LS_" + name, views,
                size(parent.getLayoutParams() == null ? -1 : parent.getLayoutParams().width, parent.getWidth(), metrics.widthPixels),
                size(parent.getLayoutParams() == null ? -1 : parent.getLayoutParams().height, parent.getHeight(), metrics.heightPixels),
                metrics.density);
    }

    /** The size the parent was given (as B4A's Width reads it), else its laid-out size, else the display's. */
    private static int size(int given, int laidOut, int display) {
        return given >= 0 ? given : laidOut > 0 ? laidOut : display;
    }

    private static void readViews(XmlResourceParser parser, Context context, ViewGroup parent, BA ba, float density,
            LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        // Stack of the groups that receive the current element's views; null for non-panel elements.
        ArrayList<ViewGroup> groups = new ArrayList<ViewGroup>();
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.END_TAG) {
                groups.remove(groups.size() - 1);
            } else if (event == XmlPullParser.START_TAG) {
                if (groups.isEmpty()) {
                    groups.add(parent);
                    continue;
                }
                ViewGroup group = groups.get(groups.size() - 1);
                if (group == null) {
                    throw new RuntimeException("Only Panel elements can hold views (line " + parser.getLineNumber() + ")");
                }
                ViewWrapper<?> vw = createView(parser, context, group, ba, density, views);
                groups.add(vw instanceof PanelWrapper ? (ViewGroup) vw.getObject() : null);
            }
        }
    }

    /** Makes the element's view, adds it to group and to views, and binds it to the module's field. */
    private static ViewWrapper<?> createView(XmlResourceParser parser, Context context, ViewGroup group, BA ba, float density,
            LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        String type = parser.getName();
        String className = type.contains(".") ? type : "anywheresoftware.b4a.objects." + type + "Wrapper";
        ViewWrapper<?> vw = (ViewWrapper<?>) Class.forName(className).getDeclaredConstructor().newInstance();
        TypedArray a = context.obtainStyledAttributes(parser, ATTRS);
        try {
            String name = a.getString(index(android.R.attr.tag));
            if (name == null) {
                throw new RuntimeException(type + " without android:tag (line " + parser.getLineNumber() + ")");
            }
            name = name.toLowerCase(BA.cul);
            vw.innerInitialize(ba, name, false);
            View view = vw.getObject();
            group.addView(view, new BALayout.LayoutParams(dip(a, android.R.attr.layout_x, density), dip(a, android.R.attr.layout_y, density),
                    dip(a, android.R.attr.layout_width, density), dip(a, android.R.attr.layout_height, density)));
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                if (a.hasValue(index(android.R.attr.text))) {
                    text.setText(a.getText(index(android.R.attr.text)));
                }
                if (a.hasValue(index(android.R.attr.textSize))) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(index(android.R.attr.textSize), 0));
                }
                if (a.hasValue(index(android.R.attr.textColor))) {
                    text.setTextColor(a.getColor(index(android.R.attr.textColor), 0));
                }
                if (a.hasValue(index(android.R.attr.gravity))) {
                    text.setGravity(a.getInt(index(android.R.attr.gravity), 0));
                }
            }
            if (a.hasValue(index(android.R.attr.background))) {
                view.setBackgroundColor(a.getColor(index(android.R.attr.background), 0));
            }
            String image = parser.getAttributeValue(B4A_NAMESPACE, "image");
            if (image != null) {
                Bitmap bitmap = Common.LoadBitmap(File.getDirAssets(), image).getObject();
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageBitmap(bitmap);
                } else {
                    view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                }
            }
            bindField(ba, name, vw);
            views.put(name, new ViewWrapperAndAnchor(vw));
            return vw;
        } finally {
            a.recycle();
        }
    }

    private static int dip(TypedArray a, int attr, float density) {
        TypedValue value = a.peekValue(index(attr));
        if (value == null) {
            return 0;
        }
        return (int) (TypedValue.complexToFloat(value.data) * density);
    }

    private static int index(int attr) {
        for (int i = 0; i < ATTRS.length; i++) {
            if (ATTRS[i] == attr) {
                return i;
            }
        }
        throw new IllegalArgumentException();
    }

    private static int[] sorted(int[] attrs) {
        java.util.Arrays.sort(attrs);
        return attrs;
    }

    /** Sets the module's field _name (if it has one) to the view. */
    @SuppressWarnings("unchecked")
    private static void bindField(BA ba, String name, ViewWrapper<?> vw) throws Exception {
        Class<?> module = ba.getModuleClass();
        if (module == null) {
            return;
        }
        Field field;
        try {
            field = module.getDeclaredField("_" + name);
        } catch (NoSuchFieldException e) {
            return;
        }
        Object owner = null;
        if (!Modifier.isStatic(field.getModifiers())) {
            owner = ba.getEventsTarget() != null ? ba.getEventsTarget() : ba.activity;
            if (!module.isInstance(owner)) {
                return;
            }
        }
        Object value = vw;
        if (!field.getType().isInstance(vw)) {
            value = AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<Object>) field.getType().getDeclaredConstructor().newInstance(), vw.getObject());
        }
        field.setAccessible(true);
        field.set(owner, value);
    }

    private static void runScript(String className, LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height,
            float density) {
        Class<?> script;
        try {
            script = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, density);
            // Every static LS_ method other than LS_general runs here, in whatever order
            // getDeclaredMethods gives; B4A runs only the script of the one variant it picked for
            // the device.
            for (Method m : script.getDeclaredMethods()) {
                if (m.getName().startsWith("LS_") && !m.getName().equals("LS_general") && Modifier.isStatic(m.getModifiers())) {
                    m.invoke(null, views, width, height, density);
                }
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
