package com.britenia.aiyu.act;

/**
 * The 美颜设置 screen MyFragment opens: the beauty settings, under the name the fragment uses.
 */
public class TestActivity extends BeautySettingsActivity {
}
