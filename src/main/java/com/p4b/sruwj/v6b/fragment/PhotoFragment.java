package com.p4b.sruwj.v6b.fragment;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.p4b.sruwj.v6b.AdProgressActivity;
import com.p4b.sruwj.v6b.CreateAlbumActivity;
import com.p4b.sruwj.v6b.DetailActivity;
import com.p4b.sruwj.v6b.MainActivity;
import com.p4b.sruwj.v6b.PasswordActivity;
import com.p4b.sruwj.v6b.R;
import com.p4b.sruwj.v6b.adapter.AlbumAdapter;
import com.p4b.sruwj.v6b.adapter.AlbumSpinnerAdapter;
import com.p4b.sruwj.v6b.adapter.PhotoAdapter;
import com.p4b.sruwj.v6b.bean.AlbumCategory;
import com.p4b.sruwj.v6b.bean.DateRealmBean;
import com.p4b.sruwj.v6b.bean.ImageFolder;
import com.p4b.sruwj.v6b.bean.PersonalAlbum;
import com.p4b.sruwj.v6b.bean.PhotoInfo;
import com.p4b.sruwj.v6b.bean.PhotoJsonBean;
import com.p4b.sruwj.v6b.bean.UpdateEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.gallery.core.common.base.BaseFragment;
import app.gallery.core.common.loader.AlbumLoader;
import app.gallery.core.common.loader.AlbumMediaCollection;
import app.gallery.core.common.util.AppUtils;
import app.gallery.core.common.util.PhotoInfoHelper;
import app.gallery.core.common.util.RealmConfigManager;
import app.gallery.core.common.widget.AlbumSpinner;
import app.gallery.core.common.widget.GridSpacingDecoration;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.p4b.sruwj.v6b.util.VipHelper;


import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import o.a.a.f_2;
import o.a.a.g_2;
import o.a.a.i_2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片浏览界面
 */
