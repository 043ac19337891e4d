/*
 * Formats an EditText's text as a hyphenated phone number while the user types, grouping digits
 * 3-3-rest, for example 555-123-4567. A key listener marks delete presses, and the next
 * afterTextChanged then skips formatting so the user can remove hyphens. When it rewrites the
 * text, the watcher removes itself before setText and adds itself back afterwards, so its own edit
 * does not call it again.
 */
package com.galveto.android.optima.utilities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

public class PhoneNumberTextWatcher implements TextWatcher {
    /**
     * Set by the key listener when DEL is pressed and cleared by the next afterTextChanged, so
     * only that one change skips formatting.
     */
    private boolean isDelete;
    private EditText edTxt;

    public PhoneNumberTextWatcher(EditText edTxt) {
        this.edTxt = edTxt;
        this.edTxt.setOnKeyListener((v, keyCode, event) -> {

            if (keyCode == KeyEvent.KEYCODE_DEL) {
                isDelete = true;
            }

            // Returning false leaves the key event unconsumed, so the EditText still performs the
            // deletion.
            return false;
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isDelete) {
            isDelete = false;
        } else {
            String phoneNum = s.toString();

            if (phoneNum != null && phoneNum.length() > 0) {
                // Existing hyphens are stripped so the groups are rebuilt from bare characters.
                // For example, "555-1234" becomes "5551234", which splits into "555", "123" and
                // "4" and is rebuilt as "555-123-4".
                phoneNum = phoneNum.replace("-", "");
                String str1 = "", str2 = "", str3 = "";
                if (phoneNum.length() >= 3) {
                    str1 = phoneNum.substring(0, 3);
                } else {
                    str1 = phoneNum;
                }

                if (phoneNum.length() >= 6) {
                    str2 = phoneNum.substring(3, 6);
                    str3 = phoneNum.substring(6);
                } else if (phoneNum.length() > 3 && phoneNum.length() < 6) {
                    str2 = phoneNum.substring(3);
                }

                StringBuilder stringBuilder = appendString(str1, str2, str3);
                edTxt.removeTextChangedListener(this);
                edTxt.setText(stringBuilder.toString());
                // Puts the cursor at the end, because setText would otherwise leave it at the
                // start.
                edTxt.setSelection(edTxt.getText().toString().length());
                edTxt.addTextChangedListener(this);
            } else {
                edTxt.removeTextChangedListener(this);
                edTxt.setText("");
                edTxt.addTextChangedListener(this);
            }
        }
    }

    private StringBuilder appendString(String str1, String str2, String str3) {
        StringBuilder stringBuilder = new StringBuilder();
        if (str1 != null && str1.length() > 0) {
            stringBuilder.append(str1);
            // A hyphen follows a group only when the group is full, so "12" stays "12" while "123"
            // becomes "123-".
            if (str1.length() == 3) {
                stringBuilder.append("-");
            }
        }

        if (str2 != null && str2.length() > 0) {
            stringBuilder.append(str2);
            if (str2.length() == 3) {
                stringBuilder.append("-");
            }
        }

        if (str3 != null && str3.length() > 0) {
            stringBuilder.append(str3);
        }
        return stringBuilder;
    }

}
