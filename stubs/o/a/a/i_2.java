// Stands in for the AnyLayer dialog library's listener types, under the short name the code uses (o.a.a.i_2).
// A plain stand-in written from its callers.
package o.a.a;

import android.animation.Animator;
import android.view.View;

public class i_2 {

    /** Builds the in and out animators of the layer's content. */
    public interface m_2 {
        Animator inAnim(View view);

        Animator outAnim(View view);
    }

    /** Show listener: a when showing, b when shown. */
    public interface p_2 {
        void a(g_2 layer);

        void b(g_2 layer);
    }

    /** Dismiss listener: k when dismissing, d when dismissed. */
    public interface r {
        void k(g_2 layer);

        void d(g_2 layer);
    }

    /** Binder: called once the content is inflated. */
    public interface e_2 {
        void a(g_2 layer);
    }

    /** Click listener for a view in the content. */
    public interface h_2 {
        void a(g_2 layer, View view);
    }
}
