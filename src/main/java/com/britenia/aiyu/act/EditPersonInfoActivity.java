/*
 * Activity for editing an existing user profile or completing a new one, chosen by the PAGE extra.
 * With page 1 it loads the profile from the server, fills the fields and shows a photo grid; any
 * other page shows a completion form with the back button hidden. Saving runs doCommit, which
 * checks the fields and nickname, uploads any local photos through doRequestUpImg, and then calls
 * doUpdateUser to send the profile and refresh the cached login and detail beans. The avatar goes
 * picker → onActivityResult → content-censor model → aipCensorSuccess upload. The photo grid, the
 * add, delete and pick paths and doSetPhotoNum all share imageModels, which holds up to six photos
 * plus a trailing add entry when there are fewer than six.
 */
package com.britenia.aiyu.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.base.BaiduAipRespBean;
import com.houcheng.aiyu.framwork.model.BaiduAipCensorModel;
import com.houcheng.aiyu.framwork.presenter.BaiduAipCensor;
import com.houcheng.aiyu.framwork.utils.DateUtil;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.PhotoListAdapter;
import com.britenia.aiyu.been.PhotoImageModel;
import com.britenia.aiyu.been.request.FieldModel;
import com.britenia.aiyu.been.request.UserUpdateRegisterComplectReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.contact.ContactHttpClient;
import com.britenia.aiyu.http.UploadUtil;
import com.britenia.aiyu.presenter.FileDeletePrensenter;
import com.britenia.aiyu.presenter.MineCenterPresent;
import com.britenia.aiyu.presenter.MyInfoPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.AnchorDetailInfoBean;
import com.britenia.aiyu.uikit.http.been.AnchorDetailMore;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.UserDetailRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.ui.utils.SpannableStringUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.utils.DateUtils;
import com.britenia.aiyu.utils.LocationUtil;
import com.britenia.aiyu.widget.CustomInfoEditTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.squareup.picasso.Picasso;
import com.var.lib.keywords.Keywords;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the censor callbacks: aipCensorFromObject supplies the image path to check, and
 * aipCensorSuccess receives the verdict and uploads the avatar if it passes.
 */
