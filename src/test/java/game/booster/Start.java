/*
 * Starts the app through Host, then walks the window's decor view depth first, painting each shown
 * view into a BufferedImage and printing its text. The result is written out as a PNG. Parents are
 * drawn before their children, so child boxes, fills and texts land on top of their container's
 * background.
 */
package game.booster;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The start command of README.md, not a test (surefire's default includes leave it out): installs
 * the user apps named by -Dapps on the stand-in device, starts the app, prints the texts that the
 * window shows as it draws target/start.png. Robolectric's LEGACY graphics draw no pixels, so the
 * picture is a plain stand-in renderer: each shown view's box, colour background, bar and text.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The apps property is a comma-separated list; blank entries and surrounding spaces are
        // ignored, so an unset property installs nothing.
        for (String app : System.getProperty("apps", "").split(",")) {
            if (!app.trim().isEmpty()) {
                Host.install(app.trim(), false);
            }
        }
        Activity activity = Host.start();
        View root = activity.getWindow().getDecorView();
        System.out.println("Installed user apps: " + String.join(", ", MainActivity.package_names));
        System.out.println("The window shows:");
        // The image takes the decor view's laid-out size and is filled white, so areas without a
        // background stay blank.
        BufferedImage image = new BufferedImage(root.getWidth(), root.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, root.getWidth(), root.getHeight());
        draw(root, g);
        File png = new File("target/start.png");
        ImageIO.write(image, "png", png);
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void draw(View view, Graphics2D g) {
        // isShown is false when this view or any ancestor is not visible, so a hidden container
        // skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Drawable background = view.getBackground();
        // Fills only solid colour backgrounds or tinted ones. A tint is resolved for the view's
        // current drawable state, with 0 as the fallback colour, and passing true keeps the alpha
        // channel.
        if (background instanceof ColorDrawable || (background != null && view.getBackgroundTintList() != null)) {
            g.setColor(new Color(background instanceof ColorDrawable
                    ? ((ColorDrawable) background).getColor()
                    : view.getBackgroundTintList().getColorForState(view.getDrawableState(), 0), true));
            g.fillRect(at[0], at[1], view.getWidth(), view.getHeight());
        }
        g.setColor(Color.LIGHT_GRAY);
        // Subtracting 1 makes the outline cover exactly width by height pixels.
        g.drawRect(at[0], at[1], view.getWidth() - 1, view.getHeight() - 1);
        if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
            ProgressBar bar = (ProgressBar) view;
            g.setColor(new Color(0x1565C0));
            // The fill width scales with progress, e.g. a 300-pixel bar at 62 of 100 fills 186
            // pixels.
            g.fillRect(at[0], at[1], view.getWidth() * bar.getProgress() / bar.getMax(), view.getHeight());
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            g.setColor(new Color(text.getCurrentTextColor()));
            // Checked switches and other compound buttons get an on marker, and line breaks become
            // spaces, so multi-line texts such as the score print on one line.
            String shown = (view instanceof CompoundButton && ((CompoundButton) view).isChecked() ? "[on] " : "")
                    + text.getText().toString().replace("\n", " ");
            // Places the baseline near the vertical middle of the view, offset by 5 pixels.
            g.drawString(shown, at[0] + text.getPaddingLeft(), at[1] + view.getHeight() / 2 + 5);
            System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                draw(((ViewGroup) view).getChildAt(i), g);
            }
        }
    }
}
