package com.sytero.user.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a decimal input a number with at most two decimals: a leading "." becomes "0.", and a
 * third decimal is dropped.
 */
public class EditTextJudgeNumberWatcher implements TextWatcher {
    private final EditText editText;

    public EditTextJudgeNumberWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        // ".5" becomes "0.5".
        if (dot == 0) {
            s.insert(0, "0");
            editText.setSelection(s.length());
        } else if (dot > 0 && text.length() - dot > 3) {
            // Editing s here calls this watcher again; that second pass finds nothing to change.
            s.delete(dot + 3, text.length());
            // Puts the cursor at the end after the edit.
            editText.setSelection(s.length());
        }
    }
}
