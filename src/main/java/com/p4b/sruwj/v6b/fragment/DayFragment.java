package com.p4b.sruwj.v6b.fragment;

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
import com.p4b.sruwj.v6b.adapter.DayAdapter;
import com.p4b.sruwj.v6b.bean.DateRealmBean;
import com.p4b.sruwj.v6b.bean.PhotoInfo;
import com.p4b.sruwj.v6b.bean.TimeAlbum;

import app.gallery.core.common.util.RealmConfigManager;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row per day that has photos neither secret nor hidden, newest first, with the day's
 * count and its newest photo as cover; once a month is picked, only that month's days.
 */
public class DayFragment extends Fragment {
    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    @BindView(R.id.lnEmpty)
    public LinearLayout lnEmpty;
    public Realm photoRealm;
    public Realm dateRealm;
    public View rootView;
    // The month picked on the month page, as yyyy年MM月; null lists every day.
    public String filterMonth;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Like the year and month pages, the view is made and bound once per fragment instance.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_common_page, container, false);
        ButterKnife.bind(this, rootView);
        photoRealm = Realm.getInstance(RealmConfigManager.getInstance().getPhotoConfig());
        dateRealm = Realm.getInstance(RealmConfigManager.getInstance().getDateConfig());
        loadDays();
        return rootView;
    }

    public void onDateFilter(String month) {
        filterMonth = month;
        if (rootView != null) loadDays();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDays();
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

    public final void loadDays() {
        List<TimeAlbum> days = new ArrayList<>();
        RealmQuery<DateRealmBean> query = dateRealm.where(DateRealmBean.class);
        query.sort("dateTime", Sort.DESCENDING);
        RealmResults<DateRealmBean> dates = query.findAll();
        for (DateRealmBean bean : dates) {
            if (filterMonth != null && !bean.realmGet$dateTimeStr().startsWith(filterMonth)) continue;
            RealmQuery<PhotoInfo> photoQuery = photoRealm.where(PhotoInfo.class);
            photoQuery.sort("fileTime", Sort.DESCENDING);
            photoQuery.equalTo("fileTimeStr", bean.realmGet$dateTimeStr());
            photoQuery.equalTo("isSecret", false);
            photoQuery.equalTo("isHide", false);
            RealmResults<PhotoInfo> results = photoQuery.findAll();
            // A day whose photos are all secret or hidden gets no row.
            if (results.size() == 0) {
                continue;
            }
            // Newest first, so index 0 is the cover.
            days.add(new TimeAlbum(bean.realmGet$dateTimeStr(), String.valueOf(results.size()), results.get(0).realmGet$filePath()));
        }
        rvContent.setAdapter(new DayAdapter(requireActivity(), days));
        lnEmpty.setVisibility(days.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
