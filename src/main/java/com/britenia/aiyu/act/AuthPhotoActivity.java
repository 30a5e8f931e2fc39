/*
 * Collects three still photos for anchor verification and uploads them in one request. initView
 * seeds imageModels with three empty slots, and a three-column grid shows them through
 * AuthPhotoAdapter, which is given this activity. The public selectPicture and delete methods take
 * a slot index. Slot state lives only in imageModels: it is changed here and then redrawn with
 * notifyDataSetChanged. selectPicture saves the index in pos before the picker opens, and
 * onActivityResult writes the chosen path into that slot. On submit each slot path becomes a File,
 * and all three go to UploadUtil; a successful upload returns RESULT_OK and closes the screen.
 */
package com.britenia.aiyu.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.AuthPhotoAdapter;
import com.britenia.aiyu.been.ImageModel;
import com.britenia.aiyu.http.UploadUtil;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.ui.dialog.CommonDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 相册验证
 */
public class AuthPhotoActivity extends BaseNoTitleActivity {


    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.back)
    RelativeLayout back;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Request code that links the picker result in onActivityResult back to selectPicture.
     */
    private final static int SELECT_IMAGE_CODE=0xBC;

    AuthPhotoAdapter authPhotoAdapter;

    private List<String> images = new ArrayList<>();
    /**
     * Rebuilt from the slot paths on every submit, then read by doRequestUpImg, which uploads
     * whatever it holds.
     */
    private List<File> files= new ArrayList<>();
    /**
     * One entry per grid slot, three after initView; an empty imgUrl marks a slot that has no
     * photo yet.
     */
    private List<ImageModel> imageModels = new ArrayList<>();


    @Override
    protected void initView() {
        title_text.setText("相册验证");
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Nested scrolling is turned off so the grid does not scroll on its own inside its parent.
        recyclerView.setNestedScrollingEnabled(false);
        // The false flag matches what delete sets through setUploadImg(false) when it empties a
        // slot.
        imageModels.add(new ImageModel(false));
        imageModels.add(new ImageModel(false));
        imageModels.add(new ImageModel(false));
        authPhotoAdapter=new AuthPhotoAdapter(this,recyclerView,R.layout.item_select_imagev1,imageModels);
        recyclerView.setAdapter(authPhotoAdapter);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back,R.id.btn_submit})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.btn_submit:
                // Cleared first so a repeated tap does not append a second set of files.
                files.clear();
                for (ImageModel imageModel:imageModels) {
                    // Stops at the first empty slot: a dialog asks for three photos and nothing is
                    // uploaded, even if the earlier slots are filled.
                    if (!TextUtils.isEmpty(imageModel.getImgUrl())){
                        files.add(new File(imageModel.getImgUrl()));
                    }else {
                        CommonDialog dialog = new CommonDialog(this);
                        dialog.setTitle("提示");
                        dialog.setContent("上传三张美美哒生活照，让大家快速认识你吧");
                        dialog.showDialog();
                        return;
                    }
                }

                // With three filled slots files holds exactly three entries; any other count
                // returns without uploading.
                if (files.size()!=3){
                    return;
                }

                doRequestUpImg();

                break;
            default:

                break;
        }
    }

    /**
     * 上传图片
     */
    private void doRequestUpImg() {
        // Form fields sent with the files; the photo upload uses type 3, and AuthVideoActivity
        // sends type 2 with the same anchor flag.
        HashMap<String, Object> params = new HashMap<>();
        params.put("isAnchorVerify",1); //主播验证
        params.put("type",3);
        // Both callbacks close LoadingDialog; success hands RESULT_OK back to the caller and
        // finishes, while failure toasts the message and leaves the slots as they are so the user
        // can submit again.
        UploadUtil.upLoadFile(params, files, ServiceInterface.UploadImg, this, this, new UploadUtil.UploadFileView() {
            @Override
            public void uploadFileProgress(int status, long total, boolean done) {

            }

            @Override
            public void uploadFileSuccess(BaseResponseBean responseBean) {

                Log.i("上传信息",responseBean.toString());
                LoadingDialog.finish();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void uploadFileFailure(int errorNo, String msg) {
                ToastUtil.show(context,msg);
                LoadingDialog.finish();
            }
        },true);
    }




    @Override
    protected int getContentLayout() {
        return R.layout.activity_auth_photo;
    }




    /**
     * Slot index of the pending picture request, written by selectPicture and read in
     * onActivityResult; only one pick at a time is tracked.
     */
    int pos;
    /**
     * 选择图片
     */
    public void selectPicture(int maxSelectNum, int pos) {
        // Saved before the picker opens, because the result arrives later in onActivityResult
        // without any slot index.
        this.pos=pos;
        // Images only, with camera capture allowed; maxSelectNum comes from the caller, but
        // onActivityResult keeps only the first item returned.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(4)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(3, 4)// 裁剪比例 3:4
                .showCropFrame(true)// 显示裁剪矩形边框
                .scaleEnabled(true)
                .compressSavePath(Environment.getExternalStorageDirectory().getAbsolutePath())//压缩图片保存地址
                .cropCompressQuality(80)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)
                .forResult(SELECT_IMAGE_CODE);//结果回调onActivityResult code
    }

    public void delete(int pos) {
        // Empties the slot in place instead of removing it, so the list keeps its three entries
        // and submit is refused until the slot is filled again.
        imageModels.get(pos).setUploadImg(false);
        imageModels.get(pos).setImgUrl("");
        authPhotoAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Cancelled picks and other request codes leave every slot unchanged.
        if (requestCode==SELECT_IMAGE_CODE && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList.size()> 0) {
                LocalMedia media = localMediaList.get(0);
                // Prefers the compressed copy, and falls back to the original path when
                // getCompressPath is null or empty.
                String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
                // Only the first selected item is stored, and it goes into the slot remembered in
                // pos.
                imageModels.get(pos).setUploadImg(true);
                imageModels.get(pos).setImgUrl(path);
                authPhotoAdapter.notifyDataSetChanged();
                Log.i("图片",path);


            }
        }
    }

    @Override
    public void onClickListener(View view) {

    }
}
