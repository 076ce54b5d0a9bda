package com.p4b.sruwj.v6b;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.p4b.sruwj.v6b.adapter.PhotoAdapter;
import com.p4b.sruwj.v6b.bean.DateRealmBean;
import com.p4b.sruwj.v6b.bean.PhotoInfo;
import com.p4b.sruwj.v6b.bean.UpdateEvent;
import com.p4b.sruwj.v6b.bean.UpdateSecretEvent;
import com.p4b.sruwj.v6b.util.VipHelper;

import app.gallery.core.common.util.RealmConfigManager;

import io.realm.Realm;
import io.realm.Sort;

import o.a.a.g_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The secret photos, newest first, in a grid. A long press starts selecting; the selection can be
 * moved back out (tvSecret) or deleted (tvDelete). ivMenuMore hides or shows the home entry.
 */
public class SecretSpaceActivity extends BaseActivity implements PhotoAdapter.OnPhotoListener {

    @BindView(R.id.tvSecretPhotoCount)
    public TextView tvSecretPhotoCount;
    @BindView(R.id.clTitleView)
    public ConstraintLayout clTitleView;
    @BindView(R.id.tvSelectCount)
    public TextView tvSelectCount;
    @BindView(R.id.flSelectTitle)
    public FrameLayout flSelectTitle;
    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    @BindView(R.id.lnEditView)
    public LinearLayout lnEditView;
    @BindView(R.id.lnEmpty)
    public FrameLayout lnEmpty;
    @BindView(R.id.lnOpenPro)
    public LinearLayout lnOpenPro;
    @BindView(R.id.ivMenuMore)
    public ImageView ivMenuMore;

    public Realm photoRealm;
    public Realm dateRealm;
    /**
     * Detached copies, so the adapter's isSelect marks stay out of the store. The adapter holds
     * this list itself: it is refilled, never reassigned.
     */
    public List<PhotoInfo> photos = new ArrayList<>();
    public ArrayList<PhotoInfo> selectedPhotos = new ArrayList<>();
    public PhotoAdapter photoAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_secret_space;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        photoRealm = Realm.getInstance(RealmConfigManager.getInstance().getPhotoConfig());
        dateRealm = Realm.getInstance(RealmConfigManager.getInstance().getDateConfig());
        photoAdapter = new PhotoAdapter(photos, this);
        rvContent.setAdapter(photoAdapter);
        loadPhotos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a purchase made in ProVipActivity hides the offer.
        lnOpenPro.setVisibility(VipHelper.isVip() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        photoRealm.close();
        dateRealm.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateEvent event) {
        if (!event.isUpdate) {
            return;
        }
        loadPhotos();
    }

    /**
     * Reads the secret photos again and leaves selection.
     */
    public final void loadPhotos() {
        photos.clear();
        photos.addAll(photoRealm.copyFromRealm(photoRealm.where(PhotoInfo.class)
                .equalTo("isSecret", true)
                .sort("fileTime", Sort.DESCENDING)
                .findAll()));
        tvSecretPhotoCount.setText(String.valueOf(photos.size()));
        lnEmpty.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        rvContent.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
        setSelectMode(false);
    }

