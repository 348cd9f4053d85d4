/*
 * Loads photo size types from a bundled JSON asset, filters them by a search text, and keeps a
 * search history as a SharedPreferences string set. fetchPhotoTypeFromAssets fills allPhotoType,
 * and searchPhotoTypes filters that list through doSearch, which always publishes into the single
 * searchResult LiveData. Search history is read from and written to the id_photo_maker_pref_name
 * file, and fetchHistorySearchData caches its first read in historySearchData. Loading and
 * filtering run on io threads, deliver on the main thread, and are disposed in onCleared.
 */
package com.garteto.id_photo_maker.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooseSizeViewModel extends AndroidViewModel {

    MutableLiveData<List<PhotoTypeBean.PhotoTypeSizeBean>> allPhotoType = new MutableLiveData<>();

    MutableLiveData<Set<String>> historySearchData = new MutableLiveData<>();

    MutableLiveData<List<PhotoTypeBean.PhotoTypeSizeBean>> searchResult = new MutableLiveData<>();

    MutableLiveData<String> searchInfo = new MutableLiveData<>();

    CompositeDisposable disposable = new CompositeDisposable();

    public ChooseSizeViewModel(Application application) {
        super(application);
    }

    /**
     * Keeps every bean whose toString() contains the search text. An empty text matches all beans,
     * while a null text fails inside map, so searchResult gets an empty list. Every call returns
     * the same shared searchResult.
     */
    private MutableLiveData<List<PhotoTypeBean.PhotoTypeSizeBean>> doSearch(List<PhotoTypeBean.PhotoTypeSizeBean> all, String searchInfo){
        disposable.add(
                Observable.just(all)
                        .map(
                                it -> {
                                    List<PhotoTypeBean.PhotoTypeSizeBean> list = new ArrayList<>();
                                    for (PhotoTypeBean.PhotoTypeSizeBean photoTypeBean : it) {
                                        if (photoTypeBean.toString().contains(searchInfo)){
                                            list.add(photoTypeBean);
                                        }
                                    }
                                    return list;
                                }
                        ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(searchResult::setValue, it -> searchResult.setValue(Collections.emptyList())));
        return searchResult;
    }

    /**
     * Clears every key in the preference file, not only the search history, and leaves the cached
     * historySearchData value unchanged.
     */
    public void clearHistorySearchData(){
        getApplication().getSharedPreferences("id_photo_maker_pref_name", Context.MODE_PRIVATE)
                .edit().clear().apply();
    }

    /**
     * Returns an empty set when no history has been saved.
     */
    private Set<String> realFetchHistorySearchData(){
        return getApplication().getSharedPreferences("id_photo_maker_pref_name",
                Context.MODE_PRIVATE).getStringSet("key_search_history", new HashSet<>());
    }

    /**
     * Only the first call reads preferences. Later calls return the cached set, so entries
     * inserted afterwards do not show through this method.
     */
    public MutableLiveData<Set<String>> fetchHistorySearchData(){
        if (historySearchData.getValue() != null){
            return historySearchData;
        }

        Set<String> realData = realFetchHistorySearchData();
        historySearchData.setValue(realData);
        return historySearchData;
    }

    public MutableLiveData<List<PhotoTypeBean.PhotoTypeSizeBean>> fetchPhotoTypeFromAssets(){
        // Reuse depends on a non-null value. A second call made before the first load finishes
        // starts another load, while a loaded empty list is reused.
        if (allPhotoType.getValue() != null){
            // 如果已经有数据了
            Log.e("IDPhoto", "fetchPhotoTypeFromAssets reuse");
            return allPhotoType;
        }

        disposable.add(
                Observable.just("id_photo_type_size.json")
                        .map(name -> {
                            // Both streams are closed by try-with-resources. An IOException yields
                            // an empty list, and any other failure reaches the error consumer,
                            // which also sets an empty list.
                            try(InputStream inputStream =
                                        getApplication().getAssets().open(name);
                                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);) {
                                return GsonUtils.fromJson(inputStreamReader,
                                        PhotoTypeBean.class)
                                        .getPhotoTypeList();
                            }catch (IOException e){
                                e.printStackTrace();
                            }
                            return Collections.<PhotoTypeBean.PhotoTypeSizeBean>emptyList();
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(allPhotoType::setValue, it -> allPhotoType.setValue(Collections.emptyList())));
        return allPhotoType;
    }

    public MutableLiveData<Set<String>> getHistorySearchData() {
        return historySearchData;
    }

    public MutableLiveData<String> getSearchInfo() {
        return searchInfo;
    }

    public MutableLiveData<List<PhotoTypeBean.PhotoTypeSizeBean>> getSearchResult() {
        return searchResult;
    }

    /**
     * Merges the new text with the stored set into a fresh HashSet, so duplicates collapse and no
     * order is kept; the stored set is only read.
     */
    public void insertHistorySearchData(String data){
        Set<String> insertSet = new HashSet<>();
        insertSet.add(data);
        Set<String> dbData = realFetchHistorySearchData();
        if (dbData != null && !dbData.isEmpty()){
            insertSet.addAll(dbData);
        }
        getApplication().getSharedPreferences("id_photo_maker_pref_name", Context.MODE_PRIVATE)
                .edit().putStringSet("key_search_history", insertSet).apply();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }

    public MutableLiveData<List<PhotoTypeBean.PhotoTypeSizeBean>> searchPhotoTypes(String search){
        List<PhotoTypeBean.PhotoTypeSizeBean> allPhotoTypes = allPhotoType.getValue();
        // Right after a first fetch the value is still null, because loading is asynchronous, so
        // this branch searches an empty list and publishes an empty result. An empty list left by
        // a failed read also lands here and is searched as empty again.
        if (allPhotoTypes == null || allPhotoTypes.isEmpty()){
            // 资源尚未加载完成时按空列表搜索
            List<PhotoTypeBean.PhotoTypeSizeBean> fetched = fetchPhotoTypeFromAssets().getValue();
            return doSearch(fetched != null ? fetched : Collections.<PhotoTypeBean.PhotoTypeSizeBean>emptyList(), search);
        }else{
            return doSearch(allPhotoTypes, search);
        }
    }

    public void updateSearchInfo(String searchInfo){
        // postValue lets callers set the text from any thread. The value reaches observers later
        // on the main thread, and rapid calls may deliver only the last value.
        this.searchInfo.postValue(searchInfo);
    }

}
