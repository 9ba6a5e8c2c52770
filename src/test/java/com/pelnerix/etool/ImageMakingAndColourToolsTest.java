/*
 * Robolectric tests with native graphics open the image-making and colour tools through the
 * router, start BackendStandIn and install a MediaStoreStandIn for each test. pick draws a
 * red-left, blue-right image of a chosen size and returns it to the ACTION_PICK request the tool
 * starts. Each test checks the tool's bitmap or view state, then waits for both the saved toast
 * and the expected number of MediaStore rows. The colourising test also makes the store refuse a
 * write once, to see the failure toast before a later save succeeds.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.pelnerix.etool.standin.BackendStandIn;
import com.pelnerix.etool.tool.image.color.ImageColorActivity;
import com.pelnerix.etool.tool.image.colorpicker.ImageColorPickerActivity;
import com.pelnerix.etool.tool.image.gradient.ImageGradientActivity;
import com.pelnerix.etool.tool.image.sign.ImageSignActivity;
import com.pelnerix.etool.tool.image.split.ImageSplitActivity;
import com.pelnerix.etool.tool.image.text2Image.Text2ImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Watermark, split, text to image, colour picker, colourising and gradient, each opened through
 * the router with an image the test makes: the picker's result is handed back as the activity
 * result the app waits for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageMakingAndColourToolsTest extends AppTestBase {

    /**
     * Generic so each test gets its activity typed without casting.
     */
    private static <T extends Activity> T open(String route, Class<T> type) {
        // Started before any screen: the app's API client, made once per JVM, keeps the first
        // base URL it reads, and colourising needs the stand-in's.
        BackendStandIn.start();
        setConsent(true);
        // Assigned to a static field that the static helpers below read; it is replaced at every
        // open.
        mediaStore = MediaStoreStandIn.install();
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        runner.openRoute(route);
        return type.cast(runner.current);
    }

    /** A width x height image, left half red and right half blue, written to a file. */
    private static Uri makeImage(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The split is at width / 2, so for an odd width the blue half is one column wider.
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        // The same cache file each time, overwritten by every pick.
        File file = new File(AppRunner.app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the choose button and answers the picker the app started with the image. */
    private static void pick(Activity activity, View chooseButton) throws Exception {
        pick(activity, chooseButton, 40, 20);
    }

    /**
     * Idles before looking for the request, because the click may post its startActivityForResult.
     */
    private static void pick(Activity activity, View chooseButton, int width, int height) throws Exception {
        chooseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker started", request);
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(makeImage(width, height)));
    }

    private static MediaStoreStandIn mediaStore;

    private static int savedCount() {
        return mediaStore.rows.size();
    }

    private static void waitForSaved(int count) throws InterruptedException {
        try {
            // Both must hold: the toast alone could be left from an earlier save, and the count
            // makes sure no extra rows were written.
            AppRunner.waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()) && savedCount() == count);
        } catch (AssertionError e) {
            // Replaces the bare timeout with the last toast and row count, which show whether the
            // save failed or wrote a different number of files.
            throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast() + ", saved " + savedCount());
        }
    }

    @Test
    public void watermarkIsTiledOverThePickedImageAndSaved() throws Exception {
        ImageSignActivity activity = open("tool_image/image_sign", ImageSignActivity.class);
        // A 400x300 image leaves room for the tiled text to repeat.
        pick(activity, activity.getBinding().btnChooseImage, 400, 300);
        AppRunner.waitFor(() -> activity.sourceBitmap != null);
        activity.getBinding().etContent.setText("ETool");
        // Typing the text alone redraws the result and then shows the save button, with no
        // separate apply step.
        AppRunner.waitFor(() -> activity.getBinding().btnSaveImage.getVisibility() == View.VISIBLE);
        Bitmap source = activity.sourceBitmap;
        Bitmap result = activity.resultBitmap;
        assertEquals(source.getWidth(), result.getWidth());
        // The same size but different pixels show the watermark was drawn onto a copy of the
        // source.
        assertTrue("watermark not drawn", !result.sameAs(source));
        activity.getBinding().btnSaveImage.performClick();
        waitForSaved(1);
    }

    @Test
    public void splitSavesOneTilePerCell() throws Exception {
        ImageSplitActivity activity = open("tool_image/image_split", ImageSplitActivity.class);
        pick(activity, activity.getBinding().btnChooseImage);
        AppRunner.waitFor(() -> activity.imageUri != null);
        activity.getBinding().etRow.setText("2");
        activity.getBinding().etColumn.setText("12");
        // A column count of 12 reads back as 9, so larger entries are capped at 9.
        assertEquals(9, activity.getColumnCount());
        activity.getBinding().etColumn.setText("2");
        activity.getBinding().btnSplit.performClick();
        // 2 rows by 2 columns gives 4 tiles, each saved as its own MediaStore row.
        waitForSaved(4);
    }

    @Test
    public void styledTextIsSavedAsAnImage() throws Exception {
        Text2ImageActivity activity = open("tool_image/text_to_image", Text2ImageActivity.class);
        activity.getBinding().etContent.setText("你好 ETool");
        activity.getBinding().btnBold.performClick();
        activity.getBinding().btnDeleteLine.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Masks the style so a typeface with more style bits still passes the bold check.
        assertEquals(Typeface.BOLD, activity.getBinding().etContent.getTypeface().getStyle() & Typeface.BOLD);
        assertTrue((activity.getBinding().etContent.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        activity.getBinding().btnSave.performClick();
        waitForSaved(1);
    }

    @Test
    public void colourUnderTheCursorIsShownAndCopied() throws Exception {
        ImageColorPickerActivity activity = open("tool_image/image_color_picker", ImageColorPickerActivity.class);
        pick(activity, activity.getBinding().btnChooseImage);
        AppRunner.waitFor(() -> activity.getBinding().imageView.bitmap != null);
        View image = activity.getBinding().imageView;
        // The cursor maps to the bitmap by its share of the view: the view keeps the 40x20 image's proportions.
        assertEquals(image.getWidth() / 2f, image.getHeight(), 1);
        // A quarter of the width falls in the red left half.
        image.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, image.getWidth() / 4f, image.getHeight() / 2f, 0));
        assertEquals("#FFFF0000", activity.getBinding().positonColor.getText().toString());
        // The move event updates the colour as the cursor drags, here into the blue half.
        image.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, image.getWidth() * 3 / 4f, image.getHeight() / 2f, 0));
        assertEquals("#FF0000FF", activity.getBinding().positonColor.getText().toString());
        activity.getBinding().positonColor.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) AppRunner.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label shows the colour as #AARRGGBB, and tapping it copies that same text.
        assertEquals("#FF0000FF", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void colourisedPhotoComesBackFromTheServiceAndIsSaved() throws Exception {
        ImageColorActivity activity = open("tool_image/image_color", ImageColorActivity.class);
        pick(activity, activity.getBinding().btnChooseImage);
        AppRunner.waitFor(() -> activity.getBinding().btnTranspose.getVisibility() == View.VISIBLE);
        Bitmap picked = activity.bitmap;
        activity.getBinding().btnTranspose.performClick();
        // Waits for a new bitmap object from BackendStandIn's service and the re-enabled save
        // button; comparing references tells the result from the picked image.
        AppRunner.waitFor(() -> activity.getBinding().btnSave.isEnabled() && activity.bitmap != picked && activity.bitmap != null);
        assertEquals(picked.getWidth(), activity.bitmap.getWidth());
        // With the store full the save fails, and the waitForSaved(1) below shows the failed
        // attempt left no row.
        mediaStore.full = true;
        activity.getBinding().btnSave.performClick();
        AppRunner.waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        mediaStore.full = false;
        // Without this real-time gap the second save click would be dropped.
        Thread.sleep(300); // clicks within 250 ms of the last one are dropped
        activity.getBinding().btnSave.performClick();
        waitForSaved(1);
    }

    @Test
    public void gradientRunsFromTheStartToTheEndColourAndIsSaved() throws Exception {
        ImageGradientActivity activity = open("tool_image/image_gradient", ImageGradientActivity.class);
        Bitmap bitmap = activity.getBitmap();
        // The gradient is drawn on opening, with no picked image: the top-left pixel is the start
        // colour and the bottom-left the end colour, so it runs from top to bottom.
        assertEquals(Color.parseColor(activity.getStartColor()), bitmap.getPixel(0, 0));
        assertEquals(Color.parseColor(activity.getEndColor()), bitmap.getPixel(0, bitmap.getHeight() - 1));
        activity.getBinding().btnSaveImage.performClick();
        waitForSaved(1);
    }
}
