/*
 * Builds the knowledge tab on BaseFragment. getLayoutId names the layout, and initView pads the
 * header image for the status bar and prints today's date. One click handler maps each of the five
 * panels to an article. The first four share openImageArticle, which sends an image id and two
 * resolved strings to EveryDayImageContentActivity; the fifth starts EveryDayLongActivity with the
 * long image and its pixel size.
 */
package com.p4b.sruwj.v6b.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.p4b.sruwj.v6b.BaseActivity;
import com.p4b.sruwj.v6b.EveryDayImageContentActivity;
import com.p4b.sruwj.v6b.EveryDayLongActivity;
import com.p4b.sruwj.v6b.R;

import app.gallery.core.common.base.BaseFragment;

/**
 * The knowledge tab: today's date and five panels, each opening its own article. It holds no
 * personal data, so browse-only mode shows it too; any BaseActivity can host it.
 */
public class KnowledgeFragment extends BaseFragment {

    /**
     * The pixel size of drawable-nodpi/screens_knowledge_long.png, the long article's image.
     */
    public static final int LONG_IMAGE_WIDTH = 360;
    /**
     * Sent as extras together with the image, so these two must change whenever that file's size
     * changes.
     */
    public static final int LONG_IMAGE_HEIGHT = 1600;

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.cl_function_one)
    public ConstraintLayout cl_function_one;
    @BindView(R.id.cl_function_two)
    public ConstraintLayout cl_function_two;
    @BindView(R.id.cl_function_three)
    public ConstraintLayout cl_function_three;
    @BindView(R.id.cl_function_four)
    public ConstraintLayout cl_function_four;
    @BindView(R.id.cl_function_five)
    public ConstraintLayout cl_function_five;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_knowledge;
    }

    /**
     * requireActivity is cast to BaseActivity, so a host of any other type fails here with a
     * ClassCastException.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ((BaseActivity) requireActivity()).adjustHeightToStatusBar(iv_screen);
        // Uses a fixed pattern in the default time zone, so the fifteenth of November 2023 shows
        // as 2023年11月15日 whatever the locale.
        tv_date.setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy年MM月dd日"));
    }

    /**
     * One handler serves all five panels; an id not in the switch does nothing.
     */
    @OnClick({R.id.cl_function_one, R.id.cl_function_two, R.id.cl_function_three, R.id.cl_function_four, R.id.cl_function_five})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_function_one:
                openImageArticle(R.drawable.screens_knowledge_one, R.string.knowledge_one_title, R.string.knowledge_one_text);
                break;
            case R.id.cl_function_two:
                openImageArticle(R.drawable.screens_knowledge_two, R.string.knowledge_two_title, R.string.knowledge_two_text);
                break;
            case R.id.cl_function_three:
                openImageArticle(R.drawable.screens_knowledge_three, R.string.knowledge_three_title, R.string.knowledge_three_text);
                break;
            case R.id.cl_function_four:
                openImageArticle(R.drawable.screens_knowledge_four, R.string.knowledge_four_title, R.string.knowledge_four_text);
                break;
            case R.id.cl_function_five:
                // Only the long article gets size extras: the image goes as a drawable id under
                // src, with its pixel size under width and height.
                Intent intent = new Intent(requireContext(), EveryDayLongActivity.class);
                intent.putExtra("width", LONG_IMAGE_WIDTH);
                intent.putExtra("height", LONG_IMAGE_HEIGHT);
                intent.putExtra("src", R.drawable.screens_knowledge_long);
                startActivity(intent);
                break;
        }
    }

    /**
     * Title and text are resolved to strings here, so the article receives text, while src stays a
     * drawable id.
     */
    public final void openImageArticle(int src, int title, int text) {
        Intent intent = new Intent(requireContext(), EveryDayImageContentActivity.class);
        intent.putExtra("src", src);
        intent.putExtra("title", getString(title));
        intent.putExtra("text", getString(text));
        startActivity(intent);
    }
}
