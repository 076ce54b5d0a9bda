package com.p4b.sruwj.v6b.util;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.p4b.sruwj.v6b.NetWebActivity;
import com.p4b.sruwj.v6b.R;

import o.a.a.g_2;

/**
 * The user agreement dialog.
 */
public class AgreementDialog {

    /**
     * Shows the agreement; it can be left only through its three buttons, each of which dismisses
     * it and answers the matching AgreementCallback method. The two links open the terms (pageValue 1) and the
     * privacy policy (pageValue 2).
     */
    public static void show(Activity activity, AgreementCallback callback) {
        g_2 dialog = g_2.t(activity);
        dialog.f(R.layout.dialog_user_agreement);
        dialog.a(ContextCompat.getColor(activity, R.color.bg_90000));
        dialog.d(false);
        dialog.c(false);
        dialog.l(R.id.tvTerms, (layer, view) -> openPage(activity, 1));
        dialog.l(R.id.tvPrivacy, (layer, view) -> openPage(activity, 2));
        dialog.n(R.id.tvAgree, (layer, view) -> callback.onAgree());
        dialog.n(R.id.tvRefuse, (layer, view) -> callback.onRefuse());
        dialog.n(R.id.tvOnlyWatch, (layer, view) -> callback.onOnlyWatch());
        dialog.s();
    }

    private static void openPage(Activity activity, int pageValue) {
        Intent intent = new Intent(activity, NetWebActivity.class);
        intent.putExtra("pageValue", pageValue);
        activity.startActivity(intent);
    }
}
