/*
 * Shows a year, month or day fragment in flContent, switched by three tab views, and highlights
 * the tab of the page on screen. selectPage is the single entry point. It hides any fragments
 * already added, restyles the tabs through onPageChange, then adds the chosen fragment on first
 * use or shows it afterwards. Each fragment is therefore created at most once per activity
 * instance, and only one is visible. showMonthPage and showDayPage let a page drill down with a
 * date string. The current position is saved and restored when the activity is recreated.
 */
package com.p4b.sruwj.v6b;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.p4b.sruwj.v6b.fragment.DayFragment;
import com.p4b.sruwj.v6b.fragment.MonthFragment;
import com.p4b.sruwj.v6b.fragment.YearFragment;

public class TimeAlbumActivity extends BaseActivity {
    /**
     * Index of the page on screen: 0 is year, 1 is month, 2 is day. It is saved under
     * time_position.
     */
    public int position;
    @BindView(R.id.tvTabYear)
    public TextView tvTabYear;
    @BindView(R.id.tvTabMonth)
    public TextView tvTabMonth;
    @BindView(R.id.tvTabDay)
    public TextView tvTabDay;
    @BindView(R.id.flTitle)
    public FrameLayout flTitle;
    @BindView(R.id.lnBottomTab)
    public LinearLayout lnBottomTab;

    public YearFragment yearFragment;
    public MonthFragment monthFragment;
    public DayFragment dayFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_time_album;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        selectPage(0);
        checkStoragePermission();
    }

    public final void selectPage(int position) {
        this.position = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding every added fragment first means the transaction leaves only the chosen one
        // visible.
        hideAllFragments(transaction);
        onPageChange(position);
        // A position outside 0 to 2 adds or shows nothing. Every fragment then stays hidden and
        // all tabs stay dimmed.
        switch (position) {
            case 0:
                if (yearFragment == null) {
                    yearFragment = new YearFragment();
                    // The fragment is added with its class's simple name as its tag.
                    transaction.add(R.id.flContent, yearFragment, yearFragment.getClass().getSimpleName());
                } else {
                    transaction.show(yearFragment);
                }
                break;
            case 1:
                if (monthFragment == null) {
                    monthFragment = new MonthFragment();
                    transaction.add(R.id.flContent, monthFragment, monthFragment.getClass().getSimpleName());
                } else {
                    transaction.show(monthFragment);
                }
                break;
            case 2:
                if (dayFragment == null) {
                    dayFragment = new DayFragment();
                    transaction.add(R.id.flContent, dayFragment, dayFragment.getClass().getSimpleName());
                } else {
                    transaction.show(dayFragment);
                }
                break;
        }
        // commitAllowingStateLoss does not throw if called after the activity's state was saved.
        // In that case the change can be lost on recreation.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 外面月份页面的处理
     */
    public void showDayPage(String monthStr) {
        // A null or empty string does nothing, and the page does not change.
        if (TextUtils.isEmpty(monthStr))
            return;
        selectPage(2);
        // selectPage(2) creates dayFragment if it is absent, so it is not null here.
        dayFragment.onDateFilter(monthStr);
    }

    public void showMonthPage(String yearStr) {
        if (TextUtils.isEmpty(yearStr))
            return;
        selectPage(1);
        // monthFragment is not null here, because selectPage(1) creates it when it is absent.
        monthFragment.onDateFilter(yearStr);
    }

    public final void hideAllFragments(FragmentTransaction transaction) {
        if (yearFragment != null)
            transaction.hide(yearFragment);
        if (monthFragment != null)
            transaction.hide(monthFragment);
        if (dayFragment != null)
            transaction.hide(dayFragment);
    }

    public final void resetTabStyles() {
        // All tabs are dimmed to 0.6 alpha and lose their background. onPageChange then raises the
        // selected tab back to full alpha with the circle background.
        tvTabYear.setAlpha(0.6f);
        tvTabMonth.setAlpha(0.6f);
        tvTabDay.setAlpha(0.6f);
        tvTabYear.setBackgroundColor(Color.TRANSPARENT);
        tvTabMonth.setBackgroundColor(Color.TRANSPARENT);
        tvTabDay.setBackgroundColor(Color.TRANSPARENT);
    }

    public void setBottomBarVisible(boolean show) {
        // The bottom tab bar and the title frame are always shown or hidden together.
        lnBottomTab.setVisibility(show ? View.VISIBLE : View.GONE);
        flTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tvTabYear, R.id.tvTabMonth, R.id.tvTabDay, R.id.ivPageBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.tvTabYear:
                selectPage(0);
                break;
            case R.id.tvTabMonth:
                selectPage(1);
                break;
            case R.id.tvTabDay:
                selectPage(2);
                break;
        }
    }

    public final void onPageChange(int index) {
        resetTabStyles();
        switch (index) {
            case 0:
                tvTabYear.setAlpha(1.0f);
                tvTabYear.setBackgroundResource(R.drawable.shape_bg_alpha_white_circle);
                break;
            case 1:
                tvTabMonth.setAlpha(1.0f);
                tvTabMonth.setBackgroundResource(R.drawable.shape_bg_alpha_white_circle);
                break;
            case 2:
                tvTabDay.setAlpha(1.0f);
                tvTabDay.setBackgroundResource(R.drawable.shape_bg_alpha_white_circle);
                break;
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // When the key is absent, getInt returns 0, which is the year page.
        position = savedInstanceState.getInt("time_position");
        // After recreation the fragment fields of the new instance start as null. If nothing has
        // created the fragment for this position yet, selectPage adds a new one.
        selectPage(position);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the page position is written to outState.
        outState.putInt("time_position", position);
    }
}
