/*
 * Shows a policy or agreement text in an activity whose look and content come from a static
 * AgreementPolicyDetailsConfig, set through setConfig before launch. The config first drives the
 * locale in attachBaseContext, then status bar behaviour and title bar styling, and finally the
 * content source: an online URL, or an HTML file in a per-language assets folder with a fallback
 * to a values folder. Content is shown either in the WebView, with a script injected after loading
 * to recolor the text, or as HTML parsed into the text view. The config is cleared when the
 * activity finishes or back is pressed.
 */
package com.minerix.common.policy;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ResourceUtils;
import com.valratix.base.activity.AbstractBaseActivity;
import com.minerix.common.R;
import com.minerix.common.bean.policy.AgreementPolicyDetailsConfig;
import com.minerix.common.databinding.ActivityPolicyContentBinding;

import libs.ui.kit.graphics.TintUtils;
import app.ble.log.BleLog;

import java.io.IOException;
import java.util.Locale;

public class PolicyContentActivity extends AbstractBaseActivity<ActivityPolicyContentBinding> {

    /**
     * Shared by every instance; it must be set before launch because attachBaseContext reads it
     * first, and finish and onBackPressed null it again.
     */
    public static AgreementPolicyDetailsConfig config;

    public static final int defaultColor = Color.parseColor("#1C8CF2");

    @Keep
    public static void setConfig(AgreementPolicyDetailsConfig config) {
        PolicyContentActivity.config = config;
    }

    /**
     * Hook for subclasses: returning true makes attachBaseContext pass the context through with no
     * locale change.
     */
    public boolean shouldSkipLocale() {
        return false;
    }

    /**
     * Returns baseContext unchanged if either argument is null. Otherwise it sets the locale on
     * the configuration read from baseContext's resources and, on API 24 and up, returns a context
     * created from that changed configuration; any exception is printed and the context built so
     * far is returned.
     */
    public Context createLocalizedContext(Context baseContext, Locale locale) {
        if (baseContext == null || locale == null) {
            return baseContext;
        }

        BleLog.trace();
        Configuration configuration = baseContext.getResources().getConfiguration();
        Context context = baseContext;
        Context applicationContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && (applicationContext = baseContext.getApplicationContext()) != null
                && applicationContext != baseContext) {
            // When the base is not the application context, the locale is first applied to a
            // separate configuration context made from it.
            context = baseContext.createConfigurationContext(configuration);
        }

        try {
            updateLocale(context, configuration, locale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Created after the configuration was changed, so this context carries the new
                // locale; updateLocale is then applied to its own resources too.
                context = baseContext.createConfigurationContext(configuration);
                updateLocale(context, configuration, locale);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return context;
    }

    /**
     * Applies the locale through each API the device supports: the legacy field, setLocale from
     * API 17, and a LocaleList from API 24, then pushes the result into the resources.
     * Locale.setDefault and LocaleList.setDefault change process-wide defaults, not just this
     * context.
     */
    public static void updateLocale(final Context baseContext, final Configuration configuration, final Locale locale) {
        Resources resources = baseContext.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        try {
            configuration.locale = locale;
            Locale.setDefault(locale);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            configuration.setLocales(localeList);
            LocaleList.setDefault(localeList);
        }

        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        if (shouldSkipLocale()) {
            super.attachBaseContext(newBase);

        } else {
            // A locale from the config takes priority; otherwise the application context's current
            // locale is used.
            if (config != null && config.mLocale != null) {
                super.attachBaseContext(createLocalizedContext(newBase, config.mLocale));

            } else {
                Context context = newBase.getApplicationContext();
                Configuration configuration = context.getResources().getConfiguration();
                super.attachBaseContext(createLocalizedContext(newBase, configuration.locale));
            }
        }
    }

    @Override
    public void applyWindowInsets() {
        super.applyWindowInsets();
        // Only below KitKat without immersion does it stop here; on KitKat and later the steps
        // below run whatever the immersion flag says.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && (config == null || (!config.isStatusBarImmerSion))) {
            return;
        }
        final int titleBgColor = config == null ? defaultColor : config.titleBarBgColor;
        // An explicit isStatusBarTextBlack value takes priority over the dynamic check; with
        // neither set, setStatusBarVisible is not called.
        if (config != null && config.isStatusBarTextBlack != null) {
            setStatusBarVisible(config.isStatusBarTextBlack);

        } else if (config != null && config.enableStatusBarTextColorDynamic) {
            // setStatusBarVisible receives whether the title bar background is light, so a white
            // title bar passes true.
            final boolean isColorLight = isColorLight(titleBgColor);
            setStatusBarVisible(isColorLight);
        }
    }

