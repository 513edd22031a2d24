/*
 * Formats an EditText into dashed groups as the user types: first three characters, next three,
 * then the rest. After each change it strips the dashes, rebuilds the text, writes it back and
 * puts the cursor back at the same distance from the end.
 */
package com.welnelor.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class GenericTextWatcher implements TextWatcher {

    private EditText editText;
    /**
     * Re-entry guard: setText fires onTextChanged again, so the flag is cleared while formatting
     * to stop the nested call from reformatting.
     */
    private boolean changeEdtPhoneAllowed = true;

    public GenericTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (changeEdtPhoneAllowed) {
            String text = editText.getText().toString();
            // Using CursorPosition
            int edtValueLength = text.length();
            int cursorPosition = editText.getSelectionEnd();
            // Counts characters after the cursor so the cursor can be placed the same distance
            // from the end; for example, "123456" with the cursor at 6 leaves 0, and the result
            // "123-456" puts it at 7.
            int leftLength = edtValueLength - cursorPosition;
            // Only dashes are removed; any other characters count toward the group lengths.
            String plainText = text.replace("-", "");
            int length = plainText.length();
            changeEdtPhoneAllowed = false;
            if (length > 6) {
                // For example, "1234567" becomes "123-456-7".
                text = plainText.substring(0, 3) + "-" + plainText.substring(3, 6) + "-" + plainText.substring(6, length);
            }else if (length > 3) {
                text = plainText.substring(0, 3) + "-" + plainText.substring(3, length);
            } else {
                text = plainText;
            }
            int newLength = text.length();
            editText.setText(text);
            try {
                // If newLength - leftLength is out of range, setSelection throws and the cursor
                // goes to the end instead.
                editText.setSelection(newLength - leftLength);
            } catch (Exception e) {
                e.printStackTrace();
                editText.setSelection(newLength);
            }
            changeEdtPhoneAllowed = true;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
