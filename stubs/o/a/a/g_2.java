// Stands in for the AnyLayer dialog library's dialog layer, under the short name the code uses (o.a.a.g_2).
// A plain stand-in written from its callers: an android.app.Dialog (no title, transparent window, full
// screen) holding the content layout on a background colour.
package o.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The builder methods only record settings; s() builds a new Dialog on each show, inflating the
 * content into a full-screen transparent root whose own clicks count as touches outside. Clicks
 * are bound after the binder runs, so each registered id must be in the content. The show
 * listener's a runs before dialog.show() and b after the in animator starts. h() calls the
 * dismissing listener, then runs the out animator if there is one, and finishDismiss closes the
 * dialog. The dismissing flag drops repeated h() calls until that happens.
 */
public class g_2 {

    private final Context context;
    private int layoutRes;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean cancelOutside = true;
    private boolean cancelBack = true;
    private int gravity = Gravity.CENTER;
    private i_2.e_2 binder;
    private i_2.p_2 showListener;
    private i_2.r dismissListener;
    private i_2.m_2 animators;
    private final List<Click> clicks = new ArrayList<>();

    private Dialog dialog;
    private View content;
    private boolean dismissing;

    private g_2(Context context) {
        this.context = context;
    }

    public static g_2 t(Context context) {
        return new g_2(context);
    }

    /** Content layout. */
    public g_2 f(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /** Background colour behind the content. */
    public g_2 a(int color) {
        backgroundColor = color;
        return this;
    }

    /** Dismiss on a touch outside the content. */
    public g_2 d(boolean cancel) {
        cancelOutside = cancel;
        return this;
    }

    /** Dismiss on back. */
    public g_2 c(boolean cancel) {
        cancelBack = cancel;
        return this;
    }

    /** Gravity of the content. */
    public g_2 j(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Called once the content is inflated. */
    public g_2 b(i_2.e_2 binder) {
        this.binder = binder;
        return this;
    }

    /** Click on the view with this id. */
    public g_2 l(int id, i_2.h_2 listener) {
        clicks.add(new Click(id, listener, false));
        return this;
    }

    /** Click on the view with this id, then dismiss. */
    public g_2 n(int id, i_2.h_2 listener) {
        clicks.add(new Click(id, listener, true));
        return this;
    }

    /** Dismiss on a click on the view with this id. */
    public g_2 o(int id) {
        clicks.add(new Click(id, null, true));
        return this;
    }

    public g_2 q(i_2.p_2 listener) {
        showListener = listener;
        return this;
    }

    public g_2 r(i_2.r listener) {
        dismissListener = listener;
        return this;
    }

    public g_2 e(i_2.m_2 animators) {
        this.animators = animators;
        return this;
    }

    /** Finds a view in the content. */
    public View i(int id) {
        return content.findViewById(id);
    }

    public boolean k() {
        return dialog != null && dialog.isShowing();
    }

    /** Show. */
    public void s() {
        if (k()) {
            return;
        }
        dialog = new Dialog(context) {
            @Override
            public void onBackPressed() {
                if (cancelBack) {
                    h();
                }
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        root.setOnClickListener(v -> {
            if (cancelOutside) {
                h();
            }
        });
        content = LayoutInflater.from(context).inflate(layoutRes, root, false);
        content.setClickable(true);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = gravity;
        root.addView(content);
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (binder != null) {
            binder.a(this);
        }
        for (Click click : clicks) {
            content.findViewById(click.id).setOnClickListener(v -> {
                if (click.listener != null) {
                    click.listener.a(this, v);
                }
                if (click.dismiss) {
                    h();
                }
            });
        }

        dismissing = false;
        if (showListener != null) {
            showListener.a(this);
        }
        dialog.show();
        if (animators != null) {
            animators.inAnim(content).start();
        }
        if (showListener != null) {
            showListener.b(this);
        }
    }

    /** Dismiss; runs the out animator first when there is one. */
    public void h() {
        if (!k() || dismissing) {
            return;
        }
        dismissing = true;
        if (dismissListener != null) {
            dismissListener.k(this);
        }
        if (animators == null) {
            finishDismiss();
            return;
        }
        Animator out = animators.outAnim(content);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishDismiss();
            }
        });
        out.start();
    }

    private void finishDismiss() {
        dialog.dismiss();
        dismissing = false;
        if (dismissListener != null) {
            dismissListener.d(this);
        }
    }

    private static class Click {
        final int id;
        final i_2.h_2 listener;
        final boolean dismiss;

        Click(int id, i_2.h_2 listener, boolean dismiss) {
            this.id = id;
            this.listener = listener;
            this.dismiss = dismiss;
        }
    }
}
