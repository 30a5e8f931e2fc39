/*
 * Lets the user pick one short video, checks that it is portrait, and uploads it with a thumbnail
 * for anchor verification. selectVideo opens the picker, and onActivityResult passes the result to
 * setPhotoPath. That method rejects long clips, shows a cover image, and either uses a small file
 * as it is or first compresses a large one in compressVideo. Both paths store the video and
 * thumbnail paths in strings, set isCanUpload by comparing the thumbnail's width with its height,
 * and enable submit. soSubmit then sends the non-empty entries of strings to UploadUtil and closes
 * with RESULT_OK on success.
 */
package com.britenia.aiyu.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.http.UploadUtil;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.utils.FileUtils;
import com.britenia.aiyu.widget.silicompressorr.VideoCompress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频认证
 */
public class AuthVideoActivity extends BaseNoTitleActivity {


    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.re_upload)
    RelativeLayout re_upload;
    @BindView(R.id.btn_submit)
    Button btn_submit;


    /**
     * Path of the last picked video; set back to null when the clip is too long.
     */
    private String videoPath;

    private String fileId;
    private String VedioFileId;

    /**
     * Target for the compressed copy: VID_ followed by the current time in milliseconds, in
     * external storage, so each pick gets a new name.
     */
    private String destPath;

    /**
     * Set true only when the last thumbnail is at least as tall as it is wide; soSubmit refuses to
     * upload while it is false.
     */
    boolean isCanUpload = false;

    /**
     * Index 0 holds the video path (original or compressed) and index 1 the thumbnail path; empty
     * entries are skipped on submit.
     */
    private String[] strings = new String[2];

    @Override
    protected void initView() {
        title_text.setText("视频验证");
        // Stays disabled until setPhotoPath or compressVideo has finished handling a video.
        btn_submit.setEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back, R.id.re_upload, R.id.btn_submit})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.re_upload:
                selectVideo();
                break;
            case R.id.btn_submit:
                soSubmit();
                break;
        }
    }


    private void soSubmit() {

        // The orientation gate comes first, so nothing is sent while the last check failed or
        // never ran.
        if (!isCanUpload) {
            ToastUtil.show(this, "请重新上传竖屏比例视频");
            return;
        }

        List<File> files = new ArrayList<>();
        boolean isUp = false; //这个标记位是否符合条件
        // Collects whichever of the video and thumbnail paths are set, in that order.
        for (String path : strings) {
            if (!TextUtils.isEmpty(path)) {
                files.add(new File(path));
                isUp = true;
            }
        }

        // With no paths at all, nothing is sent and no message is shown.
        if (isUp) {
            // type 2 with the anchor flag; AuthPhotoActivity sends type 3 for photos.
            HashMap<String, Object> params = new HashMap<>();
            params.put("isAnchorVerify", 1); //主播验证
            params.put("type", 2);
            UploadUtil.upLoadFile(params, files, ServiceInterface.AddUploadVideo, this, this, new UploadUtil.UploadFileView() {
                @Override
                public void uploadFileProgress(int status, long total, boolean done) {

                }

                @Override
                public void uploadFileSuccess(BaseResponseBean responseBean) {
                    Log.i("上传信息", responseBean.toString());
                    LoadingDialog.finish();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void uploadFileFailure(int errorNo, String msg) {
                    ToastUtil.show(context, msg);
                    LoadingDialog.finish();
                }
            }, true);
        }


    }


    private void selectVideo() {
        // Picks a single video from the gallery only, with the camera off; 199 is the request code
        // that onActivityResult matches.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewVideo(true)
                .isCamera(false)
                .previewVideo(true)
                .forResult(199);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 199 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null) {
                setPhotoPath(selectList);
            }
        }
    }

    public void setPhotoPath(List<LocalMedia> selectList) {
        if (selectList != null) {
            // Only the first item is used; maxSelectNum(1) keeps the list to one entry.
            videoPath = selectList.get(0).getPath();

            File file = new File(videoPath);


            // Durations are in milliseconds, so 10999 passes while 11000 or more is rejected.
            if (selectList.get(0).getDuration() >= 1000 * 11) {
                ToastUtil.show(context, "超过10秒的视频无法上传");
                videoPath = null;
                return;
            }


            //加载视频的封面图
            Glide.with(context).load(videoPath).apply(new RequestOptions().centerCrop())
                    .into((ImageView) findViewById(R.id.video_select_show));


            destPath = Environment.getExternalStorageDirectory() + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";


            // 5 * 1024 * 1024 = 5,242,880 bytes. A file below that size is used as it is; a larger
            // or missing file goes to compressVideo behind a loading dialog.
            if (file.exists() && file.length() < 5 * 1024 * 1024) {
                if (videoPath != null) {
                    strings[0] = videoPath;
                }

                // The thumbnail's shape stands in for the video's orientation: 320 wide by 240
                // high blocks upload, while 240 by 320, or a square, allows it.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                if (bitmap != null) {
                    String thumbPath = FileUtils.saveBitmap(context, bitmap);
                    if (thumbPath != null) {
                        strings[1] = thumbPath;
                        int[] imageWidthHeight = getImageWidthHeight(thumbPath);

                        if (imageWidthHeight.length == 2) {
                            if (imageWidthHeight[0] > imageWidthHeight[1]) {
                                isCanUpload = false;
                            } else {
                                isCanUpload = true;
                            }

                        }
                    } else {
                        // Without a saved thumbnail upload is blocked and any earlier thumbnail
                        // path is dropped.
                        isCanUpload = false;
                        strings[1] = null;
                    }
                } else {
                    isCanUpload = false;
                }

                // Enabled whether or not the check passed; soSubmit then shows the portrait hint
                // when it failed.
                btn_submit.setEnabled(true);
                btn_submit.setBackgroundResource(R.drawable.aiyu_login_button_pg);

            } else {
                // Closed again by compressVideo's onSuccess or onFail callback.
                LoadingDialog.show(context);
                compressVideo(videoPath, destPath);
            }


        }


    }

    /**
     * 获取图像的宽高
     */
    public static int[] getImageWidthHeight(String pathName) {
        // Returns {width, height} read from the file header only, so the full bitmap is never
        // allocated.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options); // 只读取图片尺寸
        int imageWidth = options.outWidth;

        int imageHeight = options.outHeight;
        return new int[]{imageWidth, imageHeight};
    }


    public void compressVideo(String srcPath, String destPath) {
        // onSuccess switches strings[0] to the compressed file but still takes the thumbnail from
        // the original videoPath.
        VideoCompress.compressVideoMedium(srcPath, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {


                Log.i("视频", "压缩后大小 = " + FileUtils.formatFileSize(FileUtils.getFileSize(new File(destPath))));


                if (destPath != null) {
                    strings[0] = destPath;
                }


                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                String thumbPath = FileUtils.saveBitmap(context, bitmap);
                if (thumbPath != null) {
                    strings[1] = thumbPath;
                    int[] imageWidthHeight = getImageWidthHeight(thumbPath);

                    if (imageWidthHeight.length == 2) {
                        if (imageWidthHeight[0] > imageWidthHeight[1]) {
                            isCanUpload = false;
                        } else {
                            isCanUpload = true;
                        }
                    }
                } else {
                    isCanUpload = false;
                }

                // Closes the dialog opened in setPhotoPath before submit is enabled.
                LoadingDialog.finish();
                btn_submit.setEnabled(true);
                btn_submit.setBackgroundResource(R.drawable.aiyu_login_button_pg);

            }

            @Override
            public void onFail() {
                // On failure only the dialog closes and a retry hint is shown; strings and the
                // submit button keep their earlier state.
                LoadingDialog.finish();
                ToastUtil.show(context, "视频处理失败，请重新选择");
            }

            @Override
            public void onProgress(float percent) {

            }
        });
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_auth_video;
    }


    @Override
    public void onClickListener(View view) {

    }
}
