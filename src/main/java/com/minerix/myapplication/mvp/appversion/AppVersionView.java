package com.minerix.myapplication.mvp.appversion;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.minerix.common.policy.PolicyView;
import com.minerix.myapplication.R;
import com.minerix.myapplication.dialog.NewUpdateDialog;

import app.device.AppDataStore;
import app.device.AppHelper;
import app.helper.PolicyConfigs;
import app.topbar.TopBar;
import app.tire.util.ThreadUtils;
import app.upgrade.presenter.UpgradePresenter;
import app.upgrade.presenter.contract.UpgradeBasePresenter;
import app.upgrade.presenter.contract.UpgradeView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppVersionView extends UpgradeView {
    @BindView(R.id.textViewVersionCode)
    public TextView mTextViewVersionCode;
    @BindView(R.id.textViewHasUpdate)
    public TextView mTextViewHasUpdate;
    @BindView(R.id.policyView)
    public PolicyView policyView;

    /**
     * Holds the most recently built upgrade dialog. installUpdate replaces it on every call.
     */
    public NewUpdateDialog updateDialog;

    @Override
    public void initView() {
        // The title bar is created here and handed straight to the environment switch binding.
        AppHelper.EnvironmentConfig.bindEnvironmentSwitch(TopBar.create(activity, R.string.string_app_version));
        policyView.setPolicyConfig(PolicyConfigs.createPolicyConfig());
        policyView.setUserAgreementConfig(PolicyConfigs.createUserAgreementConfig());
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        policyView.copyRightView.setText(String.format(getActivity().getString(R.string.string_policy5), format.format(new Date(AppDataStore.getCurrentTimeMillis()))));
    }

    @OnClick(R.id.viewUpdateItem)
    public void onClick() {
        presenter.installIfNewVersion();
    }

    @Override
    public void showDownloadError() {
        // Download callbacks can arrive after the view has detached, and the dialog is left alone
        // then.
        if (!isAttached()) return;
        updateDialog.dismiss();
    }

    @Override
    public void showInstallStart() {
        if (!isAttached()) return;
        updateDialog.dismiss();
    }

    @Override
    public void installUpdate() {
        // A new dialog is built and shown on every call.
        updateDialog = new NewUpdateDialog(activity);
        updateDialog.setClosable(false);
        // "99" marks a forced upgrade: only the update button is offered
        if (TextUtils.equals(AppDataStore.getAppBaseInfo().getAppversionUpgradeType(), "99")) {
            updateDialog.group.setVisibility(View.GONE);
            updateDialog.textViewUpdate.setVisibility(View.VISIBLE);
            updateDialog.textViewUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateDialog.textViewUpdate.setVisibility(View.GONE);
                    updateDialog.progressView.setVisibility(View.VISIBLE);
                    presenter.startDownload();
                }
            });
        } else {
            // Optional upgrade: the two-button group is shown. The left button only closes the
            // dialog, and the right one starts the download.
            updateDialog.group.setVisibility(View.VISIBLE);
            updateDialog.textViewUpdate.setVisibility(View.GONE);
            updateDialog.textViewLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateDialog.dismiss();
                }
            });
            updateDialog.textViewRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The buttons give way to the progress view before the download starts, so
                    // showProgress has a visible bar to update.
                    updateDialog.group.setVisibility(View.GONE);
                    updateDialog.progressView.setVisibility(View.VISIBLE);
                    presenter.startDownload();
                }
            });
        }
        updateDialog.show();
    }

    @Override
    public void showUpdateStatus(int stringId) {
        mTextViewHasUpdate.setText(stringId);
    }

    @Override
    public void showVersion(String version) {
        // Outside the formal environment a suffix is added. For example, "1.2.0" becomes "1.2.0-"
        // followed by the localized test label.
        if (!AppHelper.EnvironmentConfig.isFormalEnvironment()) {
            version += "-" + StringUtils.getString(R.string.string_test);
        }
        mTextViewVersionCode.setText(version);
    }

    @Override
    public UpgradeBasePresenter createPresenter() {
        return new UpgradePresenter();
    }

    @Override
    public void showProgress(final double progress, final String text) {
        // Posted to the main thread so the dialog is only touched there. The attach check runs
        // inside the posted task, at the moment it executes.
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (!isAttached()) {
                    return;
                }
                // Reopens the dialog if it was closed, so progress stays visible while a download
                // runs.
                if (!updateDialog.isShowing()) {
                    updateDialog.show();
                }
                // Progress is a fraction scaled to a whole percent and truncated. For example,
                // 0.456 becomes 45.
                updateDialog.progressView.setCurrent((int) (progress * 100));
                updateDialog.textViewProgress.setText(text);
            }
        });
    }
}