    /**
     * On: the selection title and the edit bar replace the page title. Off: the selection is
     * cleared.
     */
    public final void setSelectMode(boolean on) {
        clTitleView.setVisibility(on ? View.GONE : View.VISIBLE);
        flSelectTitle.setVisibility(on ? View.VISIBLE : View.GONE);
        lnEditView.setVisibility(on ? View.VISIBLE : View.GONE);
        if (!on) {
            selectedPhotos.clear();
            photoAdapter.setSelectAll(false);
            tvSelectCount.setText("0");
        }
        photoAdapter.setSelectMode(on);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPhotoSelected(boolean selected, PhotoInfo info) {
        if (selected) {
            if (!selectedPhotos.contains(info)) {
                selectedPhotos.add(info);
            }
        } else {
            selectedPhotos.remove(info);
        }
        tvSelectCount.setText(String.valueOf(selectedPhotos.size()));
    }

    /**
     * The list has no day headers.
     */
    @Override
    public void onDateSelected(int position, String date, boolean selected) {
    }

    @Override
    public void onPhotoClick(String url, PhotoInfo info) {
    }

    @Override
    public void onSelectModeChanged(boolean on, boolean isEditImageVisible, String selectedDate) {
        setSelectMode(on);
    }

    @OnClick({R.id.ivMenuMore, R.id.ivPageBack, R.id.tvOpenNow, R.id.tvSecret, R.id.tvDelete, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.ivMenuMore:
                showEntryMenu();
                break;
            case R.id.tvOpenNow:
                startProVipActivity(vipPageKey, 1);
                break;
            case R.id.tvCancel:
                setSelectMode(false);
                break;
            case R.id.tvSecret:
                if (selectedPhotos.isEmpty()) {
                    ToastUtils.showShort(R.string.toast_select_image);
                    return;
                }
                moveOut();
                break;
            case R.id.tvDelete:
                if (selectedPhotos.isEmpty()) {
                    ToastUtils.showShort(R.string.toast_select_image);
                    return;
                }
                // The list reloads on the UpdateEvent that AdProgressActivity posts when done.
                AdProgressActivity.launch(this, 2, new ArrayList<>(selectedPhotos), null, true, false);
                setSelectMode(false);
                break;
            default:
                break;
        }
    }

    /**
     * Each selected file goes back to its originalPath and its records leave the secret space.
     * Its day row is written again if the photos tab dropped it while the day had no photos there.
     * The UpdateEvent posted at the end reloads this list and the photos tab.
     */
    public final void moveOut() {
        for (PhotoInfo info : selectedPhotos) {
            String secretPath = info.realmGet$filePath();
            String originalPath = info.realmGet$originalPath();
            File target = new File(originalPath);
            target.getParentFile().mkdirs();
            if (!AdProgressActivity.moveFile(new File(secretPath), target)) {
                continue;
            }
            photoRealm.beginTransaction();
            for (PhotoInfo stored : photoRealm.where(PhotoInfo.class).equalTo("filePath", secretPath).findAll()) {
                stored.realmSet$isSecret(false);
                stored.realmSet$filePath(originalPath);
            }
            photoRealm.commitTransaction();
            if (dateRealm.where(DateRealmBean.class).equalTo("dateTimeStr", info.realmGet$fileTimeStr()).findFirst() == null) {
                dateRealm.beginTransaction();
                DateRealmBean day = dateRealm.createObject(DateRealmBean.class);
                day.realmSet$dateTime(info.realmGet$fileTime());
                day.realmSet$dateTimeStr(info.realmGet$fileTimeStr());
                day.realmSet$mediaType(info.realmGet$fileType());
                dateRealm.commitTransaction();
            }
        }
        EventBus.getDefault().post(new UpdateEvent(true));
    }

    /**
     * One row that hides the home entry, or shows it again when hidden. MainFragment swaps its icon
     * on the UpdateSecretEvent.
     */
    public final void showEntryMenu() {
        boolean hidden = SPUtils.getInstance().getBoolean("hide_secret_space", false);
        g_2.t(this)
                .f(R.layout.dialog_secret_menu)
                .a(ContextCompat.getColor(this, R.color.bg_90000))
                .b(layer -> {
                    TextView tvSecretEntry = (TextView) layer.i(R.id.tvSecretEntry);
                    tvSecretEntry.setText(hidden ? R.string.secret_show_entry : R.string.secret_hide_entry);
                })
                .l(R.id.tvSecretEntry, (layer, view) -> {
                    boolean hide = !hidden;
                    SPUtils.getInstance().put("hide_secret_space", hide);
                    EventBus.getDefault().post(new UpdateSecretEvent(!hide));
                    layer.h();
                })
                .d(true)
                .c(true)
                .s();
    }
}
