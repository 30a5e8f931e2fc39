// Stand-in for OkHttpFinal (not served): the answer handler; every method runs on the main thread.
package cn.finalteam.okhttpfinal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseHttpRequestCallback<T> {
    /** The answer is parsed into this type, the type argument given by the subclass. */
    final Type type;

    public BaseHttpRequestCallback() {
        Type superType = getClass().getGenericSuperclass();
        type = superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : String.class;
    }

    public void onStart() {
    }

    protected void onSuccess(T t) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    /** Upload progress of a request with files: percent sent, bytes per second, whether all is sent. */
    public void onProgress(int progress, long networkSpeed, boolean done) {
    }

    public void onFinish() {
    }
}
