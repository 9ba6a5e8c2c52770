/*
 * Robolectric tests with native graphics open the image tools through the router and feed each one
 * a bitmap the test draws and writes as PNG. pick answers the ACTION_PICK request the tool starts
 * with that file's URI as an activity result. The output pixels are checked, and the save is
 * checked against the MediaStoreStandIn rows and file installed by open. The compress and QR tests
 * also cover the failure toasts, pausing between clicks because the buttons drop clicks that come
 * too soon after the last one.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.pelnerix.etool.tool.image.blur.ImageBlurActivity;
import com.pelnerix.etool.tool.image.compress.CompressImageActivity;
import com.pelnerix.etool.tool.image.gray.ImageGrayActivity;
import com.pelnerix.etool.tool.image.qrcode.CreateQRCodeActivity;
import com.pelnerix.etool.tool.image.reverse.TordeVexActivity;
import com.pelnerix.etool.tool.image.round.ImageRoundActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import app.constant.PermissionGroups;

/**
 * Greyscale, mirror flip, rounded corners, blur, compress and the QR code maker, each opened
 * through the router with an image the test makes: the picker's result is handed back as the
 * activity result the app waits for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFiltersAndQrCodeTest extends AppTestBase {

    /**
     * Grants the media permission before launch so tools do not stop at a permission request. A
     * fresh MediaStoreStandIn per test means the single-row check in assertSavedToAlbum counts
     * only this test's saves.
     */
    private AppRunner open(String route) {
        setConsent(true);
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        mediaStore = MediaStoreStandIn.install();
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        return runner.openRoute(route);
    }

    /** A 40x20 image, left half red and right half blue, written to a file. */
    private static Uri makeImage() throws Exception {
        // With the left half red and the right half blue, a pixel's position alone tells which
        // colour it must have after flips or crops.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        // PNG is lossless, so the pixels read back are exactly RED and BLUE, which the exact
        // colour assertions need.
        return write(bitmap);
    }

    /** A 200x100 image of noise, which neither PNG nor JPEG makes small. */
    private static Uri makeNoisyImage() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // The fixed seed 7 gives the same noise on every run, so file sizes and compression
        // results repeat.
        java.util.Random random = new java.util.Random(7);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                // Forces full alpha with random RGB; nextInt excludes 0xFFFFFF itself, which does
                // not matter for noise.
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        return write(bitmap);
    }

    private static Uri write(Bitmap bitmap) throws Exception {
        // Always the same cache file, so a later pick overwrites an earlier image, as in the
        // compress test's second pick.
        File file = new File(AppRunner.app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the choose button and answers the picker the app started with the image. */
    private static void pick(Activity activity, View chooseButton, Uri image) {
        chooseButton.performClick();
        // Runs posted work so the click's startActivityForResult has happened before it is looked
        // for.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker started", request);
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        // Delivers the result as if the picker returned: RESULT_OK with the image URI as data,
        // against the same request intent so the activity can match the request.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(image));
    }

    private MediaStoreStandIn mediaStore;

    /** The one image saved to the MediaStore: its row is no longer pending and its file decodes. */
    private Bitmap assertSavedToAlbum(String mimeType) throws Exception {
        // The toast comes after the write, so waiting for it means the row and file are complete.
        AppRunner.waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, mediaStore.rows.size());
        ContentValues values = mediaStore.rows.get(0);
        assertEquals(mimeType, values.getAsString("mime_type"));
        assertEquals("DCIM/etool", values.getAsString("relative_path"));
        // is_pending false shows the app cleared the pending flag after writing, which makes the
        // image visible in the album.
        assertEquals(Boolean.FALSE, values.getAsBoolean("is_pending"));
        // Decoding the stored bytes proves a valid image was written, not just a row.
        byte[] bytes = java.nio.file.Files.readAllBytes(mediaStore.file(0).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull(saved);
        return saved;
    }

    @Test
    public void greyscaleTurnsThePickedImageGreyAndSavesIt() throws Exception {
        AppRunner runner = open("tool_image/image_gray");
        ImageGrayActivity activity = (ImageGrayActivity) runner.current;
        pick(activity, activity.getBinding().btnChooseImage, makeImage());
        // Waits for both the loaded bitmap and the shown action button, since loading runs off the
        // main thread.
        AppRunner.waitFor(() -> activity.grayBitmap != null && activity.getBinding().btnTranspose.getVisibility() == View.VISIBLE);

        activity.getBinding().btnTranspose.performClick();
        AppRunner.waitFor(() -> activity.getBinding().btnSave.getVisibility() == View.VISIBLE);
        // (5, 5) lies in the red half; equal red, green and blue channels mean grey.
        int red = activity.grayBitmap.getPixel(5, 5);
        assertEquals(Color.red(red), Color.green(red));
        assertEquals(Color.green(red), Color.blue(red));

        activity.getBinding().btnSave.performClick();
        assertSavedToAlbum("image/jpeg");
        String[] declared = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // PICTURE_PERMISSIONS must all be declared in the manifest, because a request for a
        // permission the manifest lacks is refused on a phone.
        assertTrue(Arrays.asList(declared).containsAll(Arrays.asList(PermissionGroups.PICTURE_PERMISSIONS))); // a phone refuses undeclared ones
    }

    @Test
    public void mirrorFlipSwapsLeftAndRight() throws Exception {
        AppRunner runner = open("tool_image/image_reverse");
        TordeVexActivity activity = (TordeVexActivity) runner.current;
        pick(activity, activity.getBinding().btnChooseImage, makeImage());
        AppRunner.waitFor(() -> activity.resultBitmap != null);

        activity.getBinding().btnTranspose.performClick();
        AppRunner.waitFor(() -> activity.getBinding().btnSave.getVisibility() == View.VISIBLE);
        // (2, 10) was red and width minus 3, here 37, was blue: each crossed sides, so the flip is
        // horizontal.
        assertEquals(Color.BLUE, activity.resultBitmap.getPixel(2, 10));
        assertEquals(Color.RED, activity.resultBitmap.getPixel(activity.resultBitmap.getWidth() - 3, 10));

        activity.getBinding().btnSave.performClick();
        assertSavedToAlbum("image/jpeg");
    }

    @Test
    public void roundedCornersMakeTransparentCornersSavedAsPng() throws Exception {
        AppRunner runner = open("tool_image/image_round");
        ImageRoundActivity activity = (ImageRoundActivity) runner.current;
        pick(activity, activity.getBinding().btnChooseImage, makeImage());
        AppRunner.waitFor(() -> activity.getBinding().layoutSetRadius.getVisibility() == View.VISIBLE);
        // Before any radius, the corner keeps the image's colour.
        assertEquals(Color.RED, activity.resultBitmap.getPixel(0, 0));

        SeekBar seekBar = activity.getBinding().seekBar;
        seekBar.setProgress(100);
        // setProgress from code does not call onStopTrackingTouch, which is where the tool
        // redraws, so the test calls it.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        // At the largest radius the corner pixel is fully transparent while (10, 10), inside the
        // curve, is still solid red.
        assertEquals(0, Color.alpha(activity.resultBitmap.getPixel(0, 0)));
        assertEquals(Color.RED, activity.resultBitmap.getPixel(10, 10));

        activity.getBinding().btnSaveImage.performClick();
        // PNG keeps the transparent corner, which JPEG, having no alpha, would lose.
        assertEquals(0, Color.alpha(assertSavedToAlbum("image/png").getPixel(0, 0)));
    }

    @Test
    public void blurAtRadiusZeroSavesACopyOfThePickedImage() throws Exception {
        AppRunner runner = open("tool_image/image_blur");
        ImageBlurActivity activity = (ImageBlurActivity) runner.current;
        pick(activity, activity.getBinding().btnChooseImage, makeImage());
        AppRunner.waitFor(() -> activity.getBinding().btnSaveImage.getVisibility() == View.VISIBLE);

        SeekBar seekBar = activity.getBinding().seekBar;
        seekBar.setProgress(0);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        // A zero radius keeps the 40 px width: the output is a same-size copy rather than nothing.
        assertEquals(40, activity.blurBitmap.getWidth());

        activity.getBinding().btnSaveImage.performClick();
        assertSavedToAlbum("image/jpeg");
    }

    @Test
    public void compressShowsBothSizesAndSavesTheSmallerImage() throws Exception {
        AppRunner runner = open("tool_image/compress_image");
        CompressImageActivity activity = (CompressImageActivity) runner.current;
        activity.getBinding().btnCompress.performClick();
        // Compressing before any image is picked only shows a toast.
        AppRunner.waitFor(() -> "请先选择图片".equals(ShadowToast.getTextOfLatestToast()));

        pick(activity, activity.getBinding().btnChooseImage, makeNoisyImage());
        // originalSize is set once the picked file is read, and the size line then names the
        // original.
        AppRunner.waitFor(() -> activity.originalSize > 0);
        assertTrue(activity.getBinding().tvSize.getText().toString().contains("原图"));

        // Level 10 asks for about a tenth of the original size; noise barely shrinks by quality
        // alone, so the tool must scale the image down.
        activity.getBinding().levelSeekBar.setProgress(10);
        Thread.sleep(300); // clicks within 250 ms of the last one are dropped
        activity.getBinding().btnCompress.performClick();
        AppRunner.waitFor(() -> activity.compressedBitmap != null);
        // Narrower than the 200 px source, which shows the width was reduced.
        assertTrue(activity.compressedBitmap.getWidth() < 200);

        activity.getBinding().btnSave.performClick();
        assertSavedToAlbum("image/jpeg");

        // A size that no width reaches (5 % of a tiny file) ends in the failure toast.
        Bitmap tiny = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        tiny.eraseColor(Color.BLUE);
        pick(activity, activity.getBinding().btnChooseImage, write(tiny));
        // Under 1000 bytes shows the tiny file replaced the noisy one, since pick reuses the same
        // file name.
        AppRunner.waitFor(() -> activity.originalSize < 1000);
        activity.getBinding().levelSeekBar.setProgress(5);
        Thread.sleep(300);
        activity.getBinding().btnCompress.performClick();
        AppRunner.waitFor(() -> "压缩失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Robolectric's default screen is 320 px wide; the code refuses codes wider than the screen, so a phone's is given. */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void qrCodeMakerAsksForTextThenDrawsACodeThatReadsBackAndSavesIt() throws Exception {
        // The xxhdpi 360 dp screen is 1080 px wide, leaving room for the 400 px code.
        AppRunner runner = open("tool_image/create_qr_code");
        CreateQRCodeActivity activity = (CreateQRCodeActivity) runner.current;
        activity.getBinding().btnCreate.performClick();
        AppRunner.waitFor(() -> "请输入二维码内容".equals(ShadowToast.getTextOfLatestToast()));

        Thread.sleep(300); // clicks within 250 ms of the last one are dropped
        activity.getBinding().etContent.setText("etool qr 123");
        // Setting the text alone does nothing; the code is drawn on the create click.
        activity.getBinding().btnCreate.performClick();
        AppRunner.waitFor(() -> activity.getBinding().ivQrCode.getVisibility() == View.VISIBLE);
        Bitmap code = ((BitmapDrawable) activity.getBinding().ivQrCode.getDrawable()).getBitmap();
        assertEquals(400, code.getWidth());
        int[] pixels = new int[400 * 400];
        code.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, pixels)));
        // Reading the drawn bitmap back with ZXing proves the code encodes exactly the typed text.
        assertEquals("etool qr 123", new QRCodeReader().decode(binary).getText());

        activity.getBinding().btnSave.performClick();
        assertSavedToAlbum("image/jpeg");

        // More text than a code holds: no code, and the toast says so.
        Thread.sleep(300);
        // 3000 bytes is more than the largest QR code holds (2953 bytes in byte mode at the lowest
        // error correction), so encoding fails.
        activity.getBinding().etContent.setText("x".repeat(3000));
        activity.getBinding().btnCreate.performClick();
        AppRunner.waitFor(() -> "生成失败".equals(ShadowToast.getTextOfLatestToast()));
        // GONE shows the failure hides the earlier code rather than leaving it on screen.
        assertEquals(View.GONE, activity.getBinding().ivQrCode.getVisibility());
    }
}
