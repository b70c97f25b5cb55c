/*
 * Binds Movie objects to rows inflated from movie_list_row_with_checkbox, setting each row's
 * checkbox from the movie's Checked flag along with the title, genre and image. Clicking a row
 * raises the eventname_itemclick event with the row's current position, the title and the movie's
 * return value. Unlike MoviesAdapter, it applies no font, size or color and raises no long-click
 * event.
 */
package info.androidhive.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.List;

@BA.ActivityObject()
public class MoviesAdapter_WithCheckBox extends RecyclerView.Adapter<MoviesAdapter_WithCheckBox.MyViewHolder> {

    private List<Movie> moviesList;
    private BA ba;
    private String EventName;
    /**
     * Title view of the most recently bound row; it moves from row to row as rows are recycled.
     */
    private TextView TitleLabel;


    public TextView getTitleLabel() {
        return TitleLabel;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, year, genre;
        public ImageView image;
        public CheckBox checkbox;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            genre = (TextView) view.findViewById(R.id.genre);
            image = (ImageView) view.findViewById(R.id.image);
            checkbox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }

    /**
     * Keeps the given list itself rather than a copy, so getItemCount follows later changes to it.
     */
    public MoviesAdapter_WithCheckBox(List<Movie> moviesList, BA ba, String EventName) {

        this.moviesList = moviesList;
        this.ba = ba;
        this.EventName = EventName;
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row view itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.movie_list_row_with_checkbox, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // The row's checkbox shows the movie's own Checked flag, also in a recycled row.
        final Movie movie = moviesList.get(position);
        holder.checkbox.setChecked(movie.getChecked());
        holder.title.setText(movie.getTitle());
        holder.genre.setText(movie.getGenre());
        holder.image.setImageBitmap(movie.getBitmap());

        TitleLabel = holder.title;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects moves made since binding, or
                // -1 if the row has left the adapter.
                if (ba.subExists(EventName.toLowerCase() + "_itemclick")) {
                    ba.raiseEvent(v, EventName.toLowerCase() + "_itemclick", holder.getAdapterPosition(), movie.getTitle(), movie.getReturnValue());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder vh);
    }

}
