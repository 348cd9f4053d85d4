/*
 * Shows a photo and its translation, and lets the user switch languages, copy, export, save or
 * rate the result. onCreate upgrades the database, fills the routed fields and builds the UI. It
 * then looks up a stored record on an io thread, settles which languages are shown on the main
 * thread, and passes the result to invokeTranslationOrDirectShow. That method either shows a
 * stored TranslateInfo as it is or starts a fresh OCR translation request. The translateInfo,
 * boolTranslating and boolInsertDB fields are shared by every action and control which of them may
 * run. Paid actions pass through checkWhetherNormalUse, which runs them at once, offers a reward
 * ad first, or opens the VIP page.
 */
package com.garteto.scanner.module.translation;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.baidu.translate.ocr.entity.OcrResult;
import com.blankj.utilcode.util.FileUtils;
import com.bytedance.applog.AppLog;
import com.google.gson.Gson;
import com.garteto.scanner.module.translation.bean.TranslateInfo;
import com.garteto.scanner.module.translation.databinding.ActivityPhotoTranslationPreviewBinding;
import com.garteto.scanner.module.translation.dialog.ResultBottomSheetDialog;
import com.garteto.scanner.module.translation.util.PhotoTranslationUtil;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.LanguageTypePopupWindow;
import com.garteto.wm_common.dialog.SimpleTipDialog;
import com.garteto.wm_common.dialog.SingleShareDialog;
import com.garteto.wm_common.dialog.VipAndRewardV2Dialog;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.func_unsatis_feedback.FuncUnsatisHelper;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialogHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.utils.CopyUtils;
import com.garteto.wm_common.utils.FileHelper;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.RewardPointUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.TxtHelper;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.bean.User;
import com.obmeren.lib_base.log.L;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 拍照翻译界面
 */
public class PhotoTranslationPreviewActivity extends AppCompatActivity implements View.OnClickListener {

	private static final String TAG = PhotoTranslationPreviewActivity.class.getSimpleName();

	private ActivityPhotoTranslationPreviewBinding binding;
	private LanguageTypePopupWindow popupWindowLanguageType;
	private SingleShareDialog singleShareDialog;

	// Router
	String strImagePath;
	/**
	 * Path of an already translated image. Sharing and feedback use it when it is non-empty. Each
	 * new translation clears it, so after that the translated bitmap has to be saved again before
	 * use.
	 */
	String strTranslatePath;
	String strFileParentName;
	String strLangType;
	String parentDirId;
	String fileId;

	// RxJava
	private Disposable disposable;

	// Language
	private String strSrcLang = "中文";
	/**
	 * These defaults are display names that initData and initUI overwrite from the routed type,
	 * the saved choice or a stored record.
	 */
	private String strDstLang = "英文";

	// Flag
	private boolean boolTranslating;
	/**
	 * True when the current result still needs saving. It is false once a stored result is shown
	 * directly, so invokeDone does not insert it a second time.
	 */
	private boolean boolInsertDB;
	/**
	 * Tells the shared language popup which side a selection changes. onClick sets it just before
	 * the popup is shown.
	 */
	private boolean boolSelectDstLang;
	/**
	 * Starts from the stored preference. Any banner button turns it off for this screen.
	 */
	private boolean boolShowSatisfactionUI;

	// Data
	private OcrResult ocrResult;
	/**
	 * Current translation result, either parsed from a stored record or handed back by the preview
	 * view. While it is null, copy and export refuse to run.
	 */
	private TranslateInfo translateInfo;

	/**
	 * 初始化操作
	 */
	private void initData() {
		TrackHelper.track("translate_preview_activity_show");
		// Must come before the reads below, because this call fills strLangType and the other
		// routed fields through the generated injector.
		ARouter.getInstance().inject(this);
		boolInsertDB = true;
		strSrcLang = PhotoTranslationUtil.getShowLanguageText(strLangType, false);
		// The target language is the last one the user chose, defaulting to 英文 when nothing is
		// saved.
		strDstLang = (String) Preferences.getSharedPreference().getValue("selectLanguage", "英文");
	}

	/**
	 * 数据库相关
	 */
	private void initDataBase() {
		DbOperator.getInstance().upgradeDatabase();
	}

