package app.common;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.widget.HMRecyclerView;

/**
 * A list inside a bottom sheet: while the list is scrolled away from its top, drags scroll the
 * list instead of moving the sheet.
 */
public class RecyclerHelper {

    public void attachRecyclerView(HMRecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                int action = e.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    // canScrollVertically(-1) is true while the list can still scroll up; only
                    // then the parent is kept from taking the drag.
                    rv.getParent().requestDisallowInterceptTouchEvent(rv.canScrollVertically(-1));
                }
                // Never intercepts; it only steers the parent, so touches reach the list as usual.
                return false;
            }
        });
    }
}
