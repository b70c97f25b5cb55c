// Stand-in for the B4A Phone library (outside code): the package manager wrapper. The app only
// creates one (image.java) and calls none of its members.
package anywheresoftware.b4a.phone;

/**
 * The class body is empty here, unlike the B4A Phone library's PackageManager, which has members
 * such as GetInstalledPackages.
 */
public class PackageManagerWrapper {
}
