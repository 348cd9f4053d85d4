package com.garteto.ocr.user.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.print.PrintHelper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lafonapps.common.base.BaseActivity;
import com.garteto.ocr.user.R;
import com.garteto.ocr.user.adapter.ChildAdapter;
import com.garteto.ocr.user.bean.PreviewPic;
import com.garteto.ocr.user.myutils.PdfManager;
import com.garteto.ocr.user.myutils.Utils;
import com.vondear.rxtools.RxTool;
import com.vondear.rxtools.view.RxToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images of one folder in a two-column grid, with an edit mode where the selected files
 * can be exported to PDF, shared, emailed, printed or deleted.
 */
public class ChildActivity extends BaseActivity implements ChildAdapter.onChildSelectionListener, View.OnClickListener {
    private static final String TAG = "ChildActivity";
    String picPath;
    List<PreviewPic> mList = new ArrayList<>();
    RecyclerView recyclerView;
    Handler handle;
    /**
     * Stays -1 unless initData reads it from the "position" extra.
     */
    int groupPosition = -1;
    /**
     * Stays -1 until the adapter reports a position through onChildPosition.
     */
    int childPosition = -1;
    ChildAdapter childAdapter;
    LinearLayout llMenu;
    ImageView ivDelete;
    ImageView ivMove;
    ImageView ivShare;
    TextView tvEdit;
    GridLayoutManager gridLayoutManager;
    ImageView ivEmail;
    ImageView ivYin;
    String name = "";
    /**
     * File paths of the selected images. It is cleared whenever edit mode is toggled and after a
     * delete.
     */
    ArrayList<String> list = new ArrayList<>();
    List<Bitmap> llist = new ArrayList<>();
    ImageView ivBack;
    private Dialog dialogEdit;
    private Dialog dialogDelete;
    TextView tvCancel;
    TextView tvQueDing;
    TextView tvTitleName;
    private TextView tvRename, tvDelete, tvQuXiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21+ content is drawn behind a transparent status bar. API 19-20 use the
        // translucent-status flag instead, and older versions keep the default window.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        }

