/*
 * Binds a list of Movie objects to RecyclerView rows inflated from movie_list_row and raises B4A
 * events when a row is clicked or long-clicked. The font, sizes and colors given to the
 * constructor are applied to each row as it is bound; a value of 0 or null keeps the layout's own
 * setting. Both handlers capture the bound Movie and read the holder's position only when the
 * click happens.
 */
package info.androidhive.recyclerview;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;

@BA.ActivityObject()
public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {

    private List<Movie> moviesList;
    /**
     * Title text color. Because 0 means "keep the layout color", fully transparent black cannot be
     * chosen.
     */
    public int mColor = 0;
    private BA ba;
    private String EventName;
    public Typeface font;
    /**
     * Title text size in sp, the unit TextView.setTextSize(float) uses; 0 keeps the layout size.
     */
    public float Size = 0;
    public float SecondaryTextSize = 0;
    public int SecondaryTextColor = 0;
    /**
     * Points at the title view of whichever row was bound last, which changes as the list scrolls
     * and rows are recycled.
     */
    private TextView TitleLabel;


    public TextView getTitleLabel() {
        return TitleLabel;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, year, genre;
        public ImageView image;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            genre = (TextView) view.findViewById(R.id.genre);
            image = (ImageView) view.findViewById(R.id.image);
        }
    }

    /**
     * The list is kept by reference, so later changes to it show through getItemCount and later
     * binds; setItems makes a copy instead.
     */
    public MoviesAdapter(List<Movie> moviesList, BA ba, String EventName, Typeface font, int Appearance, float Textsize, float SecondaryTextSize, int SecondaryTextColor) {

        this.moviesList = moviesList;
        this.ba = ba;
        this.EventName = EventName;
        this.font = font;
        this.mColor = Appearance;
        this.Size = Textsize;
        this.SecondaryTextSize = SecondaryTextSize;
        this.SecondaryTextColor = SecondaryTextColor;
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row view itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.movie_list_row, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final Movie movie = moviesList.get(position);
        holder.title.setText(movie.getTitle());
        holder.genre.setText(movie.getGenre());
        holder.image.setImageBitmap(movie.getBitmap());

        TitleLabel = holder.title;
        // Zero means "keep the layout's default" for size and color
        if (font != null) {
            holder.title.setTypeface(font);
            holder.genre.setTypeface(font);

        }
        if (Size != 0)
            holder.title.setTextSize(Size);
        if (SecondaryTextSize != 0)
            holder.genre.setTextSize(SecondaryTextSize);
        if (mColor != 0) {

            holder.title.setTextColor(mColor);

        }
        if (SecondaryTextColor != 0)
            holder.genre.setTextColor(SecondaryTextColor);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects moves made since binding; it
                // is -1 (NO_POSITION) if the row has left the adapter.
                if (ba.subExists(EventName.toLowerCase() + "_itemclick")) {
                    ba.raiseEvent(v, EventName.toLowerCase() + "_itemclick", holder.getAdapterPosition(), movie.getTitle(), movie.getReturnValue());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ba.subExists(EventName.toLowerCase() + "_itemlongclick")) {
                    ba.raiseEvent(v, EventName.toLowerCase() + "_itemlongclick", holder.getAdapterPosition(), movie.getTitle(), movie.getReturnValue());
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter. The
     * RecyclerView only shows the new items once the adapter is notified of the change.
     */
    public void setItems(List<Movie> list) {
        moviesList = new ArrayList<Movie>(list);
    }

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder vh);
    }

}
