/*
 * Holds one list row's data for the adapters: title, genre, image, a checked flag, and an
 * arbitrary value handed back to B4A when the row is clicked.
 */
package info.androidhive.recyclerview;

import android.graphics.Bitmap;

public class Movie {
    String title, genre;
    private boolean Checked;
    private Bitmap bitmap;
    /**
     * Passed back unchanged as the last argument of the adapters' click events; it can be any
     * object, including null.
     */
    private Object ReturnValue;


    /**
     * Leaves every reference field null and Checked false.
     */
    public Movie() {
    }

    /**
     * Checked is not a parameter, so it starts false.
     */
    public Movie(String title, String genre, Bitmap bitmap, Object returnValue) {
        this.title = title;
        this.genre = genre;
        this.bitmap = bitmap;
        this.ReturnValue = returnValue;
    }

    public boolean getChecked() {
        return Checked;
    }
    public void setChecked(boolean checked) {
        this.Checked = checked;
    }
    public Object getReturnValue() {
        return ReturnValue;
    }
    public void setReturnValue(Object returnValue) {
        this.ReturnValue = returnValue;
    }
    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap;    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

}
