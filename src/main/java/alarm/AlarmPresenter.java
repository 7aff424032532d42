package alarm;

import android.content.Intent;

import alarm.base.AlarmBaseModel;
import alarm.base.AlarmBasePresenter;

/**
 * Alarm presenter; all hooks are empty and activity results are ignored.
 */
public class AlarmPresenter extends AlarmBasePresenter {
    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    /**
     * Returns a new AlarmModel on every call.
     */
    @Override
    public AlarmBaseModel getModel() {
        return new AlarmModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
