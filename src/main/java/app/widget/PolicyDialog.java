/*
 * Builds the consent dialog's views in code. The constructor only stores the filters, the link
 * handler and the string ids, and onCreate builds the view tree through createContentView and then
 * sizes the window. linkify replaces each link in the content with a span that gives its href to
 * linkHandler. Button clicks go to onButtonClick, which dismisses the dialog unless the button's
 * filter returns true.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.filter.DialogFilter;
import app.filter.StringFilter;

/**
 * Consent dialog: a title, the agreement text whose links (&lt;a href="userAgreement"&gt;,
 * &lt;a href="privacyPolicy"&gt;) go to the link handler, and a disagree (left) and an agree (right)
 * button whose filters decide what a click does.
 */
public class PolicyDialog extends Dialog {
    /**
     * Used for the agree button text and for every link drawn in the content.
     */
    public static final int LINK_COLOR = Color.parseColor("#088AFF");

    /**
     * These are assigned in createContentView, so they stay null until onCreate has run.
     */
    public TextView titleView;
    public TextView contentView;
    public TextView leftButton;
    public TextView rightButton;

    public DialogFilter leftFilter;
    public DialogFilter rightFilter;
    public StringFilter linkHandler;
    /**
     * For each id, 0 or -1 means no text, and the matching view is left empty.
     */
    public int titleId;
    public int contentId;
    public int leftTextId;
    public int rightTextId;
    public boolean showLeftButton;

    public PolicyDialog(@NonNull Context context, DialogFilter leftFilter, DialogFilter rightFilter, StringFilter linkHandler,
                        @StringRes int titleId, @StringRes int contentId, @StringRes int leftTextId, @StringRes int rightTextId,
                        boolean showLeftButton) {
        super(context);
        this.leftFilter = leftFilter;
        this.rightFilter = rightFilter;
        this.linkHandler = linkHandler;
        this.titleId = titleId;
        this.contentId = contentId;
        this.leftTextId = leftTextId;
        this.rightTextId = rightTextId;
        this.showLeftButton = showLeftButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContentView(getContext()));
        Window window = getWindow();
        if (window != null) {
            // An empty GradientDrawable has no fill, so only the rounded white root shows.
            window.setBackgroundDrawable(new GradientDrawable());
            // The width is 85% of the screen, so 1080 px gives 918 px. The height follows the
            // content.
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public View createContentView(Context context) {
        int pad = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);
        root.setPadding(pad, pad, pad, dp(12));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // A 0 or -1 id leaves the title empty, but it still takes its place in the layout.
        if (titleId != 0 && titleId != -1) titleView.setText(titleId);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView scrollView = new ScrollView(context);
        contentView = new TextView(context);
        contentView.setTextColor(0xFF333333);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setLineSpacing(dp(3), 1f);
        // getText keeps the resource's styling, so links written as a tags arrive in linkify as
        // URLSpans.
        if (contentId != 0 && contentId != -1) contentView.setText(linkify(context.getText(contentId)));
        // LinkMovementMethod sends taps on the spans to ClickableSpan.onClick. Without it the
        // links do nothing.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the selection colour a tapped link would otherwise show.
        contentView.setHighlightColor(Color.TRANSPARENT);
        scrollView.addView(contentView);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        scrollParams.topMargin = dp(12);
        root.addView(scrollView, scrollParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        leftButton = createButton(context, leftTextId, 0xFF999999);
        rightButton = createButton(context, rightTextId, LINK_COLOR);
        // GONE, not INVISIBLE, lets the agree button's weight of 1 take the whole row.
        leftButton.setVisibility(showLeftButton ? View.VISIBLE : View.GONE);
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, dp(44), 1f));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, dp(44), 1f));
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = dp(12);
        root.addView(buttons, buttonsParams);

        // Each click reads the filter fields at that moment, so reassigning leftFilter or
        // rightFilter after creation changes what a click does.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(leftFilter, v);
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(rightFilter, v);
            }
        });
        return root;
    }

    /**
     * Without a filter, or when the filter did not handle the click, the dialog is dismissed.
     */
    public void onButtonClick(DialogFilter filter, View v) {
        // The filter gets the view and the dialog itself. If it returns true the dialog stays
        // open; false or a null filter dismisses it.
        if (filter == null || !filter.matches(v, this)) {
            dismiss();
        }
    }

    public TextView createButton(Context context, int textId, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (textId != 0 && textId != -1) button.setText(textId);
        return button;
    }

    /**
     * Turns the links of the text (given as &lt;a href&gt; in the resource, or as escaped HTML) into
     * spans that pass their href to the link handler.
     */
    public CharSequence linkify(CharSequence text) {
        // Text that already has URLSpans is used as it is. Otherwise, plain text containing "<a"
        // is parsed as HTML, and any other text is returned unchanged.
        Spanned spanned = text instanceof Spanned ? (Spanned) text : null;
        if (spanned == null || spanned.getSpans(0, spanned.length(), URLSpan.class).length == 0) {
            String s = text.toString();
            if (!s.contains("<a")) return text;
            // Newlines become br tags because HTML parsing turns plain line breaks into spaces.
            spanned = Html.fromHtml(s.replace("\n", "<br/>"));
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // The spans are fetched into an array first, so removing and adding spans inside the loop
        // does not disturb the iteration.
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            final String url = span.getURL();
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            // The URLSpan is removed so that a tap runs only the handler below and does not also
            // try to open the href as a URL.
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // With no linkHandler, a tapped link does nothing.
                    if (linkHandler != null) {
                        linkHandler.accept(url);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // These override the default link look: LINK_COLOR, with no underline.
                    ds.setColor(LINK_COLOR);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public int dp(float value) {
        // Rounds to the nearest pixel. dp(20) at density 2.75 is 55 + 0.5, which truncates to 55,
        // and dp(3) at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
