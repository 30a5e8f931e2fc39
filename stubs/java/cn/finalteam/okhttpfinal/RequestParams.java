// Stand-in for OkHttpFinal (not served): headers and body (form fields, files, or a raw body)
// of one request.
package cn.finalteam.okhttpfinal;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    final String httpTaskKey;
    private final Headers.Builder headers = new Headers.Builder();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>();
    private RequestBody requestBody;

    public RequestParams() {
        this(null);
    }

    public RequestParams(HttpCycleContext cycleContext) {
        httpTaskKey = cycleContext == null ? null : cycleContext.getHttpTaskKey();
    }

    public void addHeader(String name, String value) {
        headers.add(name, value == null ? "" : value);
    }

    public void addFormDataPart(String key, String value) {
        params.put(key, value == null ? "" : value);
    }

    public void addFormDataPart(String key, File file) {
        files.add(new Object[]{key, file, OCTET_STREAM});
    }

    public void addFormDataPart(String key, List<File> fileList, MediaType type) {
        for (File file : fileList) files.add(new Object[]{key, file, type});
    }

    /** A raw body (e.g. JSON) replaces the form fields and files. */
    public void setRequestBody(MediaType type, String content) {
        requestBody = RequestBody.create(type, content);
    }

    Headers headers() {
        return headers.build();
    }

    boolean hasFiles() {
        return requestBody == null && !files.isEmpty();
    }

    RequestBody body() {
        if (requestBody != null) return requestBody;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) multipart.addFormDataPart(e.getKey(), e.getValue());
        for (Object[] f : files) {
            File file = (File) f[1];
            multipart.addFormDataPart((String) f[0], file.getName(), RequestBody.create((MediaType) f[2], file));
        }
        return multipart.build();
    }
}
