/*
 * Shows and saves a user's profile: nickname, birthday, sex, city, labels, signature, avatar and
 * an album of up to six photos. initView picks a mode from the PAGE extra. Page 1 loads the
 * profile from the server through MyInfoPresenter and binds it with blindData. Any other page
 * fills in what is known from the WeChat login. A new avatar goes from the picker through
 * BaiduAipCensorModel, is uploaded, and UploadFileViewCallBack keeps its id and URL. Saving starts
 * in commit, which validates the fields and uploads new local album photos before the presenter
 * sends the update. requestUserUpdateSuccess then writes the result into the SPManager caches.
 * imageModels is shared with the grid adapter and may end with an empty "add" tile kept by
 * addNoUploadingPic.
 */
package com.britenia.aiyu.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.widget.NestedScrollView;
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

import com.alibaba.fastjson.JSONObject;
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
import com.britenia.aiyu.adapter.AuthPhotoAdapter;
import com.britenia.aiyu.been.ImageModel;
import com.britenia.aiyu.been.UserImgBeen;
import com.britenia.aiyu.been.request.FieldModel;
import com.britenia.aiyu.been.request.UploadMediaReqBean;
import com.britenia.aiyu.been.request.UserUpdateRegisterComplectReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.contact.ContactHttpClient;
import com.britenia.aiyu.http.UploadUtil;
import com.britenia.aiyu.presenter.FileDeletePrensenter;
import com.britenia.aiyu.presenter.MyCommentPresenter;
import com.britenia.aiyu.presenter.MyInfoPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.AnchorDetailInfoBean;
import com.britenia.aiyu.uikit.http.been.AnchorDetailMore;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.UserDetailRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.utils.DLog;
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
import com.var.lib.keywords.Keywords;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompleteUserInfoActivity extends BaseNoTitleActivity implements MyInfoPresenter.IUserUpdateView, BaiduAipCensor {
    /**
     * Keys for the extras that start puts on the Intent; initView reads PAGE, ID, SEX and FROM_WX
     * back.
     */
    private static final String ACCOUNT = "account";
    private static final String PASSWORD = "password";
    private static final String ID = "id";
    private static final String PAGE = "page";
    private static final String SEX = "SEX";
    private static final String FROM_WX = "FROM_WX";
    /**
     * Built in addRecyView over the same imageModels list, so every change to that list must be
     * followed by notifyDataSetChanged.
     */
    AuthPhotoAdapter authPhotoAdapter;
    @BindView(R.id.ll_nick_name)
    CustomInfoEditTextView mllNickName;
    @BindView(R.id.ll_birth)
    CustomInfoEditTextView mllBirth;
    @BindView(R.id.ll_sex)
    CustomInfoEditTextView mllSex;
    @BindView(R.id.ll_city)
    CustomInfoEditTextView mllCity;
    @BindView(R.id.ll_label)
    CustomInfoEditTextView ll_label;
    @BindView(R.id.ll_person_sign)
    CustomInfoEditTextView ll_person_sign;
    /**
     * Compressed path of the chosen avatar; aipCensorFromObject hands it to the content check, and
     * aipCensorSuccess uploads it.
     */
    private String selectPicPath;
    /**
     * Request codes that onActivityResult uses to tell an avatar pick from an album pick.
     */
    public final int SELECT_AVATAR_CODE = 121;
    public final int SELECT_IMAGE_CODE = 188;
    /**
     * Sex text read from the form in commit; "男" maps to 1 and any other text to 2 in the request
     * and the caches.
     */
    private String sex;
    /**
     * Built with this activity as its BaiduAipCensor, so it reads the image path from
     * aipCensorFromObject and reports to aipCensorSuccess.
     */
    private BaiduAipCensorModel model;
    private MyInfoPresenter myInfoPresenter;
    @BindView(R.id.back)
    RelativeLayout backView;
    @BindView(R.id.headImage)
    HeadImageView headImageView;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.photo_number)
    TextView photo_number;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    private String id;
    /**
     * 1 means editing an existing profile; any other value means the first-time completion flow.
     */
    private int page = 0;
    /**
     * True when the user arrived from a WeChat login, so head image and alias are taken from
     * SPManager's WeChat request bean.
     */
    private boolean fomWx;
    /**
     * Sex passed by the caller, shown only in the WeChat flow; falls back to "男" when the extra is
     * null or empty.
     */
    private String mysex;
    /**
     * Album tiles backing the grid: real photos are remote URLs or local compressed paths, and an
     * ImageModel(false) placeholder may sit last.
     */
    private List<ImageModel> imageModels = new ArrayList<>();
    /**
     * Queried by MyAsyncExtue through getAddress to look up a city name.
     */
    private String address = "http://int.dpool.sina.com.cn/iplookup/iplookup.php?format=json&qq-pf-to=pcqq.discussion";

    /**
     * Packs the arguments into extras under the keys above and starts this activity from the given
     * context.
     */
    public static void start(Context context, String account, String password, String id, boolean fromWx, int page, String sex) {
        Intent intent = new Intent(context, CompleteUserInfoActivity.class);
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
        return R.layout.activity_complete_userinfo_v1;
    }

    /**
     * 设置标签返回
     *
     * @param eventBusLabel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(LabelActivity.EventBusLabel eventBusLabel) {
        if (null == eventBusLabel)
            return;
        // Replaces the whole label list rather than merging, so the field always shows exactly the
        // last selection.
        labelLists = eventBusLabel.selectList;
        ll_label.setEditText("" + listToStr());
    }

    @Override
    protected void initView() {
        rightText.setText("保存");
        rightText.setTextColor(Color.parseColor("#FA7268"));
        rightText.setVisibility(View.VISIBLE);
        RxBus.getDefault().register(this);
        model = new BaiduAipCensorModel(this);
        LocationUtil.getInstance().getLocation(this);
        myInfoPresenter = new MyInfoPresenter(this);
        myInfoPresenter.setUserUpdateView(this);

        // Sex label with a grey, 0.8-scale hint appended, warning that sex cannot be changed.
        SpannableStringBuilder builder = SpannableStringUtils.getBuilder("性别").append("（性别无法修改，请确认无误...）")
                .setForegroundColor(Color.parseColor("#AAAAAA")).setProportion(0.8f).create();
        mllSex.setInfo(builder);
        page = getIntent().getIntExtra(PAGE, 0);
        id = getIntent().getStringExtra(ID);
        mysex = getIntent().getStringExtra(SEX);
        if (TextUtils.isEmpty(mysex)) {
            mysex = "男";
        }
        addRecyView();

        // Edit mode: fetches the current user's detail and converts it into a UserDetailRespBean
        // so blindData can bind it.
        if (page == 1) {
            titleText.setText("编辑资料");
            myInfoPresenter.requestUserInfo(SPManager.getUserId() + "", new MyInfoPresenter.CallBack() {

                @Override
                public void requestAnchorGetSuccess(AnchorDetailInfoBean bean) {
                    UserDetailRespBean detailRespBean = new UserDetailRespBean();
                    detailRespBean.setTitleList(bean.getTitleList());
                    detailRespBean.setHobby(bean.getHobby());
                    detailRespBean.setAlias(bean.getAlias());
                    detailRespBean.setSex(bean.getSex());
                    detailRespBean.setAddress(bean.getAddress());
                    detailRespBean.setHeadImageUrl(bean.getHeadImageUrl());
                    // Birthday comes from the cached login bean, not from the server response.
                    detailRespBean.setBirthday(SPManager.getLoginRespBean().getBirthday());
                    // Both lists are cleared before refilling because commit and the upload
                    // callback reuse them.
                    photoUrls.clear();
                    photoModels.clear();
                    // photoModels keeps id, fileId and verify status for each photo so that delete
                    // can later ask the server to remove it; photoUrls keeps only the URLs.
                    if (null != bean.getUserMedia())
                        for (AnchorDetailMore.UserMedia userMedia : bean.getUserMedia()) {
                            // The tile model takes getFileUrl while the plain URL list takes
                            // getImgurl.
                            photoModels.add(new ImageModel(true, userMedia.getFileUrl(), userMedia.getVerifyStatus(),
                                    userMedia.getId(), userMedia.getFileId()));
                            photoUrls.add(userMedia.getImgurl());
                        }
                    detailRespBean.setImgList(photoUrls);
                    // Passing photoModels makes blindData copy id, fileId and verify status into
                    // the grid, which delete needs.
                    blindData(detailRespBean, photoModels);
                }
            });
        } else {
            fomWx = getIntent().getBooleanExtra(FROM_WX, false);
            // INVISIBLE hides the back button but keeps its space in the title bar, so this flow
            // offers no back button on screen.
            backView.setVisibility(View.INVISIBLE);
            titleText.setText("完善资料");
            headImageView.loadBuddyAvatar(id + "");
            if (fomWx) {
                // Loads the WeChat head image, replacing the buddy avatar loaded just before.
                Glide.with(this).load(SPManager.getWxLoginReqBean().getHeadUrl()).apply(new RequestOptions().placeholder(R.drawable.ic_no_header)).into(headImageView);
                mllSex.getTv_content().setText(mysex);
                mllNickName.setEditText(SPManager.getWxLoginReqBean().getAlias());
            }
        }

    }

    /**
     * 绑定视图
     *
     * @param userDetailRespBean
     */
    void blindData(UserDetailRespBean userDetailRespBean, List<ImageModel> photos) {
        if (null != userDetailRespBean) {
            // Without a head URL the avatar falls back to the buddy avatar for id.
            if (!TextUtils.isEmpty(userDetailRespBean.getHeadUrl()))
                Glide.with(this).load(userDetailRespBean.getHeadUrl()).into(headImageView);
            else
                headImageView.loadBuddyAvatar(id + "");
            // Cleared in place, not reassigned, because the adapter holds this same list instance.
            imageModels.clear();
            // The else below pairs with this if, so plain URLs from getImgList are used only when
            // photos is null; such tiles carry no id or fileId.
            if (null != photos)
                for (ImageModel imageModel : photos) {
                    imageModels.add(new ImageModel(true, imageModel.getImgUrl(), imageModel.getIsAnchorVerify(),
                            imageModel.getId(), imageModel.getFileId()));
                }
            else if (null != userDetailRespBean.getImgList())
                for (String url : userDetailRespBean.getImgList()) {
                    imageModels.add(new ImageModel(true, url));
                }
            // Adds the trailing placeholder and refreshes the counter before the adapter is
            // notified.
            addNoUploadingPic();
            authPhotoAdapter.notifyDataSetChanged();
            mllNickName.setEditText(userDetailRespBean.getAlias());
            mllBirth.setEditText(DateUtils.dateLongToStr(userDetailRespBean.getBirthday()));
            mllCity.setEditText(userDetailRespBean.getAddress());
            // Sex code 1 shows "男"; every other code shows "女".
            mllSex.setEditText(userDetailRespBean.getSex() == 1 ? "男" : "女");
            labelLists = userDetailRespBean.getTitleList();
            ll_label.setEditText("" + listToStr());
            ll_person_sign.setEditText(userDetailRespBean.getHobby());

            mllSex.setClickEnable(false);
            SPManager.saveUserDetailRespBean(userDetailRespBean, id);
        }
    }

    /**
     * Three-column grid with nested scrolling off, so the outer NestedScrollView scrolls the whole
     * page.
     */
    void addRecyView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Adds the placeholder before the adapter is built, so an empty album still shows an "add"
        // tile.
        addNoUploadingPic();
        authPhotoAdapter = new AuthPhotoAdapter(this, recyclerView, R.layout.item_select_imagev1, imageModels);
        recyclerView.setAdapter(authPhotoAdapter);
    }

    /**
     * Count of real photos shown in the "相册(n/6)" label; isImageEmpty tests it for zero.
     */
    int imgCount;

    /**
     * 当照片小于6张的时候，图片最后一张显示为占位图片
     **/
    void addNoUploadingPic() {
        imgCount = 6;
        if (imageModels.size() == 0) {
            imgCount = 0;
            imageModels.add(new ImageModel(false));
        } else if (imageModels.size() > 0 && imageModels.size() < 6) {
            //获取当前最后一张图片
            int currentLastIndex = imageModels.size() - 1;
            // Only appends when the last tile is a real photo, so calling this repeatedly never
            // stacks placeholders.
            if (imageModels.get(currentLastIndex).isUploadImg()) {
                imageModels.add(new ImageModel(false));
            }
            imgCount = (imageModels.size() - 1) <= 6 ? imageModels.size() - 1 : 6;
        }
        photo_number.setText("相册"
                + "(" + imgCount + "/6)");
    }

    /**
     * Labels from LabelActivity or the loaded profile; null until one of those sets it.
     */
    ArrayList<String> labelLists;

    /**
     * Joins labels with commas, e.g. ["a","b"] gives "a,b"; a null list gives "".
     */
    private String listToStr() {
        StringBuffer stringBuffer = new StringBuffer();
        if (null != labelLists)
            for (String label : labelLists) {
                // The comma depends on the buffer already holding text, so after an empty first
                // label the next one gets no comma: ["", "b"] gives "b".
                if (!TextUtils.isEmpty(stringBuffer.toString())) {
                    label = "," + label;
                }
                stringBuffer.append(label);
            }
        return stringBuffer.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.headImage)
    public void headClick() {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .glideOverride(200, 200)
                .compress(true)

                .cropCompressQuality(60)
                .isGif(false)
                .openClickSound(true)
                .previewEggs(true)
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)
                .forResult(SELECT_AVATAR_CODE);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (requestCode == SELECT_AVATAR_CODE) {
                // Only the first selection is used, which matches maxSelectNum(1) in headClick.
                selectPicPath = selectList.get(0).getCompressPath();
                model.begin();
            } else if (requestCode == SELECT_IMAGE_CODE) {
                addPic(selectList);
                addNoUploadingPic();
                authPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * If the tapped tile (pos from selectPicture) is the placeholder it is removed, and new photos
     * are appended. For example, [A, B, +] with pos 2 and picks C, D gives [A, B, C, D]; the
     * caller then re-adds the placeholder.
     */
    private void addPic(List<LocalMedia> selectList) {
        if (!imageModels.get(pos).isUploadImg())
            imageModels.remove(pos);
        for (LocalMedia localMedia : selectList) {
            imageModels.add(new ImageModel(true, localMedia.getCompressPath()));
        }
    }

    boolean isImageEmpty() {
        return imgCount == 0;
    }

    @OnClick(R.id.ll_label)
    public void onLabel() {
        LabelActivity.start(this, labelLists);
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.right_text)
    public void commit() {
        nickName = mllNickName.getEditTextContent();
        city = mllCity.getTextContent();
        String birthday = mllBirth.getTextContent();
        sex = mllSex.getTextContent();
        signStr = ll_person_sign.getEditTextContent();

        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.show(this, "请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            ToastUtil.show(this, "请选择城市");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.show(this, "请选择生日");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            ToastUtil.show(this, "请选择性别");
            return;
        }

        // The nickname rules run only after every required field is present.
        if (!checkInputState(nickName)) return;
        ArrayList<File> files = new ArrayList<>();
        // These lists are rebuilt from the grid on each save so they hold only photos still shown.
        photoUrls.clear();
        photoModels.clear();
        if (null != imageModels) {
            for (ImageModel imageModel : imageModels) {
                // isUploadImg skips the placeholder tile.
                if (imageModel.isUploadImg() && null != imageModel.getImgUrl()) {
                    if (!imageModel.getImgUrl().contains("http://") && !imageModel.getImgUrl().contains("https://")) {
                        files.add(new File(imageModel.getImgUrl()));
                    } else {
                        photoUrls.add(imageModel.getImgUrl());
                        photoModels.add(new ImageModel(imageModel.getImgUrl()));
                    }

                }
            }
        }
        // When there are local files, the update request is sent from the upload callback, after
        // their new URLs have been appended to photoUrls and photoModels.
        if (files.size() > 0) {
            doRequestUpImg(files);
        } else
            myInfoPresenter.requestUserUpdate(true);
    }

    /**
     * Rejects a nickname with more than five digits, seven digits in a row once letters and spaces
     * are removed, or a match in the keyword dictionary.
     */
    private boolean checkInputState(String nickName) {
        String temp = nickName;
        // The -1 limit keeps trailing empty pieces, so pieces minus one equals the digit count:
        // "ab1c23" splits into ["ab","c","",""], which counts 3 digits.
        String[] pieces = temp.split("\\d", -1);
        //判断字符串中包含多少数字，如果超过5个就不允许
        int count = pieces.length;
        if (count - 1 > 5) {
            ToastUtil.show(this, "昵称不允许包含过多数字");
            return false;
        }
        // The class also matches "(" and ")", so parentheses are stripped together with letters,
        // e.g. "(a)b7" becomes "7".
        Pattern p = Pattern.compile("[(A-Za-z)]");
        Matcher m = p.matcher(temp);
        String str = m.replaceAll("");
        if (str.replace(" ", "").matches("^.*\\d{7}.*$")) {
            ToastUtil.show(this, "昵称不合法");
            return false;
        }
        String path = "/sdcard/Android/data/com.houcheng.aiyu/files/dict.bin";
        // The dictionary is loaded from a fixed external path for each check and destroyed on both
        // the reject and the accept path.
        Keywords.loadDict(path);
        // The keyword test runs on the letter-stripped string, not on the raw nickname.
        boolean hasKeywords = Keywords.hasKeywords(str);
        if (hasKeywords) {
            ToastUtil.show(this, "昵称不能包含敏感词汇");
            Keywords.destroy();
            return false;
        }
        Keywords.destroy();
        return true;
    }

    /**
     * Set from the city field in commit; MyAsyncExtue also writes it from its background thread.
     */
    private String city;

    @Override
    public Object getUserUpdateReqBean() {
        UserUpdateRegisterComplectReqBean requestRegisterReqBean = new UserUpdateRegisterComplectReqBean();
        requestRegisterReqBean.setId(Long.parseLong(id));
        requestRegisterReqBean.setAlias(nickName);
        requestRegisterReqBean.setAddress(city);
        requestRegisterReqBean.setTitleList(labelLists);
        requestRegisterReqBean.setHobby(signStr);
        requestRegisterReqBean.setSex("男".equals(sex) ? 1 : 2);
        // Head image id and URL are sent only after an avatar upload has set them.
        if (!TextUtils.isEmpty(headImgId)) {
            requestRegisterReqBean.setHeadImageId(headImgId);
        }
        if (!TextUtils.isEmpty(headImgUrl))
            requestRegisterReqBean.setHeadImageUrl(headImgUrl);
        // If the birthday text does not parse as yyyy-MM-dd, the stack trace is printed and the
        // birthday is left unset.
        try {
            requestRegisterReqBean.setBirthday(DateUtil.getInstance().stringToLong(mllBirth.getTextContent(), "yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return requestRegisterReqBean;
    }

    @Override
    public void requestUserUpdateSuccess() {
        UserDetailRespBean userDetailRespBean = SPManager.getUserDetailRespBean(id);
        if (userDetailRespBean == null) {
            userDetailRespBean = new UserDetailRespBean();
        }
        userDetailRespBean.setSex("男".equals(sex) ? 1 : 2);
        userDetailRespBean.setAlias(nickName);
        userDetailRespBean.setAddress(city);
        try {
            userDetailRespBean.setBirthday(DateUtil.getInstance().stringToLong(mllBirth.getTextContent(), "yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        userDetailRespBean.setTitleList(labelLists);
        userDetailRespBean.setHobby(signStr);
        // photoUrls is rebuilt from photoModels because the upload path appended to both, while
        // the cached list must match the models exactly.
        photoUrls.clear();

        // photoModels now holds the kept remote photos plus any just uploaded, so the cached image
        // list mirrors what was sent.
        for (ImageModel imodel : photoModels) {
            photoUrls.add(imodel.getImgUrl());
        }
        userDetailRespBean.setImgList(photoUrls);
        SPManager.saveUserDetailRespBean(userDetailRespBean, id);

        LoginRespBean loginRespBean = SPManager.getLoginRespBean();
        loginRespBean.setSex("男".equals(sex) ? 1 : 2);
        loginRespBean.setAlias(nickName);
        loginRespBean.setAddress(city);
        try {
            loginRespBean.setBirthday(DateUtil.getInstance().stringToLong(mllBirth.getTextContent(), "yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        loginRespBean.setHobby(signStr);
        loginRespBean.setTitleList(labelLists);
        SPManager.saveLoginRespBean(loginRespBean);
        //登录更新云信
        AppUtils.loginYxAccounts(this, new LoginInfo(SPManager.getUserId() + "", SPManager.getLoginRespBean().getYxToken(), ContactHttpClient.readAppKey()));
        LoadingDialog.finish();
        RxBus.getDefault().send(100);
    }

    @Override
    public Object aipCensorFromObject() {
        return selectPicPath;
    }

    @Override
    public void aipCensorSuccess(BaiduAipRespBean bean) {
        if (bean.getError_code() == 0 && bean.getConclusionType() == 1) {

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
                // The result goes to uploadFileViewCallBack, which stores the new head image id
                // and URL for the next save.
                UploadUtil.upLoadFile(map, files, ServiceInterface.PictureAdd, this, this, uploadFileViewCallBack, true);
            } else {
                ToastUtil.show(context, "请选择图片");
            }

        } else {
            ToastUtil.show(this, "图片不符合规范！请重新选择！");
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Blocking GET that returns only the first line of the body on status 200 and "" otherwise or
     * on any exception. Android forbids network calls on the main thread, so this must run off it,
     * as MyAsyncExtue does.
     */
    public static String getAddress(String url) {
        BufferedReader in = null;
        String content = "";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");// 提交模式
            connection.setUseCaches(false);//不使用缓存
            // 设置通用的请求属性
            connection.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Content-Type",
                    "application/json; charset=UTF-8");
            connection.setRequestProperty("accept", "application/json");
            // 定义BufferedReader输入流来读取URL的响应 连接到的输入流
            if (connection.getResponseCode() == 200) {
                in = new BufferedReader(new InputStreamReader(connection
                        .getInputStream()));
                content = in.readLine();
            }
            // A failure here, after content was read, is caught below and content is kept.
            connection.getInputStream().close();
            if (connection != null) {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {// 使用finally块来关闭输入流
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        DLog.d("hmz", "" + content);
        return content;
    }

    /**
     * Looks up a city in the background, parses the "city" key from the JSON reply, and shows it
     * in the city field once done.
     */
    private class MyAsyncExtue extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            String data = getAddress(address);
            if (TextUtils.isEmpty(data))
                return "";
            try {
                JSONObject map = JSONObject.parseObject(data);
                if (null != map) {
                    // fastjson's getString returns null when the key is missing, so city can
                    // become null here.
                    city = map.getString("city");
                } else {
                    city = "";
                }
                DLog.d("hmz", city);
            } catch (Exception e) {
                city = "";
            }

            // An empty or unparsable reply leaves city as "".
            return city;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Guards against a destroyed view when the task finishes after the screen has gone.
            if (null != mllCity && null != mllCity.getTv_content())
                mllCity.getTv_content().setText(s);
            DLog.d("hmz", s);

        }
    }


    /**
     * Captured in commit and read later by getUserUpdateReqBean and requestUserUpdateSuccess.
     */
    private String nickName, signStr;

    @Override
    public void requestUserUpdateFailure() {

    }

    @Override
    public void onClickListener(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != myInfoPresenter) {
            myInfoPresenter.setUserUpdateView(null);
            myInfoPresenter = null;
        }

        RxBus.getDefault().unregister(this);

        MyCommentPresenter.onDestory();

    }

    /**
     * Remote photos to send with the update: rebuilt in commit, extended by doRequestUpImg, and
     * read by requestUserUpdateSuccess.
     */
    List<ImageModel> photoModels = new ArrayList<>();
    List<String> photoUrls = new ArrayList<>();

    /**
     * Handles the avatar upload: the first returned item gives the new URL and id, and the view
     * update is posted with runOnUiThread.
     */
    private class UploadFileViewCallBack implements UploadUtil.UploadFileView {
        @Override
        public void uploadFileSuccess(BaseResponseBean bean) {
            List<UploadMediaReqBean> list = bean.parseList(UploadMediaReqBean.class);
            if (null != list && list.size() > 0) {
                headImgUrl = list.get(0).getLocation();
                headImgId = list.get(0).getId() + "";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Disk caching is off so the newly uploaded image is fetched fresh rather
                        // than from an old cached copy.
                        Glide.with((Activity) context).load(headImgUrl).apply(new RequestOptions()
                                .error(R.drawable.ic_no_header)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)).into(headImageView);
                        ToastUtil.show(CompleteUserInfoActivity.this, "头像审核中，审核通过后将更新头像显示");
                    }
                });
            }

            // Runs even when the list is empty, in which case the login bean gets whatever
            // headImgUrl already held.
            LoginRespBean loginResponseBean = SPManager.getLoginRespBean();
            loginResponseBean.setHeadUrl(headImgUrl);
            //更新头像
            SPManager.saveLoginRespBean(loginResponseBean);

        }

        @Override
        public void uploadFileFailure(int num, String msg) {
            LoadingDialog.finish();
        }

        @Override
        public void uploadFileProgress(int sended, long all, boolean isCompleted) {

        }
    }


    /**
     * Empty until an avatar upload succeeds; getUserUpdateReqBean sends them only when non-empty.
     */
    private String headImgUrl, headImgId;


    UploadFileViewCallBack uploadFileViewCallBack = new UploadFileViewCallBack();


    /**
     * Tile index saved by selectPicture so that addPic knows which tile was tapped.
     */
    int pos;

    /**
     * Sets how many images may be picked. The list size includes the placeholder, hence the +1:
     * with max 6 and [A, B, +], 6 - 3 + 1 = 4. With five or more tiles it is 1, and it is never
     * above 6.
     */
    public void selectPicture(int max, int pos) {//回传position
        int result = 1;
        if (imageModels.size() < 5) {
            result = max - imageModels.size() + 1;
            if (result > 6)
                result = 6;
        }
        this.pos = pos;

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(result)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewVideo(true)
                .isCamera(true)
                .videoMaxSecond(10)
                .previewVideo(true)
                .compress(true)
                .cropCompressQuality(80)
                .minimumCompressSize(100)
                .forResult(SELECT_IMAGE_CODE);//结果回调onActivityResult code
    }

    /***
     * 照片删除
     *
     * @param pos
     */
    public void delete(int pos) {
        int i = 0;
        for (ImageModel imageModel : imageModels) {
            if (imageModel.getIsAnchorVerify() == 1)

                ++i;
        }
        if (imageModels.get(pos).getIsAnchorVerify() != 1) {
            if (null == imageModels.get(pos).getImgUrl()) {
                doDeleteFile(imageModels.get(pos).getId() + "", imageModels.get(pos).getFileId() + "", pos);
            } else if (!imageModels.get(pos).getImgUrl().contains("http:") && !imageModels.get(pos).getImgUrl().contains("https:")) {
                imageModels.remove(pos);
                addNoUploadingPic();
                authPhotoAdapter.notifyDataSetChanged();
            } else {
                //删除
                doDeleteFile(imageModels.get(pos).getId() + "", imageModels.get(pos).getFileId() + "", pos);
            }
        } else {
            // Fewer than three verified photos blocks deleting another: with 2 it is refused, with
            // 3 it proceeds and leaves 2.
            if (i < 3) {
                ToastUtil.show(this, "至少保留两张已认证图片");
                return;
            }

            if (!imageModels.get(pos).getImgUrl().contains("http:") && !imageModels.get(pos).getImgUrl().contains("https:")) {
                imageModels.remove(pos);
                addNoUploadingPic();
                authPhotoAdapter.notifyDataSetChanged();
            } else {
                //删除
                doDeleteFile(imageModels.get(pos).getId() + "", imageModels.get(pos).getFileId() + "", pos);
            }
        }
    }

    /**
     * Uploads the new local album photos. On success it records their server URLs and sends the
     * profile update; on failure it shows the message and closes the dialog.
     */
    private void doRequestUpImg(final List<File> files) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 3);
        map.put("isAnchorVerify", 0);
        UploadUtil.upLoadFile(map, files, ServiceInterface.UploadImg, this, this,
                new UploadUtil.UploadFileView() {
                    @Override
                    public void uploadFileSuccess(BaseResponseBean bean) {
                        Log.i("上传信息", bean.toString());
                        List<UserImgBeen> list = bean.parseList(UserImgBeen.class);
                        if (list != null) {
                            for (UserImgBeen userImgBeen : list) {
                                photoUrls.add(userImgBeen.getLocation());
                                photoModels.add(new ImageModel(userImgBeen.getLocation()));
                            }
                            // The photos sent now carry their server address, in the order they
                            // were sent, so a later save does not send them again.
                            int sent = 0;
                            // File.equals compares pathnames, so a tile matches when its path
                            // equals one of the files passed in; URLs are assigned in list order.
                            for (ImageModel imageModel : imageModels)
                                if (sent < list.size() && null != imageModel.getImgUrl() && files.contains(new File(imageModel.getImgUrl())))
                                    imageModel.setImgUrl(list.get(sent++).getLocation());
                        }
                        // Runs even when the reply list is null, so the update then goes out with
                        // only the remote photos.
                        myInfoPresenter.requestUserUpdate(false);
                    }

                    @Override
                    public void uploadFileFailure(int num, String msg) {
                        ToastUtil.show(context, msg);
                        LoadingDialog.finish();
                    }

                    @Override
                    public void uploadFileProgress(int sended, long all, boolean isCompleted) {
                    }
                }, true);

    }

    /***
     * 删除文件请求
     *
     * @param id
     * @param fileId
     * @param pos
     */
    public void doDeleteFile(String id, String fileId, int pos) {
        FieldModel fieldModel = new FieldModel();
        fieldModel.setFileId(fileId);
        fieldModel.setId(id);
        new FileDeletePrensenter(this).requestDeleteFile(fieldModel, new FileDeletePrensenter.CallBack() {
            @Override
            public void onSuss() {
                imageModels.remove(pos);
                addNoUploadingPic();
                authPhotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
