/*
 * Counts down on a TextView: each tick shows the whole seconds left in one color and blocks
 * clicks, and the finish shows a retry string and restores clicks; the caller must call start()
 * for anything to happen.
 */
package app.tire.util;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.minerix.unitesafecar.R;

public class CodeCountDownTimer extends CountDownTimer {
    public TextView textView;

    public CodeCountDownTimer(TextView text, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        text.getText().toString().trim();
        textView = text;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 4,999 ms left shows as 4s.
        textView.setText(millisUntilFinished / 1000 + "s");
        //将倒计时文字着色，着色范围为整个文本长度
        highlightText(0, textView.length(), ContextCompat.getColor(textView.getContext(), R.color.colorWhiteCCCCCC));
    }

    @Override
    public void onFinish() {
        textView.setText(Utils.getApp().getResources().getString(R.string.str_again_code));
        textView.setClickable(true);
    }

    /**
     * Rebuilds the current text as a SpannableString colored over [start, end); end must not
     * exceed the text length, so onTick calls it only after setText.
     */
    public final void highlightText(int start, int end, int color)
    {
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        spannableString.setSpan(new ForegroundColorSpan(color), start , end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