	/**
	 * 控件监听事件
	 */
	private void initListener() {
		binding.ivTopBack.setOnClickListener(this);
		binding.tvTopSrcLang.setOnClickListener(this);
		binding.ivTopChange.setOnClickListener(this);
		binding.tvTopDstLang.setOnClickListener(this);
		binding.tvTopDone.setOnClickListener(this);
		binding.llBannerSatisfaction.tvSatisYes.setOnClickListener(this);
		binding.llBannerSatisfaction.tvSatisNo.setOnClickListener(this);
		binding.llBannerSatisfaction.ivCloseFrame.setOnClickListener(this);
		binding.tvTipSwitchImage.setOnClickListener(this);
		binding.layoutBottomCopy.setOnClickListener(this);
		binding.layoutBottomExport.setOnClickListener(this);
	}

	/**
	 * 控件初始化
	 */
	private void initUI() {

		// 语言popWindow
		List<String> listData = Arrays.asList("中文", "英文", "日语", "韩语", "葡萄牙语", "法语", "德语", "意大利语", "西班牙语", "俄语");
		// A single popup serves both sides. Picking a target language also saves it as the
		// preference, while a source choice is not saved. Either choice reloads the image and
		// translates again.
		popupWindowLanguageType = LanguageTypePopupWindow.init(PhotoTranslationPreviewActivity.this)
				.setData(listData)
				.setListener((value, position) -> {
					if (boolSelectDstLang) {
						strDstLang = value;
						binding.tvTopDstLang.setText(value);
						Preferences.getSharedPreference().putValue("selectLanguage", strDstLang);
					} else {
						strSrcLang = value;
						binding.tvTopSrcLang.setText(value);
					}
					// Passing null as the translated path drops the old translated image, so only
					// the original gets translated again.
					binding.layoutTranslatePreview.setImageFilesPath(strImagePath, null);
					invokeTranslationOrDirectShow(binding.layoutTranslatePreview.getBitmapOrigin(), null);
				});

		binding.llBannerSatisfaction.tvSatisInfo.setText(getString(R.string.common_satisfaction_translate_info));
		boolShowSatisfactionUI = (boolean) SharedPreferencesUtils.get(this, "type_photo_translation", true);
		// The banner stays hidden until a result exists. invokeTranslationOrDirectShow or the
		// view's callback shows it.
		binding.layoutBannerSatisfaction.setVisibility(View.GONE);

		singleShareDialog = new SingleShareDialog(this, onClickCustomDialogListener);

		// 读取本地数据库补充数据
		disposable = Single.create((SingleOnSubscribe<Boolean>) emitter -> {
			// A stored record is looked up only when the translated path, folder id and file id
			// are all non-empty.
			boolean whetherCheck = !TextUtils.isEmpty(strTranslatePath) && !TextUtils.isEmpty(parentDirId) && !TextUtils.isEmpty(fileId);
			emitter.onSuccess(whetherCheck);
		})
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.map(whetherCheck -> {
					if (whetherCheck) {
						// look up the stored record by parentDirId and fileId
						List<User> list = DbOperator.getInstance().getUserQueryBuilder()
								.where(UserDao.Properties.ParentDirId.eq(parentDirId),
										UserDao.Properties.FileId.eq(fileId))
								.list();
						if (list.size() > 0) {
							// find the data from database, save to memory
							User user = list.get(0);
							strImagePath = user.getFilePath();

							// get translateInfo from database
							try {
								Gson gson = new Gson();
								// extend1 holds the TranslateInfo JSON that invokeDone writes. If
								// parsing fails, translateInfo stays null and a fresh translation
								// runs instead.
								translateInfo = gson.fromJson(user.getExtend1(), TranslateInfo.class);
							} catch (Exception ignored) {
							}
						}
					}
					// True only when the lookup ran, an image path exists and a stored result
					// parsed. For example, a routed file id with no matching row keeps the routed
					// path, but translateInfo stays null, so this gives false.
					return whetherCheck && !TextUtils.isEmpty(strImagePath) && translateInfo != null;
				})
				.observeOn(AndroidSchedulers.mainThread())
				.map(directlyShow -> {
					// Language codes from a stored result replace the displayed names. The boolean
					// argument is false for the source language and true for the target.
					if (directlyShow && translateInfo != null && !TextUtils.isEmpty(translateInfo.strFromLang) && !TextUtils.isEmpty(translateInfo.strToLang)) {
						strSrcLang = PhotoTranslationUtil.getShowLanguageText(translateInfo.strFromLang, false);
						strDstLang = PhotoTranslationUtil.getShowLanguageText(translateInfo.strToLang, true);
					}
					// A name outside the supported list falls back to 中文 for the source or 英文 for
					// the target, with a tip shown each time.
					if (!PhotoTranslationUtil.boolCurrentLanguageInSupportList(strSrcLang)) {
						SimpleTipDialog.showTip(PhotoTranslationPreviewActivity.this, "源语言设置恢复为中文");
						strSrcLang = "中文";
					}
					binding.tvTopSrcLang.setText(strSrcLang);
					if (!PhotoTranslationUtil.boolCurrentLanguageInSupportList(strDstLang)) {
						SimpleTipDialog.showTip(PhotoTranslationPreviewActivity.this, "目标语言设置恢复为英文");
						strDstLang = "英文";
					}
					binding.tvTopDstLang.setText(strDstLang);
					return directlyShow;
				})
				.subscribe(directlyShow -> {
					// If no image path came from the route or the database, the default save
					// file's path is used.
					if (!directlyShow && TextUtils.isEmpty(strImagePath)) {
						strImagePath = FilePathUtil.getSaveFile(PhotoTranslationPreviewActivity.this).getAbsolutePath();
					}
					binding.layoutTranslatePreview.setImageFilesPath(strImagePath, strTranslatePath);
					// translateInfo here is either the stored result, which is shown directly, or
					// null, which starts a request.
					invokeTranslationOrDirectShow(binding.layoutTranslatePreview.getBitmapOrigin(), translateInfo);
				}, error -> {
					// Any exception thrown inside the chain, including the database query, ends
					// here and only shows a tip.
					SimpleTipDialog.showTip(PhotoTranslationPreviewActivity.this, "图片不存在或已损坏!");
				});
	}

