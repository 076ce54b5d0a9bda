/*
 * Pages through photo records from the photo Realm and shows the current page's date and
 * description above the pager. initData registers for events, opens the Realm, reads the folder
 * filter and start position from the intent, and loadPhotos builds the list. The buttons open the
 * description, info and delete dialogs or share the current photo. A deletion runs in
 * AdProgressActivity, and its UpdateEvent makes this screen reload. onDestroy unregisters and
 * closes the Realm, through which the records in photos are read.
 */
package com.p4b.sruwj.v6b;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.blankj.utilcode.util.TimeUtils;
import com.p4b.sruwj.v6b.adapter.PhotoPagerAdapter;
import com.p4b.sruwj.v6b.bean.PhotoInfo;
import com.p4b.sruwj.v6b.bean.PhotoJsonBean;
import com.p4b.sruwj.v6b.bean.UpdateEvent;
import com.p4b.sruwj.v6b.view.CustomViewPager;

import app.gallery.core.common.util.RealmConfigManager;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import o.a.a.g_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One photo at a time, paged over the list the photos tab was showing when it was tapped: all
 * visible photos newest first, or one folder's when the PhotoJsonBean says isFolder.
 */
public class DetailActivity extends BaseActivity {

    @BindView(R.id.tvCreateTime)
    public TextView tvCreateTime;
    @BindView(R.id.tvPhotoDes)
    public TextView tvPhotoDes;
    @BindView(R.id.flTitle)
    public FrameLayout flTitle;
    @BindView(R.id.viewPager)
    public CustomViewPager viewPager;
    @BindView(R.id.clBottomEdit)
    public ConstraintLayout clBottomEdit;
    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;

