/*
 * Caps an EditText's input length and replaces any input filters it already had.
 */
package com.calvilia.common.utils.utils;

import android.text.InputFilter;
import android.widget.EditText;

public class EditTextUtils {

    public static void setMaxLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
