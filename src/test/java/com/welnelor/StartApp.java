package com.welnelor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnelor.Activity.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): `mvn -q test -Dtest=StartApp`. Runs the app's launcher activity, SplashActivity, in
 * Robolectric against the backend stand-in, lets the splash time pass, prints what the home screen shows and saves
 * a screenshot to target/home.png. Not a test: the plain test command does not pick it up.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppHost {

    @Test
    public void run() throws Exception {
        HomeActivity home = AppHost.start();
        // The home fragment is looked up only once it is in the container. The printout and the
        // screenshot depend on it.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(com.welnelor.orderpropane.R.id.container) != null);
        View screen = home.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        visibleTexts(screen, texts);
        System.out.println("Home screen (" + home.getSupportFragmentManager().findFragmentById(com.welnelor.orderpropane.R.id.container)
                .getClass().getSimpleName() + "):" + texts);
        // Measure and layout at exactly 1080x1920 before drawing. Without a layout the views have
        // zero size and the bitmap stays blank.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Collects the text of every visible, non-empty TextView, depth first. A view that is not
     * VISIBLE is skipped together with all its children.
     */
    private static void visibleTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
