package app.base.otp;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Joins the one-digit boxes of a code: a typed digit moves the focus to the next box, a deleted one
 * back to the previous box. A filled box gets the filled background, an empty box the empty one.
 */
public class OtpDigitWatcher {

    public OtpDigitWatcher(final EditText[] digits, Activity activity, final Drawable filled, final Drawable empty) {
        for (int i = 0; i < digits.length; i++) {
            final int index = i;
            digits[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        digits[index].setBackground(filled.getConstantState().newDrawable());
                        if (index + 1 < digits.length) {
                            digits[index + 1].requestFocus();
                        }
                    } else {
                        digits[index].setBackground(empty.getConstantState().newDrawable());
                        if (index > 0) {
                            digits[index - 1].requestFocus();
                        }
                    }
                }
            });
        }
    }
}
