package app.lifecycle;

/**
 * Implemented by fragments that want to hear about their host activity's onDestroy.
 */
public interface DestroyListener {

    void onDestroy();
}