    /**
     * Opened in initData and closed in onDestroy; the records and the description write go through
     * it, so it stays open while the screen is shown.
     */
    public Realm photoRealm;
    /**
     * Null when the intent carries no "photo_category"; the list is then not narrowed to a folder.
     */
    public PhotoJsonBean photoCategory;
    /**
     * A plain copy of the query's rows, so the pager's count changes only when loadPhotos runs.
     */
    public List<PhotoInfo> photos = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        photoRealm = Realm.getInstance(RealmConfigManager.getInstance().getPhotoConfig());
        // getSerializableExtra gives null for a missing extra, and loadPhotos handles that.
        photoCategory = (PhotoJsonBean) getIntent().getSerializableExtra("photo_category");
        loadPhotos(getIntent().getIntExtra("currentPosition", 0));
    }

    /**
     * Queries the list again and shows the page at position, or the last one when the list got
     * shorter. With no photo left the screen closes.
     */
    public final void loadPhotos(int position) {
        RealmQuery<PhotoInfo> query = photoRealm.where(PhotoInfo.class);
        // Hidden and secret records are left out in every case; a folder bean also limits the rows
        // to its parentDirectory.
        query.equalTo("isHide", false);
        if (photoCategory != null && photoCategory.isFolder) {
            query.equalTo("parentDirectory", photoCategory.folder);
        }
        query.sort("fileTime", Sort.DESCENDING);
        query.equalTo("isSecret", false);
        photos = new ArrayList<>(query.findAll());
        if (photos.isEmpty()) {
            finish();
            return;
        }
        // The position is clamped to the list: 7 with 5 photos left gives 4, and a negative value
        // gives 0.
        int current = Math.max(0, Math.min(position, photos.size() - 1));
        // A new adapter is set on each load, so the pager takes up the new count.
        viewPager.setAdapter(new PhotoPagerAdapter(photos));
        viewPager.setCurrentItem(current, false);
        // The pager reports a selection only when the item changes, so page 0 is shown here.
        onPageChange(current);
    }

    @OnPageChange(R.id.viewPager)
    public void onPageChange(int position) {
        // The position comes from the pager over this same list, so it stays in range while photos
        // changes only along with the adapter in loadPhotos.
        PhotoInfo info = photos.get(position);
        tvCreateTime.setText(info.realmGet$fileTimeStr());
        tvPhotoDes.setText(info.realmGet$fileDes());
    }

    @OnClick({R.id.viewFlipper, R.id.ivPageBack, R.id.ivMore, R.id.ivDelete, R.id.ivPhotoInfo, R.id.ivShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewFlipper:
                // Date and description take turns.
                viewFlipper.showNext();
                break;
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.ivMore:
                showDescriptionDialog();
                break;
            case R.id.ivDelete:
                showDeleteDialog();
                break;
            case R.id.ivPhotoInfo:
                showInfoDialog();
                break;
            case R.id.ivShare:
                sharePhoto();
                break;
        }
    }

    public final PhotoInfo currentPhoto() {
        return photos.get(viewPager.getCurrentItem());
    }

    /**
     * Writes the shown photo's description into its record and shows it at once.
     */
    public final void showDescriptionDialog() {
        // The record is taken when the dialog opens, so Save writes to that photo.
        PhotoInfo info = currentPhoto();
        g_2 dialog = g_2.t(this);
        dialog.f(R.layout.dialog_photo_des);
        dialog.a(ContextCompat.getColor(this, R.color.bg_90000));
        dialog.b(layer -> {
            EditText etPhotoDes = (EditText) layer.i(R.id.etPhotoDes);
            etPhotoDes.setText(info.realmGet$fileDes());
        });
        dialog.o(R.id.tvCancel);
        dialog.l(R.id.tvSave, (layer, v) -> {
            EditText etPhotoDes = (EditText) layer.i(R.id.etPhotoDes);
            String des = etPhotoDes.getText().toString().trim();
            // info is a managed Realm record, so the write must happen inside a transaction. The
            // text is trimmed first, and an empty description is stored as empty text.
            photoRealm.beginTransaction();
            info.realmSet$fileDes(des);
            photoRealm.commitTransaction();
            // Set directly, since onPageChange runs only when the page changes.
            tvPhotoDes.setText(des);
            layer.h();
        });
        dialog.s();
    }

    public final void showInfoDialog() {
        PhotoInfo info = currentPhoto();
        StringBuilder text = new StringBuilder();
        // One formatted line per fact, joined by '\n' with no trailing newline.
        text.append(getString(R.string.detail_info_name, info.realmGet$fileName())).append('\n');
        text.append(getString(R.string.detail_info_path, info.realmGet$filePath())).append('\n');
        // fileTime is in milliseconds, as millis2String takes it.
        text.append(getString(R.string.detail_info_date, TimeUtils.millis2String(info.realmGet$fileTime(), "yyyy-MM-dd HH:mm"))).append('\n');
        // formatFileSize scales the byte count to a unit in the platform's own format.
        text.append(getString(R.string.detail_info_size, Formatter.formatFileSize(this, info.realmGet$fileSize())));
        // Only an image's record carries its width and height.
        if ("image".equals(info.realmGet$fileType())) {
            text.append('\n').append(getString(R.string.detail_info_resolution, info.realmGet$width(), info.realmGet$height()));
        }
        g_2 dialog = g_2.t(this);
        dialog.f(R.layout.dialog_photo_info);
        dialog.a(ContextCompat.getColor(this, R.color.bg_90000));
        dialog.b(layer -> {
            TextView tvPhotoInfo = (TextView) layer.i(R.id.tvPhotoInfo);
            tvPhotoInfo.setText(text);
        });
        dialog.o(R.id.tvKnow);
        dialog.s();
    }

    /**
     * Shares the file through its media-store row, so the receiving app gets a content Uri.
     */
    public final void sharePhoto() {
        PhotoInfo info = currentPhoto();
        // fileId is parsed as the numeric media store id of the row.
        Uri uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), Long.parseLong(info.realmGet$fileId()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video".equals(info.realmGet$fileType()) ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app open the content Uri without a storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.detail_share)));
    }

    /**
     * The same confirmation and deletion as the photos tab, for the shown photo only. The list is
     * reloaded when AdProgressActivity reports the deletion.
     */
    public final void showDeleteDialog() {
        PhotoInfo info = currentPhoto();
        g_2 dialog = g_2.t(this);
        dialog.f(R.layout.dialog_delete);
        dialog.a(ContextCompat.getColor(this, R.color.bg_90000));
        dialog.b(layer -> {
            TextView tvDeleteCount = (TextView) layer.i(R.id.tvDeleteCount);
            // The layout is set up for exactly one photo: the count is "1", the checkbox is hidden
            // but checked, the button reads delete, and the ad container is emptied and hidden.
            tvDeleteCount.setText("1");
            TextView tvDeleteTipLeft = (TextView) layer.i(R.id.tvDeleteTipLeft);
            tvDeleteTipLeft.setText(R.string.delete_select_photo);
            CheckBox checkBox = (CheckBox) layer.i(R.id.checkbox);
            checkBox.setVisibility(View.GONE);
            checkBox.setChecked(true);
            TextView tvDeleteTip = (TextView) layer.i(R.id.tvDeleteTip);
            tvDeleteTip.setText(R.string.delete_select_photo_tip);
            TextView tvMove = (TextView) layer.i(R.id.tvMove);
            tvMove.setText(R.string.delete);
            FrameLayout nativeAdContainer = (FrameLayout) layer.i(R.id.flNativeAd);
            nativeAdContainer.removeAllViews();
            nativeAdContainer.setVisibility(View.GONE);
        });
        dialog.o(R.id.tvCancel);
        dialog.l(R.id.tvMove, (layer, v) -> {
            ArrayList<PhotoInfo> deletePhotos = new ArrayList<>();
            // An unmanaged copy, so launch can serialize it to JSON apart from this Realm.
            deletePhotos.add(photoRealm.copyFromRealm(info));
            // Type 2 is deletion, with no album and fromCreate false, so AdProgressActivity
            // answers with an UpdateEvent.
            AdProgressActivity.launch(this, 2, deletePhotos, null, true, false);
            layer.h();
        });
        dialog.s();
    }

    /**
     * After a deletion the same index shows the photo that followed the deleted one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateEvent event) {
        if (!event.isUpdate) return;
        // Example: deleting page 3 of 10 reloads 9 photos, and index 3 then holds the former page
        // 4. Deleting the last page clamps to the new last page, and deleting the only photo
        // closes the screen.
        loadPhotos(viewPager.getCurrentItem());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered so that a later UpdateEvent does not reach this finished screen, whose
        // Realm is closed next.
        EventBus.getDefault().unregister(this);
        photoRealm.close();
    }
}
