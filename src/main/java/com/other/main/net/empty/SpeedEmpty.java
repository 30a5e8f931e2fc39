/*
 * Plain holder for download progress that formats the sizes as megabytes.
 */
package com.other.main.net.empty;

/**
 * 下载进度：max、done 以 KB 计，value 为百分比
 */
public class SpeedEmpty {

    private int max;
    private int done;
    private int value;

    public void setMax(int max) {
        this.max = max;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * 例："1.50M/3.00M"
     */
    @Override
    public String toString() {
        // Divides the KB values by 1024 and rounds to two decimals, so done=1536 and max=3072 give
        // 1.50M/3.00M. Locale.ROOT keeps a dot decimal separator in any device locale.
        return String.format(java.util.Locale.ROOT, "%.2fM/%.2fM", done / 1024f, max / 1024f);
    }
}
