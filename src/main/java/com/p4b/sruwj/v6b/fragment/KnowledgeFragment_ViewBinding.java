/*
 * Connects a KnowledgeFragment to its inflated layout. The constructor looks up two display views
 * and five ConstraintLayout rows by id and writes them into the fragment's fields. Clicks on all
 * five rows go to the fragment's single onViewClicked method, which has to tell them apart by the
 * clicked view. The five row views are also kept here so that unbind can detach their listeners;
 * unbind may run once after the constructor, and a second call throws.
 */
package com.p4b.sruwj.v6b.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.p4b.sruwj.v6b.R;

public class KnowledgeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which treats an already-null value as a
     * repeated call.
     */
    public KnowledgeFragment target;

    /**
     * Kept apart from the fragment's fields because unbind clears those first and still needs
     * these views to remove their click listeners.
     */
    public View functionOneView;
    public View functionTwoView;
    public View functionThreeView;
    public View functionFourView;
    public View functionFiveView;

    /**
     * When an id is missing from source, or the view has a different type, the findRequired and
     * castView calls throw an exception naming the field, so a layout change fails here rather
     * than leaving a null field.
     */
    @UiThread
    public KnowledgeFragment_ViewBinding(final KnowledgeFragment target, View source) {
        this.target = target;

        View view;

        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);

        // Each row follows the same order: find the view, cast it into the fragment field, keep it
        // for unbind, then attach the listener. The description string is used only in the error
        // message.
        view = Utils.findRequiredView(source, R.id.cl_function_one, "field 'cl_function_one' and method 'onViewClicked'");
        target.cl_function_one = Utils.castView(view, R.id.cl_function_one, "field 'cl_function_one'", ConstraintLayout.class);
        functionOneView = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView );
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_function_two, "field 'cl_function_two' and method 'onViewClicked'");
        target.cl_function_two = Utils.castView(view, R.id.cl_function_two, "field 'cl_function_two'", ConstraintLayout.class);
        functionTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView );
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_function_three, "field 'cl_function_three' and method 'onViewClicked'");
        target.cl_function_three = Utils.castView(view, R.id.cl_function_three, "field 'cl_function_three'", ConstraintLayout.class);
        functionThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView );
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_function_four, "field 'cl_function_four' and method 'onViewClicked'");
        target.cl_function_four = Utils.castView(view, R.id.cl_function_four, "field 'cl_function_four'", ConstraintLayout.class);
        functionFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView );
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_function_five, "field 'cl_function_five' and method 'onViewClicked'");
        target.cl_function_five = Utils.castView(view, R.id.cl_function_five, "field 'cl_function_five'", ConstraintLayout.class);
        functionFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView );
            }
        });
    }

    /**
     * The fragment's fields are nulled before the listeners are removed, so that neither the
     * fragment nor this object keeps the old view tree.
     */
    @Override
    @CallSuper
    public void unbind() {
        KnowledgeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_screen = null;
        target.tv_date = null;
        target.cl_function_one = null;
        target.cl_function_two = null;
        target.cl_function_three = null;
        target.cl_function_four = null;
        target.cl_function_five = null;

        // Removing the anonymous listener also drops its captured reference to target.
        functionOneView.setOnClickListener(null);
        functionOneView = null;
        functionTwoView.setOnClickListener(null);
        functionTwoView = null;
        functionThreeView.setOnClickListener(null);
        functionThreeView = null;
        functionFourView.setOnClickListener(null);
        functionFourView = null;
        functionFiveView.setOnClickListener(null);
        functionFiveView = null;
    }
}
