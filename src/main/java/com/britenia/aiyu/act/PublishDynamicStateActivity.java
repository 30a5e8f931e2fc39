/*
 * Lets the user write a short post, attach either up to six photos or one video, and upload it. A
 * photo pick fills the grid and the strings array directly. A video pick goes through a content
 * check first; compressFile then starts background compression and saves a thumbnail, and the
 * handler fills the two video slots of strings (compressed clip first, thumbnail second). strings,
 * statusType and isCanUpload are the shared state that publishDynamicState checks before
 * doUploadFile sends the files, with a type field that selects the photo or video endpoint. A
 * successful upload returns RESULT_OK and closes the screen.
 */
package com.britenia.aiyu.act;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.base.BaiduAipRespBean;
import com.houcheng.aiyu.framwork.model.BaiduAipCensorModel;
import com.houcheng.aiyu.framwork.presenter.BaiduAipCensor;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.utils.VideoUtils;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.UploadImgBean;
import com.britenia.aiyu.http.UploadUtil;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.utils.FileUtils;
import com.britenia.aiyu.utils.HeightofListUtil;
import com.britenia.aiyu.widget.silicompressorr.VideoCompress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.other.app.http.req.PublishDynamicStateReq;
import com.other.app.http.resp.FileUploadRespBean;
import com.other.app.presenter.PublishDynamicStatePresenter;
import com.other.app.ui.adapter.MyDynamicStateAdapter;
import com.other.main.widget.MyGlideRoundTransform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own presenter view, grid delete callback, censor callback and text watcher,
 * so all of those callbacks act on this instance's fields.
 */
