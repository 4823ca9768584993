package banner;

import android.content.Context;
import android.view.View;

/** One banner page: its view is made once, then filled for each item shown in it. */
public interface BannerItemHolder<T> {
    View createView(Context context);

    void updateView(Context context, int position, T item);
}