    /**
     * Channels are compared as unsigned values. A channel blocks "light" when it is 224 or
     * below. For example, default 0x1C8CF2 has green 0x8C (140), so it is not light, while
     * 0xFFFFFF (each channel 255) is light.
     */
    public final boolean isColorLight(int color) {
        // Only the low 24 bits are read, so alpha is ignored: 0x801C8CF2 and 0xFF1C8CF2 give the
        // same result.
        byte[] rgb = {(byte) (color >> 16 & 0xFF), (byte) (color >> 8 & 0xFF), (byte) (color & 0xFF)};
        return !((rgb[0] & 0xFF) <= 224 || (rgb[1] & 0xFF) <= 224 || (rgb[2] & 0xFF) <= 224);
    }

    @Override
    public int getStatusBarColor() {
        if (config == null) {
            return super.getStatusBarColor();
        }
        // A fixed fake color comes first; otherwise, below API 23 with dynamic color on and a
        // light title bar, solid grey 0xFF888888 is used.
        if (config.fakeStatusBarBgColor != null) {
            return config.fakeStatusBarBgColor;

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && config.enableDynamicStatusBarColor && isColorLight(config.titleBarBgColor)) {
            return 0xFF888888;
        }
        return super.getStatusBarColor();
    }

    @Override
    public void finish() {
        // Clearing the shared config means a later launch without setConfig starts from defaults
        // rather than this screen's settings.
        config = null;
        super.finish();
    }

    @Override
    public void onBackPressed() {
        config = null;
        super.onBackPressed();
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        super.onPreCreate(savedInstanceState);
        setTheme(R.style.NoActionBarAcStyle);
    }

    @Override
    public void initData() {
        // Styling and view setup come first, so the config's onInitPolicyContentActivity callback
        // runs last and can adjust the finished screen.
        applyTitleBarStyle();
        setupViews();
        if (config != null) config.onInitPolicyContentActivity(this);
    }

    @Override
    public void initView() {
        // loadContent relies on the WebView settings made in setupViews, such as JavaScript being
        // enabled for the color script.
        loadContent();
    }

    public final void setupViews() {
        if (titleBarBinding != null) {
            titleBarBinding.ivRight.setVisibility(View.GONE);
        }
        binding.contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Transparent, so the root's contentBgColor shows behind the page.
        binding.webView.setBackgroundColor(0);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Needed for the color script and config.javascript injected in onPageFinished.
        webSettings.setJavaScriptEnabled(true);
    }

    public void applyTitleBarStyle() {
        if (titleBarBinding != null) {
            if (config != null && config.titleId != -1) {
                titleBarBinding.tvTitle.setText(config.titleId);
            } else {
                titleBarBinding.tvTitle.setText("");
            }
            if (config != null) {
                titleBarBinding.tvTitle.setTextColor(config.titleColor);
                titleBarBinding.ivLeft.setImageResource(config.backImageSrc);

                // A background resource is used only when it is neither -1 nor 0; otherwise the
                // plain color applies.
                if (config.titleBarBgResId != -1 && config.titleBarBgResId != 0) {
                    titleBarBinding.getRoot().setBackgroundResource(config.titleBarBgResId);
                } else {
                    titleBarBinding.getRoot().setBackgroundColor(config.titleBarBgColor);
                }

                binding.contentText.setTextColor(config.contentColor);
                binding.getRoot().setBackgroundColor(config.contentBgColor);

                // Tinting reads the drawable just set from backImageSrc, so it has to follow
                // setImageResource.
                if (config.backBtnTintColor != null) {
                    final Drawable drawable = titleBarBinding.ivLeft.getDrawable();
                    final Drawable drawable2 = TintUtils.tint(drawable, config.backBtnTintColor);
                    titleBarBinding.ivLeft.setImageDrawable(drawable2);
                }
            }
        }
    }