public class PublishDynamicStateActivity extends BaseNoTitleActivity implements PublishDynamicStatePresenter.IPublishDynamicStateView, View.OnClickListener
        , MyDynamicStateAdapter.ItemDelete, BaiduAipCensor, TextWatcher {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_text)
    RoundTextView rightText;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.tv_content_num)
    TextView tv_content_num;

    @BindView(R.id.video_layout_inner)
    View videoLayoutInner;
    @BindView(R.id.video_image)
    ImageView videoImage;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_dynamic_state_v1;
    }

    @Override
    protected void initView() {
        // The censor model exists before any pick, so the video branch of onActivityResult can
        // call begin on it.
        model = new BaiduAipCensorModel(this);
        titleText.setText("发布动态");
        rightText.setText("发布");
        rightText.setTextColor(getResources().getColor(R.color.cFA7268));
        rightText.setVisibility(View.VISIBLE);
        content.addTextChangedListener(this);

        // The presenter gets this activity as its view here; onDestroy clears that link again.
        publishDynamicStatePresenter = new PublishDynamicStatePresenter(this);
        publishDynamicStatePresenter.setmIPublishDynamicStateView(this);
        // The adapter starts with an empty list; onActivityResult and deleteItem replace its data
        // later.
        adapter = new MyDynamicStateAdapter(this, new ArrayList<String>());
        adapter.setItemDelete(this);
        gridView.setNumColumns(3);
        gridView.setAdapter(adapter);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view reference handed to the presenter in initView, then drops the presenter;
        // the null check makes a repeated call do nothing.
        if (null != publishDynamicStatePresenter) {
            publishDynamicStatePresenter.setmIPublishDynamicStateView(null);
            publishDynamicStatePresenter = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.right_text)
    public void publishDynamicState() {
        // Checks run in order: text first, then that something is attached, then the portrait
        // flag. isCanUpload starts false, turns true when the photo picker opens, and after a
        // video passes the check it is set from the thumbnail's shape.
        if (TextUtils.isEmpty(content.getText())) {
            ToastUtil.show(this, "内容不能为空");
            return;
        }
        if (null == strings) {
            ToastUtil.show(this, "请选择视频或图片动态");
            return;
        }
        if (!isCanUpload) {
            ToastUtil.show(this, "请重新上传竖屏比例视频");
            return;
        }

        // The button is disabled before the upload starts and re-enabled on the early return and
        // in both upload callbacks, so a second tap can't start a parallel upload.
        findViewById(R.id.right_text).setClickable(false);
        doUploadFile();
    }


    private void doUploadFile() {
        List<File> fileList = new ArrayList<>();
        // Every slot must hold a path. For a video, slot 0 stays empty until compression succeeds
        // and slot 1 until the thumbnail is handled, so publishing too early ends here with a
        // toast.
        for (int i = 0; i < strings.length; i++) {
            if (TextUtils.isEmpty(strings[i])) {
                ToastUtil.show(this, "请选择视频或图片动态");
                findViewById(R.id.right_text).setClickable(true);
                return;
            }
            fileList.add(new File(strings[i]));
        }

        // Form fields: isAnchorVerify is fixed at "0", type carries statusType (1 photos, 2
        // video), and title is the trimmed text.
        HashMap<String, Object> params = new HashMap<>();
        params.put("isAnchorVerify", "0");
        params.put("type", statusType);

        params.put("title", content.getText().toString().trim());
        // statusType is 2 only after compressFile has run, so a video goes to AddUploadVideo with
        // the clip and its thumbnail; any other value sends the photos to UploadImg.
        if (statusType == 2) {
            UploadUtil.upLoadFile(params, fileList, ServiceInterface.AddUploadVideo, this, this, new UploadUtil.UploadFileView() {
                @Override
                public void uploadFileProgress(int numMax, long numProgress, boolean intermediate) {
                }

                @Override
                public void uploadFileSuccess(BaseResponseBean baseResponseBean) {
                    baseResponseBean.parseList(UploadImgBean.class);
                    Log.i("上传信息", baseResponseBean.toString());
                    // Closes the loading dialog, shows the notice that the post is visible only to
                    // its author until approved, and returns RESULT_OK to the caller.
                    LoadingDialog.finish();
                    findViewById(R.id.right_text).setClickable(true);
                    ToastUtil.show(PublishDynamicStateActivity.this, "发布成功，审核通过前仅个人动态可见");
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void uploadFileFailure(int errorCode, String msg) {
                    // On failure the server message is shown and the button is re-enabled, so the
                    // user can retry with the same selection.
                    ToastUtil.show(context, msg);
                    LoadingDialog.finish();
                    findViewById(R.id.right_text).setClickable(true);
                }

            }, true);
        } else {
            UploadUtil.upLoadFile(params, fileList, ServiceInterface.UploadImg, this, this, new UploadUtil.UploadFileView() {
                @Override
                public void uploadFileProgress(int numMax, long numProgress, boolean intermediate) {
                }

                @Override
                public void uploadFileSuccess(BaseResponseBean baseResponseBean) {

                    baseResponseBean.parseList(UploadImgBean.class);
                    Log.i("上传信息", baseResponseBean.toString());
                    LoadingDialog.finish();
                    findViewById(R.id.right_text).setClickable(true);
                    ToastUtil.show(PublishDynamicStateActivity.this, "发布成功，审核通过前仅个人动态可见");
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void uploadFileFailure(int errorCode, String msg) {
                    ToastUtil.show(context, msg);
                    LoadingDialog.finish();
                    findViewById(R.id.right_text).setClickable(true);
                }

            }, true);
        }

    }


    /***
     * 动态发布请求
     */
    @Override
    public ArrayList<PublishDynamicStateReq> getPublishDynamicStateReq(ArrayList<FileUploadRespBean> fileUploadRespBeans) {
        // Builds request bodies from uploaded file records; a null list yields null rather than an
        // empty list.
        ArrayList<PublishDynamicStateReq> publishDynamicStateReqs = new ArrayList<>();
        if (null == fileUploadRespBeans) {
            return null;
        }
        // In video mode every record goes into one request. A record with fileType 1 sets the file
        // id and any other sets the video id, so a thumbnail record plus a clip record give one
        // request carrying both; a later record of the same kind overwrites the earlier one.
        if (statusType == 2) {
            PublishDynamicStateReq req = new PublishDynamicStateReq();
            for (int i = 0; i < fileUploadRespBeans.size(); i++) {
                req.setTitle(content.getText().toString());  //内容
                req.setStatusType(statusType);
                // Type is 1 only when statusType is 0; photos (1) and video (2) both give 2.
                req.setType(statusType == 0 ? 1 : 2);
                if (fileUploadRespBeans.get(i).getFileType() == 1) {
                    req.setFileId("" + fileUploadRespBeans.get(i).getId());
                } else {
                    req.setVedioFileId("" + fileUploadRespBeans.get(i).getId());
                }
            }
            publishDynamicStateReqs.add(req);
        } else {
            // In photo mode there is one request per uploaded record, each with the same title.
            for (int i = 0; i < fileUploadRespBeans.size(); i++) {
                PublishDynamicStateReq req = new PublishDynamicStateReq();
                req.setTitle(content.getText().toString());  //内容
                req.setStatusType(statusType);
                req.setType(statusType == 0 ? 1 : 2);
                req.setFileId("" + fileUploadRespBeans.get(i).getId());
                publishDynamicStateReqs.add(req);
            }
        }
        return publishDynamicStateReqs;

    }

    public void videoLayout() {
        // Opens the gallery for a single video with the camera off; the result comes back under
        // VIDEO_PICK.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)// 最大图片选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(
                        PictureConfig.SINGLE)
                .previewVideo(true)// 是否可播放视频 true or false
                .isCamera(false)
                .previewVideo(true)
                .forResult(VIDEO_PICK);
    }

    public void picture() {
        // Set before the picker opens, so switching to photos clears a rejection left by a
        // landscape video.
        isCanUpload = true;
        // Up to six images, camera allowed and compression on; the result comes back under
        // PICTURE_PICK.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(6)// 最大图片选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(
                        PictureConfig.MULTIPLE)
                .previewVideo(true)// 是否可播放视频 true or false
                .isCamera(true)
                .videoMaxSecond(10)
                .previewVideo(true)
                .compress(true)
                .glideOverride(220, 220)
                .cropCompressQuality(80)
                .forResult(PICTURE_PICK);
    }

    @OnClick(R.id.video_frameLayout)
    public void pictureVideo() {
        // videoPath is null if no clip was chosen or the last one was rejected for its length.
        Intent intent = new Intent(this, ShowVideoActivity.class);
        intent.putExtra("videoPath", videoPath);
        startActivity(intent);
    }

    private String videoPath;
    private File videoFile;
    /**
     * The two request codes tell the photo and video picker results apart in onActivityResult.
     */
    private static final int PICTURE_PICK = 1001;
    private static final int VIDEO_PICK = 1002;
    /**
     * Display list for the photo grid; strings holds the same paths for upload.
     */
    private ArrayList<String> arrayList;
    /**
     * Bottom chooser between photo and video, created on first use and reused.
     */
    private Dialog mCameraDialog;

    private MyDynamicStateAdapter adapter;
    private PublishDynamicStatePresenter publishDynamicStatePresenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing, so the previous selection stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICTURE_PICK:
                    videoLayoutInner.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    statusType = 1;
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    arrayList = new ArrayList<>();
                    strings = new String[selectList.size()];
                    for (int i = 0; i < selectList.size(); i++) {
                        // Each entry prefers the compressed copy and falls back to the original
                        // path when no compressed path is set; strings and arrayList get the same
                        // values in the same order.
                        strings[i] = TextUtils.isEmpty(selectList.get(i).getCompressPath()) ? selectList.get(i).getPath() : selectList.get(i).getCompressPath();
                        arrayList.add(TextUtils.isEmpty(selectList.get(i).getCompressPath()) ? selectList.get(i).getPath() : selectList.get(i).getCompressPath());
                    }
                    adapter.setmDatas(arrayList);
                    // Resizes the grid to fit all its rows.
                    HeightofListUtil.setGridViewHeight(gridView);
                    if (null != mCameraDialog) {
                        mCameraDialog.dismiss();
                    }
                    break;
                case VIDEO_PICK:
                    // Two slots, 0 for the compressed clip and 1 for the thumbnail; both are
                    // filled later and asynchronously, and the old selection is already gone at
                    // this point.
                    strings = new String[2];
                    List<LocalMedia> videoPicks = PictureSelector.obtainMultipleResult(data);
                    videoPath = videoPicks.get(0).getPath();
                    videoFile = new File(videoPath);
                    long duration = videoPicks.get(0).getDuration();

                    // Durations are in milliseconds: 14999 passes and 15000 is rejected. The
                    // return leaves strings as an empty two-slot array, so a later publish attempt
                    // can't get past the empty-slot check.
                    if (duration >= (1000 * 15)) {
                        ToastUtil.show(this, "超过10秒的视频无法上传");
                        videoPath = null;
                        return;
                    }
                    // Frames taken from the clip are kept in selectPicPath, which
                    // aipCensorFromObject hands to the censor started on the next line.
                    selectPicPath = VideoUtils.getBitmapsFromVideo(videoPath);
                    //视频违规检测
                    model.begin();
                    break;
            }
        }
    }

    private String destionationDirPath;
    /**
     * 0 until a pick, 1 after a photo pick, 2 after compressFile.
     */
    private int statusType;
    /**
     * Upload paths; null means nothing is attached.
     */
    private String[] strings;
    private BaiduAipCensorModel model;
    public int number = 1;
    boolean isCanUpload = false;

    private void compressFile() {
        // Runs only after the censor accepts the clip: it switches the screen to video mode and
        // starts compression.
        statusType = 2;
        gridView.setVisibility(View.GONE);
        videoLayoutInner.setVisibility(View.VISIBLE);
        // A new timestamped .mp4 in the external cache receives the compressed clip.
        destionationDirPath = getExternalCacheDir().getPath() + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";

        DLog.i("视频", "压缩前大小 = " + FileUtils.formatFileSize(FileUtils.getFileSize(new File(videoPath))));

        compressVideo(videoPath, destionationDirPath);
        // The thumbnail is taken from the original, uncompressed file and does not wait for
        // compression.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
        // The runnable is queued on hander, which was created with the activity, so it runs on
        // that thread after this method returns; the dialog below is dismissed before it runs.
        hander.post(new Runnable() {
            @Override
            public void run() {
                FileOutputStream out;
                String FAMILY_PHOTO_PATH;
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    FAMILY_PHOTO_PATH = "/sdcard/dskqxt/pic/";
                } else {
                    FAMILY_PHOTO_PATH = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/dskqxt/pic/";
                }
                String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
                try {
                    File file = new File(FAMILY_PHOTO_PATH + fileName);
                    // Creates the folder and an empty file when they are missing, so the stream
                    // can open.
                    if (!file.exists()) {
                        // 按照指定的路径创建文件夹
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A second copy is saved through FileUtils.saveBitmap, and its path, not the file
                // written above, becomes thumbull for the shape check and the upload.
                thumbull = FileUtils.saveBitmap(PublishDynamicStateActivity.this, bitmap);
                // 仅允许竖屏比例的视频上传
                int[] wh = getImageWidthHeight(thumbull);
                // Width above height rejects the clip: 1280x720 fails, while 720x1280 or a square
                // passes.
                if(wh.length == 2){
                   if (wh[0] > wh[1]){
                       isCanUpload =false;
                   }else{
                       isCanUpload =true;
                   }
                }
                // The empty message makes handleMessage put thumbull into slot 1 and show it;
                // removeCallbacks then drops any other queued copies of this runnable.
                hander.sendEmptyMessage(0);
                hander.removeCallbacks(this);
            }
        });
        if (null != mCameraDialog) {
            mCameraDialog.dismiss();
        }

    }
    /**
     * inJustDecodeBounds reads only the image header, so no pixels are allocated. It returns
     * {width, height}, and both are -1 if the file can't be decoded.
     */
    public static int[] getImageWidthHeight(String path){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth ,options.outHeight};
    }
    private String thumbull;

    public void compressVideo(String sourceVideo, String destinationDirPath) {
        // Captures the array that is current when compression starts; compression finishes later
        // through the listener.
        final String[] target = strings;

        VideoCompress.compressVideoMedium(sourceVideo, destinationDirPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                Log.i("视频", "压缩开始");
            }

            @Override
            public void onSuccess() {
                Log.i("视频", "压缩后大小 = " + FileUtils.formatFileSize(FileUtils.getFileSize(new File(destinationDirPath))));
                // Slot 0 is written only if strings is still that same array, so a late result for
                // an earlier clip can't overwrite a newer photo or video selection.
                if (strings == target) {
                    strings[0] = destinationDirPath;
                }
            }

            @Override
            public void onFail() {
                // On failure slot 0 stays empty, so publishing is refused until another clip is
                // picked.
                Log.i("视频", "压缩后失败= ");
            }

            @Override
            public void onProgress(float percent) {
            }
        });
    }

    /**
     * Built without a looper argument, the handler runs on the thread that constructs the
     * activity; the annotation silences the lint warning about a non-static handler.
     */
    @SuppressLint("HandlerLeak")
    Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only compressFile's runnable sends messages here, so any message fills slot 1 of the
            // video array and loads the thumbnail into videoImage with a rounded transform of
            // radius 15.
            strings[1] = thumbull;
            Glide.with(PublishDynamicStateActivity.this).load(thumbull)
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_video_img)
                            .transform(new MyGlideRoundTransform(getApplicationContext(), 15))).into(videoImage);
        }
    };

    @Override
    public void deleteItem(int position) {
        // Removes the item from the display list, then rebuilds strings in the same order;
        // deleting position 1 of [a, b, c] leaves [a, c]. An empty list sets strings to null, so
        // publishing asks for media again.
        arrayList.remove(position);
        adapter.setmDatas(arrayList);
        strings = new String[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            strings[i] = arrayList.get(i);
        }
        if (arrayList.size() == 0) strings = null;
    }

    @Override
    public void onClickListener(View v) {
        // Handles the chooser buttons. The video id is labelled 视频 and the delete id 照片 in
        // showBottomDialog, and the dialog closes after a pick is handled in onActivityResult or
        // compressFile.
        int id = v.getId();
        switch (id) {
            case R.id.see_detail_picture://视频
                videoLayout();
                break;
            case R.id.cancel_btn://取消
                if (null != mCameraDialog) {
                    mCameraDialog.dismiss();
                }
                break;
            case R.id.delete://照片
                picture();
                break;
        }
    }

    @Override
    public void requestPublishDynamicStateFail(int errorCode, String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void requestPublishDynamicStateSuccess(BaseResponseBean baseResponseBean) {
        // Same ending as a direct upload: RESULT_OK, then the screen closes.
        ToastUtil.show(this, " 动态发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Object aipCensorFromObject() {
        // Gives the censor the frames taken from the chosen clip in onActivityResult.
        return selectPicPath;
    }

    @Override
    public void aipCensorSuccess(BaiduAipRespBean resp) {
        // Only error_code 0 together with conclusionType 1 goes on to compressFile. Any other
        // result leaves the clip unused with both slots empty, so it can't be published.
        if (resp.getError_code() == 0 && resp.getConclusionType() == 1) {
            compressFile();
        } else {
            ToastUtil.show(this, "视频不符合规范！");
        }
    }

    private String selectPicPath;

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.video_layout)
    public void showBottomDialog() {
        // The dialog and its listeners are set up once; later taps only show it again.
        if (null == mCameraDialog) {
            mCameraDialog = new Dialog(this, R.style.BottomDialog);
            LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                    R.layout.bottom_dialog, null);
            TextView delete = root.findViewById(R.id.delete);
            delete.setText("照片");
            TextView seePic = root.findViewById(R.id.see_detail_picture);
            seePic.setText("视频");
            root.findViewById(R.id.see_detail_picture).setVisibility(View.VISIBLE);
            root.findViewById(R.id.delete).setOnClickListener(this);
            root.findViewById(R.id.see_detail_picture).setOnClickListener(this);
            root.findViewById(R.id.cancel_btn).setOnClickListener(this);
            mCameraDialog.setContentView(root);
            Window dialogWindow = mCameraDialog.getWindow();
            // The dialog sits at the bottom, spans the full screen width and has no decor padding.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0; // 新位置X坐标
            lp.y = 0; // 新位置Y坐标
            lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
            // measure(0, 0) passes UNSPECIFIED specs, so root reports its natural height, which
            // becomes the window height.
            root.measure(0, 0);
            lp.height = root.getMeasuredHeight();
            lp.alpha = 9f; // 透明度
            dialogWindow.setAttributes(lp);
        }
        mCameraDialog.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the current length against 250, so 12 characters show as 12/250.
        tv_content_num.setText(s.length() + "/250");
    }
}
