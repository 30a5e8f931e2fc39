/*
 * Shows a web page in a WebView whose address comes either straight from the launching intent or,
 * for numeric page types, from a charge-config list fetched through CommentPresenter. initView
 * reads the extras, sets up the WebView and calls getData. getData builds the final URL with a
 * signed query and either loads it or, for types 11 and 10, first fetches a second config set
 * through getArgs and hands its body to AndroidJs before loading. Links clicked in the page go
 * through openUrl, which keeps same-host pages inline and sends the rest to other apps. The url
 * field is shared by all of these and is rewritten as the config arrives.
 */
package com.britenia.aiyu.act;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.GetChargeCfgListsRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.parm.BriteNiaConst;
import com.britenia.aiyu.uikit.http.been.request.base.BaseReqBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.netease.nim.uikit.common.util.string.MD5;
import com.other.app.http.req.GetChargeCfgListsReqBean;
import com.other.app.widget.AndroidJs;

import java.util.ArrayList;

public class CommonHtmlActivity extends BaseNoTitleActivity {


    /**
     * Page type from the intent; it is -99 when the activity was started with a url instead, and
     * that value makes getData load the url directly.
     */
    private int type;

    @BindView(R.id.progressBar1)
    ProgressBar progressBar;


    @BindView(R.id.title_text)
    TextView title;

    @BindView(R.id.webView)
    WebView mWebView;


    private CommentPresenter presenter;


    /**
     * The title-bar back button walks the WebView history first and closes the screen only when
     * there is nothing left to go back to, the same as onBackPressed.
     */
    @OnClick(R.id.back)
    public void backClick() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Created in initView; onDestroy nulls it first, so response callbacks that arrive later stop
     * at their null check.
     */
    private AndroidJs androidJs;     //js交互


