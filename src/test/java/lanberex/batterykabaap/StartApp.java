/*
 * Launches MainBoard through the inherited launch helper, draws its laid-out decor view into an
 * ARGB_8888 bitmap written to target/start-screen.png, and prints every visible, non-empty text
 * depth first. GraphicsMode NATIVE makes Robolectric draw real pixels, so the PNG shows the
 * screen.
 */
package lanberex.batterykabaap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: MainBoard started as the launcher does, its window saved as a PNG
 * under target/, and the texts it shows printed. Not a test: surefire runs it only when named.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        View window = launch().getWindow().getDecorView();
        // The bitmap takes the window's laid-out size; PNG is lossless, so the quality of 100
        // changes nothing.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
        printTexts(window);
    }

    private static void printTexts(View view) {
        // Only texts that are shown and not empty are printed; children follow their parent in
        // tree order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
