/*
 * Starts the home activity past the first-start flag on a fixed 411 by 731 dp xhdpi screen with
 * native graphics, draws its decor view into a bitmap and saves it as a PNG.
 */
package com.caldazo.mouse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): boots the app as Android would and writes a picture of the home
 * screen to target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void writeHomeScreen() throws Exception {
        prefs().putBoolean("KEY_FIRST_START", false);
        Activity activity = startHome();
        View root = activity.getWindow().getDecorView();
        // At xhdpi each dp is 2 px, so the bitmap is about 822 by 1462 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws
        // FileNotFoundException if target does not exist.
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen written to " + file.getAbsolutePath());
    }
}
