/*
 * Stores and reads key-value data through Tray's AppPreferences, creating a new AppPreferences on
 * each call. Primitive values are stored under their own types. saveObject and readObject carry
 * whole objects by Java-serializing them and storing the bytes as an uppercase hex string, which
 * StringToBytes decodes. The single instance is created by the holder class on the first
 * getInstance call, and JVM class loading makes that thread-safe.
 */
package com.britenia.aiyu.uikit.http.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import net.grandcentrix.tray.AppPreferences;

/**
 * Android 数据存取工具类，基于 {@link AppPreferences}。
 */
public class SPUtils {

    private static final String SP_NAME = "APP";

    private static class SingletonHolder {
        private static SPUtils instance = new SPUtils();
    }

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The value's runtime class chooses the typed put. Any other type is stored as its toString
     * text, so it comes back only as a String. A null value reaches data.toString() and throws
     * NullPointerException.
     */
    public void put(Context context, String key, Object data) {
        AppPreferences appPreferences = new AppPreferences(context);
        if (data instanceof String) {
            appPreferences.put(key, (String) data);
        } else if (data instanceof Integer) {
            appPreferences.put(key, (Integer) data);
        } else if (data instanceof Boolean) {
            appPreferences.put(key, (Boolean) data);
        } else if (data instanceof Float) {
            appPreferences.put(key, (Float) data);
        } else if (data instanceof Long) {
            appPreferences.put(key, (Long) data);
        } else {
            appPreferences.put(key, data.toString());
        }
    }

    /**
     * The default value's class picks the typed getter, so get(ctx, "n", 0) reads an int. A
     * default of any other type, null included, returns null without reading anything.
     */
    public Object get(Context context, String key, Object defaultObject) {
        AppPreferences appPreferences = new AppPreferences(context);
        context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
        if (defaultObject instanceof String) {
            return appPreferences.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return appPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return appPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return appPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return appPreferences.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    /**
     * 获取 String
     */
    public String getString(Context context, String key, String defaultObject) {
        AppPreferences appPreferences = new AppPreferences(context);
        context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
        return appPreferences.getString(key, defaultObject);
    }

    /**
     * 获取 long
     */
    public long getLong(Context context, String key, long defaultObject) {
        AppPreferences appPreferences = new AppPreferences(context);
        context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
        return appPreferences.getLong(key, defaultObject);
    }

    /**
     * 保存对象
     */
    public boolean saveObject(Context context, String keyFile, Object object) {
        // Succeeds only if the whole object graph is Serializable. Otherwise writeObject throws
        // NotSerializableException, which is an IOException, and false is returned with nothing
        // stored.
        try {
            AppPreferences appPreferences = new AppPreferences(context);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            String objectVal = bytesToHexString(baos.toByteArray());
            appPreferences.put(keyFile, objectVal);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each byte becomes exactly two uppercase hex digits, masked with 0xFF so negative bytes read
     * as unsigned. Byte 10 gives "0A" and byte -1 gives "FF". A null array gives null and an empty
     * array gives "".
     */
    public String bytesToHexString(byte[] bArray) {
        if (bArray == null)
            return null;
        if (bArray.length == 0)
            return "";
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }


    /**
     * 读取对象
     */

    public Object readObject(Context context, String keyFile) {
        // Returns null when the key is absent, when its value is empty, or when decoding or
        // deserializing fails. The caller casts the result to the type it saved.
        try {
            AppPreferences appPreferences = new AppPreferences(context);
            if (appPreferences.contains(keyFile)) {
                String objectVal = appPreferences.getString(keyFile, "");
                if (TextUtils.isEmpty(objectVal))
                    return null;
                byte[] bytes = StringToBytes(objectVal);
                ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                ObjectInputStream ois = new ObjectInputStream(bais);
                return ois.readObject();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverses bytesToHexString. The input is upper-cased first, so lowercase digits are accepted.
     * It returns null for an odd length or for any character outside 0-9 and A-F.
     */
    public byte[] StringToBytes(String hexString) {
        hexString = hexString.toUpperCase().trim();
        if (hexString.length() % 2 != 0) {
            return null;
        }
        byte[] retData = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i++) {
            int int_ch; // 两位16进制数转化后的10进制数
            char hex_char1 = hexString.charAt(i); ////两位16进制数中的第一位(高位*16)
            int int_ch3;
            if (hex_char1 >= '0' && hex_char1 <= '9')
                int_ch3 = (hex_char1 - 48) * 16; //// 0 的Ascll - 48
            else if (hex_char1 >= 'A' && hex_char1 <= 'F')
                int_ch3 = (hex_char1 - 55) * 16; //// A 的Ascll为65, 减55得10
            else
                return null;
            // The loop consumes two characters per pass, this increment plus the loop's own. After
            // it, i is odd and i / 2 is the output index: i = 1 for the first pair, i = 3 for the
            // second.
            i++;
            char hex_char2 = hexString.charAt(i); ///两位16进制数中的第二位(低位)
            int int_ch4;
            if (hex_char2 >= '0' && hex_char2 <= '9')
                int_ch4 = (hex_char2 - 48); //// 0 的Ascll - 48
            else if (hex_char2 >= 'A' && hex_char2 <= 'F')
                int_ch4 = hex_char2 - 55; //// A 的Ascll为65, 减55得10
            else
                return null;
            // The byte is the high digit times 16 plus the low digit. For example, "FF" gives 15 *
            // 16 + 15 = 255, which the byte cast stores as -1.
            int_ch = int_ch3 + int_ch4;
            retData[i / 2] = (byte) int_ch;//将转化后的数放入Byte里
        }
        return retData;
    }

    /**
     * 移除某个key值已经对应的值
     */
    public void remove(Context context, String key) {
        AppPreferences appPreferences = new AppPreferences(context);
        appPreferences.remove(key);
    }

    /**
     * 清除所有数据
     */
    public void clear(Context context) {
        AppPreferences appPreferences = new AppPreferences(context);
        appPreferences.clear();
    }

    /**
     * 查询某个key是否存在
     */
    public boolean contains(Context context, String key) {
        AppPreferences appPreferences = new AppPreferences(context);
        return appPreferences.contains(key);
    }

}
