// Stand-in for OkHttpFinal (not served): a screen whose requests are tagged with its key.
package cn.finalteam.okhttpfinal;

public interface HttpCycleContext {
    String getHttpTaskKey();
}
