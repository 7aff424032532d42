/*
 * Drains the main looper so pending layout and posted work are done, draws the view at its current
 * size onto an ARGB bitmap, and saves it as a PNG, returning the file.
 */
package com.minerix.unitesafecar;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Renders a view to a PNG (real pixels only under @GraphicsMode(NATIVE)). */
public final class Screenshots {
    private Screenshots() {}

    public static File write(View view, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        // Width and height are clamped to at least 1 because createBitmap rejects zero sizes, so a
        // view not yet laid out gives a 1x1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The screenshot.dir system property overrides the default, a path relative to the working
        // directory.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        // A second write with the same name overwrites the first file.
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