	/**
	 * 使用结果
	 */
	private void invokeCopy() {
		// Copying is refused while a request is running, because its result is not yet set.
		if (boolTranslating) {
			ToastUtils.showShort("正在翻译中, 请稍后...");
			return;
		}
		if (translateInfo == null) {
			ToastUtils.showShort("未识别到任何内容，无法复制!");
			return;
		}
		try {
			// The text is built from translateInfo by the preview view. An exception there is
			// caught below and shown as an unknown error.
			String strTranslationResult = binding.layoutTranslatePreview.getTranslateText(translateInfo);
			if (TextUtils.isEmpty(strTranslationResult)) {
				SimpleTipDialog.showTip(PhotoTranslationPreviewActivity.this, "复制内容为空，复制失败!");
			} else {
				CopyUtils.copy(PhotoTranslationPreviewActivity.this, strTranslationResult);
				SimpleTipDialog.showTip(PhotoTranslationPreviewActivity.this, getString(R.string.t_note_copy_to_clip));
			}
		} catch (Exception e) {
			SimpleTipDialog.showTip(PhotoTranslationPreviewActivity.this, "未知错误，复制失败，请稍后重试!");
		}
	}

	/**
	 * 完成
	 */
	private void invokeDone() {
		if (boolTranslating) {
			ToastUtils.showShort("正在翻译中, 请稍后...");
			return;
		}
		// When the result came from the database, or no translated bitmap exists, nothing is saved
		// and the activity simply closes.
		if (!boolInsertDB || binding.layoutTranslatePreview.getBitmapTranslate() == null) {
			finish();
			return;
		}
		disposable = Single.create((SingleOnSubscribe<List<String>>) emitter -> {
					List<String> list = new ArrayList<>();
					// Both copies share one time stamp. For example, a getTimeStr() of T gives
					// /mirolix/T_1.jpg for the original and /mirolix/T_2.jpg for the translation.
					String strPattern = Environment.getExternalStorageDirectory() + "/mirolix/" + ViewFindUtils.getTimeStr() + "_%d.jpg";
					// Index 0 holds the copied original and index 1 the saved translation. The map
					// step below reads both by these positions.
					list.add(ViewFindUtils.copyFileSync(strImagePath, String.format(Locale.getDefault(), strPattern, 1)));
					list.add(ViewFindUtils.saveBitmapSync(binding.layoutTranslatePreview.getBitmapTranslate(), String.format(Locale.getDefault(), strPattern, 2)));
					emitter.onSuccess(list);
				})
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.doOnSubscribe(disposable -> binding.layoutProgressBar.setVisibility(View.VISIBLE))
				.map(list -> {
					boolean boolSuccess = false;
					// Both paths must be non-empty. If either save returned nothing, the database
					// insert is skipped and the result is false.
					if (list != null && list.size() == 2 && !TextUtils.isEmpty(list.get(0)) && !TextUtils.isEmpty(list.get(1))) {
						try {
							// One timestamp is used for both rows, serving as their update time
							// and as the time part of their names.
							long ts = System.currentTimeMillis();
							String strUpdateTime = String.valueOf(ts);

							String strHomeMemoFileLocalName = "拍照翻译".concat(ViewFindUtils.getTimeStr(ts));
							String strUid = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
							String strHomeMemoFileId = IdGenerator.getFileId();
							// Folder row that points at the copied original. Its generated id is
							// passed into the page row below.
							User homeMemoFile = new User(null, strHomeMemoFileLocalName, strUid, strHomeMemoFileId, null, 1, -1, strUpdateTime);
							homeMemoFile.setFilePath(list.get(0));
							DbOperator.getInstance().insertUser(homeMemoFile);

							String strHomeMemoPageLocalName = "拍照翻译".concat(ViewFindUtils.getTimeStr(ts));
							String strHomeMemoPageId = IdGenerator.getFileId();
							String strOriginImagePath = list.get(0);
							String strTranslateImagePath = list.get(1);
							String extend1 = new Gson().toJson(translateInfo, TranslateInfo.class);
							// Page row built with the folder's id and the original image path. It
							// stores the translated image as extra data and the TranslateInfo JSON
							// in extend1, which initUI later parses back.
							User homeMemoPage = new User(strHomeMemoPageLocalName, strUid, strHomeMemoPageId, strHomeMemoFileId, 0, 4, -1, strOriginImagePath, "", strUpdateTime);
							homeMemoPage.setExtraData(strTranslateImagePath);
							homeMemoPage.setExtend1(extend1);
							homeMemoPage.setName(FileUtils.getFileName(list.get(0)));
							DbOperator.getInstance().insertUser(homeMemoPage);
							boolSuccess = true;
						} catch (Exception ignore) {
						}
					}
					// Any exception during the inserts leaves this false, so the toast and
					// RESULT_OK are skipped.
					return boolSuccess;
				})
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(this::finish)
				.subscribe(result -> {
					L.d(TAG, "复制、保存操作、插入数据，结果:".concat(result ? "成功" : "失败"));
					if (result) {
						ToastUtils.showShort("图片已保存，请到我的文档界面查看。");
						// RESULT_OK is set only after a successful insert. doFinally closes the
						// activity whether the save succeeded or failed.
						setResult(RESULT_OK);
					}
				}, error -> L.e(TAG, error.getMessage()));
	}