public class PhotoFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks<Cursor>,
        AdapterView.OnItemSelectedListener, AlbumMediaCollection.AlbumMediaCallbacks,
        PhotoAdapter.OnPhotoListener, AlbumAdapter.OnAlbumClickListener {

    /**
     * Anchor view for the folder spinner created in initSpinnerAndLoader.
     */
    @BindView(R.id.clTitle)
    public ConstraintLayout clTitle;
    /**
     * Shown while storage permission is missing, and by reloadPhotos whenever the rebuilt list has
     * no items.
     */
    @BindView(R.id.lnEmpty)
    public LinearLayout lnEmpty;
    @BindView(R.id.tvOpenPermission)
    public TextView tvOpenPermission;
    @BindView(R.id.tvPermissionTip)
    public TextView tvPermissionTip;
    /**
     * Replaces tvPageTitle and tvSelect while select mode is on.
     */
    @BindView(R.id.flSelectTitle)
    public FrameLayout flSelectTitle;
    @BindView(R.id.tvPageTitle)
    public TextView tvPageTitle;
    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    @BindView(R.id.tvSelect)
    public TextView tvSelect;
    /**
     * Bottom action bar of select mode; it slides in when selection starts and is hidden when it
     * ends.
     */
    @BindView(R.id.lnEditView)
    public ConstraintLayout lnEditView;
    /**
     * Disabled during select mode; reloadPhotos ends its refresh after each rebuild.
     */
    @BindView(R.id.swipeRefreshLayout)
    public SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvPhotoCount)
    public TextView tvPhotoCount;
    @BindView(R.id.tvSelectCount)
    public TextView tvSelectCount;

    /**
     * Order matters: onRequestPermissionsResult checks grantResults[0] and grantResults[1] as the
     * results for these two entries.
     */
    public String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Set only once initSpinnerAndLoader runs, so onDestroyView checks it for null before
     * destroying the loader.
     */
    public LoaderManager loaderManager;
    /**
     * Replaced on each loadFolderPhotos call; the old instance is destroyed first, so only one
     * collection delivers onAlbumMediaLoad.
     */
    public AlbumMediaCollection folderScanner;
    /**
     * The flat list shown by PhotoAdapter: for each day, one header item whose type is "title",
     * followed by that day's photos. The span lookup in initView reads this same list by position,
     * so it must only change together with a notify on photoAdapter.
     */
    public List<PhotoInfo> photoItems = new ArrayList<>();
    /**
     * File paths of records that the scan found already stored by fileId. Together with
     * scannedPaths, it marks which records survive the cleanup query after the scan.
     */
    public List<String> existingPaths = new ArrayList<>();
    /**
     * Paths of records the scan newly wrote; the cleanup query keeps these as well.
     */
    public List<String> scannedPaths = new ArrayList<>();
    public Realm photoRealm;
    public AlbumSpinnerAdapter albumSpinnerAdapter;
    public PhotoAdapter photoAdapter;
    /**
     * The spinner row's display name, matched against PhotoInfo.parentDirectory; it is read only
     * while folderFiltered is true.
     */
    public String selectedFolder;
    /**
     * Holds one DateRealmBean per day label. reloadPhotos walks these records to decide which
     * headers exist and in what order.
     */
    public Realm dateRealm;
    /**
     * Set by the callback that showLoadingDialog registers on loadingDialog; updateProgressPercent
     * writes the scan percentage into it.
     */
    public TextView progressText;
    /**
     * Row count of the cursor that started the full scan; the denominator of the progress
     * percentage.
     */
    public int totalCount;
    public g_2 loadingDialog;
    /**
     * While true, photo clicks do not open DetailActivity, and onResume restores the selection
     * from preferences.
     */
    public boolean selectMode = false;
    /**
     * Live results of every non-secret record, hidden or not, newest first. reloadPhotos shows its
     * size as the total count, and onAlbumMediaLoad deletes through it when the media store is
     * empty.
     */
    public RealmResults<PhotoInfo> allPhotos;
    @BindView(R.id.tvTotalPhotoCount)
    public TextView tvTotalPhotoCount;
    /**
     * Current selection in pick order. It is serialized to the "select_photo" preference in onStop
     * and before the password and delete flows, and read back from there when it is found empty.
     */
    public ArrayList<PhotoInfo> selectedPhotos = new ArrayList<PhotoInfo>();
    /**
     * Maps a day label to the photos selected on that day. onPhotoSelected compares its size with
     * the day's photo count to decide whether the day header looks selected.
     */
    public HashMap<String, List<PhotoInfo>> photosByDate = new HashMap<String, List<PhotoInfo>>();
    /**
     * Day labels in the same order as the headers in photoItems, so a label's index equals the
     * number of headers that come before it.
     */
    public List<String> dateKeys = new ArrayList<>();
    public Realm categoryRealm;
    /**
     * Passed with photoRealm to PhotoInfoHelper.fillExtra for each new record.
     */
    public Realm extraRealm;
    public Realm albumRealm;
    public g_2 albumDialog;
    /**
     * Kept in a field so that onAlbumClick and addToAlbum resolve positions against the same list
     * the album dialog shows.
     */
    public RealmResults<PersonalAlbum> albums;
    /**
     * Lets only the first cursor from the loader start the scan. onDestroyView clears it along
     * with the loader, so a new view gets its own first cursor.
     */
    public boolean cursorLoaded;
    public boolean folderFiltered;
    /**
     * Never reset in onDestroyView, so a new view on the same fragment instance only rebuilds from
     * Realm and does not rescan.
     */
    public boolean albumScanned; // 是否已经查过一遍媒体库

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle bundle) {
        // Must stay paired with EventBus.getDefault().unregister(this) in onDestroyView. onMessageEvent depends on this
        // call.
        EventBus.getDefault().register(this);
        // Must come before the allPhotos query below and before anything that can reach
        // reloadPhotos.
        initRealms();
        GridLayoutManager manager = new GridLayoutManager(requireActivity(), 3);
        rvContent.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);

        // The decoration takes the same column count as the layout manager; both must change
        // together.
        rvContent.addItemDecoration(new GridSpacingDecoration(3));

        //根据创造时间进行排序获取allPhotos;
        RealmQuery<PhotoInfo> queryAllPhotos = photoRealm.where(PhotoInfo.class);
        // Secret records are left out, but hidden ones are not, so the total count includes hidden
        // items.
        queryAllPhotos.equalTo("isSecret", false);
        queryAllPhotos.sort("fileTime", Sort.DESCENDING);
        // Realm results stay live, so later writes to photoRealm are reflected in allPhotos.size()
        // without running the query again.
        allPhotos = queryAllPhotos.findAll();

        // With permission the scan starts right away; without it the empty view asks for
        // permission and one of three prompts below is shown.
        if (AppUtils.hasPermissions(requireContext(), storagePermissions)) {
            initSpinnerAndLoader();
        } else {
            lnEmpty.setVisibility(View.VISIBLE);
            tvPermissionTip.setText(R.string.no_permission);
            tvOpenPermission.setVisibility(View.VISIBLE);

            // The first time, the explanatory dialog is shown and its callback sets
            // isShowPermission. After that, onPermissionDenied shows a long toast once and sets
            // isMainShowTip. From then on only the short settings hint is shown.
            boolean isShowPermission = SPUtils.getInstance().getBoolean("isShowPermission", false);
            if (isShowPermission) {
                boolean isMainShowTip = SPUtils.getInstance().getBoolean("isMainShowTip", false);
                if (isMainShowTip) {
                    ToastUtils.showShort("请到设置-应用-权限管理中开启存储权限");
                } else {
                    onPermissionDenied();
                }
            } else {
                showPermissionDialog();
            }
        }
        // The adapter is set after the permission branch. Scan results reach reloadPhotos only
        // through callbacks posted from onLoadFinished, which run after initView has returned, so
        // photoAdapter already exists when they run.
        photoAdapter = new PhotoAdapter(photoItems, this);
        rvContent.setAdapter(photoAdapter);

        // 让日期标题独占一行
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items with an empty type are photos and take one column; headers take all three.
                // A day with four photos therefore renders as a full-width header, a row of three
                // and a row of one.
                PhotoInfo item = photoItems.get(position);
                if (TextUtils.isEmpty(item.type)) {
                    return 1;
                }
                return 3; // 标题占3列
            }
        });
    }

    /**
     * Sets the flag that makes initView fall back to the short settings toast on later visits.
     */
    public final void onPermissionDenied() {
        SPUtils.getInstance().put("isMainShowTip", true);
        ToastUtils.showLong(R.string.toast_permission_how);
    }


    /**
     * Reached from initView, the permission dialog's deny button, tvOpenPermission and a granted
     * permission result. The loading dialog it shows stays up until reloadPhotos dismisses it.
     */
    public final void initSpinnerAndLoader() {
        showLoadingDialog();
        // 初始化Spinner (名称、封面、数量)
        albumSpinnerAdapter = new AlbumSpinnerAdapter(requireContext(), null, false);
        AlbumSpinner albumSpinner = new AlbumSpinner(requireContext());
        albumSpinner.setAnchorView(clTitle);
        albumSpinner.setOnItemSelectedListener(this); // 设置选中监听
        albumSpinner.setAdapter(albumSpinnerAdapter); // 设置相册列表

        // Loader加载相册列表
        loaderManager = LoaderManager.getInstance(this);
        // Id 1 must match destroyLoader in onDestroyView; the callbacks come back to
        // onCreateLoader and onLoadFinished here.
        loaderManager.initLoader(1, null, this);
    }

    /**
     * Reads the chosen folder from the spinner adapter's cursor, which is the same cursor
     * onLoadFinished passed to swapCursor.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position: [0, 1, ...]
        Cursor cursor = albumSpinnerAdapter.getCursor();
        cursor.moveToPosition(position);
        ImageFolder folder = ImageFolder.valueOf(cursor);
        // reloadPhotos uses selectedFolder only while folderFiltered is true: row 0 (all media) clears it.
        selectedFolder = folder.displayName;
        folderFiltered = position != 0;
        reloadPhotos();
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // AlbumLoader supplies the folder rows shown in the spinner.
        return AlbumLoader.newInstance(requireContext());
    }

    /**
     * Only the first non-null cursor for a view is used. It fills the spinner and then scans
     * folder row 0.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (data == null) return;
        if (cursorLoaded) return; // 需要注意可能会调用两次
        cursorLoaded = true;
        albumSpinnerAdapter.swapCursor(data);
        // 在主线程加载第一个相册的媒体
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            // Moves the same cursor the spinner adapter holds, so the folder read here is row 0.
            data.moveToPosition(0);
            ImageFolder folder = ImageFolder.valueOf(data);
            loadFolderPhotos(folder);
        });
    }

    /**
     * Destroying the previous collection first keeps more than one scan from calling
     * onAlbumMediaLoad back.
     */
    public final void loadFolderPhotos(ImageFolder folder) {
        // 查询某个相册的媒体
        if (folderScanner != null) {
            folderScanner.onDestroy();
        }
        folderScanner = new AlbumMediaCollection();
        folderScanner.onCreate(requireActivity(), this);
        folderScanner.load(folder);
    }

    /**
     * The first non-empty result scans every row into Realm on a worker thread and then rebuilds
     * the list. Later results only rebuild from what is already stored. An empty result clears the
     * stored photos.
     */
    @Override
    public void onAlbumMediaLoad(Cursor data) {
        // 查询所有媒体的结果
        Log.i("PhotoLoader", "onAlbumMediaLoad: " + data.getCount());
        Log.i("hyh", "realmResults: " + (data.getCount() != allPhotos.size()));
        Log.i("hyh", "getCount: " + (data.getCount() != 0));
        Log.i("hyh", "hasCalled: " + !albumScanned);

        // With zero media rows, every non-secret record in allPhotos is deleted, and the rebuild
        // then shows the empty view.
        if (data.getCount() == 0) {
            // 没有图库图片数据 清除图库数据
            photoRealm.beginTransaction();
            allPhotos.deleteAllFromRealm();//清除所有图片数据
            photoRealm.commitTransaction();
            requireActivity().runOnUiThread(this::reloadPhotos);
            return;
        }
        // albumScanned is set before the thread starts, so any result that arrives while the scan
        // runs takes the plain reload branch.
        if (!albumScanned) {
            // If 400 rows come in, the progress line reaches 100% once 400 visible records exist.
            totalCount = data.getCount();
            showLoadingDialog();
            albumScanned = true;
            // The cursor is read on this worker thread, but every photoRealm lookup and write is
            // posted back to the UI thread, where initView opened photoRealm. The posts skip their
            // work once the fragment is gone, as onDestroyView closes the realms.
            Activity activity = requireActivity();
            new Thread(() -> {
                // The cursor is read under the fragment's lock, which onDestroyView holds while it
                // closes the cursor: the scan reads every row, or none once the view is gone.
                synchronized (PhotoFragment.this) {
                if (data.isClosed()) return;
                data.moveToFirst();
                do {
                    String mediaId = data.getString(data.getColumnIndex(MediaStore.Images.Media._ID));
                    String mediaFilePath = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));
                    String displayName = data.getString(data.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    // Any MIME type that contains "video" is stored as "video"; every other type,
                    // including one with no video part, becomes "image".
                    String type = data.getString(data.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)).contains("video") ? "video" : "image";
                    long modifiedTime = data.getLong(data.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                    // DATE_ADDED is in seconds and fileTime is in milliseconds, so 60 becomes
                    // 60,000.
                    long modifiedTimeMilliSeconds = modifiedTime * 1000;
                    // Each row is posted as its own runnable that captures the values read above;
                    // the cursor is never touched on the UI thread.
                    activity.runOnUiThread(() -> {
                        if (!isAdded()) return;
                        // A visible, non-secret record with the same media id counts as already
                        // stored: its path is kept for the cleanup step, and nothing is rewritten.
                        PhotoInfo query = photoRealm.where(PhotoInfo.class).equalTo("isHide", false).equalTo("fileId", mediaId).equalTo("isSecret", false).findFirst();
                        if (query != null) {
                            existingPaths.add(query.realmGet$filePath());
                        } else {
                            PhotoInfo photoInfo = new PhotoInfo();
                            photoInfo.realmSet$fileId(mediaId);
                            photoInfo.realmSet$filePath(mediaFilePath);//路径
                            photoInfo.realmSet$originalPath(mediaFilePath);//路径
                            photoInfo.realmSet$fileName(displayName);//文件名
                            photoInfo.realmSet$fileDes("");
                            photoInfo.realmSet$fileTime(modifiedTimeMilliSeconds);//添加时间
                            photoInfo.realmSet$fileType(type);//类型
                            // This day label is the grouping key. Headers, DateRealmBean records
                            // and every query by fileTimeStr match on this exact string.
                            photoInfo.realmSet$fileTimeStr(TimeUtils.millis2String(modifiedTimeMilliSeconds, "yyyy年MM月dd日"));//年月日
                            photoInfo.realmSet$year(TimeUtils.millis2String(modifiedTimeMilliSeconds, "yyyy"));
                            photoInfo.realmSet$month(TimeUtils.millis2String(modifiedTimeMilliSeconds, "MM"));
                            photoInfo.realmSet$day(TimeUtils.millis2String(modifiedTimeMilliSeconds, "dd"));
                            photoInfo.realmSet$week(AppUtils.getWeek(modifiedTimeMilliSeconds));
                            File file = new File(mediaFilePath);
                            // A row with no display name is dropped even though the object above
                            // was already filled in; nothing is written for it.
                            if (TextUtils.isEmpty(displayName)) {
                                return;
                            }
                            // Files that no longer exist and dot-prefixed names are not stored and
                            // do not count toward progress.
                            if (file.exists() && !displayName.startsWith(".")) {
                                scannedPaths.add(mediaFilePath);
                                // isAdded was checked at the top of this runnable, so
                                // requireActivity has an activity here.
                                PhotoInfoHelper.fillExtra(requireActivity(), photoInfo, photoRealm, extraRealm);
                                String parentDirectory = file.getParent();
                                // Keeps only the last path segment. For
                                // "/storage/emulated/0/DCIM/Camera" the parent directory becomes
                                // "Camera", the value that selectedFolder is compared against.
                                photoInfo.realmSet$parentDirectory(parentDirectory.substring(parentDirectory.lastIndexOf("/") + 1));//截取最后一个/

                                // 下面的方法会用到所属的相册名, 必须在设置相册属性之后调用
                                updateProgressPercent(photoInfo);
                                // Creates a folder category only the first time that folder name
                                // is seen.
                                saveAlbumCategory(photoInfo.realmGet$parentDirectory());
                                // Creates a day record only for the first item carrying this day
                                // label.
                                saveDateRecord(modifiedTimeMilliSeconds, photoInfo.realmGet$fileTimeStr(), type);
                            }
                        }
                    });
                } while (data.moveToNext());
                }
                // runOnUiThread from this worker thread queues onto the main thread in order, so
                // this runnable runs after every row runnable posted by the loop.
                activity.runOnUiThread(() -> {
                    if (!isAdded()) return;
                    // 删除已不在媒体库中的图片记录
                    if (existingPaths.size() > 0) {
                        String[] realmValues1 = existingPaths.toArray(new String[existingPaths.size()]);
                        String[] realmValues2 = scannedPaths.toArray(new String[scannedPaths.size()]);
                        RealmResults<PhotoInfo> photos = photoRealm.where(PhotoInfo.class)
                                .equalTo("isHide", false)
                                .equalTo("isSecret", false)
                                .not()
                                .in("filePath", realmValues1)
                                .not()
                                .in("filePath", realmValues2)
                                .findAll();
                        photoRealm.executeTransaction(realm -> {
                            photos.deleteAllFromRealm();
                        });
                    }
                    // Rebuilds the grid from the updated records; this also dismisses the loading
                    // dialog.
                    reloadPhotos();
                });
            }).start();
        } else {
            // Later media results only rebuild the grid from what is already stored.
            reloadPhotos();
        }
    }

    /**
     * Creates at most one AlbumCategory per folder name, stamped with the current time.
     */
    public final void saveAlbumCategory(String parentDirectory) {
        RealmQuery<AlbumCategory> albumCategoryRealmQuery = categoryRealm.where(AlbumCategory.class);
        albumCategoryRealmQuery.equalTo("albumName", parentDirectory);
        AlbumCategory albumCategory = albumCategoryRealmQuery.findFirst();
        if (albumCategory != null) return;
        categoryRealm.beginTransaction();
        AlbumCategory createAlbumCategory = categoryRealm.createObject(AlbumCategory.class);
        createAlbumCategory.realmSet$createTime(System.currentTimeMillis());
        createAlbumCategory.realmSet$albumName(parentDirectory);
        categoryRealm.commitTransaction();
    }

    /**
     * Creates at most one DateRealmBean per day label. Its dateTime and mediaType come from the
     * first item seen for that day, and reloadPhotos orders headers by that dateTime.
     */
    public final void saveDateRecord(long modifiedTimeMilliSeconds, String strDate, String type) {
        RealmQuery<DateRealmBean> dateRealmBeanRealmQuery = dateRealm.where(DateRealmBean.class);
        dateRealmBeanRealmQuery.equalTo("dateTimeStr", strDate);
        DateRealmBean dateRealmBean = dateRealmBeanRealmQuery.findFirst();
        if (dateRealmBean != null) return;
        dateRealm.beginTransaction();
        DateRealmBean realmBean = dateRealm.createObject(DateRealmBean.class);
        realmBean.realmSet$dateTime(modifiedTimeMilliSeconds);
        realmBean.realmSet$dateTimeStr(strDate);
        realmBean.realmSet$mediaType(type);
        dateRealm.commitTransaction();
    }

    /**
     * Writes the new record and then counts all visible, non-secret records, including ones stored
     * by earlier scans. The count over totalCount is truncated to an integer: 150 of 400 gives
     * 37.5, shown as 37%.
     */
    public final void updateProgressPercent(PhotoInfo photoInfo) {
        photoRealm.beginTransaction();
        photoRealm.copyToRealm(photoInfo);
        photoRealm.commitTransaction();
        RealmQuery<PhotoInfo> query = photoRealm.where(PhotoInfo.class);
        query.equalTo("isHide", false);
        query.equalTo("isSecret", false);
        RealmResults<PhotoInfo> results = query.findAll();
        int percent = (int) ((float) results.size() / totalCount * 100);
        progressText.setText(String.format("%s%%", percent));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 检查结果状态码
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // 32 is the request code used for PasswordActivity in onClick's ivAddSecret case.
            case 32:
                // 添加加密
                processSelectedPhotos();
                break;
            default:
        }
    }

    /**
     * 进入加密空间时处理选中的照片
     */
    public final void processSelectedPhotos() {
        // When the in-memory selection is empty, for example after the view was rebuilt, it is
        // restored from the JSON stored before PasswordActivity started.
        String jsonPhotos = SPUtils.getInstance().getString("select_photo", "");
        if (selectedPhotos.size() == 0) {
            List<PhotoInfo> savedPhotos = new Gson().fromJson(
                    jsonPhotos,
                    new TypeToken<List<PhotoInfo>>() {
                    }.getType()
            );
            if (savedPhotos != null) {
                selectedPhotos.addAll(savedPhotos);
            }
        }
        if (selectedPhotos.size() == 0) {
            ToastUtils.showShort(R.string.toast_select_image);
            return;
        }
        // Adds up each file's length converted with AppUtils.byteToMb; a missing file contributes
        // its File.length of zero.
        double folderSizeMB = 0.0;
        for (PhotoInfo photoInfo : selectedPhotos) {
            folderSizeMB += AppUtils.byteToMb(new File(photoInfo.realmGet$filePath()).length());
        }

        // Without VIP the total must be at most 10 MB, so three 4 MB photos (12 MB) are refused.
        // Anyone is refused above 500 MB.
        if (!VipHelper.isVip() && folderSizeMB > 10.0) {
            ToastUtils.showShort(R.string.toast_most_size_no_vip);
            return;
        }

        if (folderSizeMB > 500.0) {
            ToastUtils.showShort(R.string.toast_most_size_vip);
            return;
        }

        AdProgressActivity.launch(requireContext(), 3, selectedPhotos, null, false, false);
        // Leaving select mode clears the selection. The stored JSON is then emptied so that
        // onResume and later restores do not bring it back.
        setSelectMode(false);
        SPUtils.getInstance().put("select_photo", "");
    }

    /**
     * Switches the title bar between its normal and selection layouts. Turning the mode off also
     * clears the selection through resetSelectMode, and refresh and the tab bar are off for as
     * long as the mode is on.
     */
    public final void setSelectMode(boolean on) {
        selectMode = on;
        if (on) {
            tvPageTitle.setVisibility(View.GONE);
            tvSelect.setVisibility(View.GONE);
            flSelectTitle.setVisibility(View.VISIBLE);
            tvTotalPhotoCount.setVisibility(View.GONE);
        } else {
            tvPageTitle.setVisibility(View.VISIBLE);
            tvSelect.setVisibility(View.VISIBLE);
            flSelectTitle.setVisibility(View.GONE);
            tvTotalPhotoCount.setVisibility(View.VISIBLE);
            resetSelectMode();
        }
        swipeRefreshLayout.setEnabled(!on);
        ((MainActivity) requireActivity()).setTabBarVisible(!on);
    }

    /**
     * tvAllow requests storagePermissions with request code 1, which onRequestPermissionsResult
     * handles. tvDeny only checks again and starts the scan if both permissions are already
     * granted.
     */
    public final void showPermissionDialog() {
        final g_2 dialog = g_2.t(requireContext());
        dialog.f(R.layout.dialog_permission_tip);
        dialog.d(false);
        dialog.c(false);
        dialog.a(ContextCompat.getColor(requireContext(), R.color.bg_90000));
        dialog.q(new i_2.p_2() {
            @Override
            public void a(g_2 dialog) {
                // Once set, initView no longer shows this dialog.
                SPUtils.getInstance().put("isShowPermission", true);
            }

            @Override
            public void b(g_2 dialog) {

            }
        });
        dialog.b(dialog1 -> {
            TextView tvContent = (TextView) dialog1.i(R.id.tvContent);
            tvContent.setText("存储权限：用于相册获取、存储本地图片。如您拒绝授权，将无法使用相册功能，但不影响您使用其他功能。");
        });
        dialog.n(R.id.tvAllow, (dialog1, view) -> {
            // The answer arrives in onRequestPermissionsResult under case 1.
            ActivityCompat.requestPermissions(requireActivity(), storagePermissions, 1);
        });
        dialog.n(R.id.tvDeny, (dialog1, view) -> {
            boolean isHasStorage = AppUtils.hasPermissions(
                    requireContext(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
            );
            if (isHasStorage) {
                lnEmpty.setVisibility(View.GONE);
                tvOpenPermission.setVisibility(View.GONE);
                // 授予权限之后自动开始扫描
                initSpinnerAndLoader();
            }
        });
        dialog.s();
    }


    /**
     * Called from posted runnables and from EventBus, so it first checks that the fragment is
     * attached and its activity alive before touching views or Realm.
     */
    public final void reloadPhotos() {
        if (!isAdded()) return;
        if (!ActivityUtils.isActivityAlive(requireActivity())) return;
        ArrayList<String> emptyDates = new ArrayList<>();
        // Headers follow the day records sorted by dateTime, newest first; photos within a day are
        // sorted by fileTime.
        RealmQuery<DateRealmBean> dateQuery = dateRealm.where(DateRealmBean.class);
        dateQuery.sort("dateTime", Sort.DESCENDING);
        RealmResults<DateRealmBean> dateRealmBeans = dateQuery.findAll();

        // 重置列表和选中数
        photoItems.clear();
        selectedPhotos.clear();
        photosByDate.clear();
        dateKeys.clear();
        setSelectCount(0);
        for (DateRealmBean dateRealmBean : dateRealmBeans) {
            RealmResults<PhotoInfo> results = null;
            if (folderFiltered) {
                RealmQuery<PhotoInfo> query = photoRealm.where(PhotoInfo.class);
                query.equalTo("isHide", false);
                query.equalTo("parentDirectory", selectedFolder);
                query.equalTo("fileTimeStr", dateRealmBean.realmGet$dateTimeStr());
                query.sort("fileTime", Sort.DESCENDING);
                query.equalTo("isSecret", false);
                results = query.findAll();
            } else {
                RealmQuery<PhotoInfo> query = photoRealm.where(PhotoInfo.class);
                query.equalTo("isHide", false);
                query.equalTo("fileTimeStr", dateRealmBean.realmGet$dateTimeStr());
                query.sort("fileTime", Sort.DESCENDING);
                query.equalTo("isSecret", false);
                results = query.findAll();
            }
            // copyFromRealm detaches the day's items, so photoItems holds plain objects like the
            // locally built header items.
            List<PhotoInfo> allMediaList = photoRealm.copyFromRealm(results);
            if (results.size() > 0) {
                // A label is added only for days that have items, which keeps dateKeys
                // index-aligned with the headers.
                dateKeys.add(dateRealmBean.realmGet$dateTimeStr());
                PhotoInfo header = new PhotoInfo();
                header.realmSet$fileTimeStr(dateRealmBean.realmGet$dateTimeStr());
                header.type = "title";
                header.isSelect = false;
                photoItems.add(header);
                // 添加该天的照片列表
                photoItems.addAll(allMediaList);
            } else {
                // Days with no matching items get no header.
                emptyDates.add(dateRealmBean.realmGet$dateTimeStr());
            }
        }
        // Only an unfiltered pass can delete empty days: in folder mode a day may be empty for
        // this folder yet still have photos in others.
        if (!folderFiltered) {
            // 删除没有图片的日期
            String[] realmValues = emptyDates.toArray(new String[emptyDates.size()]);
            RealmQuery<DateRealmBean> emptyDateQuery = dateRealm.where(DateRealmBean.class);
            emptyDateQuery.in("dateTimeStr", realmValues);
            RealmResults<DateRealmBean> emptyDateRealmBeans = emptyDateQuery.findAll();
            dateRealm.executeTransaction(realm -> {
                emptyDateRealmBeans.deleteAllFromRealm();
            });
        }
        // 更新列表
        if (photoItems.size() == 0) {
            lnEmpty.setVisibility(View.VISIBLE);
            tvSelect.setVisibility(View.GONE);
        } else {
            lnEmpty.setVisibility(View.GONE);
        }
        // 刷新成功
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.finishRefresh();
            tvPhotoCount.setVisibility(View.GONE);
        }

        photoAdapter.notifyDataSetChanged();
        // The total counts all non-secret records, hidden ones included, whatever folder is
        // selected.
        tvTotalPhotoCount.setText(String.format(getString(R.string.photo_count_1), String.valueOf(allPhotos.size())));
        dismissLoadingDialog();
    }

    /**
     * Updates the selection and the day's group, then decides whether the day header should appear
     * selected. A header shows as selected only when every photo of that day under the current
     * filter is picked.
     */
    @Override
    public void onPhotoSelected(boolean selected, PhotoInfo info) {
        List<PhotoInfo> groupPhotos = photosByDate.get(info.realmGet$fileTimeStr());
        // The first pick on a day starts a new group, which is stored under the day label only
        // when a photo is added to it.
        if (groupPhotos == null) {
            groupPhotos = new ArrayList<>();
        }
        if (selected) {
            if (!selectedPhotos.contains(info)) {
                selectedPhotos.add(info);
            }
            if (!groupPhotos.contains(info)) {
                groupPhotos.add(info);
                photosByDate.put(info.realmGet$fileTimeStr(), groupPhotos);
            }
        } else {
            selectedPhotos.remove(info);
            if (groupPhotos.contains(info)) {
                groupPhotos.remove(info);
                photosByDate.put(info.realmGet$fileTimeStr(), groupPhotos);
            }

        }
        // Updates the counter before the header is recalculated.
        setSelectCount(selectedPhotos.size());

        // Only this day's photos under the current filter.
        RealmResults<PhotoInfo> dayPhotos;
        if (folderFiltered) {
            RealmQuery<PhotoInfo> allPhotoRealmQuery = photoRealm.where(PhotoInfo.class);
            allPhotoRealmQuery.equalTo("isHide", false);
            allPhotoRealmQuery.equalTo("fileTimeStr", info.realmGet$fileTimeStr());
            allPhotoRealmQuery.equalTo("parentDirectory", selectedFolder);
            allPhotoRealmQuery.sort("fileTime", Sort.DESCENDING);
            allPhotoRealmQuery.equalTo("isSecret", false);
            dayPhotos = allPhotoRealmQuery.findAll();
        } else {
            RealmQuery<PhotoInfo> allPhotoRealmQuery = photoRealm.where(PhotoInfo.class);
            allPhotoRealmQuery.equalTo("isHide", false);
            allPhotoRealmQuery.equalTo("fileTimeStr", info.realmGet$fileTimeStr());
            allPhotoRealmQuery.sort("fileTime", Sort.DESCENDING);
            allPhotoRealmQuery.equalTo("isSecret", false);
            dayPhotos = allPhotoRealmQuery.findAll();
        }
        // Zero when nothing from this day has been picked yet.
        int dateSelectCount = 0;
        if (photosByDate.get(info.realmGet$fileTimeStr()) != null) {
            dateSelectCount = photosByDate.get(info.realmGet$fileTimeStr()).size();
        }
        PhotoInfo first;
        if (folderFiltered) {
            RealmQuery<PhotoInfo> allPhotoRealmQuery = photoRealm.where(PhotoInfo.class);
            allPhotoRealmQuery.equalTo("isHide", false);
            allPhotoRealmQuery.equalTo("fileTimeStr", info.realmGet$fileTimeStr());
            allPhotoRealmQuery.equalTo("parentDirectory", selectedFolder);
            allPhotoRealmQuery.sort("fileTime", Sort.DESCENDING);
            allPhotoRealmQuery.equalTo("isSecret", false);
            first = allPhotoRealmQuery.findFirst();
        } else {
            RealmQuery<PhotoInfo> allPhotoRealmQuery = photoRealm.where(PhotoInfo.class);
            allPhotoRealmQuery.equalTo("isHide", false);
            allPhotoRealmQuery.equalTo("fileTimeStr", info.realmGet$fileTimeStr());
            allPhotoRealmQuery.sort("fileTime", Sort.DESCENDING);
            allPhotoRealmQuery.equalTo("isSecret", false);
            first = allPhotoRealmQuery.findFirst();

        }
        List<PhotoInfo> allMediaList;
        if (folderFiltered) {
            RealmQuery<PhotoInfo> allPhotoRealmQuery = photoRealm.where(PhotoInfo.class);
            allPhotoRealmQuery.equalTo("isHide", false);
            allPhotoRealmQuery.equalTo("parentDirectory", selectedFolder);
            allPhotoRealmQuery.sort("fileTime", Sort.DESCENDING);
            allPhotoRealmQuery.equalTo("isSecret", false);
            allMediaList = allPhotoRealmQuery.findAll();
        } else {
            RealmQuery<PhotoInfo> allPhotoRealmQuery = photoRealm.where(PhotoInfo.class);
            allPhotoRealmQuery.equalTo("isHide", false);
            allPhotoRealmQuery.sort("fileTime", Sort.DESCENDING);
            allPhotoRealmQuery.equalTo("isSecret", false);
            allMediaList = allPhotoRealmQuery.findAll();
        }
        // The header's adapter position is the index of the day's newest photo in the full sorted
        // list plus the number of earlier headers. With three photos on the first day, the second
        // day's first photo is at index 3 and headIndex is 1, so its header is at 4: header, three
        // photos, header.
        int index = allMediaList.indexOf(first);
        int headIndex = dateKeys.indexOf(info.realmGet$fileTimeStr());
        // With 3 of 3 photos picked the header shows as selected; unpicking any of them clears it.
        if (dateSelectCount == dayPhotos.size()) {
            photoAdapter.setItemSelected(index + headIndex, true);
        } else {
            photoAdapter.setItemSelected(index + headIndex, false);
        }
        photoAdapter.notifyItemChanged(index + headIndex);
    }

    /**
     * position is the adapter position of the tapped header. The day's photos follow it at
     * position + 1 onward, in the same fileTime order reloadPhotos used, so item i sits at
     * position + i + 1.
     */
    @Override
    public void onDateSelected(int position, String date, boolean selected) {
        RealmResults<PhotoInfo> groupPhotos;
        if (folderFiltered) {
            RealmQuery<PhotoInfo> photoInfoRealmQuery = photoRealm.where(PhotoInfo.class);
            photoInfoRealmQuery.equalTo("isHide", false);
            photoInfoRealmQuery.equalTo("fileTimeStr", date);
            photoInfoRealmQuery.equalTo("parentDirectory", selectedFolder);
            photoInfoRealmQuery.sort("fileTime", Sort.DESCENDING);
            photoInfoRealmQuery.equalTo("isSecret", false);
            groupPhotos = photoInfoRealmQuery.findAll();
        } else {
            RealmQuery<PhotoInfo> photoInfoRealmQuery = photoRealm.where(PhotoInfo.class);
            photoInfoRealmQuery.equalTo("isHide", false);
            photoInfoRealmQuery.equalTo("fileTimeStr", date);
            photoInfoRealmQuery.sort("fileTime", Sort.DESCENDING);
            photoInfoRealmQuery.equalTo("isSecret", false);
            groupPhotos = photoInfoRealmQuery.findAll();
        }
        // Detached copies, so photosByDate holds the same kind of objects that photoItems does.
        List<PhotoInfo> results = photoRealm.copyFromRealm(groupPhotos);
        // 保存选中状态
        PhotoInfo info;
        if (selected) {
            // Selecting a header replaces the day's group with all of its photos; deselecting
            // drops the group entirely.
            photosByDate.put(date, results);
        } else {
            photosByDate.remove(date);
        }
        for (int i = 0; i < results.size(); i++) {
            info = results.get(i);
            photoAdapter.setItemSelected(position + i + 1, selected);
            photoAdapter.notifyItemChanged(position + i + 1);
            if (selected) {
                if (!selectedPhotos.contains(info)) {
                    selectedPhotos.add(info);
                }
            } else {
                if (selectedPhotos.contains(info)) {
                    selectedPhotos.remove(info);
                }
            }
        }
        // The counter reflects selectedPhotos after every photo of the day has been processed.
        setSelectCount(selectedPhotos.size());
    }

    /**
     * Finds the clicked record by path and its index in the list DetailActivity will page through,
     * which holds every photo in the folder or in total, without headers. It then opens
     * DetailActivity at that index.
     */
    @Override
    public void onPhotoClick(String url, PhotoInfo info) {
        if (selectMode) {
            return;
        }
        RealmResults<PhotoInfo> groupPhotos;
        PhotoInfo first;
        int currentPosition;
        if (folderFiltered) {
            RealmQuery<PhotoInfo> allPhotoRealmQuery = photoRealm.where(PhotoInfo.class);
            allPhotoRealmQuery.sort("fileTime", Sort.DESCENDING);
            allPhotoRealmQuery.equalTo("filePath", info.realmGet$filePath());
            allPhotoRealmQuery.equalTo("isHide", false);
            allPhotoRealmQuery.equalTo("isSecret", false);
            first = allPhotoRealmQuery.findFirst();
            //同一目录下的照片
            RealmQuery<PhotoInfo> query = photoRealm.where(PhotoInfo.class);
            query.equalTo("isHide", false);
            query.equalTo("parentDirectory", selectedFolder);
            query.sort("fileTime", Sort.DESCENDING);
            query.equalTo("isSecret", false);
            groupPhotos = query.findAll();
        } else {
            RealmQuery<PhotoInfo> allPhotoRealmQuery = photoRealm.where(PhotoInfo.class);
            allPhotoRealmQuery.sort("fileTime", Sort.DESCENDING);
            allPhotoRealmQuery.equalTo("filePath", info.realmGet$filePath());
            allPhotoRealmQuery.equalTo("isHide", false);
            allPhotoRealmQuery.equalTo("isSecret", false);
            first = allPhotoRealmQuery.findFirst();
            //所有照片
            RealmQuery<PhotoInfo> query = photoRealm.where(PhotoInfo.class);
            query.equalTo("isHide", false);
            query.sort("fileTime", Sort.DESCENDING);
            query.equalTo("isSecret", false);
            groupPhotos = query.findAll();
        }
        //点击图片在列表中的位置
        currentPosition = groupPhotos.indexOf(first);

        Intent intent = new Intent(requireActivity(), DetailActivity.class);
        // Passes the filter state so that DetailActivity can rebuild the same list that
        // currentPosition indexes into.
        PhotoJsonBean photoJsonBean = new PhotoJsonBean("main_photo", folderFiltered, selectedFolder);
        intent.putExtra("photo_category", photoJsonBean);
        intent.putExtra("currentPosition", currentPosition);
        requireActivity().startActivity(intent);
    }

    @OnClick({R.id.tvCancel, R.id.tvSelect, R.id.ivAddSecret, R.id.tvAddTo, R.id.tvDelete, R.id.tvOpenPermission})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAddSecret:
                // Saved before leaving, so processSelectedPhotos can restore the selection if it
                // is empty when the password screen returns.
                SPUtils.getInstance().put("select_photo", new Gson().toJson(selectedPhotos));
                reportEvent("014_1.0.0_function13");
                String secretNumber = SPUtils.getInstance().getString("number_secret_panel", "");
                Intent intent = new Intent(requireContext(), PasswordActivity.class);
                // isUnlock is true whenever a "number_secret_panel" value is stored.
                intent.putExtra("isUnlock", !TextUtils.isEmpty(secretNumber));
                // Request code 32 routes the result to processSelectedPhotos through
                // onActivityResult.
                startActivityForResult(intent, 32);
                break;
            case R.id.tvCancel:
                // Clears the selection, slides the bar down and leaves select mode on both the
                // fragment and the adapter.
                photosByDate.clear();
                lnEditView
                        .animate()
                        .translationY(lnEditView.getHeight())
                        .setInterpolator(new DecelerateInterpolator(2))
                        .setStartDelay(100)
                        .start();
                lnEditView.setVisibility(View.GONE);
                selectedPhotos.clear();
                setSelectMode(false);
                ((MainActivity) requireActivity()).setTabBarVisible(true);
                photoAdapter.setSelectMode(false);
                photoAdapter.notifyDataSetChanged();
                break;
            case R.id.tvSelect:
                // Enters select mode, slides the action bar up, hides the tab bar and switches the
                // adapter into selection.
                reportEvent("015_1.0.0_function14");
                setSelectMode(true);
                lnEditView.setVisibility(View.VISIBLE);
                lnEditView
                        .animate()
                        .translationY(0)
                        .setInterpolator(new DecelerateInterpolator(2))
                        .setStartDelay(100)
                        .start();
                ((MainActivity) requireActivity()).setTabBarVisible(false);
                photoAdapter.setSelectMode(true);
                photoAdapter.notifyDataSetChanged();
                break;
            case R.id.tvAddTo:
                reportEvent("017_1.0.0_function16");
                // Adding to an album needs between 1 and 50 selected items.
                if (selectedPhotos.size() == 0) {
                    ToastUtils.showShort(R.string.toast_select_image);
                    return;
                }
                if (selectedPhotos.size() > 50) {
                    ToastUtils.showShort(R.string.toast_last_select_count);
                    return;
                }
                showAlbumDialog();
                break;
            case R.id.tvDelete:
                // Saved before the count checks, so the delete confirmation can restore the
                // selection from it.
                SPUtils.getInstance().put("select_photo", new Gson().toJson(selectedPhotos));
                reportEvent("016_1.0.0_function15");
                if (selectedPhotos.size() == 0) {
                    ToastUtils.showShort(R.string.toast_select_image);
                    return;
                }
                if (selectedPhotos.size() > 50) {
                    ToastUtils.showShort(R.string.toast_last_select_count);
                    return;
                }
                showDeleteDialog();
                break;
            // Rechecks permission on tap: if granted the scan starts, otherwise the user is
            // pointed to system settings.
            case R.id.tvOpenPermission:
                boolean isHasStorage = AppUtils.hasPermissions(
                        requireContext(),
                        storagePermissions
                );
                if (isHasStorage) {
                    lnEmpty.setVisibility(View.GONE);
                    tvOpenPermission.setVisibility(View.GONE);
                    // 授予权限之后自动开始扫描
                    initSpinnerAndLoader();
                } else ToastUtils.showShort("请到设置-应用-权限管理中开启存储权限");
                break;

        }
    }

    /**
     * Builds the delete confirmation with the selected count, hides and checks its checkbox, and
     * clears and hides the ad container. Confirming restores the selection from preferences if it
     * is empty, launches AdProgressActivity in mode 2, leaves select mode and clears the stored
     * JSON.
     */
    public final void showDeleteDialog() {

        final List<PhotoInfo> deleteItems;
        if (folderFiltered) {
            RealmQuery<PhotoInfo> query = photoRealm.where(PhotoInfo.class);
            query.equalTo("isHide", false);
            query.equalTo("parentDirectory", selectedFolder);
            query.sort("fileTime", Sort.DESCENDING);
            query.equalTo("isSecret", false);
            deleteItems = query.findAll();
        } else {
            RealmQuery<PhotoInfo> query = photoRealm.where(PhotoInfo.class);
            query.equalTo("isHide", false);
            query.sort("fileTime", Sort.DESCENDING);
            query.equalTo("isSecret", false);
            deleteItems = query.findAll();
        }

        g_2 deleteDialog = g_2.t(requireActivity());
        deleteDialog.f(R.layout.dialog_delete);
        deleteDialog.a(ContextCompat.getColor(requireActivity(), R.color.bg_90000));
        deleteDialog.b(dialog -> {
            TextView tvDeleteCount = (TextView) dialog.i(R.id.tvDeleteCount);
            tvDeleteCount.setText(String.valueOf(selectedPhotos.size()));
            TextView tvDeleteTipLeft = (TextView) dialog.i(R.id.tvDeleteTipLeft);
            tvDeleteTipLeft.setText(R.string.delete_select_photo);
            CheckBox checkBox = (CheckBox) dialog.i(R.id.checkbox);
            checkBox.setVisibility(View.GONE);
            checkBox.setChecked(true);
            TextView tvDeleteTip = (TextView) dialog.i(R.id.tvDeleteTip);
            tvDeleteTip.setText(R.string.delete_select_photo_tip);
            TextView tvMove = (TextView) dialog.i(R.id.tvMove);
            tvMove.setText(R.string.delete);

            FrameLayout nativeAdContainer = (FrameLayout) dialog.i(R.id.flNativeAd);
            nativeAdContainer.removeAllViews();
            nativeAdContainer.setVisibility(View.GONE);
        });
        deleteDialog.o(R.id.tvCancel);
        deleteDialog.l(R.id.tvMove, (dialog, view) -> {
            String jsonPhotos = SPUtils.getInstance().getString("select_photo", "");
            if (selectedPhotos.size() == 0) {//若空，恢复保存的选中图片
                List<PhotoInfo> savedPhotos = new Gson().fromJson(
                        jsonPhotos,
                        new TypeToken<List<PhotoInfo>>() {
                        }.getType()
                );
                if (savedPhotos != null) {
                    selectedPhotos.addAll(savedPhotos);
                }
            }
            // Mode 2 with the first flag true; the selection goes through as it stands after the
            // restore above.
            AdProgressActivity.launch(requireContext(), 2, selectedPhotos, null, true, false);
            setSelectMode(false);
            SPUtils.getInstance().put("select_photo", "");
            dialog.h();
        });
        deleteDialog.s();
    }


    /**
     * Skips creation when the fragment is detached, the activity is gone, or the current
     * loadingDialog answers k() with true. Otherwise the new instance replaces loadingDialog, and
     * its callback binds progressText.
     */
    public final void showLoadingDialog() {
        if (!isAdded()) return;
        if (!ActivityUtils.isActivityAlive(requireActivity())) return;
        if (loadingDialog != null && loadingDialog.k()) return;
        final g_2 dialog = g_2.t(requireContext());
        dialog.f(R.layout.dialog_main_loading);
        dialog.b(dialog1 -> {
            progressText = (TextView) dialog1.i(R.id.tvProgress);
        });
        dialog.e(new i_2.m_2() {
            @Override
            public Animator inAnim(View view) {
                Animator animator = f_2.a(view);
                // Both animators are cut to 1 ms.
                animator.setDuration(1);
                return animator;
            }

            @Override
            public Animator outAnim(View view) {
                Animator animator = f_2.b(view);
                animator.setDuration(1);
                return animator;
            }
        });
        dialog.d(false);
        dialog.c(false);
        loadingDialog = dialog;
        Log.i("hyh", "  mainLoadingDialog.show(): ");
        loadingDialog.s();
    }

    /**
     * Restores the normal screen: refresh back on, adapter out of selection, selection and
     * counters cleared, action bar hidden and tab bar shown.
     */
    public final void resetSelectMode() {
        tvPageTitle.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setEnabled(true); // 开启下拉刷新
        photosByDate.clear();
        photoAdapter.setSelectMode(false);
        photoAdapter.setSelectAll(false); // 退出选中状态
        photoAdapter.notifyDataSetChanged();
        selectedPhotos.clear(); // 清空选中图片
        setSelectCount(0);
        lnEditView.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).setTabBarVisible(true);

    }

    /**
     * Acts only on the instance last stored by showLoadingDialog, and only when it answers k()
     * with true.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.k()) {
            loadingDialog.h();
        }
    }

    public final void setSelectCount(int count) {
        tvSelectCount.setText(String.valueOf(count));
    }

    /**
     * 选择相册弹框
     */
    public final void showAlbumDialog() {
        //查询相册
        RealmQuery<PersonalAlbum> query = albumRealm.where(PersonalAlbum.class);
        //创建时间排序
        query.sort("createTime", Sort.DESCENDING);
        // Stored in albums so that the click callback indexes the same results that the dialog
        // lists.
        albums = query.findAll();
        final g_2 dialog = g_2.t(requireActivity());
        dialog.f(R.layout.dialog_album_category);
        dialog.a(ContextCompat.getColor(requireActivity(), R.color.bg_90000));
        dialog.j(Gravity.BOTTOM);
        dialog.e(new i_2.m_2() {
            @Override
            public Animator inAnim(View view) {
                return f_2.c(view);
            }

            @Override
            public Animator outAnim(View view) {
                return f_2.d(view);
            }
        });
        dialog.b(dialog1 -> {
            TextView tvDialogTitle = (TextView) dialog1.i(R.id.tvDialogTitle);
            tvDialogTitle.setText(String.format(getString(R.string.add_photo_title), String.valueOf(selectedPhotos.size())));
            RecyclerView rvContent = (RecyclerView) dialog1.i(R.id.rvContent);
            // The adapter reports taps to onAlbumClick. Position 0 there means creating a new
            // album, so album i sits at position i + 1.
            AlbumAdapter adapter = new AlbumAdapter(albums, this);
            rvContent.setAdapter(adapter);
        });
        dialog.o(R.id.ivPageBack);
        albumDialog = dialog;
        dialog.s();
    }

    /**
     * Position 0 opens CreateAlbumActivity with the selection as JSON. Any other position maps to
     * albums[position - 1]: tapping position 3 adds to albums[2]. The dialog is closed in every
     * case.
     */
    @Override
    public void onAlbumClick(int position) {
        if (position != 0) {
            PersonalAlbum album = albums.get(position - 1);
            if (album == null) {
                albumDialog.h();
                return;
            }
            addToAlbum(position - 1, album.realmGet$albumName());
        } else {
            Intent intent = new Intent(requireActivity(), CreateAlbumActivity.class);
            // The selection is sent as JSON under the "filePath" extra.
            intent.putExtra("filePath", new Gson().toJson(selectedPhotos));
            startActivity(intent);
            setSelectMode(false);
        }
        albumDialog.h();
    }

    /**
     * position indexes albums directly, so onAlbumClick passes it already shifted by one.
     */
    public final void addToAlbum(int position, String name) {
        PersonalAlbum album = albums.get(position);
        AdProgressActivity.launch(requireContext(), 1, selectedPhotos, album, false, false);
        setSelectMode(false);
    }

    /**
     * Delivered on the main thread; only events with isUpdate set rebuild the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateEvent event) {
        if (!event.isUpdate) return;
        reloadPhotos();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays, for example from a cancelled request, are ignored.
        if (permissions.length <= 0 || grantResults.length <= 0) return;
        switch (requestCode) {
            case 1: {
                // Both entries of storagePermissions must be granted before the scan starts.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    lnEmpty.setVisibility(View.GONE);
                    tvOpenPermission.setVisibility(View.GONE);
                    // 授予权限之后自动开始扫描
                    initSpinnerAndLoader();
                } else {
                    // On denial the permission prompt stays up. If the system will no longer show
                    // a rationale, the app settings page is opened instead.
                    lnEmpty.setVisibility(View.VISIBLE);
                    tvPermissionTip.setText(R.string.no_permission);
                    tvOpenPermission.setVisibility(View.VISIBLE);

                    //“不再询问”后，拒绝授权后回调
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissions[0])) {
                        //打开权限设置页面
                        AppUtils.openAppSettings(requireContext());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Id 1 matches initLoader in initSpinnerAndLoader. A new view starts a new loader, whose
        // first cursor goes to the new spinner.
        if (loaderManager != null) loaderManager.destroyLoader(1);
        cursorLoaded = false;
        // Taken as the scan thread takes it, so the cursor is not closed while a row is read.
        synchronized (this) {
            if (folderScanner != null) folderScanner.onDestroy();
        }
        // Unregistering before the realms close keeps onMessageEvent, which reads them through
        // reloadPhotos, from reaching this view afterward.
        EventBus.getDefault().unregister(this);
        // initView opens these again for a new view.
        photoRealm.close();
        dateRealm.close();
        categoryRealm.close();
        extraRealm.close();
        albumRealm.close();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Removes the spinner's cursor once the loader's data is no longer valid.
        albumSpinnerAdapter.swapCursor(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only in select mode is the stored selection restored. A missing or empty string, or a
        // null parse, leaves the current selection as it is.
        if (selectMode) {
            String jsonPhotos = SPUtils.getInstance().getString("select_photo", "");
            if (TextUtils.isEmpty(jsonPhotos)) return;
            List<PhotoInfo> savedPhotos = new Gson().fromJson(jsonPhotos, new TypeToken<List<PhotoInfo>>() {
            }.getType());
            if (savedPhotos == null) return;
            selectedPhotos.clear();
            selectedPhotos.addAll(savedPhotos);
            setSelectCount(savedPhotos.size());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // An empty selection is stored as "[]", which onResume turns back into an empty list with
        // a count of 0.
        SPUtils.getInstance().put("select_photo", new Gson().toJson(selectedPhotos));
        Log.i("select_photo", "onStop: " + SPUtils.getInstance().getString("select_photo"));
    }

    /**
     * Called by the adapter to enter or leave select mode. It mirrors the tvSelect and tvCancel
     * handling in onClick: the action bar slides in or out, and the adapter's mode is switched to
     * match.
     */
    @Override
    public void onSelectModeChanged(boolean on, boolean isEditImageVisible, String selectedDate) {
        if (on) {
            setSelectMode(true);
            lnEditView.setVisibility(View.VISIBLE);
            lnEditView
                    .animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(2))
                    .setStartDelay(100)
                    .start();
        } else {
            photosByDate.clear();
            lnEditView
                    .animate()
                    .translationY(lnEditView.getHeight())
                    .setInterpolator(new DecelerateInterpolator(2))
                    .setStartDelay(100)
                    .start();
            lnEditView.setVisibility(View.GONE);
            selectedPhotos.clear();
            setSelectMode(false);
        }
        photoAdapter.setSelectMode(on);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the five Realms from RealmConfigManager's configurations; each must be closed again in
     * onDestroyView.
     */
    public final void initRealms() {
        photoRealm = Realm.getInstance(RealmConfigManager.getInstance().getPhotoConfig());
        dateRealm = Realm.getInstance(RealmConfigManager.getInstance().getDateConfig());
        categoryRealm = Realm.getInstance(RealmConfigManager.getInstance().getCategoryConfig());
        extraRealm = Realm.getInstance(RealmConfigManager.getInstance().getExtraConfig());
        albumRealm = Realm.getInstance(RealmConfigManager.getInstance().getAlbumConfig());
    }
}