        setContentView(R.layout.activity_child_x);
        RxTool.init(this);
        // The handler must exist before initData, because the scan thread posts to it. initView
        // must also come first, because initData sets the title view.
        initHandler();
        initView();
        initData();
    }

    private void initHandler() {
        // Created on the main thread, so handleMessage runs on the UI thread. Message 2 builds the
        // grid after a scan, 1 leaves edit mode after a PDF export, and 0 closes a folder with no
        // images.
        handle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 2:
                        setAdapter();
                        break;
                    case 1:
                        tvEdit.setText(getString(R.string.edit));
                        childAdapter.clearAll();
                        llMenu.setVisibility(View.GONE);
                        break;
                    case 0:
                        finish();
                        break;
                }
            }
        };
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rvChild);
        llMenu = (LinearLayout) findViewById(R.id.llMenu);
        ivDelete = (ImageView) findViewById(R.id.ivDelete);
        ivMove = (ImageView) findViewById(R.id.ivMove);
        ivShare = (ImageView) findViewById(R.id.ivShare);
        ivEmail = (ImageView) findViewById(R.id.ivEmail);
        ivYin = (ImageView) findViewById(R.id.ivYin);
        tvEdit = (TextView) findViewById(R.id.tvEdit);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitleName = (TextView) findViewById(R.id.tvTitleName);
        ivDelete.setOnClickListener(this);
        ivMove.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivEmail.setOnClickListener(this);
        ivYin.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Glide.get(this).clearMemory();
    }

    /**
     * Runs from onCreate, from onResume and after a delete. It rescans on a background thread and
     * replaces the contents of mList on the UI thread. With no extras, nothing is loaded and no
     * message is sent.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        Log.e(TAG, "bundle=" + bundle);
        if (bundle != null && bundle.size() > 0) {
            groupPosition = bundle.getInt("position");
            Log.d(TAG, "initData: groupPosition=" + groupPosition);
            picPath = bundle.getString("picPath");
            // The title is the text between the last "/" and the first ",". For example,
            // "/x/Scan,2" gives "Scan", and "/x/Scan" gives "Scan".
            if (picPath.contains(",")) {
                String titleName = picPath.substring(picPath.lastIndexOf("/") + 1, picPath.indexOf(","));
                tvTitleName.setText(titleName);
            } else {
                String titleName = picPath.substring(picPath.lastIndexOf("/") + 1);
                tvTitleName.setText(titleName);
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File[] files = Utils.getFiles(picPath);
                    final List<PreviewPic> scanned = new ArrayList<>();
                    for (int j = 0; j < files.length; j++) {
                        Log.e(TAG, "p=" + files[j]);
                        // Entries differ only in the file path; every other constructor argument
                        // is fixed.
                        scanned.add(new PreviewPic(name, 1, files[j].getPath(), "1", "1", 1, false, false));
                    }
                    // An empty folder closes the screen after one second. Otherwise the grid is
                    // built on the UI thread.
                    handle.post(new Runnable() {
                        @Override
                        public void run() {
                            mList.clear();
                            mList.addAll(scanned);
                            if (childAdapter != null) {
                                childAdapter.notifyDataSetChanged();
                            }
                            if (mList.size() == 0) {
                                handle.sendEmptyMessageDelayed(0, 1000);
                            } else {
                                handle.sendEmptyMessage(2);
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * A new adapter is built on every call, so selection marks from the previous one do not carry
     * over.
     */
    private void setAdapter() {
        childAdapter = new ChildAdapter(this, mList);
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(childAdapter);
    }

    @Override
    public void onInitSelection(boolean isSelected, String image) {
        if (isSelected) {
            if (image != null && image.length() > 0) {
                list.add(image);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (image.equals(list.get(i))) {
                    list.remove(i);
                }
            }
        }
    }

    @Override
    public void onChildPosition(int position) {
        childPosition = position;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The button label doubles as the mode flag: the "edit" label means edit mode is off.
            // The selection is dropped on either toggle.
            case R.id.tvEdit:
                list.clear();
                String edit = tvEdit.getText().toString();
                if (edit.equals(getString(R.string.edit))) {
                    tvEdit.setText(getString(R.string.cancel));
                    childAdapter.isShow();
                    llMenu.setVisibility(View.VISIBLE);
                } else if (edit.equals(getString(R.string.cancel))) {
                    tvEdit.setText(getString(R.string.edit));
                    childAdapter.clearAll();
                    llMenu.setVisibility(View.GONE);
                }


                break;
            case R.id.ivMove:
                if (list != null && list.size() > 0) {
                    // The PDF is named from the current time as formatted by Utils.stampToDate,
                    // and a folder with the same name is created under Utils.PDF_PATH.
                    long time = System.currentTimeMillis();
                    String pdf = Utils.stampToDate(String.valueOf(time));
                    String pdfAddress = Utils.PDF_PATH + pdf + ".pdf";

                    File photoDir = new File(Utils.PDF_PATH + pdf);
                    if (!photoDir.exists()) {
                        photoDir.mkdirs();
                    }
                    File file = PdfManager.Pdf(list, pdfAddress);
                    try {
                        file.createNewFile();
                        // Message 1 leaves edit mode once the file exists. The toast shows the
                        // export folder.
                        handle.sendEmptyMessage(1);

                        RxToast.showToast(this, getString(R.string.export_pdf_success)+Utils.PDF_PATH, Toast.LENGTH_LONG);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, getString(R.string.export_pdf_failed), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.please_select_photo), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ivShare:
                if (list != null && list.size() > 0) {
                    // Each selected path goes out as a file URI with type image/jpeg.
                    ArrayList<Uri> imageUris = new ArrayList<Uri>();
                    for (int i = 0; i < list.size(); i++) {
                        imageUris.add(Uri.fromFile(new File(list.get(i))));
                    }
                    Intent mulIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    mulIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    mulIntent.setType("image/jpeg");
                    startActivity(Intent.createChooser(mulIntent, getString(R.string.share)));
                } else {
                    Toast.makeText(this, getString(R.string.please_select_photo), Toast.LENGTH_SHORT).show();
                }
                break;
            //邮箱发送
            case R.id.ivEmail:
                if (list != null && list.size() > 0) {
                    Intent email = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    email.setType("application/octet-stream");
                    String[] emailReciver = new String[]{""};
                    ArrayList<Uri> imageUris1 = new ArrayList<Uri>();
                    for (int i = 0; i < list.size(); i++) {
                        imageUris1.add(Uri.fromFile(new File(list.get(i))));
                    }
                    // The subject and body are a single space, so only the attachments carry
                    // content.
                    String emailTitle = " ";
                    String emailContent = " ";
                    email.putExtra(Intent.EXTRA_EMAIL, emailReciver);
                    email.putExtra(Intent.EXTRA_SUBJECT, emailTitle);
                    email.putExtra(Intent.EXTRA_TEXT, emailContent);
                    email.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris1);
                    startActivity(Intent.createChooser(email, getString(R.string.please_select_email)));
                } else {
                    Toast.makeText(this, getString(R.string.please_select_photo), Toast.LENGTH_SHORT).show();
                }
                break;
            //打印
            case R.id.ivYin:
                doPhotoPrint();
                break;
            case R.id.ivDelete:
                showFirstDelete();
                break;
            case R.id.ivBack:
                finish();
                break;
            // Confirm in the centered dialog. It deletes every selected file, rescans and leaves
            // edit mode. With nothing selected it only shows a toast, and the dialog closes either
            // way.
            case R.id.tvQueDing:
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Utils.deleteFile(new File(list.get(i)));
                    }
                    // If every file was deleted, the rescan finds nothing and the screen closes
                    // through message 0.
                    initData();
                    tvEdit.setText(getString(R.string.edit));
                    llMenu.setVisibility(View.GONE);
                    list.clear();
                } else {
                    Toast.makeText(this, getString(R.string.unselected_file), Toast.LENGTH_SHORT).show();
                }
                closeDialog();
                break;
            // Delete in the bottom sheet only opens the centered confirm dialog, so removing files
            // takes two taps.
            case R.id.tvDelete:
                closeFirstDeleteDialog();
                deleteDialog();
                break;
            // Cancelling either dialog resets the adapter's selection state.
            case R.id.tvQuXiao:
                closeFirstDeleteDialog();
                childAdapter.clearState();
                break;
            case R.id.tvCancel:
                closeDialog();
                childAdapter.clearState();
                break;
            default:
                break;
        }
    }

    /**
     * Each time the screen returns to the front, the folder is rescanned and edit mode is switched
     * off.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
        tvEdit.setText(getString(R.string.edit));
        llMenu.setVisibility(View.GONE);
    }

    /**
     * The first decode reads only the size. The second decode subsamples so the longer side
     * roughly fits the screen. For example, 4000x3000 on a 1080-wide screen gives 4000/1080 = 3,
     * which the decoder rounds down to 2, giving 2000x1500. Because of integer division, an image
     * less than twice the screen size decodes at full size.
     */
    private Bitmap adjustImage(String absolutePath) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(absolutePath, opt);

        int picWidth = opt.outWidth;
        int picHeight = opt.outHeight;

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();


        opt.inSampleSize = 1;
        //根据屏的大小和图片大小计算出缩放比例
        if (picWidth > picHeight) {
            if (picWidth > screenWidth)
                opt.inSampleSize = picWidth / screenWidth;
        } else {
            if (picHeight > screenHeight)
                opt.inSampleSize = picHeight / screenHeight;
        }

        //这次再真正地生成一个有像素的，经过缩放了的bitmap
        opt.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(absolutePath, opt);
    }

    /**
     * Printing takes exactly one selected image. More than one shows an "unsupported" toast, and
     * none asks the user to pick a photo.
     */
    private void doPhotoPrint() {
        PrintHelper photoPrinter = new PrintHelper(this);
        photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);

        if (list.size() > 1) {
            Toast.makeText(this, getString(R.string.unsupport_more), Toast.LENGTH_SHORT).show();
        } else if (list.size() == 1) {
            llist.clear();
            for (int i = 0; i < list.size(); i++) {
                llist.add(adjustImage(list.get(i)));
            }
            photoPrinter.printBitmap("androids.jpg - print", llist.get(0));
        } else {
            Toast.makeText(this, getString(R.string.please_select_photo), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 关闭Dialog
     */
    public void closeFirstDeleteDialog() {
        // Only reached from buttons inside dialogEdit, so the dialog has been created by then.
        if (dialogEdit.isShowing()) {
            dialogEdit.dismiss();
        }

    }

    /**
     * 二次编辑编辑
     */
    public void showFirstDelete() {
        // A fresh bottom sheet is built on each call, with rename hidden. Its buttons route to
        // this activity's onClick.
        dialogEdit = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflateEdit = LayoutInflater.from(this).inflate(R.layout.delete_dialog_bottom, null);
        tvRename = (TextView) inflateEdit.findViewById(R.id.tvRename);
        tvDelete = (TextView) inflateEdit.findViewById(R.id.tvDelete);
        tvQuXiao = (TextView) inflateEdit.findViewById(R.id.tvQuXiao);
        tvRename.setVisibility(View.GONE);
        tvRename.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvQuXiao.setOnClickListener(this);
        //将布局设置给Dialog
        dialogEdit.setContentView(inflateEdit);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialogEdit.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;//设置Dialog距离底部的距离
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        // Touching outside does not close it, so it ends only through Delete or Cancel.
        dialogEdit.setCanceledOnTouchOutside(false);
        dialogEdit.show();
    }

    /**
     * 删除
     */
    private void deleteDialog() {
        dialogDelete = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflateDelete = LayoutInflater.from(this).inflate(R.layout.delete_dialog_center, null);
        tvCancel = (TextView) inflateDelete.findViewById(R.id.tvCancel);
        tvQueDing = (TextView) inflateDelete.findViewById(R.id.tvQueDing);
        tvCancel.setOnClickListener(this);
        tvQueDing.setOnClickListener(this);
        //将布局设置给Dialog
        dialogDelete.setContentView(inflateDelete);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialogDelete.getWindow();
        //设置Dialog在窗体中间弹出
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With center gravity, y shifts the dialog from the center.
        lp.y = 20;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialogDelete.show();
    }

    public void closeDialog() {
        // Only reached from buttons inside dialogDelete, so the dialog has been created by then.
        if (dialogDelete.isShowing()) {
            dialogDelete.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (childAdapter != null) {
            childAdapter.clearAll();
        }
        Glide.get(this).clearMemory();
        System.gc();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including from the handler and the back button, slides out to the right
        // with no enter animation.
        overridePendingTransition(0, R.anim.move_out_right);
    }
    private ViewGroup bannerViewContainer;

    @Override
    protected ViewGroup getBannerViewContainer() {
        // Looked up on the first request and cached after that.
        if (bannerViewContainer == null) {
            bannerViewContainer = (ViewGroup) findViewById(R.id.banner_view_container2);

        }
        return bannerViewContainer;
    }


}
