package uk.co.eldavan.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.eldavan.base.R;

/**
 * View helpers: colours, and the drawables the app builds once at startup (the cast button in the
 * app colour, the play bar's buffering animation and the "playing" equaliser animation).
 */
public class RPViewUtils {

    private static Drawable mediaRouteButtonDrawable;
    private static AnimationDrawable playBarBufferAnimationDrawable;
    private static AnimationDrawable playingAnimationDrawable;

    /**
     * Tints the drawable in place with the colour.
     */
    public static void colorDrawable(int color, Drawable drawable) {
        if (drawable == null) return;
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The colour of "#RRGGBB" or "#AARRGGBB" text; null when it is not a colour.
     */
    public static Integer parseColor(String color) {
        if (color == null) return null;
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * The cast button drawable tinted with the app colour.
     */
    public static void generateMediaRouterDrawable(Context context) {
        Drawable drawable = AppCompatResources.getDrawable(context, androidx.mediarouter.R.drawable.mr_button_dark);
        if (drawable == null) return;
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.rp_color));
        mediaRouteButtonDrawable = drawable;
    }

    /**
     * A copy of the cast button drawable, built first if it has not been.
     */
    public static Drawable getMediaRouteButtonDrawable(Context context) {
        if (mediaRouteButtonDrawable == null) generateMediaRouterDrawable(context);
        if (mediaRouteButtonDrawable == null || mediaRouteButtonDrawable.getConstantState() == null) return mediaRouteButtonDrawable;
        return mediaRouteButtonDrawable.getConstantState().newDrawable().mutate();
    }

    public static void generatePlayBarBufferAnimationDrawable(Context context) {
        playBarBufferAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.playbar_buffer_animation);
    }

    /**
     * A copy of the play bar's buffering animation, built first if it has not been.
     */
    public static AnimationDrawable getPlayBarBufferAnimationDrawable(Context context) {
        if (playBarBufferAnimationDrawable == null) generatePlayBarBufferAnimationDrawable(context);
        return (AnimationDrawable) playBarBufferAnimationDrawable.getConstantState().newDrawable().mutate();
    }

    public static void generatePlayingAnimationDrawable(Context context) {
        playingAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.playing_animation);
    }

    /**
     * A copy of the "playing" animation, built first if it has not been; never null.
     */
    public static AnimationDrawable getPlayingAnimationDrawable(Context context) {
        if (playingAnimationDrawable == null) generatePlayingAnimationDrawable(context);
        return (AnimationDrawable) playingAnimationDrawable.getConstantState().newDrawable().mutate();
    }

    /**
     * Writes the bitmap as a PNG in the app's cache folder (shared through the FileProvider) and
     * returns the file.
     */
    public static File getFileFor(Context context, Bitmap bitmap) throws IOException {
        File dir = new File(context.getCacheDir(), "share");
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        File file = new File(dir, "share_image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("Cannot write " + file);
        }
        return file;
    }
}
