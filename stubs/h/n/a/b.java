// Stands in for the notch (display cutout) helper, under the short name the code uses (h.n.a.b).
// A plain stand-in written from its callers: it reads the window's DisplayCutout.
package h.n.a;

import android.app.Activity;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class b {

    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    /** Lets the window draw into the cutout. */
    public void d(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(params);
    }

    /** Reports the cutout after layout (posted to the decor view). */
    public void b(Activity activity, d_2 callback) {
        View decorView = activity.getWindow().getDecorView();
        decorView.post(() -> {
            c_2 result = new c_2();
            WindowInsets insets = decorView.getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                result.a = true;
                result.b = cutout.getBoundingRects();
            }
            callback.a(result);
        });
    }

    /** The result: a = has a notch, b = the cutout's rects. */
    public static class c_2 {
        public boolean a;
        public List<Rect> b = new ArrayList<>();
    }

    public interface d_2 {
        void a(c_2 result);
    }
}
