package standin;

import android.widget.ImageView;

import com.beltetec.czklibrary.R;

/**
 * Stand-in for the image library: nothing is fetched, every cover shows a plain placeholder.
 */
public class ImageLoader {
    public void displayCover(ImageView view) {
        view.setImageResource(R.drawable.czk_cover_placeholder);
    }
}
