// Stand-in for the B4A runtime (outside code): the display size that GetDeviceLayoutValues gives.
package anywheresoftware.b4a.keywords;

/**
 * Only Width is kept here; B4A's LayoutValues also gives Height and Scale.
 */
public class LayoutValues {
    /** Width of the display in pixels. */
    public int Width;
}