    public void loadContent() {
        if (config == null) return;
        CharSequence contentStr = config.onlineUrlContent;
        String assetPath = null;

        if (TextUtils.isEmpty(contentStr)) {
            BleLog.debug(">>>>>>>>>>>>" + getResources().getConfiguration().locale);
            String subpath = config.multiLanguageRootPath;
            if (!TextUtils.isEmpty(subpath)) {
                subpath = subpath + "/" + getString(config.currentMulitDirId);
            } else {
                subpath = getString(config.currentMulitDirId);
            }

            final AssetManager assetManager = getAssets();
            try {
                final String[] list = assetManager.list(subpath);
                boolean found = false;
                if (list != null) {
                    for (String name : list) {
                        if (name.equals(config.contentFileName)) {
                            found = true;
                            break;
                        }
                    }
                }
                // Fall back to the default "values" folder when the file is missing
                if (!found) {
                    // If listing throws, this fallback is skipped and the language folder is kept
                    // even though the file was not confirmed there.
                    subpath = config.multiLanguageRootPath;
                    if (!TextUtils.isEmpty(subpath)) {
                        subpath = subpath + "/values";
                    } else {
                        subpath = "values";
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            assetPath = subpath + "/" + config.contentFileName;
            contentStr = "file:///android_asset/" + assetPath;
        }

        if (contentStr == null) return;

        if (config.useWebViewShow) {
            binding.contentText.setVisibility(View.GONE);
            // Builds a six-digit CSS hex color: 0xFF333333 gives "ff333333", trimmed to "333333";
            // 0x0000FF gives "ff", padded to "0000ff".
            String cc = Integer.toHexString(config.contentColor);
            int len = cc.length();
            if (len > 6) {
                cc = cc.substring(len - 6, len);
            } else if (len < 6) {
                for (int i = 0; i < 6 - len; i++) cc = "0" + cc;
            }

            final String finalCc = cc;
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The page can finish after the activity has cleared config or its binding, so
                    // the script is skipped in that case.
                    if (config == null || getPolicyBinding(PolicyContentActivity.this) == null || getPolicyBindingForLoad(PolicyContentActivity.this).webView == null)
                        return;

                    // forceApplyContentColor is inlined as a JavaScript boolean: true colors every
                    // element, false colors only the body.
                    getPolicyBindingForUrl(PolicyContentActivity.this).webView.loadUrl("javascript:function getSub(){" +
                            "if(" + config.forceApplyContentColor + "){" +
                            "var allElements = document.getElementsByTagName('*');" +
                            "console.log('Elements count:' + allElements.length);" +
                            "for (var i = 0; i < allElements.length; i++) { allElements[i].style.color = '#" + finalCc + "';}" +
                            "} else {" +
                            "document.getElementsByTagName('body')[0].style.color='#" + finalCc + "'" +
                            "}" + //设置字体颜色
                            "};getSub();");
                    if (!TextUtils.isEmpty(config.javascript)) {
                        // config.javascript is passed to loadUrl unchanged, after the color
                        // script.
                        getPolicyBindingForScript(PolicyContentActivity.this).webView.loadUrl(config.javascript);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link opens inside this WebView rather than being handed to another
                    // app.
                    view.loadUrl(url);
                    return true;
                }
            });
            if (binding != null && binding.webView != null) {
                binding.webView.loadUrl(contentStr.toString());
            }

        } else {
            if (binding != null && binding.webView != null) {
                binding.webView.setVisibility(View.GONE);
            }
            // An asset page's body is read and shown as text; an online page's address is shown as given.
            if (assetPath != null) {
                // Only the part from the first "<body" onward is parsed; if there is none, indexOf
                // gives -1, Math.max makes it 0 and the whole page is used.
                String page = ResourceUtils.readAssets2String(assetPath);
                contentStr = Html.fromHtml(page.substring(Math.max(0, page.indexOf("<body"))));
            }
            binding.contentText.setText(contentStr);
        }
    }

    /**
     * These four helpers each return the same binding field; the WebView client calls them from
     * its callbacks.
     */
    private static ActivityPolicyContentBinding getPolicyBinding(PolicyContentActivity activity){
        return activity.binding;
    }

    private static ActivityPolicyContentBinding getPolicyBindingForUrl(PolicyContentActivity activity){
        return activity.binding;
    }

    private static ActivityPolicyContentBinding getPolicyBindingForScript(PolicyContentActivity activity){
        return activity.binding;
    }

    private static ActivityPolicyContentBinding getPolicyBindingForLoad(PolicyContentActivity activity){
        return activity.binding;
    }

    @Override
    public void onDestroy() {
        // The WebView is stopped and destroyed before the base teardown; any Throwable is printed
        // so destruction continues.
        if (binding != null) {
            try {
                binding.webView.stopLoading();
                binding.webView.destroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