	/**
	 * 结果导出
	 */
	private void invokeExport() {
		if (boolTranslating) {
			ToastUtils.showShort("正在翻译中, 请稍后...");
			return;
		}
		if (translateInfo == null) {
			ToastUtils.showShort("未识别到任何内容，无法复制!");
			return;
		}
		// Share options open only after both guards pass. Each option in
		// onClickCustomDialogListener rebuilds the text from translateInfo.
		if (singleShareDialog != null && !singleShareDialog.isShowing()) {
			singleShareDialog.show();
		}
	}

	/**
	 * 请求远程翻译或直接显示结果
	 *
	 * @param bitmap   原图
	 * @param mInfo    翻译的结果
	 */
	private void invokeTranslationOrDirectShow(Bitmap bitmap, TranslateInfo mInfo) {
		L.d(TAG, "invokeTranslationOrDirectShow");
		// A missing bitmap means the image could not be loaded, so no request is made.
		if (bitmap == null) {
			Toast.makeText(PhotoTranslationPreviewActivity.this, "图片不存在或已损坏!", Toast.LENGTH_SHORT).show();
			return;
		}
		// A non-null argument is a stored result. The view is marked done with no request, and
		// boolInsertDB is set false so invokeDone will not save a duplicate.
		if (mInfo != null) {
			binding.layoutTranslatePreview.setTranslateStatusDone();
			binding.tvTipSwitchImage.setVisibility(View.VISIBLE);
			boolTranslating = false;
			boolInsertDB = false;
			binding.layoutBannerSatisfaction.setVisibility(boolShowSatisfactionUI ? View.VISIBLE : View.GONE);
			return;
		}
		// The OCR translation call runs synchronously on an io thread, and its OcrResult is
		// handled on the main thread.
		disposable = Single.create((SingleOnSubscribe<OcrResult>) emitter -> emitter.onSuccess(
						PhotoTranslationUtil.getPhotoTranslationResultSync(strSrcLang, strDstLang, bitmap)))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					// State is reset before the request starts. The old translated path and result
					// are dropped so that copy, export and feedback cannot use stale data during
					// the wait.
					strTranslatePath = null;
					translateInfo = null;
					binding.layoutTranslatePreview.showOriginImage();
					binding.tvTipSwitchImage.setVisibility(View.GONE);
					boolTranslating = true;
					boolInsertDB = true;
				})
				.doFinally(() -> boolTranslating = false)
				.subscribe(OcrResult -> {
					// A null result and a non-zero error code both stop the scan animation and
					// count as failures. In either case translateInfo stays null.
					if (OcrResult == null) {
						binding.layoutTranslatePreview.stopScanAnimationWhenException();
						SimpleTipDialog.showTip(PhotoTranslationPreviewActivity.this, "服务异常，操作失败, 请稍后重试!");
						TrackHelper.track("translate_preview_translate_failure");
						return;
					}
					if (OcrResult.getError() != 0) {
						binding.layoutTranslatePreview.stopScanAnimationWhenException();
						SimpleTipDialog.showTip(PhotoTranslationPreviewActivity.this, PhotoTranslationUtil.getErrorMessage(OcrResult.getError()));
						TrackHelper.track("translate_preview_translate_failure");
						return;
					}
					ocrResult = OcrResult;
					// The view parses the OCR result and calls back with a TranslateInfo. Only at
					// that point does translateInfo become set and the tip and banner appear.
					binding.layoutTranslatePreview.setOcrResult(ocrResult, (translateInfo) -> {
						if (translateInfo != null) {
							TrackHelper.track("translate_preview_src_lang", translateInfo.strFromLang);
							TrackHelper.track("translate_preview_dst_lang", translateInfo.strToLang);
							try {
								String strParse = binding.layoutTranslatePreview.getTranslateText(translateInfo);
								// For example, a translation text of 12 characters is tracked as
								// "12", and an empty or null text as "0".
								int lenParse = TextUtils.isEmpty(strParse) ? 0 : strParse.length();
								TrackHelper.track("translate_preview_word_num", String.valueOf(lenParse));
							} catch (Exception ignored) {
							}
						}
						boolInsertDB = true;
						this.translateInfo = translateInfo;
						binding.tvTipSwitchImage.setVisibility(View.VISIBLE);
						binding.layoutBannerSatisfaction.setVisibility(boolShowSatisfactionUI ? View.VISIBLE : View.GONE);
					});
					TrackHelper.track("translate_preview_translate_success");
					// Users without VIP have the h_translate counter raised by one, so a stored 3
					// becomes 4. VIP users have their usable count reduced instead.
					if (!VipUtils.isCanUseVip()) {
						Preferences.getSharedPreference().putValue("h_translate", (int) Preferences.getSharedPreference().getValue("h_translate", 0) + 1);
					} else {
						VipUtils.subUsableNum();
					}
					ConsumeBuyCountHelper.whetherConsumeBuyCount("PHOTO_TRANSLATION");
				}, error -> {
					binding.layoutTranslatePreview.stopScanAnimationWhenException();
					SimpleTipDialog.showTip(PhotoTranslationPreviewActivity.this, "未知错误，操作失败，请稍后重试");
					TrackHelper.track("translate_preview_translate_failure");
				});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_top_back) {
			finish();
		} else if (id == R.id.tv_top_src_lang) {
			TrackHelper.track("translate_preview_click_src_lang");
			if (boolTranslating) {
				ToastUtils.showShort("正在翻译中, 请稍后...");
				return;
			}
			// Opening the popup is gated. If the user cannot use the feature and no reward path
			// applies, the VIP page opens instead.
			checkWhetherNormalUse(() -> {
				boolSelectDstLang = false;
				if (popupWindowLanguageType != null && !popupWindowLanguageType.isShowing()) {
					popupWindowLanguageType.show2(binding.layoutTopBar);
				}
			});
		} else if (id == R.id.iv_top_change) {
			TrackHelper.track("translate_preview_click_lang_switch");
			if (boolTranslating) {
				ToastUtils.showShort("正在翻译中, 请稍后...");
				return;
			}
			// Swaps the two names, so 中文 to 英文 becomes 英文 to 中文. It then saves the new target and
			// translates the original image again.
			checkWhetherNormalUse(() -> {
				String strTemp = strSrcLang;
				strSrcLang = strDstLang;
				binding.tvTopSrcLang.setText(strSrcLang);
				strDstLang = strTemp;
				binding.tvTopDstLang.setText(strDstLang);
				Preferences.getSharedPreference().putValue("selectLanguage", strDstLang);

				binding.layoutTranslatePreview.setImageFilesPath(strImagePath, null);
				invokeTranslationOrDirectShow(binding.layoutTranslatePreview.getBitmapOrigin(), null);
			});
		} else if (id == R.id.tv_top_dst_lang) {
			TrackHelper.track("translate_preview_click_dst_lang");
			if (boolTranslating) {
				ToastUtils.showShort("正在翻译中, 请稍后...");
				return;
			}
			checkWhetherNormalUse(() -> {
				boolSelectDstLang = true;
				if (popupWindowLanguageType != null && !popupWindowLanguageType.isShowing()) {
					popupWindowLanguageType.show2(binding.layoutTopBar);
				}
			});
		} else if (id == R.id.tv_top_done) {
			TrackHelper.track("translate_preview_click_done");
			invokeDone();
		} else if (id == R.id.tv_satis_yes) {
			binding.layoutBannerSatisfaction.setVisibility(View.GONE);
			TrackHelper.track("photo_translation_satisfied");
			boolShowSatisfactionUI = false;
			BehaviorTrackHelper.notifyTarget(new BehaviorBean("pzfy_my", "satis"));
			// 满意，要不要记录图片，上传给后台分析问题？
			try {
				// With no routed translated image, the current translated bitmap is first saved to
				// a cache file. The upload dialog appears only if that save returned a path.
				if (TextUtils.isEmpty(strTranslatePath)) {
					String dstBitmapPath = getCacheDir() + "tempPic.jpg";
					String outPic = ViewFindUtils.saveBitmapSync(binding.layoutTranslatePreview.getBitmapTranslate(), dstBitmapPath);
					if (!TextUtils.isEmpty(outPic)) {
						FuncUnsatisHelper.showSatisUploadPicDialog(this, "pzfy_", strImagePath, outPic);
					}
				} else {
					FuncUnsatisHelper.showSatisUploadPicDialog(this, "pzfy_", strImagePath, strTranslatePath);
				}
			} catch (Exception e) {
			}
		} else if (id == R.id.tv_satis_no) {
			binding.layoutBannerSatisfaction.setVisibility(View.GONE);
			TrackHelper.track("photo_translation_unsatisfied");
			boolShowSatisfactionUI = false;
			// 不满意，要不要记录图片，上传给后台分析问题？
			try {
				if (TextUtils.isEmpty(strTranslatePath)) {
					String dstBitmapPath = getCacheDir() + "tempPic.jpg";
					String outPic = ViewFindUtils.saveBitmapSync(binding.layoutTranslatePreview.getBitmapTranslate(), dstBitmapPath);
					// When the bitmap could not be saved, the feedback dialog opens without
					// pictures. The catch below does the same.
					if (TextUtils.isEmpty(outPic)) {
						FuncUnsatisHelper.showFeedbackDialog(this, "拍照翻译");
					} else {
						FuncUnsatisHelper.showFeedbackDialog(this, "拍照翻译", "pzfy_", strImagePath, outPic);
					}
				} else {
					FuncUnsatisHelper.showFeedbackDialog(this, "拍照翻译", "pzfy_", strImagePath, strTranslatePath);
				}
			} catch (Exception e) {
				FuncUnsatisHelper.showFeedbackDialog(this, "拍照翻译");
			}
		} else if (id == R.id.iv_close_frame) {
			binding.layoutBannerSatisfaction.setVisibility(View.GONE);
			// Only the close button saves the opt-out, so the banner stays hidden on later visits.
			// The yes and no buttons hide it for this screen only.
			SharedPreferencesUtils.put(this, "type_photo_translation", false);
			boolShowSatisfactionUI = false;
		} else if (id == R.id.tv_tip_switch_image) {
			if (boolTranslating) {
				ToastUtils.showShort("正在翻译中, 请稍后...");
				return;
			}
			// ocrResult is set only by a fresh request. When a stored result is shown directly, it
			// may still be null here.
			ResultBottomSheetDialog.newInstance(
					PhotoTranslationPreviewActivity.this,
					PhotoTranslationUtil.PrintUtil.toResultString(ocrResult)).show();
		} else if (id == R.id.layout_bottom_copy) {
			TrackHelper.track("translate_preview_click_copy");
			invokeCopy();
		} else if (id == R.id.layout_bottom_export) {
			TrackHelper.track("translate_preview_click_export");
			invokeExport();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityPhotoTranslationPreviewBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// The order matters. initData must run before initUI, because injection fills the paths
		// and ids that the database lookup reads.
		initDataBase();
		initData();
		initUI();
		initListener();
		BehaviorTrackHelper.notifyTarget(new BehaviorBean("pzfy"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Disposes whichever chain was assigned to disposable last, since each start overwrites
		// the field.
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
		if (singleShareDialog != null && singleShareDialog.isShowing()) {
			singleShareDialog.dismiss();
		}
		ConsumeBuyCountHelper.endConsumeCountLifecycle();
	}

	/**
	 * 图片分享监听
	 */
	private SingleShareDialog.OnClickCustomDialogListener onClickCustomDialogListener = new SingleShareDialog.OnClickCustomDialogListener() {
		@Override
		public void onPdfClick() {
			// Each export option sets this flag before doing anything else.
			ShareHelper.clickShare = true;
			try {
				String strTranslationResult = binding.layoutTranslatePreview.getTranslateText(translateInfo);
				if (TextUtils.isEmpty(strTranslationResult)) {
					ToastUtils.showShort("识别内容为空，导出失败!");
					return;
				}
				// PDF export is gated. The usable count is reduced only when the PDF was written
				// and the open intent was sent.
				checkWhetherNormalUse(() -> {
					String strName = "拍照翻译";
					String strPdfPath = PdfUtils.ADDRESS + File.separator + "PDF_" + strName + "_" + ViewFindUtils.getTimeStr() + ".pdf";
					if (!ViewFindUtils.turnToPdfWithName(strTranslationResult, strPdfPath)) return;
					ViewFindUtils.getPdfFileIntent(PhotoTranslationPreviewActivity.this, strPdfPath, "导出文字PDF");
					VipUtils.subUsableNum();
				});
			} catch (Exception e) {
				ToastUtils.showShort("未知错误，导出失败，请稍后重试!");
			}
		}

		@Override
		public void onTextClick() {
			ShareHelper.clickShare = true;
			try {
				String strTranslationResult = binding.layoutTranslatePreview.getTranslateText(translateInfo);
				if (TextUtils.isEmpty(strTranslationResult)) {
					ToastUtils.showShort("识别内容为空，导出失败!");
				} else {
					// Text export is not gated and uses up no count.
					TxtHelper txtHelper = new TxtHelper(PhotoTranslationPreviewActivity.this);
					txtHelper.save(strTranslationResult, "拍照翻译_" + ViewFindUtils.getTimeStr());
				}
			} catch (Exception e) {
				ToastUtils.showShort("未知错误，导出失败，请稍后重试!");
			}
		}

		@Override
		public void onWordClick() {
			ShareHelper.clickShare = true;
			try {
				String strTranslationResult = binding.layoutTranslatePreview.getTranslateText(translateInfo);
				if (TextUtils.isEmpty(strTranslationResult)) {
					ToastUtils.showShort("识别内容为空，导出失败!");
					return;
				}
				checkWhetherNormalUse(() -> {
					// The Word file is written on an io thread. The usable count drops only after
					// the emitter reports success.
					disposable = Single.create((SingleOnSubscribe<Boolean>) emitter -> {
								FileHelper fileHelper = new FileHelper(PhotoTranslationPreviewActivity.this);
								fileHelper.saveWithName(strTranslationResult, "拍照翻译_" + ViewFindUtils.getTimeStr());
								emitter.onSuccess(true);
							})
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(result -> {
								if (result != null && result) {
									VipUtils.subUsableNum();
								}
							}, error -> ToastUtils.showShort("未知错误，导出失败，请稍后重试!"));
				});
			} catch (Exception e) {
				ToastUtils.showShort("未知错误，导出失败，请稍后重试!");
			}
		}

		@Override
		public void onJpgClick() {
			ShareHelper.clickShare = true;
			try {
				// Prefers the routed translated image. Otherwise the bitmap is saved under
				// /mirolix/ as 分享 plus the time string.
				if (TextUtils.isEmpty(strTranslatePath)) {
					String strPath = Environment.getExternalStorageDirectory() + "/mirolix/" + "分享" + ViewFindUtils.getTimeStr() + ".jpg";
					String outPic = ViewFindUtils.saveBitmapSync(binding.layoutTranslatePreview.getBitmapTranslate(), strPath);
					if (TextUtils.isEmpty(outPic)) {
						ToastUtils.showShort("识别内容为空，导出失败!");
					} else {
						BottomShareDialogHelper.showDialogWithShareImage(PhotoTranslationPreviewActivity.this, outPic);
					}
				} else {
					// A routed translated image is shared as it is, with no new file written.
					BottomShareDialogHelper.showDialogWithShareImage(PhotoTranslationPreviewActivity.this, strTranslatePath);
				}
			} catch (Exception e) {
				ToastUtils.showShort("未知错误，导出失败，请稍后重试!");
			}
		}
	};

	/**
	 * Runs the callback at once for VIP users or users with a purchased count. Otherwise it offers
	 * the reward dialog, but only when daily reward uses remain, the channel is not excluded and
	 * an ad has preloaded. If none of those paths applies, it opens the VIP page and the callback
	 * is not run.
	 */
	private void checkWhetherNormalUse(CanNormalUseCallback callback) {
		boolean isCanUseVip = VipUtils.isCanUseVip();
		if (!isCanUseVip) {
			isCanUseVip = ConsumeBuyCountHelper.whetherAllowUseVip(false);
		}
		PaySourceConstants.source_pay = "home_translate";
		// 能使用广告的渠道, 非vip用户
		if (!isCanUseVip && RewardPointUtil.hasUseNum("home_translate_reward_num_per_day")
				&& !"huawei".equals(AppLog.getInitConfig().getChannel()) && boolAdPreloadSuccess) {
			VipAndRewardV2Dialog vipAndRewardV2Dialog = VipAndRewardV2Dialog.newInstance(PaySourceConstants.source_pay);
			// Stored in a field so that the ad listener from onResume can call onReward after the
			// ad closes.
			callbackRewardDialog = new VipAndRewardV2Dialog.Callback() {
				@Override
				public void onDismiss() {
				}

				@Override
				public void onReward() {
					// One daily reward use is spent before the gated action runs.
					RewardPointUtil.minusNum("home_translate_reward_num_per_day");
					callback.callback();
				}
			};
			vipAndRewardV2Dialog.show(getSupportFragmentManager(), "vipAndReward", this);
		} else {
			if (!isCanUseVip) {
				ARouter.getInstance().build("/vip/main/").navigation();
			} else {
				callback.callback();
			}
		}
	}

	public interface CanNormalUseCallback {
		void callback();
	}

	/**
	 * Set by the preload listener's onLoaded and cleared by onError. checkWhetherNormalUse reads
	 * it to decide whether the reward path is offered.
	 */
	private boolean boolAdPreloadSuccess = false;

	/**
	 * Set when the ad reports a reward. onClose grants the reward once and resets this flag, so
	 * closing the ad without a reward grants nothing.
	 */
	private boolean boolAdWatchDone = false;

	@Override
	protected void onResume() {
		super.onResume();
		// A reward video is preloaded on every resume, as long as ads are shown and daily reward
		// uses remain.
		if (VipUtils.isShowAd() && RewardPointUtil.hasUseNum("home_translate_reward_num_per_day")) {
			AdManager.getInstance().preloadRewardVideo(this, "reward", new RewardVideoAdapter.RewardVideoListener() {
				@Override
				public void onLoaded() {
					boolAdPreloadSuccess = true;
					L.e("Tag", "Ad onLoaded");
				}

				@Override
				public void onShow() {
				}

				@Override
				public void onClick() {
				}

				@Override
				public void onError(String s, String s1) {
					boolAdPreloadSuccess = false;
					L.e("Tag", "Ad onError");
				}

				@Override
				public void onClose() {
					// Requires both a completed reward and a pending dialog callback before the
					// gated action is released.
					if (boolAdWatchDone && callbackRewardDialog != null) {
						boolAdWatchDone = false;
						callbackRewardDialog.onReward();
					}
				}

				@Override
				public void onReward() {
					boolAdWatchDone = true;
				}
			}, "home_translate");
		}
	}

	/**
	 * Stays null until a reward dialog is shown. Each new dialog replaces it.
	 */
	private VipAndRewardV2Dialog.Callback callbackRewardDialog = null;
}
