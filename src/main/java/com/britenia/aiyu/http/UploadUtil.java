/*
 * Uploads files to the server in two ways. `uploadFile` writes a multipart body by hand over
 * `HttpURLConnection` on a background thread and posts the response text to a `Handler`.
 * `upLoadFile` and `upLoadAVchatFile` instead build okhttpfinal `RequestParams` with form fields,
 * the files and a `sourceIp` header. Both then hand the params to `uploadFileList`, which posts
 * them and reports the result through an `UploadFileView`. A loading dialog can be shown for the
 * length of either kind of upload and is closed when a result arrives.
 */
package com.britenia.aiyu.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpCycleContext;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.houcheng.aiyu.framwork.base.BaseActivity;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.parm.BriteNiaConst;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.netease.nim.uikit.impl.preference.UserPreferences;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;

/**
 * Stateless holder of static upload helpers; the only field is a log tag.
 */
public class UploadUtil {
    private static final String TAG = "uploadFile";

    /**
     * 上传单/多个文件
     *
     * @param picPaths   图片路径，绝对路径
     * @param requestURL 请求地址
     * @param mHandler   看自己的需求
     */
    public static void uploadFile(final BaseActivity con, final String[] picPaths, final String requestURL,
                                  final Handler mHandler) {
        // The dialog is shown on the calling thread before the worker starts, so this method must
        // be called from the UI thread.
        if(con!=null) {
            LoadingDialog.show(con);
        }
        // The network work runs on a new thread because `HttpURLConnection` blocks; UI updates go
        // back through `runOnUiThread` and the handler.
        new Thread() {
            @Override
            public void run() {
                // 边界标识 随机生成
                String BOUNDARY = UUID.randomUUID().toString();
                String PREFIX = "--";
                String LINE_END = "\r\n";
                String CONTENT_TYPE = "multipart/form-data"; // 内容类型
                try {
                    URL url = new URL(requestURL);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Both timeouts are 100 * 1000 = 100000 ms, that is 100 seconds.
                    conn.setReadTimeout(100 * 1000); //设置超时时间
                    conn.setConnectTimeout(100 * 1000);
                    conn.setDoInput(true); //是否读入
                    conn.setDoOutput(true); //是否写
                    conn.setUseCaches(false);      // 不允许使用缓存
                    // The cookie saved under `aiyuCookie` is attached only when it is non-empty,
                    // so an absent login cookie sends no header.
                    String cookieStr = UserPreferences.getSharedPreferences().getString("aiyuCookie", "");
                    if (!TextUtils.isEmpty(cookieStr)) {
                        conn.setRequestProperty("cookie", cookieStr);  // 登录验证，保存时候的
                    }
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Charset", "utf-8");
                    conn.setRequestProperty("connection", "keep-alive");
                    // The boundary in this header must match the one written between parts below,
                    // or the server cannot split the body.
                    conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);
                    OutputStream outputSteam = conn.getOutputStream();
                    DataOutputStream dos = new DataOutputStream(outputSteam);
                    // The first part is a plain form field named `userName` with a fixed value,
                    // written before any file.
                    StringBuffer sb2 = new StringBuffer();
                    sb2.append(PREFIX);
                    sb2.append(BOUNDARY);
                    sb2.append(LINE_END);
                    sb2.append("Content-Disposition: form-data; name=\"" + "userName" + "\"" + LINE_END);
                    sb2.append(LINE_END);
                    dos.writeBytes(sb2.toString());
                    dos.writeBytes("zhangSan");
                    dos.writeBytes(LINE_END);
                    //上传多个图片
                    for (int j = 0; j < picPaths.length; j++) {
                        File file = new File(picPaths[j]);
                        if (!file.exists()) {
                            break;
                        }
                        StringBuffer sb1 = new StringBuffer();
                        sb1.append(PREFIX);
                        sb1.append(BOUNDARY);
                        sb1.append(LINE_END);
                        // Each file part is named by its index, giving names 0, 1, 2 and so on.
                        sb1.append("Content-Disposition: form-data; name=\"" + j + "\"; filename=\""
                                + file.getName() + "\"" + "\r\n");
                        sb1.append("Content-Type: application/octet-stream; charset=" + "utf-8" + "\r\n");
                        sb1.append("\r\n");
                        // Header bytes use the platform default charset, which matters for file
                        // names outside ASCII.
                        dos.write(sb1.toString().getBytes());
                        InputStream is = new FileInputStream(file);
                        // The file is copied in 8192-byte chunks, so large files are never held in
                        // memory whole.
                        byte[] buffer = new byte[8192];
                        int count = 0;
                        while ((count = is.read(buffer)) != -1) {
                            dos.write(buffer, 0, count);
                        }
                        is.close();
                        dos.write(LINE_END.getBytes());
                    }//end for
                    // The closing delimiter is the boundary with a trailing `--`, which ends the
                    // multipart body.
                    byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();
                    dos.write(end_data);
                    dos.flush();
                    // This call blocks until the server answers, so the dialog stays up for the
                    // whole upload.
                    int responseCode = conn.getResponseCode();
                    if(con!=null) {
                        con.runOnUiThread(() -> LoadingDialog.finish());
                    }
                    Log.e("TAG", "response code:" + responseCode);
                    // Only status 200 reads a body; any other code falls through to the empty
                    // message after the catch blocks.
                    if (responseCode == 200) {
                        InputStreamReader input = new InputStreamReader(conn.getInputStream(), "UTF-8");
                        StringBuffer sb3 = new StringBuffer();
                        int ss;
                        // The reply is read one character at a time and built into a single
                        // string.
                        while ((ss = input.read()) != -1) {
                            sb3.append((char) ss);
                        }
                        String result = sb3.toString();
                        if (mHandler != null) {
                            Message message = mHandler.obtainMessage();
                            // The handler receives the raw response text in `obj`; success is told
                            // apart from failure by `obj` being non-null.
                            message.obj = result;
                            mHandler.sendMessage(message);
                        }
                        Log.i("fzx", result);
                        // Returns so the failure steps below are not also run after a success.
                        return;
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // No 200 answer, or the upload failed: close the dialog and send the handler a
                // message without a result (obj null).
                if(con!=null) {
                    con.runOnUiThread(() -> LoadingDialog.finish());
                }
                if (mHandler != null) {
                    mHandler.sendMessage(mHandler.obtainMessage());
                }
            }
        }.start();

    }
    /**
     * 上传服务器响应回调
     */
    public interface UploadFileView {
        /**
         * Called with the parsed response when the server replies and the response is non-null.
         */
        void uploadFileSuccess(BaseResponseBean baseResponseBean);

        void uploadFileFailure(int code, String msg);

        /**
         * Receives progress as a percentage plus the speed value and done flag passed by the HTTP
         * library.
         */
        void uploadFileProgress(int progress, long total, boolean done);

    }

    /**
     * When `isShow` is true the dialog is shown here and closed in both `onSuccess` and
     * `onFailure`; progress updates its text.
     */
    public static void uploadFileList(RequestParams requestParams, String url, final Context context, final  UploadFileView fileView, final Boolean isShow){
        if(isShow) {
            LoadingDialog.show(context);
        }
        // `HttpRequest.post` is asynchronous, so this method returns before any callback runs.
        HttpRequest.post(url, requestParams, new BaseHttpRequestCallback<BaseResponseBean>() {

            @Override
            public void onSuccess(BaseResponseBean response) {
                super.onSuccess(response);
                if(isShow) {
                    LoadingDialog.finish();
                }
                DLog.d(CommentPresenter.IMAHTTP, "接口地址" +  url );
                DLog.d(CommentPresenter.IMAHTTP, ">>出参>>" + response);
                // A null response, or no `fileView` to receive it, is shown to the user as a
                // failed upload.
                if (fileView != null && response!=null) {
                    fileView.uploadFileSuccess(response);
                } else {
                    ToastUtil.show(context, "上传失败,请重试");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                if(isShow) {
                    LoadingDialog.finish();
                }
                // On failure the user always sees the toast, and the view is also told if one was
                // given.
                ToastUtil.show(context, "上传失败,请重试");
                if (fileView != null) {
                    fileView.uploadFileFailure(errorCode, msg);
                }
            }

            @Override
            public void onProgress(int progress, long networkSpeed, boolean isDone) {
                if(isShow) {
                    // The dialog text shows the percent, for example "上传进度:40%" at 40.
                    LoadingDialog.setDlgText("上传进度:" + progress+"%");
                }
                if (fileView != null) {
                    fileView.uploadFileProgress(progress, networkSpeed, isDone);
                }

            }
        });

    }

    /**
     * An empty or null file list fails at once through `fileView`, so `fileView` must be non-null
     * in that case.
     */
    public static void upLoadFile(HashMap<String, Object> params, List<File> files, ServiceInterface serviceInterface
            , HttpCycleContext context, Context con, UploadFileView fileView,Boolean isShow){
        if (files == null || files.size()==0){
            fileView.uploadFileFailure(0, "没有要上传的图片");
            return;
        }

        RequestParams requestParams = new RequestParams(context);
        requestParams.addHeader("sourceIp", CommentPresenter.sourceIp);
        // `str` is built only for the log line; each value is turned into text with `+""`, so a
        // null value is sent as "null".
        String str="";
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            str+="Key = " + entry.getKey() + ", Value = " + entry.getValue()+"&";
            requestParams.addFormDataPart(entry.getKey(), entry.getValue()+"");
        }

        // Two or more files go in one `files` part with a multipart media type; a single file goes
        // in a `file` part, so 3 files give one `files` entry.
        if (files.size() > 1) {
            requestParams.addFormDataPart("files", files, MediaType.parse("multipart/form-data;charset=utf-8"));
        } else {
            requestParams.addFormDataPart("file", files.get(0));
        }
        // The logged address is a fixed literal, while the request below goes to
        // `BriteNiaConst.uploadUrl()` plus the interface name.
        DLog.d(CommentPresenter.IMAHTTP, serviceInterface.getInterfaceWord()+">>" + serviceInterface.getInterfaceName()+ ">>接口地址:https://upload-api.example:886/huoLive"+serviceInterface.getInterfaceName()+">>上传参数"+str);
        uploadFileList(requestParams, BriteNiaConst.uploadUrl()+serviceInterface.getInterfaceName(), con, fileView, isShow);
    }


    /**
     * Same flow as `upLoadFile`, but the file part is named `multipartRequest` whether one or
     * several files are sent.
     */
    public static void upLoadAVchatFile(HashMap<String, Object> params, List<File> files, ServiceInterface serviceInterface
            , HttpCycleContext context, Context con, UploadFileView fileView,Boolean isShow){
        if (files == null || files.size()==0){
            fileView.uploadFileFailure(0, "没有要上传的图片");
            return;
        }

        RequestParams requestParams = new RequestParams(context);
        requestParams.addHeader("sourceIp", CommentPresenter.sourceIp);
        String str="";
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            str+="Key = " + entry.getKey() + ", Value = " + entry.getValue()+"&";
            requestParams.addFormDataPart(entry.getKey(), entry.getValue()+"");
        }

        if (files.size() > 1) {
            requestParams.addFormDataPart("multipartRequest", files, MediaType.parse("multipart/form-data;charset=utf-8"));
        } else {
            requestParams.addFormDataPart("multipartRequest", files.get(0));
        }
        DLog.d(CommentPresenter.IMAHTTP, serviceInterface.getInterfaceWord()+">>" + serviceInterface.getInterfaceName()+ ">>接口地址:https://upload-api.example:886/huoLive"+serviceInterface.getInterfaceName()+">>上传参数"+str);
        // Posts to the same upload base address as `upLoadFile`, so only the part name tells the
        // two kinds of upload apart.
        uploadFileList(requestParams, BriteNiaConst.uploadUrl()+serviceInterface.getInterfaceName(), con, fileView, isShow);
    }
}
