/*
 * Shows one scanned image and offers actions on it: recrop, PDF preview, an OCR result view, and
 * an export dialog for Word, TXT, JPG share, PDF share and layout-preserving Word. The image path
 * arrives through ARouter injection and is required, so onCreate finishes without it. Word and TXT
 * exports reuse recognized text cached in theTextStr and run recognition only when that cache is
 * empty. A successful recrop clears the cache, the per-layout file ids and the stored text in the
 * database. Layout-preserving conversion stores its output as two database records, and several
 * exports are gated behind a VIP check that otherwise routes to the VIP page.
 */
package com.garteto.scanner.module.file_scan.ui;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.garteto.ali_ocr_advanced.Pic2WordHelper;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.dialog.ExportDialog;
import com.garteto.scanner.module.file_scan.viewmodel.ScanCompleteViewModel;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.bean.WordBean;
import com.garteto.wm_common.constants.IntentCode;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.P2WChoiceDialog;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.helper.RecognizeService;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialogHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.utils.FileHelper;
import com.garteto.wm_common.utils.HandleResponseCode;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.TxtHelper;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.bean.User;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiImageDetailActivity extends AppCompatActivity {

	private static final String TAG = MultiImageDetailActivity.class.getSimpleName();

	/**
	 * Request code for the crop screen; onActivityResult reacts only to this code when it comes
	 * with the recrop-from-history result.
	 */
	private static final int REQUEST_CROP_FROM_DETAIL = 1000;

	private ImageView ivTarget;

	/**
	 * Cached recognized text. Empty means a Word or TXT export must run recognition first;
	 * textTypography appends to it rather than replacing it.
	 */
	private String theTextStr = "";

	private CompositeDisposable disposable = new CompositeDisposable();

	private Pic2WordHelper pic2WordHelper;
	/**
	 * Maps a layout choice position from P2WChoiceDialog to a file id, so repeated conversions
	 * with the same choice reuse one id until a recrop clears the map.
	 */
	Map<Integer, String> fileIdMap = new HashMap<>();
	/**
	 * Image path recorded by insertDB; it starts as the displayed image path and is emptied after
	 * a recrop.
	 */
	String wordBeanImagePath;
	// pdf名字
	String pdfName = "新文档" + ViewFindUtils.getTimeStr();

	private WordBean wordBean;
	private LoadingDialog aliOcrDialog, processingDialog, waitDialog;
	File filesDir = WMCommon.getApp().getFilesDir();
	/**
	 * Destination for compressed copies; the OCR-result click replaces it with a newly timestamped
	 * file each time.
	 */
	File tempShowFile = new File(filesDir, "TMP_NORMAL_" + System.currentTimeMillis() + ".jpg");
	private ScanCompleteViewModel scanCompleteViewModel;

	/**
	 * Required image path, assigned from the "bitmapFile" extra by the generated injector.
	 */
	@Autowired(name = "bitmapFile")
	String bitmapFilePath;
	private P2WChoiceDialog p2WChoiceDialog;

	ExportDialog exportDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the check below, because this call is what assigns bitmapFilePath.
		ARouter.getInstance().inject(this);
		setContentView(R.layout.activity_multi_image_detail);
		// Covers both a missing extra (null) and an empty string.
		if (StringUtils.isEmpty(bitmapFilePath)) {
			Log.e(TAG, "error params");
			finish();
			return;
		}
		// initView registers listeners that use scanCompleteViewModel, which is assigned only in
		// initData; this works because no click can be delivered before onCreate returns.
		initView();
		initData();
	}

	private void initView() {
		ivTarget = findViewById(R.id.iv_target);
		boolean unlocked = VipUtils.isCanUseVip();
		findViewById(R.id.iv_vip_mini).setVisibility(unlocked ? View.GONE : View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(v -> finish());
		findViewById(R.id.tv_export).setOnClickListener(v -> showExportDialog());
		findViewById(R.id.ll_edit).setOnClickListener(v -> {
			// Opens the crop screen on the same file and names that file as the crop target, so a
			// recrop overwrites the shown image in place; the result comes back through
			// onActivityResult.
			ARouter.getInstance().build("/crop/common/")
					.withString("bitmapFile", getSourceBitmapPath())
					.withBoolean("fromHistory", true)
					.withString("target_crop_file_path", bitmapFilePath)
					.navigation(this, REQUEST_CROP_FROM_DETAIL);
		});
		findViewById(R.id.ll_tool_pdf).setOnClickListener(v -> {
			// Each click creates and observes a new LiveData; the view model builds a PDF named
			// pdfName from this single image.
			LiveData<String> stringLiveData = scanCompleteViewModel.createPdf(bitmapFilePath, pdfName);
			stringLiveData.observe(MultiImageDetailActivity.this, pdfPath -> {
				// Null or empty means PDF creation failed.
				if (StringUtils.isEmpty(pdfPath)) {
					ToastUtils.showShort("预览失败");
					return;
				}
				ARouter.getInstance().build("/pdf_preview/main/")
						.withString("pdfPath", pdfPath)
						.withString("title", pdfName)
						.withString("bitmapFile", bitmapFilePath)
						.navigation();
			});
		});
		findViewById(R.id.ll_tool_discern).setOnClickListener(v -> {
			showProcessingDialog();
			// A fresh file name per click keeps this compression from writing into a file an
			// earlier run produced.
			tempShowFile = new File(filesDir, "TMP_NORMAL_" + System.currentTimeMillis() + ".jpg");
			LiveData<String> liveData = scanCompleteViewModel.compressImageFile(getSourceBitmapPath(), tempShowFile, 70);
			liveData.observe(MultiImageDetailActivity.this, compressImagePath -> {
				dismissProcessingDialog();
				// Passes tempShowFile's path, the destination handed to compressImageFile above,
				// rather than the emitted value.
				ARouter.getInstance().build("/word/ocr/result/")
						.withBoolean("multi_item_preview", true)
						.withString("lang_type", "CHN_ENG")
						.withString("bitmapFile", tempShowFile.getAbsolutePath())
						.navigation();
			});
		});
	}

	private void initData() {
		// Built with the application-scoped factory; the listeners set up in initView depend on
		// it.
		scanCompleteViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(ScanCompleteViewModel.class);
		showProcessingDialog();
		// Only the dismissal of the processing dialog waits for this compression; the image
		// display below does not.
		LiveData<String> liveData = scanCompleteViewModel.compressImageFile(getSourceBitmapPath(), tempShowFile, 70);
		liveData.observe(this, compressImagePath -> dismissProcessingDialog());
		loadImage();
		wordBeanImagePath = bitmapFilePath;
	}

	private void loadImage() {
		// Both caches are skipped because a recrop rewrites the same path, and a cached bitmap
		// would show the image as it was before the crop.
		Glide.with(this)
				.load(bitmapFilePath)
				.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
				.into(ivTarget);
	}

	final void dismissProcessingDialog() {
		try {
			// Does nothing when the dialog was never created or is hidden, and only logs errors
			// from dismissing.
			if (processingDialog != null && processingDialog.isShowing()) {
				processingDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showProcessingDialog() {
		// Created once and reused for every processing step.
		if (processingDialog == null) {
			processingDialog = new LoadingDialog(this, "处理中...");
		}
		processingDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CROP_FROM_DETAIL) {
			// Other results, such as a cancelled crop, leave all cached state as it was.
			if (resultCode == IntentCode.RESULT_CODE_RECROP_FROM_HISTORY) {
				// The image content changed, so everything derived from the old image is dropped:
				// file ids, the recorded image path, the recognized text and the helper's word
				// map.
				fileIdMap.clear();
				wordBeanImagePath = "";
				theTextStr = "";
				if (pic2WordHelper != null) {
					pic2WordHelper.getWordBeanMapBean().wordBeanMap.clear();
				}
				scanCompleteViewModel.compressImageFile(getSourceBitmapPath(), tempShowFile, 70);
				loadImage();
				clearRecognition();
			}
		}
	}

	private void showAliOcrDialog(String from, String tips) {
		// Each call builds a new dialog; dismissing it clears every subscription held in
		// disposable.
		aliOcrDialog = new LoadingDialog(this, from, tips);
		aliOcrDialog.setCanceledOnTouchOutside(false);
		aliOcrDialog.show();
		aliOcrDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (disposable != null) disposable.clear();
			}
		});
	}

	private void dismissAliOcrDialog() {
		try {
			if (aliOcrDialog != null && aliOcrDialog.isShowing()) {
				aliOcrDialog.dismiss();
			}
		} catch (Exception e) {

		} finally {
			// Always dropped so that the next show builds a new dialog.
			aliOcrDialog = null;
		}
	}

	private void clearRecognition() {
		// Finds every database record whose file path is this image and nulls its stored text, so
		// old recognition results are not kept for the recropped image.
		WhereCondition wc = UserDao.Properties.FilePath.eq(bitmapFilePath);
		List<User> file = DbOperator.getInstance().getUserQueryBuilder().where(wc).build().list();
		if (file == null) return;
		for (User user : file) {
			user.setTextStr(null);
			DbOperator.getInstance().updateUser(user);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (p2WChoiceDialog != null && p2WChoiceDialog.isShowing()) {
			p2WChoiceDialog.dismiss();
			p2WChoiceDialog = null;
		}
	}

	private void scan(final boolean isWord) {
		// Sends the current image to text recognition. onResult formats the response and exports
		// it as Word or TXT, and both callbacks close the wait dialog the caller opened.
		RecognizeService.recGeneralBasic(MultiImageDetailActivity.this, bitmapFilePath,
				new RecognizeService.ServiceListener() {
					@Override
					public void onResult(String result) {
						dismissWaitDialog();
						String sourceResult;
						sourceResult = textTypography(result);
						// Null means textTypography has already shown an error toast.
						if (sourceResult == null) return;
						if (isWord) {
							exportWord(sourceResult);
						} else {
							exportTxt(sourceResult);
						}
					}
					@Override
					public void onError(String message) {
						ToastUtils.showShort("识别失败，请重试");
						dismissWaitDialog();
					}
				});

	}

	// text文字排版
	private String textTypography(String str) {
		// A response without any brace is treated as an error code, and HandleResponseCode turns
		// it into a message.
		if (!str.contains("{")) {
			ToastUtils.showShort(HandleResponseCode.onHandle(str));
			return null;
		} else {
			JSONArray array = null;
			try {
				JSONObject jsonObject = new JSONObject(str);
				array = jsonObject.getJSONArray("words_result");

				int str_total_count = 0;
				String str_result;
				// The first pass totals the characters of every line's words so that the average
				// length can be found.
				for (int i = 0; i < array.length(); i++) {
					str_result = array.getJSONObject(i).getString("words");
					str_total_count += str_result.length();
				}
				int str_avg_count;
				if (array.length() > 0) {
					// Integer average. Example: lines "Title" (5), "A much longer line" (18) and
					// "End" (3) total 26, so the average is 8. "Title" and "End" are shorter and
					// get a blank line after them, while the long line is joined directly, giving
					// "Title\n\nA much longer lineEnd\n\n".
					str_avg_count = str_total_count / array.length();
					for (int k = 0; k < array.length(); k++) {
						if (array.length() > 0) {
							if (array.getJSONObject(k).getString("words").length() < str_avg_count) {
								theTextStr += array.getJSONObject(k).getString("words") + "\n\n";
							} else {
								theTextStr += array.getJSONObject(k).getString("words");
							}
						}
					}
				}
				// An empty words_result array, or only empty words, shows the fallback message and
				// caches nothing. A JSONException clears theTextStr.
				if (theTextStr.length() == 0) {
					ToastUtils.showShort("无法识别图片中的文字，请重试。");
					return null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				theTextStr = "";
				ToastUtils.showShort("识别失败，请重试");
				return null;
			}
		}
		// The result also stays in theTextStr, so later exports skip recognition.
		return theTextStr;
	}

	private void dismissWaitDialog() {
		try {
			if (waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showWaitDialog() {
		if (waitDialog == null) {
			waitDialog = new LoadingDialog(this, "正在识别文字...");
		}
		waitDialog.show();
	}

	private void exportTxt(String txtStr) {
		// Empty text shows a toast instead of writing a file; TxtHelper does the saving.
		if (!TextUtils.isEmpty(txtStr)) {
			TxtHelper txtHelper = new TxtHelper(this);
			txtHelper.save(txtStr);
		} else {
			Toast.makeText(this, "识别文字为空，无法导出TXT。", Toast.LENGTH_SHORT).show();
		}
	}

	private void exportWord(String wordStr) {
		// Same rule as the TXT export, with FileHelper writing the Word file.
		if (!TextUtils.isEmpty(wordStr)) {
			FileHelper fileHelper = new FileHelper(this);
			fileHelper.save(wordStr);
		} else {
			Toast.makeText(this, "识别文字为空，无法导出Word。", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Single source for the image path used by crop, compression and conversion.
	 */
	private String getSourceBitmapPath() {
		return bitmapFilePath;
	}

	private void showExportDialog() {
		// Built once; its listener reads fields when clicked, so later changes to theTextStr or
		// fileIdMap are seen.
		if (exportDialog == null) {
			exportDialog = new ExportDialog(this, new ExportDialog.OnClickCustomDialogListener() {
				@Override
				public void onWordClick() {
					// Without VIP, records which export led to the purchase in source_pay and
					// opens the VIP page instead.
					if (!VipUtils.isCanUseVip()) {
						PaySourceConstants.source_pay = "wdxq_wc_ex_w";
						toVipPage();
						return;
					}
					// Uses the cached text when present; otherwise it shows the wait dialog and
					// runs recognition first.
					if (TextUtils.isEmpty(theTextStr)) {
						showWaitDialog();
						scan(true);
					} else {
						exportWord(theTextStr);
					}
				}

				@Override
				public void onTextClick() {
					if (!VipUtils.isCanUseVip()) {
						PaySourceConstants.source_pay = "wdxq_wc_ex_t";
						toVipPage();
						return;
					}
					if (TextUtils.isEmpty(theTextStr)) {
						showWaitDialog();
						scan(false);
					} else {
						exportTxt(theTextStr);
					}
				}

				@Override
				public void onJpgClick() {
					// Sets the shared clickShare flag before showing the image share sheet.
					ShareHelper.clickShare = true;
					BottomShareDialogHelper.showDialogWithShareImage(MultiImageDetailActivity.this, bitmapFilePath);
				}

				@Override
				public void onPdfClick() {
					if (VipUtils.isCanUseVip()) {
						sharePdf(bitmapFilePath);
					} else {
						PaySourceConstants.source_pay = "wdxq_wc_ex_p";
						toVipPage();
					}
				}

				@Override
				public void onOriginalStyleWordClick() {
					// Created lazily. Its callback records the converted document in the database
					// and then posts the saved-document toast to the UI thread.
					if (pic2WordHelper == null) {
						pic2WordHelper = new Pic2WordHelper(MultiImageDetailActivity.this, "wjsm_p2w");
						pic2WordHelper.setCallback((wordBean, position) -> {
							insertDB(wordBean, getSourceBitmapPath(), position);
							runOnUiThread(() -> {
								ToastUtil.show("Word文档已保存，请到我的文档界面查看");
							});
						});
					}
					if (p2WChoiceDialog == null) {
						p2WChoiceDialog = new P2WChoiceDialog(MultiImageDetailActivity.this, position -> {
							// The first conversion for a position gets a new id, and later ones
							// reuse it until a recrop clears the map.
							if (!fileIdMap.containsKey(position)) {
								fileIdMap.put(position, IdGenerator.getFileId());
							}
							pic2WordHelper.pic2Word(getSourceBitmapPath(), fileIdMap.get(position)
									, pdfName, position);
						});
					}
					// Keeps show from being called on a dialog that is already showing.
					if (!p2WChoiceDialog.isShowing()) {
						p2WChoiceDialog.show();
					}
				}
			});
		}
		exportDialog.show();
		// The size is refreshed on every show because a recrop may have changed the file.
		exportDialog.setDisplayImageAndPdfSize(com.garteto.wm_common.utils.FileUtils.getFileSize(new File(bitmapFilePath)));
	}

	private void gotoWordPreviewAct(WordBean wordBean,
									String word_file_name, String word_preview_failure) {
		// Each optional extra is added only when present; word_preview_failure is added even when
		// it is empty.
		Postcard postcard = ARouter.getInstance().build("/word/preview/main/");
		postcard.withString("imagePath", getSourceBitmapPath());
		if (wordBean != null) {
			postcard.withParcelable("word_bean", wordBean);
		}
		if (!TextUtils.isEmpty(word_file_name)) {
			postcard.withString("word_file_name", word_file_name);
		}
		if (word_preview_failure != null) {
			postcard.withString("word_preview_failure", word_preview_failure);
		}
		postcard.navigation();
	}

	/**
	 * Writes two records for a converted document. The first carries the position's file id; the
	 * second gets a fresh id from IdGenerator, also carries that file id, and stores the
	 * serialized WordBean.
	 */
	private void insertDB(WordBean wordBean, String bitmapPath, int position) {
		if (TextUtils.isEmpty(bitmapPath)) return;
		// The local copy leaves the field empty, so every conversion after a recrop copies the
		// image again.
		String wordBeanImagePath = this.wordBeanImagePath;
		// Empty after a crop reset; the current image is then copied to a new timestamped file
		// under "mirolix" on external storage.
		if (TextUtils.isEmpty(wordBeanImagePath)) {
			wordBeanImagePath = Environment.getExternalStorageDirectory() + File.separator + "mirolix" + File.separator
					+ ViewFindUtils.getTimeStr()
					+ ".jpg";
			ViewFindUtils.copyFile(bitmapPath, wordBeanImagePath);
		}
		// One timestamp is shared by both records' time values and names.
		long systemTime = System.currentTimeMillis();

		String time = systemTime + "";
		String name = "图片转word" + ViewFindUtils.getTimeStr(systemTime);
		// Null when the user is logged out.
		String uploadUserId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
		User user = new User(null, name, uploadUserId, fileIdMap.get(position),
				null, 1, -1, time);
		user.setFilePath(wordBeanImagePath);
		DbOperator.getInstance().insertUser(user);

		user = new User(
				"图片转word" + ViewFindUtils.getTimeStr(systemTime),
				uploadUserId,
				IdGenerator.getFileId(),
				fileIdMap.get(position),
				0,
				30,
				-1,
				wordBeanImagePath,
				"",
				time);
		// Replaces the name passed to the constructor with the image file's name.
		user.setName(FileUtils.getFileName(wordBeanImagePath));
		try {
			// A serialization error is swallowed and leaves extend2 unset; the record is inserted
			// anyway.
			user.setExtend2(new Gson().toJson(wordBean));
		} catch (Exception e) {
		}

		DbOperator.getInstance().insertUser(user);
	}

	/**
	 * 分享pdf
	 *
	 * @param imagePath 图片的路径
	 */
	private void sharePdf(final String imagePath) {
		try {
			// Deletes any PDF with the same name so the export produces a new file; failures are
			// only logged.
			String fileDir = PdfUtils.ADDRESS + File.separator + pdfName + ".pdf";
			File file = new File(fileDir);
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		LiveData<String> stringLiveData = scanCompleteViewModel.createPdf(imagePath, pdfName);
		stringLiveData.observe(this, new Observer<String>() {
			@Override
			public void onChanged(String pdfPath) {
				// A null path means creation failed; otherwise the PDF is handed to a share
				// intent.
				if (pdfPath != null) {
					ViewFindUtils.getPdfFileIntent(MultiImageDetailActivity.this, pdfPath, "导出图片PDF");
				} else {
					ToastUtils.showShort("导出失败");
				}
			}
		});
	}

	/**
	 * Callers set source_pay before routing here.
	 */
	private void toVipPage() {
		ARouter.getInstance().build("/vip/main/").navigation();
	}
}
