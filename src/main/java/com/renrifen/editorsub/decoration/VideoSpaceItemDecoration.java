package com.renrifen.editorsub.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of the given size between the cells of a grid and around its edges. In a list (one
 * column) every item gets the gap on all sides but the top, and the first item gets it on top
 * too.
 */
public class VideoSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public VideoSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        // Each cell gives up the same width, so the cells stay equal: with 3 columns and a gap of
        // 30, the columns get left/right 30/10, 20/20, 10/30.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
