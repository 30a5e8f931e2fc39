/*
 * Integer codes that tag each row in a settings list by how it is displayed.
 */
package com.other.main.main.model;

public interface SettingType {

    /**
     * 默认
     */
    int TYPE_DEFAULE = 0x001;

    /**
     * 可切换状态
     */
    int TYPE_TOGGLE = 0x002;


    /**
     * 空头
     */
    int TYPE_HEAD = 0x003;

    /**
     * 分割线
     */
    int TYPE_SEPERATOR = 0x004;


    /**
     * 横线
     */
    int TYPE_LINE = 0x005;
}
