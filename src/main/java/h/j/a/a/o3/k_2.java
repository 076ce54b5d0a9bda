package h.j.a.a.o3;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.p4b.sruwj.v6b.NetWebActivity;
import com.p4b.sruwj.v6b.R;

/**
 * The user agreement dialog (o.a.a.g_2 is the dialog layer; g_2 here is the splash callback).
 */
public class k_2 {

    /**
     * Shows the agreement; it can be left only through its three buttons, each of which dismisses
     * it and answers the matching j_2 method. The two links open the terms (pageValue 1) and the
     * privacy policy (pageValue 2).
     */
    public static void f(Activity activity, j_2 callback) {
        o.a.a.g_2 dialog = o.a.a.g_2.t(activity);
        dialog.f(R.layout.dialog_user_agreement);
        dialog.a(ContextCompat.getColor(activity, R.color.bg_90000));
        dialog.d(false);
        dialog.c(false);
        dialog.l(R.id.tvTerms, (layer, view) -> openPage(activity, 1));
        dialog.l(R.id.tvPrivacy, (layer, view) -> openPage(activity, 2));
        dialog.n(R.id.tvAgree, (layer, view) -> callback.a());
        dialog.n(R.id.tvRefuse, (layer, view) -> callback.b());
        dialog.n(R.id.tvOnlyWatch, (layer, view) -> callback.c());
        dialog.s();
    }

    private static void openPage(Activity activity, int pageValue) {
        Intent intent = new Intent(activity, NetWebActivity.class);
        intent.putExtra("pageValue", pageValue);
        activity.startActivity(intent);
    }
}