    /**
     * Opens a config-driven page; FLAG_ACTIVITY_NEW_TASK lets callers pass an application or other
     * non-Activity context.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CommonHtmlActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * Opens a given url under a given title; no type extra is set, so type falls back to -99.
     */
    public static void start(Context context, String content, String title) {
        Intent intent = new Intent(context, CommonHtmlActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", content);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_webview_v1;
    }

    @Override
    protected void initData() {

    }


    /**
     * Address of the page: it starts as the intent's url and getData replaces it once config
     * arrives, so openUrl compares links against whichever value is current.
     */
    String url;
    String titleStr;


    /**
     * The WebView must be set up before getData, because types -99 and 13 call loadUrl
     * immediately. The title set below is provisional: for -99 and unlisted types it is the
     * intent's title, and getData may set it again.
     */
    @Override
    protected void initView() {
        androidJs = new AndroidJs(this, mWebView);
        type = getIntent().getIntExtra("type", -99);
        url = getIntent().getStringExtra("url");
        titleStr = getIntent().getStringExtra("title");
        presenter = new CommentPresenter(this);
        initWebView();

        getData(type);

        if (type == 8) {
            title.setText("邀请好友");
        } else if (type == 11) {
            title.setText("VIP充值");
        } else if (type == 9) {
            title.setText("帮助中心");
        } else if (type == 13) {
            title.setText("注册协议");
        } else if (type == 10) {
            title.setText("热豆充值");
        } else if (type == 23) {
            title.setText("登录打卡");
        } else if (type == 25) {
            title.setText("分享赚钱");
        } else {
            title.setText(titleStr);
        }


    }

    /**
     * Fetches config set configType and, when it arrives, passes the raw body to AndroidJs and
     * loads url, which getData has already completed with its query.
     */
    public void getArgs(int configType) {
        getArgs(configType, new boolean[]{true});
    }

    // the shared flag lets an empty response be retried only once
    private void getArgs(final int configType, final boolean[] isFirst) {
        // A one-element array is used because the anonymous listener can only capture effectively
        // final locals, while the retry needs to see the flag cleared.
        GetChargeCfgListsReqBean reqBean = new GetChargeCfgListsReqBean();
        reqBean.setConfigType(configType);
        presenter.post(ServiceInterface.GetChargeCfgList, reqBean, false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean respBean) {
                LoadingDialog.finish();
                // The screen may have been destroyed while the request was in flight; onDestroy
                // nulls both fields, so the reply is dropped.
                if (mWebView == null || androidJs == null) {
                    return;
                }
                final ArrayList beans = (ArrayList) respBean.parseList(GetChargeCfgListsRespBean.class);
                // Only a null result triggers the retry; a non-null list, empty or not, goes
                // straight to loading.
                if (beans == null && isFirst[0]) {
                    getArgs(configType, isFirst);
                    isFirst[0] = false;
                } else {
                    androidJs.setRespBeans(respBean.getBody());
                    DLog.e("下载地址", url);
                    mWebView.loadUrl(url);
                }
            }

            @Override
            public void requestFailure(int resultCode, String errorMessage) {
                // On failure the dialog is closed and nothing is loaded, so for types 10 and 11
                // the WebView stays blank.
                super.requestFailure(resultCode, errorMessage);
                LoadingDialog.finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The share page reloads every time the screen returns to the foreground, including the
        // first resume after initView.
        if (type == 25) {
            mWebView.reload();
        } else {
            BaseReqBean baseReqBean = new BaseReqBean();
            baseReqBean.setUserId(SPManager.getLoginRespBean().getId());
        }
    }

    /**
     * Enables JavaScript, DOM storage and the database and app cache under private app
     * directories, then installs the progress and link handlers.
     */
    public void initWebView() {
        WebSettings websettings = mWebView.getSettings();
        //支持js
        websettings.setJavaScriptEnabled(true);
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setDomStorageEnabled(true);
        websettings.setDatabaseEnabled(true);
        websettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        websettings.setDatabasePath(dir);
        websettings.setAppCachePath(this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        // The app cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes.
        websettings.setAppCacheMaxSize(10 * 1024 * 1024);
        setProgress();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop, compatibility mode lets some http resources load inside https pages.
            websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Both overloads return true, so the WebView never navigates on its own and openUrl
        // decides between an inline load and another app. The WebResourceRequest overload exists
        // only from Lollipop; older systems call the String one.
        mWebView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    openUrl(view, request.getUrl().toString());
                    DLog.i("urlStr", request.getUrl().toString());
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DLog.i("urlStr", url);
                openUrl(view, url);
                return true;
            }

        });
    }

