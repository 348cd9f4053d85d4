/*
 * Finds PDF files under a root directory and publishes them newest first. startScanPdfFiles lists
 * the root's top-level entries and fans them out through flatMap. getPdfListItems handles each
 * entry on a pool sized to the processor count, so the entries are scanned in parallel. Partial
 * results are merged on the main thread into a copy-on-write list. When the stream completes,
 * sortDesc sorts that list by modified time on the pool and sets it on the LiveData. The pool is
 * created lazily, reused across scans, and shut down in onCleared together with the disposables.
 */
package com.garteto.scanner.module.pdf_toolbox.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.os.Environment;

import com.garteto.scanner.module.pdf_toolbox.bean.PdfListItem;
import com.garteto.wm_common.utils.FileUtils;
import com.obmeren.lib_base.log.L;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PdfListViewModel extends AndroidViewModel {

    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * One LiveData that every scan writes to. On an error it can receive an unsorted, partial
     * list.
     */
    private MutableLiveData<List<PdfListItem>> mutableLiveData;

    /**
     * Created on the first scan and reused by later scans. After onCleared shuts it down, it must
     * not be used again.
     */
    private ExecutorService scanExecutor;

    public PdfListViewModel(Application application) {
        super(application);
    }

    /**
     * The returned LiveData is filled asynchronously. A null or missing root, or a root that
     * cannot be listed, publishes an empty list synchronously instead.
     */
    public MutableLiveData<List<PdfListItem>> startScanPdfFiles(File rootDir) {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        L.e("scan", "startScanPdfFiles " + (rootDir == null ? null : rootDir.getAbsolutePath()));
        if (rootDir == null || !rootDir.exists()) {
            mutableLiveData.setValue(new ArrayList<PdfListItem>());
            return mutableLiveData;
        }

        // A copy-on-write list is used because items are appended on the main thread while
        // sortDesc later sorts it on a pool thread.
        final CopyOnWriteArrayList<PdfListItem> allListItems = new CopyOnWriteArrayList<>();
        File[] files = rootDir.listFiles();
        // listFiles() returns null for unreadable directories and plain files
        if (files == null) {
            mutableLiveData.setValue(new ArrayList<PdfListItem>());
            return mutableLiveData;
        }
        L.e("PdfToolBox", "startScanPdfFiles length " + files.length);
        // Create a thread pool with a number of threads equal to the number of available processor cores to execute the logic in Rxjava
        if (scanExecutor == null) {
            scanExecutor = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors());
        }
        final Scheduler scheduler = Schedulers.from(scanExecutor);
        // flatMap subscribes to each entry's Observable on the pool, so results arrive in
        // completion order, not listing order. That is why the merged list is sorted at the end.
        Observable<List<PdfListItem>> observable = Observable.fromArray(files).flatMap(new Function<File, ObservableSource<List<PdfListItem>>>() {
            @Override
            public ObservableSource<List<PdfListItem>> apply(File file) throws Exception {
                L.e("PdfToolBox", "apply " + file.getAbsolutePath());
                return getPdfListItems(file).subscribeOn(scheduler);
            }
        });

        Observer<List<PdfListItem>> observer = new Observer<List<PdfListItem>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the upstream Disposable lets onCleared cancel a scan that is still
                // running.
                disposable.add(d);
            }

            @Override
            public void onNext(List<PdfListItem> pdfListItems) {
                if (pdfListItems == null) {
                    return;
                }
                L.e("PdfToolBox", "onNext " + pdfListItems.size());
                // Entries that are not PDFs and contain none contribute empty lists, which add
                // nothing.
                allListItems.addAll(pdfListItems);
            }

            @Override
            public void onError(Throwable e) {
                L.e("PdfToolBox", "onError " + e.getMessage());
                // On an error, whatever was collected so far is published unsorted, and the sort
                // step is skipped.
                mutableLiveData.setValue(allListItems);
            }

            @Override
            public void onComplete() {
                L.e("PdfToolBox", "onComplete ");
                // The sort starts only after every entry has reported, so it sees the complete
                // list.
                sortDesc(scheduler, allListItems);
            }
        };
        observable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return mutableLiveData;
    }

    /**
     * Maps one top-level entry to its PDF files, then to list items. A directory is searched
     * through FileUtils with the ".pdf" filter, and a null result becomes an empty list. A plain
     * file counts only if its name ends in .pdf, ignoring case, so "Scan.PDF" matches and
     * "scan.png" does not.
     */
    private Observable<List<PdfListItem>> getPdfListItems(File subFile) {
        return Observable.just(subFile).map(new Function<File, List<File>>() {
            @Override
            public List<File> apply(File subFile) throws Exception {
                L.e("PdfToolBox", "getPdfListItems " + subFile.getAbsolutePath() + " threadName " +
                        Thread.currentThread().getName());
                if (subFile.isDirectory()) {
                    List<File> files = FileUtils.listFilesInDirWithFilter(subFile, 
                            ".pdf", true);
                    if (files == null) {
                        files = new ArrayList<>();
                    }
                    return files;
                } else {
                    if (subFile.getName().toUpperCase().endsWith(".pdf"
                            .toUpperCase())) {
                        List<File> files = new ArrayList<>();
                        files.add(subFile);
                        return files;
                    }
                }
                return Collections.emptyList();
            }
        }).map(new Function<List<File>, List<PdfListItem>>() {
            @Override
            public List<PdfListItem> apply(List<File> files) throws Exception {
                // 封装成PdfListItem
                List<PdfListItem> items = new ArrayList<>();
                if (files != null) {
                    for (File pdfFile : files) {
                        String pdfShowFilePath = null;
                        try {
                            // Shortens the parent path for display by replacing the
                            // external-storage root with "..". For example,
                            // "/storage/emulated/0/Download" becomes "../Download" when the root
                            // is "/storage/emulated/0".
                            pdfShowFilePath = pdfFile.getParent()
                                    .replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "..");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If building the short path threw, for example when getParent is null,
                        // the raw parent path is shown instead.
                        items.add(new PdfListItem(pdfFile.getAbsolutePath(), pdfFile.getName(),
                                pdfShowFilePath == null ? pdfFile.getParent() : pdfShowFilePath, 
                                pdfFile.length(),
                                pdfFile.lastModified(), false));
                    }
                }
                return items;
            }
        });
    }

    /**
     * Sorts the collected list in place on the scan pool and then publishes it on the main thread.
     * If the sort fails, the list is still published as it is.
     */
    private void sortDesc(final Scheduler scheduler,
                          final CopyOnWriteArrayList<PdfListItem> allListItems) {
        Observable<List<PdfListItem>> observable = Observable.create(new ObservableOnSubscribe<List<PdfListItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PdfListItem>> e) throws Exception {
                // Newest first: modified times 100, 300 and 200 come out as 300, 200, 100. Items
                // with equal times keep their relative order, because the sort is stable.
                Collections.sort(allListItems, new Comparator<PdfListItem>() {
                    @Override
                    public int compare(PdfListItem o1, PdfListItem o2) {
                        long time0 = o1.getPdfFileModifiedTime();
                        long time1 = o2.getPdfFileModifiedTime();
                        if (time0 > time1) {
                            return -1;
                        } else if (time0 < time1) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
                e.onNext(allListItems);
            }
        });
        disposable.add(observable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PdfListItem>>() {
                    @Override
                    public void accept(List<PdfListItem> pdfListItems) throws Exception {
                        // The list itself is set, not the emitted argument; both refer to the same
                        // sorted list.
                        mutableLiveData.setValue(allListItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mutableLiveData.setValue(allListItems);
                    }
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
        // shutdown stops the pool from taking new tasks; tasks already queued are allowed to
        // finish.
        if (scanExecutor != null) {
            scanExecutor.shutdown();
        }
    }
}
