package com.britenia.aiyu.act;

import com.other.main.main.activity.TestAct;

/**
 * The test screen MyFragment opens for 美颜设置; it is TestAct under the name the fragment uses.
 */
public class TestActivity extends TestAct {
}
