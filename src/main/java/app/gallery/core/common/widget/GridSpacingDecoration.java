package app.gallery.core.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Equal gaps between the cells of a GridLayoutManager grid (none on the outer left and right
 * edges). Works from each item's span index and size, so full-width header rows fit in.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    public GridSpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
        this.spacing = SizeUtils.dp2px(2f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int column = params.getSpanIndex();
        int size = params.getSpanSize();
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + size) * spacing / spanCount;
        outRect.bottom = spacing;
    }
}
