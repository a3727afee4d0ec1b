/*
 * Turns an inflated keypad layout into input for one text field. Each constructor runs initView,
 * which inflates the layout into this frame, keeps the field and makes this view the click
 * listener for the digit, clear and backspace keys. onClick then edits the field, and getInputText
 * reads it back as a String.
 */
package com.rennenex.mathriddlesclassic;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class KeyboardView extends FrameLayout implements View.OnClickListener {


    public KeyboardView(Context context) {
        super(context);
        initView();
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Final, so a subclass can't override it while the constructors call it; passwordField stays
     * null until it runs.
     */
    public final void initView() {

        inflate(getContext(), R.layout.keyboard, this);

        passwordField = findView(R.id.password_field);

        findView(R.id.t9_key_0).setOnClickListener(this);
        findView(R.id.t9_key_1).setOnClickListener(this);
        findView(R.id.t9_key_2).setOnClickListener(this);
        findView(R.id.t9_key_3).setOnClickListener(this);
        findView(R.id.t9_key_4).setOnClickListener(this);
        findView(R.id.t9_key_5).setOnClickListener(this);
        findView(R.id.t9_key_6).setOnClickListener(this);
        findView(R.id.t9_key_7).setOnClickListener(this);
        findView(R.id.t9_key_8).setOnClickListener(this);
        findView(R.id.t9_key_9).setOnClickListener(this);
        findView(R.id.t9_key_clear).setOnClickListener(this);
        findView(R.id.t9_key_backspace).setOnClickListener(this);

    }

    public EditText passwordField;

    /**
     * Unchecked cast: the caller's target type picks T, so a mismatch throws ClassCastException at
     * the assignment.
     */
    public <T extends View> T findView(int id) {
        return (T) super.findViewById(id);
    }

    public String getInputText() {
        return passwordField.getText() + "";
    }

    @Override
    public void onClick(View view) {

        // Any view tagged "number_button" appends its own label, so the digit comes from the key's
        // text, not its id; untagged views go to the id switch.
        if (view.getTag() != null && "number_button".equals(view.getTag())) {
            TextView textView = (TextView) view;
            passwordField.append(textView.getText());
        } else {
            switch (view.getId()) {

                case R.id.t9_key_backspace:
                    Editable editable = passwordField.getText();
                    int charCount = editable.length();
                    // On an empty field backspace does nothing; for "42" it deletes range 1 to 2,
                    // leaving "4".
                    if (charCount > 0) {
                        editable.delete(charCount - 1, charCount);
                    }
                    break;

                case R.id.t9_key_clear:
                    passwordField.setText(null);
                    break;

            }
        }
    }


}
