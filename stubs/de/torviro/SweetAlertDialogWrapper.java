// Stand-in for the SweetAlertDialog library (outside code): the app only creates one (image._globals)
// and never shows it, so it holds nothing.
package de.torviro;

public class SweetAlertDialogWrapper {
}
