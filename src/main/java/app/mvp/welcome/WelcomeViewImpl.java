package app.mvp.welcome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.device.AppDataStore;
import app.mvp.welcome.base.WelcomePresenterBase;
import app.mvp.welcome.base.WelcomeView;
import app.tire.util.ThreadUtils;

import com.minerix.myapplication.dialog.NewUpdateDialog;
import com.minerix.myapplication.mvp.welcome.WelcomePresenter;

/**
 * Welcome view implementation: it extends WelcomeView and builds the presenter.
 */
public class WelcomeViewImpl extends WelcomeView {

    public NewUpdateDialog updateDialog;

    @Override
    public void initView() {

    }

    /**
     * Dismisses the update dialog and closes the activity; it does nothing once detached.
     */
    @Override
    public void onConfirm() {
        if (!isAttached())
            return;
        updateDialog.dismiss();
        activity.finish();
    }

    @Override
    public void onCancel() {
        if (!isAttached())
            return;
        updateDialog.dismiss();
    }

    /**
     * Runs on the main thread because dialogs are built and shown there. The first call builds
     * the dialog and wires its buttons; every call shows it.
     */
    @Override
    public void showUpdateDialog() {
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (!isAttached())
                    return;
                if (updateDialog == null) {
                    updateDialog = new NewUpdateDialog(activity);
                    updateDialog.setClosable(false);
                    // Upgrade type "99" offers only the single update button and no cancel path;
                    // any other type shows the left/right pair.
                    if (TextUtils.equals(AppDataStore.getAppBaseInfo().getAppversionUpgradeType(), "99")) {
                        updateDialog.group.setVisibility(View.GONE);
                        updateDialog.textViewUpdate.setVisibility(View.VISIBLE);
                        updateDialog.textViewUpdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateDialog.textViewUpdate.setVisibility(View.GONE);
                                updateDialog.progressView.setVisibility(View.VISIBLE);
                                presenter.startUpdate();
                            }
                        });
                    } else {
                        updateDialog.group.setVisibility(View.VISIBLE);
                        updateDialog.textViewUpdate.setVisibility(View.GONE);
                        updateDialog.textViewLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateDialog.dismiss();
                                presenter.onCancelUpdate();
                            }
                        });
                        updateDialog.textViewRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Hide the buttons behind the progress bar before starting, so the
                                // update cannot be started twice.
                                updateDialog.group.setVisibility(View.GONE);
                                updateDialog.progressView.setVisibility(View.VISIBLE);
                                presenter.startUpdate();
                            }
                        });
                    }
                }
                updateDialog.show();
            }
        });
    }

    @Override
    public void showProgress(final double progress, final String sz) {
        // Shows the dialog if it is hidden. Progress is a fraction: 0.425 becomes 42 on the
        // progress view, truncated by the int cast.
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (!isAttached())
                    return;
                if (!updateDialog.isShowing())
                    updateDialog.show();
                updateDialog.progressView.setCurrent((int) (progress * 100));
                updateDialog.textViewProgress.setText(sz);
            }
        });
    }

    @Override
    public void startTargetActivity(Class targetActivity) {
        if (!isAttached())
            return;
        Intent intent = new Intent(activity, targetActivity);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Each view creates its own presenter instance.
     */
    @Override
    public WelcomePresenterBase createPresenter() {
        return new WelcomePresenter();
    }
}
