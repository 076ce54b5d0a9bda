package app.gallery.core.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * A popup list of folders over an anchor view: a click on the anchor opens it, picking a row
 * dismisses it and reports the position to the item-selected listener.
 */
public class AlbumSpinner {

    private final ListPopupWindow listPopupWindow;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    public AlbumSpinner(Context context) {
        listPopupWindow = new ListPopupWindow(context);
        listPopupWindow.setModal(true);
        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            listPopupWindow.dismiss();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(parent, view, position, id);
            }
        });
    }

    public void setAnchorView(View view) {
        listPopupWindow.setAnchorView(view);
        view.setOnClickListener(v -> listPopupWindow.show());
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setAdapter(CursorAdapter adapter) {
        listPopupWindow.setAdapter(adapter);
    }
}