    /**
     * Example: if url's host is h and the link's host is H, the case-insensitive match loads the
     * link in this WebView. A link to another host, or any link while url is null, is sent out as
     * ACTION_VIEW; if no app handles it, only a log line is written.
     */
    private void openUrl(WebView view, String target) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host != null && host.equalsIgnoreCase(Uri.parse(target).getHost())) {
            view.loadUrl(target);
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        } catch (ActivityNotFoundException e) {
            DLog.i("urlStr", target);
        }
    }

    /**
     * Hides the bar once progress reaches 80 rather than 100; below that the bar is shown and
     * updated, so 45 shows 45 and 80 hides it.
     */
    public void setProgress() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    if (newProgress >= 80) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }
        });

    }


    @Override
    public void onClickListener(View view) {

    }


    String token;


    /**
     * There are three paths: -99 loads the intent's url as it is; 13 loads the register page under
     * the API base url with no token; every other type requests its config list and builds the url
     * in the reply.
     */
    public void getData(int type) {
        if (type == -99) {
            mWebView.loadUrl(url);
            return;
        }
        if (type == 13) {
            url = BriteNiaConst.apiUrl() + "/page/config/registPage";
            mWebView.loadUrl(url);
            return;
        }
        GetChargeCfgListsReqBean reqBean = new GetChargeCfgListsReqBean();
        reqBean.setConfigType(type);
        presenter.post(ServiceInterface.GetChargeCfgList, reqBean, false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean respBean) {
                LoadingDialog.finish();
                if (mWebView == null || androidJs == null) {
                    return;
                }
                final ArrayList beans = respBean.parseList(GetChargeCfgListsRespBean.class);
                // When the list is null or empty nothing happens, and the page stays blank.
                if (beans != null && beans.size() != 0) {
                    long time = System.currentTimeMillis();
                    // The token is the MD5 of userNo#time#fixed suffix. Example: userNo U1 at time
                    // 1000 hashes U1#1000#… and gives ?UserId=U1&time=1000&token=<hash>&id=<login
                    // id>.
                    token = MD5.getStringMD5(SPManager.getLoginRespBean().getUserNo() + "#" + time + "#" + "YOUR_TOKEN_SALT");
                    String query = "?UserId=" + SPManager.getLoginRespBean().getUserNo() + "&time=" + time + "&token=" + token + "&id=" + SPManager.getLoginRespBean().getId();
                    // Only the first bean is used: type 8 reads configCharge and the other types
                    // read configValue.
                    if (CommonHtmlActivity.this.type == 8) {
                        title.setText("邀请好友");
                        url = ((GetChargeCfgListsRespBean) beans.get(0)).getConfigCharge();
                    } else if (CommonHtmlActivity.this.type == 11) {
                        title.setText("VIP充值");
                        url = ((GetChargeCfgListsRespBean) beans.get(0)).getConfigValue();
                    } else if (CommonHtmlActivity.this.type == 9) {
                        title.setText("帮助中心");
                        url = ((GetChargeCfgListsRespBean) beans.get(0)).getConfigValue();
                    } else if (CommonHtmlActivity.this.type == 13) {
                        title.setText("注册协议");
                        url = ((GetChargeCfgListsRespBean) beans.get(0)).getConfigValue();
                    } else if (CommonHtmlActivity.this.type == 10) {
                        url = ((GetChargeCfgListsRespBean) beans.get(0)).getConfigValue();
                        title.setText("热豆充值");
                    } else if (CommonHtmlActivity.this.type == 23) {
                        url = ((GetChargeCfgListsRespBean) beans.get(0)).getConfigValue();
                    } else if (CommonHtmlActivity.this.type == 25) {
                        url = ((GetChargeCfgListsRespBean) beans.get(0)).getConfigValue();
                        // On the share page the script bridge may rename the title. The update is
                        // posted with runOnUiThread because the caller's thread is not guaranteed
                        // to be the main one.
                        androidJs.setChangeTitle(new IChangeTitle() {
                            @Override
                            public void changeTitle(final String titleStr) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (title != null) {
                                            title.setText(titleStr);
                                        }
                                    }
                                });
                            }
                        });
                    }
                    // url now holds the full address, which either loadUrl below or the reply in
                    // getArgs will load.
                    url = url + query;
                    DLog.i("commonUrl", url);

                    // Types 11 and 10 need a second config set (2 and 3) before the page loads;
                    // getArgs loads url when that set arrives.
                    if (CommonHtmlActivity.this.type == 11) {
                        getArgs(2);
                    } else if (CommonHtmlActivity.this.type == 10) {
                        getArgs(3);
                    } else {
                        mWebView.loadUrl(url);
                    }
                    // Pages call into androidJs under the name Miaojian.
                    mWebView.addJavascriptInterface(androidJs, "Miaojian");

                }
            }

            @Override
            public void requestFailure(int resultCode, String errorMessage) {
                LoadingDialog.finish();
                super.requestFailure(resultCode, errorMessage);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // androidJs is nulled before anything else so pending replies stop at their null checks;
        // the WebView is destroyed and released after the base class has finished.
        androidJs = null;
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        if (presenter != null) {
            presenter = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the bind screen started with AndroidJs.BIND_REQUEST reports BIND_SUCCESS, the page
        // is reloaded.
        if (requestCode == AndroidJs.BIND_REQUEST && resultCode == BindActivity.BIND_SUCCESS) {
            DLog.i("bindCard", "bindCardSuccess");
            mWebView.reload();
        }
    }


    /**
     * Lets AndroidJs change the title text; it is set up only for type 25.
     */
    public interface IChangeTitle {
        void changeTitle(String titleStr);
    }

}
