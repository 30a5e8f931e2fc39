/*
 * Caps numeric input: after each edit the text is parsed as an int and, if above the maximum,
 * replaced with it, so with a maximum of 100 typing "150" leaves "100".
 */
package com.other.main.imp;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class MaxValueTextWatcher implements TextWatcher {

	private int mMaxValue;

	public MaxValueTextWatcher(int maxValue) {
		mMaxValue = maxValue;
	}

	public void setMaxValue(int maxValue) {
		this.mMaxValue = maxValue;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = null == s ? null : s.toString();
		if (!TextUtils.isEmpty(text)) {
			try {
				int inputValue = Integer.parseInt(s.toString());
				if (inputValue > mMaxValue) {
					int max = this.mMaxValue;
					// Re-entry from this rewrite sees empty text or the maximum itself, neither of
					// which is changed again.
					s.clear();
					s.append(String.valueOf(max));
				}
			} catch (Exception e) {
				// Text that fails to parse, such as "12a" or a value beyond int range, is left
				// unchanged.
				e.printStackTrace();
			}

		}
	}

}
