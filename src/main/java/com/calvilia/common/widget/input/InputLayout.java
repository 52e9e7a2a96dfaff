/*
 * Composes a horizontal row in code: an EditText that takes the free width, then a clear icon and
 * an eye icon, each 24 dp square. The constructor copies the standard text attributes, plus the
 * icon drawables and tints from the InputLayout attributes, onto these children. It then wires
 * three reactions: a TextWatcher shows the clear icon only while there is text, the clear icon
 * empties the field, and the eye flips passwordVisible and swaps the transformation method.
 * Callers reach the field through getEditText or the text and colour pass-throughs.
 */
package com.calvilia.common.widget.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvilia.common.widget.R;
import com.calvilia.common.widget.utils.XDisplayHelper;

/**
 * A text field with a clear icon (shown while there is text) and, for a password
 * (android:inputType textPassword), an eye that shows or hides it.
 */
public class InputLayout extends LinearLayout {
    private final EditText editText;
    private final ImageView clearView;
    private final ImageView eyeView;
    private Drawable eyeOpenDrawable, eyeCloseDrawable;
    /**
     * False at start, so the eye first shows eyeCloseDrawable; only setPasswordVisible changes it.
     */
    private boolean passwordVisible;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        // Drops the EditText's own background; the row's background, if any, shows behind it.
        editText.setBackground(null);
        editText.setSingleLine();
        // Width 0 with weight 1 gives the field all the width left after the two icons.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        int icon = XDisplayHelper.dp2px(context, 24);
        clearView = new ImageView(context);
        eyeView = new ImageView(context);
        addView(clearView, new LayoutParams(icon, icon));
        addView(eyeView, new LayoutParams(icon, icon));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputLayout, defStyleAttr, 0);
        editText.setHint(a.getString(R.styleable.InputLayout_android_hint));
        // Applied in pixels because getDimension already returns pixels; without the attribute the
        // field keeps its current size.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.InputLayout_android_textSize, editText.getTextSize()));
        // Colours are set only when given, so otherwise the EditText keeps its theme colours; the
        // 0 fallback is never used.
        if (a.hasValue(R.styleable.InputLayout_android_textColor)) editText.setTextColor(a.getColor(R.styleable.InputLayout_android_textColor, 0));
        if (a.hasValue(R.styleable.InputLayout_android_textColorHint)) editText.setHintTextColor(a.getColor(R.styleable.InputLayout_android_textColorHint, 0));
        int inputType = a.getInt(R.styleable.InputLayout_android_inputType, InputType.TYPE_CLASS_TEXT);
        editText.setInputType(inputType);
        // The value is -1 when unset; only a positive length installs a LengthFilter, and
        // setFilters replaces any filters the EditText had.
        int maxLength = a.getInt(R.styleable.InputLayout_android_maxLength, -1);
        if (maxLength > 0) editText.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(maxLength)});
        eyeOpenDrawable = a.getDrawable(R.styleable.InputLayout_xp_eyeOpenDrawable);
        eyeCloseDrawable = a.getDrawable(R.styleable.InputLayout_xp_eyeCloseDrawable);
        clearView.setImageDrawable(a.getDrawable(R.styleable.InputLayout_xp_clearDrawable));
        if (a.hasValue(R.styleable.InputLayout_xp_clearIconColorFilter)) clearView.setColorFilter(a.getColor(R.styleable.InputLayout_xp_clearIconColorFilter, 0));
        if (a.hasValue(R.styleable.InputLayout_xp_eyeIconColorFilter)) eyeView.setColorFilter(a.getColor(R.styleable.InputLayout_xp_eyeIconColorFilter, 0));
        a.recycle();
        // Bit-mask test on the input type: a type that has all the password variation bits set
        // gets the eye, while any other type hides it and it takes no space.
        boolean password = (inputType & InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
        eyeView.setVisibility(password ? VISIBLE : GONE);
        // Hidden until the watcher sees text, since the field starts empty.
        clearView.setVisibility(GONE);
        // Setting empty text fires the watcher below, which hides the clear icon again.
        clearView.setOnClickListener(v -> editText.setText(""));
        eyeView.setOnClickListener(v -> setPasswordVisible(!passwordVisible));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearView.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
        // Shows the closed-eye drawable for the initial hidden state.
        updateEye();
    }

    private void setPasswordVisible(boolean visible) {
        passwordVisible = visible;
        // HideReturnsTransformationMethod shows the plain text; PasswordTransformationMethod masks
        // it.
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor at the end of the text after the switch.
        editText.setSelection(editText.length());
        updateEye();
    }

    private void updateEye() {
        eyeView.setImageDrawable(passwordVisible ? eyeOpenDrawable : eyeCloseDrawable);
    }

    public EditText getEditText() {
        return editText;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setTextColor(int color) { editText.setTextColor(color); }

    public void setHintTextColor(int color) { editText.setHintTextColor(color); }

    public void setEyeIconColorFilter(int color) { eyeView.setColorFilter(color); }

    public void setClearIconColorFilter(int color) { clearView.setColorFilter(color); }

    /**
     * Both eye setters go through updateEye, so a new drawable shows at once if it belongs to the
     * current state.
     */
    public void setEyeOpenDrawable(Drawable d) { eyeOpenDrawable = d; updateEye(); }

    public void setEyeCloseDrawable(Drawable d) { eyeCloseDrawable = d; updateEye(); }

    public void setClearDrawable(Drawable d) { clearView.setImageDrawable(d); }
}
