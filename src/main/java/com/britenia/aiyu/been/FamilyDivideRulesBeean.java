package com.britenia.aiyu.been;

public class FamilyDivideRulesBeean {
}