public class EditPersonInfoActivity extends BaseNoTitleActivity implements BaiduAipCensor {
    @BindView(R.id.back)
    RelativeLayout backView;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.headImage)
    HeadImageView headImage;
    @BindView(R.id.ll_nick_name)
    CustomInfoEditTextView mllNickName;
    @BindView(R.id.ll_person_sign)
    CustomInfoEditTextView ll_person_sign;
    @BindView(R.id.ll_city)
    CustomInfoEditTextView mllCity;
    @BindView(R.id.ll_birth)
    CustomInfoEditTextView mllBirth;
    @BindView(R.id.ll_sex)
    CustomInfoEditTextView mllSex;
    @BindView(R.id.ll_label)
    CustomInfoEditTextView ll_label;
    /**
     * Intent extra keys that start writes and initView reads back.
     */
    private static final String PAGE = "page";
    private static final String ID = "id";
    private static final String ACCOUNT = "account";
    private static final String PASSWORD = "password";
    private static final String SEX = "SEX";

    private static final String FROM_WX = "FROM_WX";
    private boolean fomWx;
    /**
     * Page 1 selects edit mode; any other value, including the default 0, selects the completion
     * form.
     */
    private int page = 0;
    /**
     * User id from the intent; doUpdateUser parses it as a long and uses it as the key for the
     * cached detail bean.
     */
    private String id;
    private String mysex;
    private MyInfoPresenter myInfoPresenter;
    /**
     * Selected labels, shared by the label row display, LabelActivity and the update request; may
     * stay null, in which case listToStr yields an empty string.
     */
    ArrayList<String> labelLists;
    @BindView(R.id.photo_number)
    TextView photo_number;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Request codes that onActivityResult uses to tell the single-avatar pick apart from the
     * multi-photo pick.
     */
    public final int SELECT_AVATAR_CODE = 121;
    /**
     * Photo grid entries, passed by reference to PhotoListAdapter; changes here take effect in the
     * grid once the adapter is set again.
     */
    private List<PhotoImageModel> imageModels = new ArrayList<PhotoImageModel>();
    public final int SELECT_IMAGE_CODE = 188;
    PhotoListAdapter photoListAdapter;
    int pos;

    /**
     * Packs all launch arguments into extras; page picks the mode and sex is shown in completion
     * mode.
     */
    public static void start(Context context, String account, String password, String id, boolean fromWx, int page, String sex) {
        Intent intent = new Intent(context, EditPersonInfoActivity.class);
        intent.putExtra(ACCOUNT, account);
        intent.putExtra(PASSWORD, password);
        intent.putExtra(ID, id);
        intent.putExtra(PAGE, page);
        intent.putExtra(SEX, sex);
        intent.putExtra(FROM_WX, fromWx);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_edit_person_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("保存");
        rightText.setTextColor(Color.parseColor("#FA7268"));
        // The censor model must exist before an avatar result arrives, because onActivityResult
        // calls model.begin() on it.
        model = new BaiduAipCensorModel(this);
        LocationUtil.getInstance().getLocation(this);
        myInfoPresenter = new MyInfoPresenter(this);
        // Registers for the label-selection event; onDestroy unregisters it.
        RxBus.getDefault().register(this);
        // The sex row label has a grey, 0.8-scaled note appended saying the sex cannot be changed.
        SpannableStringBuilder info = SpannableStringUtils.getBuilder("性别")
                .append("（性别无法修改，请确认无误...）").setForegroundColor(Color.parseColor("#AAAAAA"))
                .setProportion(0.8f).create();
        mllSex.setInfo(info);
        page = getIntent().getIntExtra(PAGE, 0);
        id = getIntent().getStringExtra(ID);
        mysex = getIntent().getStringExtra(SEX);
        // With no sex extra, the value defaults to "男" (male).
        if (TextUtils.isEmpty(mysex)) {
            mysex = "男";
        }
        if (page == 1) { //修改资料
            titleText.setText("编辑资料");
            // Edit mode: fetches the current user's details and fills every field from the
            // response inside the callback.
            myInfoPresenter.requestUserInfo("" + SPManager.getUserId(), new MyInfoPresenter.CallBack() {
                @Override
                public void requestAnchorGetSuccess(AnchorDetailInfoBean bean) {
                    UserDetailRespBean respBean = new UserDetailRespBean();
                    respBean.setTitleList(bean.getTitleList());
                    respBean.setHobby(bean.getHobby());
                    respBean.setAlias(bean.getAlias());
                    respBean.setSex(bean.getSex());
                    respBean.setAddress(bean.getAddress());
                    respBean.setHeadUrl(bean.getHeadUrl());
                    // The birthday comes from the cached login bean, not from the server response.
                    respBean.setBirthday(SPManager.getLoginRespBean().getBirthday());
                    // An empty head URL is swapped for a non-empty string, so the load ends on the
                    // placeholder or error drawable instead of being given an empty path.
                    Picasso.with(EditPersonInfoActivity.this).load(TextUtils.isEmpty(respBean.getHeadUrl()) ? "http:" : respBean.getHeadUrl())
                            .placeholder(R.drawable.ic_no_header).error(R.drawable.ic_no_header).into(headImage);
                    mllNickName.setEditText(respBean.getAlias());
                    // Sex code 1 shows as male and any other code as female; doUpdateUser maps it
                    // back to 1 or 2.
                    mllSex.setEditText(respBean.getSex() == 1 ? "男" : "女");
                    mllBirth.setEditText(DateUtils.dateLongToStr(respBean.getBirthday()));
                    mllCity.setEditText(respBean.getAddress());
                    labelLists = respBean.getTitleList();
                    ll_label.setEditText("" + listToStr());
                    ll_person_sign.setEditText(respBean.getHobby());
                    // Sex is locked in edit mode, which matches the note set above.
                    mllSex.setClickEnable(false);
                    if (bean.getUserMedia() != null) {
                        for (AnchorDetailMore.UserMedia userMedia : bean.getUserMedia()) {
                            // Server photos are marked as already uploaded, so doCommit does not
                            // send them again and delete removes them through the server.
                            imageModels.add(new PhotoImageModel(true, userMedia.getFileUrl(), userMedia.getVerifyStatus(), userMedia.getId(), userMedia.getFileId(), false));
                        }
                    }
                    // Adds the trailing add entry only when there is room; with six server photos
                    // there is none, and doSetPhotoNum shows 6/6.
                    if (imageModels.size() < 6) {
                        imageModels.add(new PhotoImageModel(true));
                    }
                    doSetPhotoNum();
                    addRecyView();
                }
            });
        } else {
            fomWx = getIntent().getBooleanExtra(FROM_WX, false);
            backView.setVisibility(View.INVISIBLE);
            titleText.setText("完善资料");
            headImage.loadBuddyAvatar("" + id);
            if (fomWx) {
                Glide.with(this).load(SPManager.getWxLoginReqBean().getHeadUrl()).apply(new RequestOptions().placeholder(R.drawable.ic_no_header)).into(headImage);
                mllSex.getTv_content().setText(mysex);
                mllNickName.setEditText(SPManager.getWxLoginReqBean().getAlias());
            }

        }

    }

    /**
     * Builds the three-column photo grid over imageModels; it is only called in edit mode, after
     * the profile has loaded.
     */
    void addRecyView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        photoListAdapter = new PhotoListAdapter(this, recyclerView, R.layout.item_select_imagev1, imageModels);
        recyclerView.setAdapter(photoListAdapter);
    }


    /**
     * Receives the labels chosen in LabelActivity on the main thread, replaces labelLists and
     * redraws the label row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(final LabelActivity.EventBusLabel eventBusLabel) {
        if (eventBusLabel == null) {
            return;
        }
        labelLists = eventBusLabel.selectList;
        ll_label.setEditText("" + listToStr());
    }

    /**
     * Joins the labels with commas, e.g. ["a","b","c"] gives "a,b,c"; the comma depends on the
     * builder already holding text, so a leading empty label leaves the next one without a comma.
     */
    private String listToStr() {
        StringBuffer labelStr = new StringBuffer();
        if (labelLists != null) {
            for (String item : labelLists) {
                if (!TextUtils.isEmpty(labelStr.toString())) {
                    item = "," + item;
                }
                labelStr.append(item);
            }
        }
        return labelStr.toString();
    }

    @OnClick({R.id.headImage, R.id.ll_label, R.id.back, R.id.right_text})
    public void onclick(View view) {
        switch (view.getId()) {
            // Single-image pick with a square crop and compression; the result comes back to
            // onActivityResult under SELECT_AVATAR_CODE.
            case R.id.headImage: //选择头像
                //打开相册
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .glideOverride(200, 200)
                        .compress(true)
                        .cropCompressQuality(60)// 裁剪压缩质量
                        .isGif(false)
                        .openClickSound(true)
                        .previewEggs(true)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .forResult(SELECT_AVATAR_CODE);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.right_text: //保存资料

                doCommit();

                break;
            // Opens the label picker with the current labels; the new selection comes back through
            // onMainThread.
            case R.id.ll_label: //选择标签
                LabelActivity.start(this, labelLists);
                break;
        }
    }

    /**
     * Checks, in order, nickname, city, birthday, sex and then the nickname content, stopping at
     * the first failure with a toast. Then it uploads local photos first or goes straight to the
     * profile update.
     */
    private void doCommit() {
        if (TextUtils.isEmpty(mllNickName.getEditTextContent())) {
            ToastUtil.show(this, "请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(mllCity.getTextContent())) {
            ToastUtil.show(this, "请选择城市");
            return;
        }
        if (TextUtils.isEmpty(mllBirth.getTextContent())) {
            ToastUtil.show(this, "请选择生日");
            return;
        }

        if (TextUtils.isEmpty(mllSex.getTextContent())) {
            ToastUtil.show(this, "请选择性别");
            return;
        }

        if (!checkInputState(mllNickName.getEditTextContent())) {
            return;
        }

        // Collects only photos picked on this device, meaning entries not yet uploaded that have a
        // path; the add entry is not picked up here when its URL is empty.
        List<File> files = new ArrayList<>();
        if (imageModels != null) {
            for (PhotoImageModel s : imageModels) {
                if (!s.isUploadImg() && !TextUtils.isEmpty(s.getImgUrl())) {
                    files.add(new File(s.getImgUrl()));
                }
            }
        }

        // The profile update is chained after a successful photo upload, so when the upload fails
        // the profile is not saved.
        if (files.size() > 0) {
            doRequestUpImg(files);
        } else {
            doUpdateUser();
        }

    }


    /**
     * Builds the update request from the current field texts and, on success, writes the same
     * values into the cached detail bean for id and into the cached login bean.
     */
    private void doUpdateUser() {
        UserUpdateRegisterComplectReqBean complectReqBean = new UserUpdateRegisterComplectReqBean();
        complectReqBean.setAddress(mllCity.getTextContent());
        complectReqBean.setAlias(mllNickName.getEditTextContent());
        complectReqBean.setHobby(ll_person_sign.getEditTextContent());
        // Only the exact text "男" maps to 1; any other text maps to 2.
        complectReqBean.setSex(mllSex.getTextContent().equals("男") ? 1 : 2);
        complectReqBean.setTitleList(labelLists);
        // Throws NumberFormatException if the id extra is null or not numeric.
        complectReqBean.setId(Long.parseLong(id));
        try {
            // The birthday text must match yyyy-MM-dd; if it fails to parse, the stack trace is
            // printed and the birthday is left unset.
            complectReqBean.setBirthday(DateUtil.getInstance().stringToLong(mllBirth.getTextContent(), "yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        MineCenterPresent mineCenterPresent = new MineCenterPresent(this);
        mineCenterPresent.requestUserUpdate(complectReqBean, new MineCenterPresent.UserUpDateCallBack() {
            @Override
            public void onSuss() {
                // When no detail bean is cached for this id, a new one is created so the saved
                // values still get stored.
                UserDetailRespBean userDetailRespBean = SPManager.getUserDetailRespBean(id);
                if (userDetailRespBean == null) {
                    userDetailRespBean = new UserDetailRespBean();
                }
                if (null != userDetailRespBean) {
                    userDetailRespBean.setSex(mllSex.getTextContent().equals("男") ? 1 : 2);
                    userDetailRespBean.setAlias(mllNickName.getEditTextContent());
                    userDetailRespBean.setAddress(mllCity.getTextContent());
                    try {
                        userDetailRespBean.setBirthday(DateUtil.getInstance().stringToLong(mllBirth.getTextContent(), "yyyy-MM-dd"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    userDetailRespBean.setTitleList(labelLists);
                    userDetailRespBean.setHobby(ll_person_sign.getEditTextContent());
                    SPManager.saveUserDetailRespBean(userDetailRespBean, id);
                }
                //保存本地数据
                LoginRespBean respBean = SPManager.getLoginRespBean();
                respBean.setSex(mllSex.getTextContent().equals("男") ? 1 : 2);
                respBean.setAlias(mllNickName.getEditTextContent());
                respBean.setAddress(mllCity.getTextContent());
                try {
                    respBean.setBirthday(DateUtil.getInstance().stringToLong(mllBirth.getTextContent(), "yyyy-MM-dd"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                respBean.setHobby(ll_person_sign.getEditTextContent());
                respBean.setTitleList(labelLists);
                SPManager.saveLoginRespBean(respBean);
                // Logs in to the IM service again with the user id, the stored token and the app
                // key after the profile is saved.
                LoginInfo info = new LoginInfo("" + SPManager.getUserId(), SPManager.getLoginRespBean().getYxToken(), ContactHttpClient.readAppKey());
                AppUtils.loginYxAccounts(EditPersonInfoActivity.this, info);
                LoadingDialog.finish();
                // Posts the integer 100 on RxBus for any subscribers after the save has finished.
                RxBus.getDefault().send(100);

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Uploads the local photos in one request with fixed type and isAnchorVerify fields. On
     * success it marks them as uploaded and continues with doUpdateUser; on failure it shows the
     * server message and closes the loading dialog.
     */
    private void doRequestUpImg(List<File> files) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 3);
        map.put("isAnchorVerify", 0);
        UploadUtil.upLoadFile(map, files, ServiceInterface.UploadImg, this, this, new UploadUtil.UploadFileView() {
            @Override
            public void uploadFileSuccess(BaseResponseBean result) {
                Log.i("上传信息", result.toString());
                // The photos sent are on the server now, so a later save does not send them again.
                for (PhotoImageModel s : imageModels) {
                    s.setUploadImg(s.isUploadImg() || !TextUtils.isEmpty(s.getImgUrl()));
                }
                doUpdateUser();

            }

            @Override
            public void uploadFileFailure(int code, String desc) {
                ToastUtil.show(context, desc);
                LoadingDialog.finish();
            }

            @Override
            public void uploadFileProgress(int progress, long total, boolean finished) {

            }
        }, true);
    }


    /**
     * Checks a nickname in three stages: the digit count, a phone-number-like run of digits, and a
     * keyword dictionary. Each failure shows a toast and returns false.
     */
    private boolean checkInputState(String text) {
        // A split on each digit with limit -1 keeps trailing empty pieces, so pieces minus one
        // equals the digit count; e.g. "ab123456" splits into 7 pieces, which is 6 digits, and 6 >
        // 5 rejects it.
        int pieceCount = text.split("\\d", -1).length;
        if (pieceCount - 1 > 5) {
            ToastUtil.show(this, "昵称不允许包含过多数字");
            return false;
        }
        // The character class removes ASCII letters and the parenthesis characters; the later
        // checks then run on this stripped text.
        String pattern = "[(A-Za-z)]";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(text);
        String out = m.replaceAll("");
        //禁止包含手机号码
        if (out.replace(" ", "").matches("^.*\\d{7}.*$")) {
            ToastUtil.show(this, "昵称不合法");
            return false;
        }
        boolean suc = true;
        // The keyword dictionary is loaded from a file on external storage on each call and
        // released after the check, so it is not kept between calls.
        Keywords.loadDict("/sdcard/Android/data/com.houcheng.aiyu/files/dict.bin");
        if (Keywords.hasKeywords(out)) {
            ToastUtil.show(this, "昵称不能包含敏感词汇");
            suc = false;
        }

        Keywords.destroy();
        return suc;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onClickListener(View v) {

    }

    /**
     * Removes one photo. Entries that are not yet uploaded are dropped locally; uploaded ones go
     * through doDeleteFile. A verified photo (isAnchorVerify 1) can only be deleted while at least
     * three are verified, so two always remain.
     */
    public void delete(int position) {
        int count = 0;
        for (PhotoImageModel photoImageModel : imageModels) {
            // Counts the verified photos across the whole list; the count is checked below only
            // when the target is itself verified.
            if (photoImageModel.getIsAnchorVerify() == 1) {
                count++;
            }
        }
        if (imageModels.get(position).isUploadImg()) {
            //已认证,删除后小于3张不可删除
            // 未认证
            if (imageModels.get(position).getIsAnchorVerify() != 1) {
                doDeleteFile("" + imageModels.get(position).getId(), "" + imageModels.get(position).getFileId(), position);
            } else {
                // E.g. with two verified photos the count is 2 < 3, so deletion is refused; with
                // three, one may go and two are left.
                if (count < 3) {
                    ToastUtil.show(this, "至少保留两张已认证图片");
                } else {
                    doDeleteFile("" + imageModels.get(position).getId(), "" + imageModels.get(position).getFileId(), position);
                }
            }
        } else {
            // After the removal, the add entry is put back at the end if the list has room and the
            // last entry is not already the add entry.
            imageModels.remove(position);
            if (imageModels.size() < 6) {
                if (!imageModels.get(imageModels.size() - 1).isAddImg()) {
                    imageModels.add(new PhotoImageModel(true));
                }
            }
            // Setting the same adapter again makes the grid rebind to the changed list.
            recyclerView.setAdapter(photoListAdapter);
            doSetPhotoNum();
        }
    }

    /**
     * Asks the server to delete the file by record id and file id. Only on success does it remove
     * the entry at pos, restore the add entry, refresh the grid and update the count.
     */
    public void doDeleteFile(String id, String fileId, int pos) {
        FieldModel fieldModel = new FieldModel();
        fieldModel.setFileId(fileId);
        fieldModel.setId(id);
        FileDeletePrensenter fileDeletePrensenter = new FileDeletePrensenter(this);
        fileDeletePrensenter.requestDeleteFile(fieldModel, new FileDeletePrensenter.CallBack() {
            @Override
            public void onSuss() {
                imageModels.remove(pos);
                if (imageModels.size() < 6) {
                    if (!imageModels.get(imageModels.size() - 1).isAddImg()) {
                        imageModels.add(new PhotoImageModel(true));
                    }
                }
                recyclerView.setAdapter(photoListAdapter);
                doSetPhotoNum();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Opens the multi-photo picker and limits the selection to the free slots. E.g. allSize 6 with
     * three entries (two photos plus the add entry) gives 6 - 3 + 1 = 4. With six entries the
     * limit stays 1.
     */
    public void selectPicture(int allSize, int pos) {
        int maxSelectNum = 1;
        if (imageModels.size() < 6) {
            maxSelectNum = allSize - imageModels.size() + 1;
            if (maxSelectNum > 6) {
                maxSelectNum = 6;
            }
        }
        this.pos = pos;
        //打开相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewVideo(true)
                .isCamera(true)
                .videoMaxSecond(10)
                .previewVideo(true)
                .compress(true)
                .cropCompressQuality(80)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(SELECT_IMAGE_CODE);
    }

    private BaiduAipCensorModel model;
    //选择的头像本地路径
    private String selectPicPath;

    /**
     * Handles only successful picks; canceled results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (requestCode == SELECT_AVATAR_CODE) {
                // The compressed path of the first pick must be stored before model.begin(),
                // because the censor reads it through aipCensorFromObject.
                selectPicPath = selectList.get(0).getCompressPath();  //选择成功后本地地址
                //检测图片是否合法
                model.begin();

            } else if (requestCode == SELECT_IMAGE_CODE) {
                for (LocalMedia s : selectList) {
                    // Each new photo is inserted before the last entry, which is the add entry,
                    // and is marked as not uploaded so doCommit will send it. The compressed path
                    // is used when present, otherwise the original path.
                    imageModels.add(imageModels.size() - 1, new PhotoImageModel(false, TextUtils.isEmpty(s.getCompressPath()) ? s.getPath() : s.getCompressPath(), 0, 0L, 0L, false));
                }
                // Once the list grows past six, the last entry, which is the add entry, is
                // dropped; e.g. two photos plus the add entry plus four new photos gives 7
                // entries, which leaves six photos.
                if (imageModels.size() > 6) {
                    imageModels.remove(imageModels.size() - 1);
                }
                photoListAdapter = new PhotoListAdapter(this, recyclerView, R.layout.item_select_imagev1, imageModels);
                recyclerView.setAdapter(photoListAdapter);
                doSetPhotoNum();
            }
        }
    }


    /**
     * Gives the censor model the avatar path stored in onActivityResult.
     */
    @Override
    public Object aipCensorFromObject() {
        return selectPicPath;
    }

    @Override
    public void aipCensorSuccess(BaiduAipRespBean obj) {
        // The avatar is accepted only when the error code is 0 and the conclusion type is 1; any
        // other result shows a rejection toast.
        if (obj.getError_code() == 0 && obj.getConclusionType() == 1) {
            //审核通过
            //是否上传文件
            if (!TextUtils.isEmpty(selectPicPath)) {
                List<File> files = new ArrayList<>();
                files.add(new File(selectPicPath));
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", SPManager.getUserId());
                map.put("uploadType", 0);
                map.put("businessType", 5);
                map.put("title", "");
                map.put("userId", SPManager.getUserId());
                map.put("isAnchorVerify", 0);
                map.put("lock", 1);
                // Uploads the approved avatar with fixed upload, business and lock fields; the
                // shown avatar is changed only after the upload succeeds.
                UploadUtil.upLoadFile(map, files, ServiceInterface.PictureAdd, this, this, new UploadUtil.UploadFileView() {
                    @Override
                    public void uploadFileSuccess(BaseResponseBean result) {
                        // Posted to the UI thread so the view and the toast are updated on the
                        // main thread, whatever thread runs the upload callback. The image is
                        // loaded from the local path without disk caching.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with((Activity) context).load(selectPicPath).apply(new RequestOptions().error(R.drawable.ic_no_header).diskCacheStrategy(DiskCacheStrategy.NONE)).into(headImage);
                                ToastUtil.show(EditPersonInfoActivity.this, "头像审核中，审核通过后将更新头像显示");
                            }
                        });
                    }

                    @Override
                    public void uploadFileFailure(int code, String desc) {
                        LoadingDialog.finish();
                    }

                    @Override
                    public void uploadFileProgress(int progress, long total, boolean finished) {

                    }
                }, true);
            } else {
                ToastUtil.show(context, "请选择图片");
            }
        } else {
            ToastUtil.show(EditPersonInfoActivity.this, "图片不符合规范！请重新选择！");
        }
    }

    /**
     * Shows the photo count out of six. Below six entries the last one is the add entry, so the
     * count is size - 1; e.g. four entries show 3/6. With six entries it shows 5/6 if the last is
     * the add entry, otherwise 6/6.
     */
    public void doSetPhotoNum() {
        if (imageModels.size() < 6) {
            photo_number.setText("相册 " + (imageModels.size() - 1) + "/6");
        } else {
            if (imageModels.get(imageModels.size() - 1).isAddImg()) {
                photo_number.setText("相册 " + (imageModels.size() - 1) + "/6");
            } else {
                photo_number.setText("相册 " + "6/6");
            }
        }
    }
}
