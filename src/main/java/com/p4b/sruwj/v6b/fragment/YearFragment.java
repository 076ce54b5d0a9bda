/*
 * Shows a list with one row per year that has visible photos, meaning photos that are neither
 * secret nor hidden. loadYears collects the distinct years from the date realm and then calls
 * loadAlbums. loadAlbums counts each year's matching photos in the photo realm, takes the newest
 * one as the cover, and installs a fresh adapter. onCreateView opens both realms once and caches
 * its root view, onResume reloads the list, onDestroy closes the realms, and a row click asks
 * TimeAlbumActivity to show that year's months.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.p4b.sruwj.v6b.R;
import com.p4b.sruwj.v6b.TimeAlbumActivity;
import com.p4b.sruwj.v6b.adapter.YearAlbumAdapter;
import com.p4b.sruwj.v6b.bean.DateRealmBean;
import com.p4b.sruwj.v6b.bean.PhotoInfo;
import com.p4b.sruwj.v6b.bean.TimeAlbum;

import app.gallery.core.common.util.RealmConfigManager;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YearFragment extends Fragment implements YearAlbumAdapter.OnItemClickListener {
    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    @BindView(R.id.lnEmpty)
    public LinearLayout lnEmpty;
    /**
     * Distinct year strings. The list is only ever added to, and the contains check keeps each
     * year once across repeated loads.
     */
    public List<String> years = new ArrayList<>();
    public Realm photoRealm;
    public RealmResults<PhotoInfo> photoResults;
    public Realm dateRealm;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached root skips inflating, binding and opening the realms again. Each
        // realm is therefore opened once per fragment instance and closed once in onDestroy.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_common_page, container, false);
        ButterKnife.bind(this, rootView);
        // Both realms must be open before loadYears, which queries dateRealm and then photoRealm.
        photoRealm = Realm.getInstance(RealmConfigManager.getInstance().getPhotoConfig());
        dateRealm = Realm.getInstance(RealmConfigManager.getInstance().getDateConfig());
        loadYears();
        RealmQuery<PhotoInfo> photoInfoRealmQuery = photoRealm.where(PhotoInfo.class);
        photoInfoRealmQuery.sort("fileTime", Sort.DESCENDING);
        photoInfoRealmQuery.equalTo("isSecret", false);
        photoInfoRealmQuery.equalTo("isHide", false);
        photoResults = photoInfoRealmQuery.findAll();
        photoResults.size();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadYears();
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

    @SuppressLint("SimpleDateFormat")
    public final void loadYears() {
        RealmQuery<DateRealmBean> query = dateRealm.where(DateRealmBean.class);
        query.sort("dateTime", Sort.DESCENDING);
        RealmResults<DateRealmBean> results = query.findAll();
        for (DateRealmBean bean : results) {
            Date date = TimeUtils.string2Date(bean.realmGet$dateTimeStr(), new SimpleDateFormat("yyyy年MM月dd日"));
            String year = TimeUtils.date2String(date, new SimpleDateFormat("yyyy"));
            // Because the beans arrive newest first, the first load lists the years in descending
            // order. A year first seen on a later load is appended at the end.
            if (!years.contains(year)) years.add(year);
        }
        loadAlbums();
    }

    /**
     * 加载所有相册
     */
    public final void loadAlbums() {
        List<TimeAlbum> albums = new ArrayList<>();
        for (String year : years) {
            // Filters the same way as photoResults, narrowed to one year and sorted newest first.
            RealmQuery<PhotoInfo> query = photoRealm.where(PhotoInfo.class);
            query.sort("fileTime", Sort.DESCENDING);
            query.equalTo("year", year);
            query.equalTo("isSecret", false);
            query.equalTo("isHide", false);
            RealmResults<PhotoInfo> results = query.findAll();
            // Years with no visible photo get no row. A year known only from secret or hidden
            // photos therefore drops out of the list.
            if (results.size() == 0) {
                continue;
            }
            // The results are sorted by fileTime descending, so index 0 is the newest photo and
            // supplies the cover path. results.size() becomes the count label; for example, 12
            // matching photos give "12".
            PhotoInfo photoInfo = results.get(0);
            if (photoInfo == null) continue;
            TimeAlbum timeAlbum = new TimeAlbum(year, String.valueOf(results.size()), photoInfo.realmGet$filePath());
            albums.add(timeAlbum);
        }
        // Each load sets a new layout manager and adapter, which replaces the previous list rather
        // than updating it.
        rvContent.setLayoutManager(new LinearLayoutManager(requireActivity()));
        YearAlbumAdapter yearAlbumAdapter = new YearAlbumAdapter(requireActivity(), albums, this);
        rvContent.setAdapter(yearAlbumAdapter);
        // The empty-state view shows only when no year produced a row, including when years itself
        // is empty.
        if (albums.size() == 0) {
            lnEmpty.setVisibility(View.VISIBLE);
        } else {
            lnEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position, String year) {
        // The cast requires the host to be TimeAlbumActivity; any other host throws
        // ClassCastException.
        TimeAlbumActivity timeAlbumActivity = (TimeAlbumActivity) requireActivity();
        timeAlbumActivity.showMonthPage(year);
    }
}
