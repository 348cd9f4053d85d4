/*
 * Holds picker state that outlives configuration changes. It loads folders through the file-path
 * loader on a computation thread and publishes them as a DataResult in listLiveData. It keeps the
 * selected pictures, the selection limit and the folder and picture positions that the screens
 * share. Every RxJava subscription goes into one CompositeDisposable that onCleared clears. It
 * also sets the complete button's text and enabled state from the selected count, and can play a
 * scale animation on it once.
 */
package com.garteto.imageselector.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.garteto.imageselector.ImageSelector;
import com.garteto.imageselector.R;
import com.garteto.imageselector.bean.DataResult;
import com.garteto.imageselector.bean.Folder;
import com.garteto.imageselector.bean.Picture;
import com.garteto.imageselector.dao.ImageSource;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 使用ViewModel管理状态
 */
public class ImageViewModel extends AndroidViewModel {
    /**
     * Collects every subscription started here so that onCleared can cancel them all at once.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private ImageSource imageSource;
    /**
     * selectedPictureLiveData publishes this same list instance, and setSelectedPicturesList
     * refills it in place.
     */
    public List<Picture> selectedPictureList = new ArrayList<>();
    public MutableLiveData<List<Picture>> selectedPictureLiveData;
    public MutableLiveData<DataResult> listLiveData;
    public MutableLiveData<Integer> pictureSelectPositionLiveData;
    public String numberKey = "";
    public int selectCount = 1;
    public int folderSelectPosition = 0;
    public int refreshMinIndex = 0;
    public int refreshMaxIndex = 0;

    public ImageViewModel(Application application) {
        super(application);
        imageSource = new ImageSource(application);
        selectedPictureLiveData = new MutableLiveData<>();
        listLiveData = new MutableLiveData<>();
        pictureSelectPositionLiveData = new MutableLiveData<>();
    }

    /**
     * 动画
     */
    private void anim(View view) {
        // The flag defaults to true and is stored as false before the animation starts, so it
        // plays only while the stored flag is still unset or true.
        if (PreferenceManager.getDefaultSharedPreferences(ImageSelector.getContext()).getBoolean("key_anim_complete", true)) {
            PreferenceManager.getDefaultSharedPreferences(ImageSelector.getContext()).edit().putBoolean("key_anim_complete", false).apply();
            view.startAnimation(AnimationUtils.loadAnimation(ImageSelector.getContext(), R.anim.anim_scale));
        }
    }

    /**
     * 计算差集位置
     *
     * @param diff 差集的位置
     */
    public void calculateMinDiff(int diff) {
        // For example, both start at 0, so after diffs 5 and 2 the minimum stays 0 and the maximum
        // becomes 5. Unless reset from outside, the minimum never rises above 0.
        refreshMinIndex = Math.min(refreshMinIndex, diff);
        refreshMaxIndex = Math.max(refreshMaxIndex, diff);
    }

    public void setKey(String key) {
        this.numberKey = key;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public void setSelectFolder(int position) {
        folderSelectPosition = position;
    }

    public void setSelectPicture(int position) {
        // LiveData.setValue must run on the main thread.
        pictureSelectPositionLiveData.setValue(position);
    }

    /**
     * Copies into the existing list before publishing. Passing selectedPictureList itself would
     * clear it first and then publish an empty list.
     */
    public void setSelectedPicturesList(List<Picture> pictureList) {
        selectedPictureList.clear();
        selectedPictureList.addAll(pictureList);
        selectedPictureLiveData.setValue(selectedPictureList);
    }

    /**
     * Each call starts a new load and returns the same LiveData, so repeated calls push repeated
     * values to existing observers. An exception thrown by loadBeforeQ reaches onError through
     * Observable.create.
     */
    public LiveData<DataResult> loadImage() {
        Observable.create((ObservableOnSubscribe<List<Folder>>) emitter ->
                emitter.onNext(imageSource.loadBeforeQ()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Folder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<Folder> folders) {
                        // On success the message is null and the folder list has the all-pictures
                        // folder first.
                        listLiveData.setValue(new DataResult(null, folders));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is null, so observers must check which of the two
                        // fields is set.
                        listLiveData.setValue(new DataResult(e.getMessage(), null));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return listLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear cancels pending loads so no callback writes to LiveData later, and it leaves the
        // CompositeDisposable usable.
        mDisposable.clear();
        selectedPictureList.clear();
    }

    /**
     * 刷新完成按钮文字，多选数量为 2,3,4 时显示 已选/总数
     *
     * @param selectPictureList 已选图片数量
     */
    public void refreshCompleteText(TextView tvComplete, int selectPictureList) {
        // Limits 2 to 4 show selected/limit and enable the button only once the limit is reached.
        // Any other limit shows just the count and enables from one selection. For example, limit
        // 3 with 2 selected gives "完成(2/3)" disabled, while limit 9 with 2 selected gives "完成(2)"
        // enabled.
        boolean specificCount = selectCount == 2 || selectCount == 3 || selectCount == 4;
        if (!specificCount) {
            if (selectPictureList > 0) {
                tvComplete.setText(String.format(Locale.getDefault(), "完成(%d)", selectPictureList));
                tvComplete.setEnabled(true);
                //动画
                anim(tvComplete);
            } else {
                tvComplete.setText("完成");
                tvComplete.setEnabled(false);
            }
        } else {
            //未选够数量
            if (selectPictureList <= selectCount - 1) {
                tvComplete.setText(String.format(Locale.getDefault(), "完成(%d/%d)", selectPictureList, selectCount));
                tvComplete.setEnabled(false);
            } else {
                tvComplete.setText(String.format(Locale.getDefault(), "完成(%d/%d)", selectPictureList, selectCount));
                tvComplete.setEnabled(true);
                //动画
                anim(tvComplete);
            }
        }
    }

    /**
     * 由folder列表重置pictureList，用于切换文件夹，返回重置后的pictureList
     */
    public LiveData<List<Picture>> resetSelectFolder(@Nullable Folder folder) {
        // A new LiveData per call, so the caller sees only this folder switch.
        MutableLiveData<List<Picture>> data = new MutableLiveData<>();
        List<Picture> pictureList;
        //  folder 可能为空，需要判空
        if (folder == null || folder.getPictureList() == null) {
            //防止空指针
            data.setValue(Collections.emptyList());
            return data;
        } else {
            pictureList = folder.getPictureList();
        }
        // fromArray with a single list emits the list itself. The map then changes the folder's
        // own Picture objects, clearing the selection and setting click order and position to -1
        // before the list is shown.
        mDisposable.add(Observable.fromArray(pictureList)
                .map(pictureList1 -> {
                    for (Picture picture : pictureList1) {
                        picture.setSelect(false);
                        picture.setClickOrderNumber(-1);
                        picture.setPosition(-1);
                    }
                    return pictureList1;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data::setValue, throwable -> data.setValue(Collections.emptyList())));

        return data;
    }
}
