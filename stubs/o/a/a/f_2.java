// Stands in for the AnyLayer dialog library's animator helpers, under the short name the code uses (o.a.a.f_2).
// A plain stand-in written from its callers.
package o.a.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class f_2 {

    /** Fade in. */
    public static Animator a(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        animator.setDuration(200);
        return animator;
    }

    /** Fade out. */
    public static Animator b(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f);
        animator.setDuration(200);
        return animator;
    }

    /** Slide up from the bottom of the screen. */
    public static Animator c(View view) {
        float height = view.getResources().getDisplayMetrics().heightPixels;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, height, 0f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(250);
        return animator;
    }

    /** Slide down out of the screen. */
    public static Animator d(View view) {
        float height = view.getResources().getDisplayMetrics().heightPixels;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), height);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(250);
        return animator;
    }
}
