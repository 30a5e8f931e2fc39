/*
 * Lets the user report another user: they pick one or more reasons from a popup, add optional
 * detail text, attach one to three images from the gallery or camera, and submit it all in one
 * upload. The reason list is fetched through ReportPresenter on the first tap of the cause row and
 * comes back in requestComplainCaseReqBeanSuccess, which builds the popup; the popup's callback
 * stores the chosen reason ids. Image picks come back through onActivityResult and rebuild
 * photoList, which the grid adapter shows; the adapter's delete and add callbacks edit the same
 * list. Submit checks the reason and images, then hands the fields and files to UploadUtil, whose
 * callback closes the screen on success.
 */
package com.britenia.aiyu.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.ReportAdapter;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.http.UploadUtil;
import com.britenia.aiyu.presenter.ReportPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.widget.ComPlainPopWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.other.app.http.resp.ComplainCaseRespBean;
import com.other.main.main.utils.RecyclerViewSpacesItemDecoration;
import com.other.main.widget.ContainsEmojiEditText;
import com.other.main.widget.MyMultipleItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *投诉
 */
public class ReportAct extends BaseNoTitleActivity implements View.OnClickListener, ReportPresenter.ComplainCaseReqBeanView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.complainCause)
    RelativeLayout complainCause;
    @BindView(R.id.complainText)
    ContainsEmojiEditText complainText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.confirm_submit)
    TextView confirmSubmit;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.right_text)
    RoundTextView rightText;
    @BindView(R.id.head_line)
    View headLine;
    @BindView(R.id.describeText)
    TextView describeText;
    @BindView(R.id.updatepPic)
    TextView updatepPic;
    @BindView(R.id.voice_rate)
    TextView voiceRate;
    @BindView(R.id.complainCauseText)
    TextView complainCauseText;
    private String beComplainedUserId;//被投诉者id
    private String complaintsReason;//投诉原因
    /**
     * Holds at most three items: the chosen images, followed by the add tile only while fewer than
     * three images are chosen; initView starts it with just the tile.
     */
    private List<MyMultipleItem> photoList = new ArrayList<>();
    private ReportAdapter myComplainAdapter;
    private ComPlainPopWindow comPlainPopWindow;
    private ReportPresenter myComplainPresenter;

    /**
     * Passes the reported user's id as the beComplainedUserId extra, which initView reads back;
     * any exception from startActivity is printed and not rethrown.
     */
    public static void start(Context context, String beComplainedUserId) {
        Intent intent = new Intent();
        intent.setClass(context, ReportAct.class);
        intent.putExtra("beComplainedUserId", beComplainedUserId);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        title.setText("举报");
        beComplainedUserId = getIntent().getStringExtra("beComplainedUserId");
        // These four calls let the detail text wrap over several lines and start at the top of the
        // box, instead of scrolling sideways on one line.
        complainText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        complainText.setGravity(Gravity.TOP);
        complainText.setSingleLine(false);
        complainText.setHorizontallyScrolling(false);
        // Three columns match the three-image limit, so a full set fills one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(gridLayoutManager);
        // 类型1为"添加图片"占位项，类型2为已选图片
        photoList.add(new MyMultipleItem(1));
        myComplainAdapter = new ReportAdapter(photoList, this);
        // Gives each grid cell a spacing of 15 on every side, passed by key to
        // RecyclerViewSpacesItemDecoration.
        HashMap<String, Integer> dataList = new HashMap<String, Integer>();
        dataList.put("top_decoration", 15);
        dataList.put("bottom_decoration", 15);
        dataList.put("left_decoration", 15);
        dataList.put("right_decoration", 15);
        recyclerview.addItemDecoration(new RecyclerViewSpacesItemDecoration(dataList));
        recyclerview.setAdapter(myComplainAdapter);
        myComplainAdapter.setPhotoCallBack(new ReportAdapter.PhotoCallBack() {
            @Override
            public void deletPhotoImg(MyMultipleItem item) {
                // With three images and no tile, size is 3 and the last item is type 2, so the
                // tile is added first (size 4) and the image is then removed, which leaves two
                // images plus the tile; when the tile is already there, only the removal happens.
                if (photoList != null) {
                    if (photoList.size() == 3
                            && photoList.get(photoList.size() - 1).getItemType() != 1) {
                        photoList.add(new MyMultipleItem(1));
                    }
                    photoList.remove(item);
                    myComplainAdapter.setNewData(photoList);
                }
            }

            @Override
            public void addPhotoImg() {
                // size() counts the tile, so this guard only trips on a list longer than three.
                if (photoList.size() > 3) {
                    ToastUtil.show(ReportAct.this, "选择图片不得超过3张");
                    return;
                }
                // The tile counts in size, so 4 - size equals 3 minus the images already chosen;
                // for example, one image plus the tile gives size 2 and a limit of 2.
                int maxSelectNum = 4 - photoList.size();
                // The result comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST;
                // compression is on, and submit later reads each item's compressed path.
                PictureSelector.create(ReportAct.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 PictureConfig.MULTIPLE or 单选 PictureConfig.SINGLE
                        .previewVideo(true)// 是否可预览视频 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .videoMaxSecond(10)// 显示多少秒以内的视频or音频也可适用 int
                        .previewVideo(true)
                        .compress(true)// 是否压缩 true or false
                        .glideOverride(220, 220)// 显示大小
                        .cropCompressQuality(80)// 裁剪压缩质量 int
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        });

        confirmSubmit.setOnClickListener(this);
        back.setOnClickListener(this);
        complainCause.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        // Registers this activity to receive reason-list results, which arrive in
        // requestComplainCaseReqBeanSuccess or requestComplainCaseReqBeanFailure.
        myComplainPresenter = new ReportPresenter(this);
        myComplainPresenter.setComplainCaseReqBeanView(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_port_v1;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.complainCause:
                // Reuses the popup only when one was built from a loaded list and is not already
                // on screen; in every other case, including a tap while it is showing, the list is
                // fetched again and requestComplainCaseReqBeanSuccess builds a fresh popup.
                if (comPlainPopWindow != null && (complainCaseRespBeanArrayList != null && !comPlainPopWindow.isShowing())) {
                    comPlainPopWindow.show(complainCause.getRootView(), Gravity.CENTER);
                } else {
                    myComplainPresenter.requestGetComplaintsReasonList();
                }
                break;
            case R.id.confirm_submit:
                // Strips every space from the detail text, not only the ends; empty detail is
                // allowed and is sent as an empty string.
                String submitComplainText = complainText.getText().toString().replace(" ", "");
                // Only the popup callback sets complaintsReason, and it resets it to null when
                // nothing is chosen, so this check rejects both a reason never picked and a
                // cleared one.
                if (TextUtils.isEmpty(complaintsReason)) {
                    ToastUtil.show(ReportAct.this, "请选择投诉原因");
                    return;
                }
                // Size 1 means only the add tile is left, because any chosen image leaves at least
                // two items (image plus tile) or three images.
                if (photoList.size() == 1) {
                    ToastUtil.show(ReportAct.this, "请上传投诉截图材料");
                    return;
                }
                // Only type-2 items become files, so the tile is skipped; each file is built from
                // the picker's compressed path.
                List<File> files = new ArrayList<>();

                if (photoList != null && photoList.size() > 0) {
                    for (int i = 0; i < photoList.size(); i++) {
                        if (photoList.get(i).getItemType() == 2) {
                            files.add(new File(photoList.get(i).getLocalMedia().getCompressPath()));
                        }
                    }
                }
                // Server fields: complainUserId is the stored user id made into a string,
                // complaintsReasonId may hold several ids joined by "|", and type is "1" when the
                // current user is an anchor and "0" otherwise.
                HashMap<String, Object> map = new HashMap<>();
                map.put("beComplainedUserId", beComplainedUserId);
                map.put("complainUserId", SPManager.getUserId() + "");
                map.put("detailReason", submitComplainText);
                map.put("complaintsReasonId", complaintsReason);
                if (SPManager.isAnchor()) {
                    map.put("type", "1");
                } else {
                    map.put("type", "0");
                }
                // UploadUtil sends the map and files to UploadComplainFile and reports back
                // through UploadFileViewCallBack.
                UploadUtil.upLoadFile(map, files, ServiceInterface.UploadComplainFile, this,
                        ReportAct.this, new UploadFileViewCallBack(), true);
                break;
        }
    }

    @Override
    public void onClickListener(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are handled; a null or empty selection leaves the list as
        // it is.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || (selectList != null && selectList.size() == 0)) {
                return;
            }
            List<MyMultipleItem> picLists = new ArrayList<>();
            // Drops the last item, which is the add tile while fewer than three images are held,
            // copies the remaining images into picLists, empties photoList, then appends the new
            // picks after the old images.
            photoList.remove(photoList.size() - 1);
            picLists.addAll(photoList);
            photoList.removeAll(photoList);
            for (LocalMedia localMedia : selectList) {
                MyMultipleItem myMultipleItem = new MyMultipleItem(2);
                myMultipleItem.setLocalMedia(localMedia);
                picLists.add(myMultipleItem);
            }
            // Images under three get the tile back, while three or more are cut to the first three
            // with no tile; for example, one old image plus two picks gives three images and no
            // tile, and one old image plus one pick gives two images and the tile.
            if (picLists.size() < 3) {
                photoList.addAll(picLists);
                MyMultipleItem itemtip = new MyMultipleItem(1);
                photoList.add(itemtip);
            } else {
                for (int i = 0; i < 3; i++) {
                    photoList.add(picLists.get(i));
                }
            }
            myComplainAdapter.setNewData(photoList);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Holds the reason list from the last successful fetch; onClick reuses the popup only when
     * this is set.
     */
    private ArrayList<ComplainCaseRespBean> complainCaseRespBeanArrayList;
    /**
     * Holds the reasons chosen last time, handed to each new ComPlainPopWindow along with the
     * list.
     */
    private ArrayList<ComplainCaseRespBean> selectNumLast = null;

    @Override
    public void requestComplainCaseReqBeanSuccess(ArrayList<ComplainCaseRespBean> mComplainCaseRespBeanArrayList) {
        // A null list is ignored and no popup appears; any other list is stored and a new popup is
        // built, even when one already exists.
        if (mComplainCaseRespBeanArrayList != null) {
            this.complainCaseRespBeanArrayList = mComplainCaseRespBeanArrayList;
            showComPlainPopWindow();
        }
    }

    private void showComPlainPopWindow() {
        // ComplainCaseNum receives the current selection and rebuilds both the stored id string
        // and the numbered summary shown under the cause row.
        comPlainPopWindow = new ComPlainPopWindow(this, complainCaseRespBeanArrayList, selectNumLast);
        comPlainPopWindow.setComplainCaseCallBack(new ComPlainPopWindow.ComplainCaseCallBack() {
            @Override
            public void ComplainCaseNum(ArrayList<ComplainCaseRespBean> selectNum) {
                // Cleared first so that an empty selection leaves no reason and submit is refused.
                complaintsReason = null;
                selectNumLast = selectNum;
                String complainText = "";
                String id = "", text = "";
                if (selectNum != null && selectNum.size() != 0) {
                    // For several reasons, the ids are joined with "|" and the trailing bar is cut
                    // off, and each reason becomes a numbered line; for example, ids 3 and 7 with
                    // reasons A and B give "3|7" and "1、A\r\n2、B\r\n".
                    if (selectNum.size() > 1) {
                        int temp = 1;
                        for (int i = 0; i < selectNum.size(); i++) {
                            id = id + selectNum.get(i).getId() + "|";
                            text = text + temp + "、" + selectNum.get(i).getReason() + "\r\n";
                            temp++;
                        }
                        id = id.substring(0, id.length() - 1);
                        complainText = text;
                    } else if (selectNum.size() == 1) {
                        // For one reason, the id stands alone with no bar, and the summary is a
                        // single "1、" line.
                        id = id + selectNum.get(selectNum.size() - 1).getId();
                        complainText = 1 + "、" + selectNum.get(selectNum.size() - 1).getReason() + "\r\n";
                    } else {
                        id = "";
                        complainText = "";
                    }
                    complainCauseText.setVisibility(View.VISIBLE);
                    complaintsReason = id;
                    complainCauseText.setText(complainText);
                } else {
                    // With no selection, the summary row is hidden.
                    complainCauseText.setText("");
                    complainCauseText.setVisibility(View.GONE);
                }
            }
        });
        comPlainPopWindow.show(complainCause.getRootView(), Gravity.CENTER);
    }

    @Override
    public void requestComplainCaseReqBeanFailure(int errorCode, String result) {
        // Only logs the message and builds no popup; tapping the cause row again starts another
        // fetch.
        Logger.d(result);
    }

    //上传回调
    private class UploadFileViewCallBack implements UploadUtil.UploadFileView {
        @Override
        public void uploadFileSuccess(BaseResponseBean baseResponseBean) {
            ToastUtil.show(ReportAct.this, "提交成功");
            LoadingDialog.finish();
            DLog.e("hmz", "图片上传结果" + baseResponseBean.getBody());
            DLog.e("hmz", "图片上传Code" + baseResponseBean.getStatusCode());
            finish();
        }

        @Override
        public void uploadFileFailure(int errorCode, String message) {
            // Only closes the dialog, so the form, images and reason stay in place for another
            // submit.
            LoadingDialog.finish();
        }

        @Override
        public void uploadFileProgress(int progress, long total, boolean finish) {

        }
    }

}
