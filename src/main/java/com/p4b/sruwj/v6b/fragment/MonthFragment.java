/*
 * Builds a year-then-month list of photos that are neither secret nor hidden. loadMonthAlbums
 * walks the date records newest first, adds a title row the first time each year appears, and adds
 * one body row per month that has matching photos, keeping only filterYear when it is set. The
 * view and both realms are created once in onCreateView and reused if the view is requested again.
 * onResume and onDateFilter rebuild the list, and onItemClick walks back from a row to its year
 * header.
 */
package com.p4b.sruwj.v6b.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.p4b.sruwj.v6b.R;
import com.p4b.sruwj.v6b.TimeAlbumActivity;
import com.p4b.sruwj.v6b.adapter.MonthAdapter;
import com.p4b.sruwj.v6b.bean.DateRealmBean;
import com.p4b.sruwj.v6b.bean.MonthTimeAlbum;
import com.p4b.sruwj.v6b.bean.PhotoInfo;

import com.blankj.utilcode.util.TimeUtils;
import app.gallery.core.common.util.RealmConfigManager;


import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists months grouped by year, each with a photo count and the newest photo's path as cover. A
 * click forwards the year and month to TimeAlbumActivity.showDayPage, so the host must be
 * TimeAlbumActivity.
 */
public class MonthFragment extends Fragment implements MonthAdapter.OnItemClickListener {

    @BindView(R.id.rvContent)
    public RecyclerView rvContent;

    @BindView(R.id.lnEmpty)
    public LinearLayout lnEmpty;

    /**
     * Cached so that a later onCreateView returns the same tree without binding again or opening
     * more realms.
     */
    public View rootView;
    public Realm photoRealm;
    public Realm dateRealm;

    public RealmResults<PhotoInfo> photoResults;

    public List<String> yearList = new ArrayList<>();
    /**
     * Months already seen per year. Together with the contains check it stops a month from getting
     * a second row when several date records fall in that month.
     */
    public HashMap<String, List<String>> yearMonthMap = new HashMap<>();
    // The year picked on the year page; null lists every year.
    public String filterYear;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The early return also skips the realm opens, so each realm is opened once per fragment
        // and closed once in onDestroy.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_common_page, container, false);
        ButterKnife.bind(this, rootView);
        photoRealm = Realm.getInstance(RealmConfigManager.getInstance().getPhotoConfig());
        dateRealm = Realm.getInstance(RealmConfigManager.getInstance().getDateConfig());

        // Runs before the fragment resumes. onResume calls it again, so the list is built twice
        // when the fragment first shows.
        loadMonthAlbums();

        RealmQuery<PhotoInfo> query = photoRealm.where(PhotoInfo.class);
        query.sort("fileTime", Sort.DESCENDING);
        query.equalTo("isSecret", false);
        query.equalTo("isHide", false);
        photoResults = query.findAll();
        photoResults.size();

        return rootView;
    }

    public void onDateFilter(String year) {
        filterYear = year;
        // Before onCreateView the realms and views do not exist, so only the filter is stored, and
        // the first build applies it.
        if (rootView != null) loadMonthAlbums();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMonthAlbums();
    }

    /**
     * The realms belong to the fragment, like the view that onCreateView keeps, so they close with it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        photoRealm.close();
        dateRealm.close();
    }

    /**
     * The year header above the tapped row gives its year, so the day page gets yyyy年MM月.
     */
    @Override
    public void onItemClick(int position, String title) {
        List<MonthTimeAlbum> rows = ((MonthAdapter) rvContent.getAdapter()).items;
        // Example: with rows [title 2024, body, body], tapping position 2 walks back to position 0
        // and sends the header title 2024 with the passed month title, such as 2024年03月. Each body
        // row has a title row somewhere above it, so the walk stops before index 0 is passed.
        int header = position;
        while (!"title".equals(rows.get(header).type)) header--;
        ((TimeAlbumActivity) requireActivity()).showDayPage(rows.get(header).title + "年" + title + "月");
    }

    /**
     * yearList holds year strings used to skip duplicates; rows holds the adapter rows. Both are
     * rebuilt from scratch on every call.
     */
    @SuppressLint("SimpleDateFormat")
    public final void loadMonthAlbums() {
        yearMonthMap.clear();
        yearList.clear();
        List<MonthTimeAlbum> rows = new ArrayList<>();
        RealmQuery<DateRealmBean> query = dateRealm.where(DateRealmBean.class);
        query.sort("dateTime", Sort.DESCENDING);
        RealmResults<DateRealmBean> dateSet = query.findAll();
        for (DateRealmBean dateRealmBean : dateSet) {
            String dateStr = dateRealmBean.realmGet$dateTimeStr();
            // Each date string is parsed with yyyy年MM月dd日 and then turned into a four-digit year
            // and a two-digit month. These are compared as strings with PhotoInfo's year and month
            // fields.
            long dateTime = TimeUtils.string2Millis(dateStr, new SimpleDateFormat("yyyy年MM月dd日"));
            String year = TimeUtils.millis2String(dateTime, new SimpleDateFormat("yyyy"));
            String month = TimeUtils.millis2String(dateTime, new SimpleDateFormat("MM"));
            // The filter is checked before the year is recorded, so records from other years add
            // no title row.
            if (filterYear != null && !filterYear.equals(year)) continue;
            List<String> monthList;
            if (!yearList.contains(year)) {

                yearList.add(year);
                rows.add(new MonthTimeAlbum(year, "title"));
            }
            monthList = yearMonthMap.get(year);
            if (monthList == null) {
                monthList = new ArrayList<>();
            }
            if (!monthList.contains(month)) {
                monthList.add(month);
                RealmQuery<PhotoInfo> photoQuery = photoRealm.where(PhotoInfo.class);
                photoQuery.sort("fileTime", Sort.DESCENDING);
                photoQuery.equalTo("year", year);
                photoQuery.equalTo("isSecret", false);
                photoQuery.equalTo("isHide", false);
                photoQuery.equalTo("month", month);
                RealmResults<PhotoInfo> photoInfoList = photoQuery.findAll();
                // A month with no visible photos gets no body row, so a year whose months are all
                // empty keeps only its title row.
                if (photoInfoList.size() == 0) {
                    continue;
                }
                PhotoInfo photoInfo = photoInfoList.get(0);
                if (photoInfo == null) {
                    continue;
                }
                // photoInfoList is sorted newest first, so index 0 supplies the cover path and its
                // size is the month's count; for example, 12 matches give the row "12".
                rows.add(new MonthTimeAlbum("body", month, String.valueOf(photoInfoList.size()), photoInfo.realmGet$filePath()));

            }
            yearMonthMap.put(year, monthList);
        }
        // Each call builds a new adapter that replaces the old one, so earlier rows are dropped
        // rather than merged.
        MonthAdapter adapter = new MonthAdapter(requireActivity(), rows, this);
        rvContent.setAdapter(adapter);
        // rows includes title rows, so the empty view shows only when no date record passed the
        // year filter.
        if (rows.size() == 0) {
            lnEmpty.setVisibility(View.VISIBLE);
        } else {
            lnEmpty.setVisibility(View.GONE);
        }
    }

}
