/*
 * Drives the ID-photo and image-to-PDF tools through their real activities. Results from the
 * picker, camera and crop screen are delivered by hand: startedBy reads the intent just launched,
 * and receiveResult answers it. Native graphics mode makes bitmaps really encode, decode and draw,
 * so sizes and pixel colours can be checked. Tests that upload start BackendStandIn, and saving
 * tests install MediaStoreStandIn to capture files. The PDF test shadows PdfDocument with
 * PdfDocumentStandIn, so the written file can be loaded and rendered with PDFBox.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerix.etool.base.crop.CropImageActivity;
import com.pelnerix.etool.office.photo.IdPhotoChooseActivity;
import com.pelnerix.etool.office.photo.IdPhotoEditActivity;
import com.pelnerix.etool.office.word.Image2PdfActivity;
import com.pelnerix.etool.standin.BackendStandIn;
import com.yalantis.ucrop.UCrop;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.pdf.ImageItem;
import list.entity.EntityBase;

/** Office tools: ID photo (choose → crop → segment → colour → save) and images to PDF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfficeToolsTest extends AppTestBase {

    /** The intent the activity just started for a result (the picker, the crop screen). */
    private static Intent startedBy(Activity activity) {
        // Idling first lets a start posted to the looper happen. The same start is also drained
        // from the application's queue. The activity's next start-for-result is read, and if there
        // is none the call throws.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(AppRunner.app()).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static AppRunner openTool(String route) {
        setConsent(true);
        // Storage, media-image and camera permissions are granted before launch, then the route is
        // opened as in the other suites.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        return runner.openRoute(route);
    }

    private static Uri image(String name, int width, int height, int color) throws Exception {
        // Writes a solid-colour PNG into the cache folder and returns a file uri to it. PNG
        // ignores the quality of 100.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(AppRunner.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static void waitFor(AppRunner runner, BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, each with 100 ms of looper time and 50 ms of real sleep, so about
        // 10 s of looper time. The final assertion turns a timeout into a failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            runner.run(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void idPhotoFromGalleryIsCroppedSegmentedRecolouredAndSaved() throws Exception {
        // The backend and the media store are both ready before the tool opens.
        BackendStandIn.start();
        MediaStoreStandIn mediaStore = MediaStoreStandIn.install();
        AppRunner runner = openTool("tool_office/id_photo_choose");
        IdPhotoChooseActivity choose = (IdPhotoChooseActivity) runner.current;
        // The screen opens with the app's own notice that the feature moved to the mini program.
        assertTrue(String.join("", runner.texts()).contains("本功能已下线"));

        choose.getBinding().btnChooseImage.performClick();
        // The gallery button starts a pick. The answer is a 300×400 photo passed as the result's
        // data.
        Intent pick = startedBy(choose);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = image("person.png", 300, 400, Color.rgb(200, 150, 120));
        shadowOf(choose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // A picked photo leads straight to CropImageActivity.
        Intent crop = startedBy(choose);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());

        // The crop screen itself: pick the 1寸 size and confirm; its answer goes back to the caller.
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        runner.run(Duration.ofSeconds(1));
        RecyclerView ratios = cropScreen.findViewById(R.id.aspect_ratio_list);
        // Position 2 is the 1寸 ratio. 25/35 ≈ 0.714, which the cropped image must match within
        // 0.01.
        ratios.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The title bar's right button confirms the crop. Cropping finishes asynchronously, hence
        // the wait on isFinishing.
        cropScreen.titleBar.builder.rightView.performClick();
        waitFor(runner, cropScreen::isFinishing);
        Uri cropped = shadowOf(cropScreen).getResultIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap croppedImage = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(0.714f, croppedImage.getWidth() / (float) croppedImage.getHeight(), 0.01f);
        // The crop screen's result code and intent are forwarded to the chooser, which then opens
        // the editor.
        shadowOf(choose).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        runner.run(Duration.ofSeconds(1));
        IdPhotoEditActivity edit = (IdPhotoEditActivity) runner.current;
        assertEquals("1寸 25cm x 35cm", edit.getBinding().tvSize.getText().toString());

        // Uploaded to the OSS stand-in, segmented through api/humanSeg (its stand-in answers with
        // the uploaded image), both images loaded, a red background chosen, saved at 295x413.
        waitFor(runner, () -> edit.getBinding().container.getVisibility() == View.VISIBLE);
        // The status text must start with the upload key prefix built from etool.oss.public.url
        // plus "one-day/".
        assertTrue(edit.statusText.startsWith(System.getProperty("etool.oss.public.url") + "one-day/"));
        // Position 3 of the colour list is #F60001, and choosing it enables saving.
        edit.getBinding().colorList.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(Color.parseColor("#F60001"), edit.backgroundColor);
        assertTrue(edit.getBinding().btnSave.isEnabled());
        edit.getBinding().btnSave.performClick();
        waitFor(runner, () -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // The save is row 0 in the media store. 295×413 keeps the 0.714 ratio, since 295/413 ≈
        // 0.714.
        Bitmap saved = BitmapFactory.decodeFile(mediaStore.file(0).getPath());
        assertEquals(295, saved.getWidth());
        assertEquals(413, saved.getHeight());
    }

    @Test
    public void idPhotoFromTheCameraGoesToTheCropScreen() throws Exception {
        AppRunner runner = openTool("tool_office/id_photo_choose");
        IdPhotoChooseActivity choose = (IdPhotoChooseActivity) runner.current;
        choose.getBinding().btnTakePhoto.performClick();
        Intent capture = startedBy(choose);
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // The capture intent carries its target uri in the "output" extra. The test writes the
        // photo there, as a camera would, so the result intent can stay empty.
        Uri output = capture.getParcelableExtra("output");
        Uri photo = image("camera.png", 300, 400, Color.GRAY);
        try (OutputStream out = AppRunner.app().getContentResolver().openOutputStream(output)) {
            java.nio.file.Files.copy(new File(photo.getPath()).toPath(), out);
        }
        shadowOf(choose).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Intent crop = startedBy(choose);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The crop intent names the captured image by its key_uri string. A width of 300 proves it
        // is the copied photo.
        assertEquals(300, BitmapFactory.decodeStream(AppRunner.app().getContentResolver()
                .openInputStream(Uri.parse(crop.getStringExtra("key_uri")))).getWidth());
    }

    @Test
    public void idPhotoUploadFailureShowsTheFailureAndClosesTheEditor() throws Exception {
        BackendStandIn.start();
        // The endpoint is pointed at port 1 on localhost so the upload cannot connect. It is put
        // back in finally because system properties outlive the test.
        String endpoint = System.getProperty("etool.oss.endpoint");
        System.setProperty("etool.oss.endpoint", "http://127.0.0.1:1");
        try {
            AppRunner runner = openTool("tool_office/id_photo_choose");
            IdPhotoChooseActivity choose = (IdPhotoChooseActivity) runner.current;
            choose.getBinding().btnChooseImage.performClick();
            shadowOf(choose).receiveResult(startedBy(choose), Activity.RESULT_OK, new Intent().setData(image("p.png", 30, 40, Color.GRAY)));
            Uri cropped = image("cropped.png", 250, 350, Color.GRAY);
            // The crop result is built by hand, with the "原始" ratio of -1 values standing for no
            // fixed size.
            shadowOf(choose).receiveResult(startedBy(choose), Activity.RESULT_OK,
                    new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped)
                            .putExtra("key_size", new CropImageActivity.AspectRatio(-1f, "原始", "原始", -1, -1)));
            runner.run(Duration.ofSeconds(1));
            IdPhotoEditActivity edit = (IdPhotoEditActivity) runner.current;
            // When the upload fails, the editor shows the failure toast and finishes itself.
            waitFor(runner, edit::isFinishing);
            assertEquals("证件照处理失败", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("etool.oss.endpoint", endpoint);
        }
    }

    @Test
    @Config(shadows = PdfDocumentStandIn.class)
    public void imagesReorderedAndRemovedBecomeOnePdf() throws Exception {
        AppRunner runner = openTool("tool_office/image_to_pdf");
        Image2PdfActivity activity = (Image2PdfActivity) runner.current;
        activity.getBinding().btnChooseImage.performClick();
        Intent pick = startedBy(activity);
        // The picker allows several images, which come back in ClipData rather than as data. Red
        // is 100×200, green 200×100 and blue 100×100.
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Uri red = image("red.png", 100, 200, Color.RED);
        Uri green = image("green.png", 200, 100, Color.GREEN);
        Uri blue = image("blue.png", 100, 100, Color.BLUE);
        ClipData clip = ClipData.newRawUri("images", red);
        clip.addItem(new ClipData.Item(green));
        clip.addItem(new ClipData.Item(blue));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        runner.run(Duration.ofSeconds(1));
        RecyclerView list = activity.getBinding().recyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().btnCreate.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());

        // Drag the first thumbnail to the end (the touch helper moves it one place at a time),
        // then delete it there, leaving the two of other widths.
        java.lang.reflect.Field field = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        androidx.recyclerview.widget.ItemTouchHelper.Callback drag =
                (androidx.recyclerview.widget.ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(0));
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(0);
        // The held view holder is red. It moves from 0 to 1 and then from 1 to 2, ending last.
        drag.onMove(list, dragged, list.findViewHolderForAdapterPosition(1));
        drag.onMove(list, dragged, list.findViewHolderForAdapterPosition(2));
        runner.run(Duration.ofMillis(500));
        // Deletes position 2, which is now red.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_delete).performClick();
        runner.run(Duration.ofMillis(500));
        // Both adapters, the images and the items, must agree on the remaining order.
        assertEquals(green + " " + blue, uris(Image2PdfActivity.getImgAdapter(activity).getItems()));
        assertEquals(green + " " + blue, uris(Image2PdfActivity.getItemAdapter(activity).getItems()));

        // The images are stacked on one tall page, each scaled to 1200 points wide: 600 + 1200.
        MediaStoreStandIn mediaStore = MediaStoreStandIn.install();
        activity.getBinding().btnCreate.performClick();
        waitFor(runner, () -> "PDF已保存到Documents/ETool".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Documents/ETool", mediaStore.rows.get(0).getAsString("relative_path"));
        try (PDDocument pdf = Loader.loadPDF(mediaStore.file(0))) {
            assertEquals(1, pdf.getNumberOfPages());
            assertEquals(1200, pdf.getPage(0).getMediaBox().getWidth(), 0);
            assertEquals(1800, pdf.getPage(0).getMediaBox().getHeight(), 0);
            // Rendering at 0.1 scale gives 120×180 pixels. Row 30 falls in green's rows 0 to 59
            // and row 150 in blue's rows 60 to 179. getRGB returns the same ARGB ints as Color.
            java.awt.image.BufferedImage page = new PDFRenderer(pdf).renderImage(0, 0.1f);
            assertEquals(Color.GREEN, page.getRGB(60, 30));
            assertEquals(Color.BLUE, page.getRGB(60, 150));
        }
    }

    /**
     * Robolectric has no native PDF writer behind android.graphics.pdf.PdfDocument (its document
     * comes back closed); this stand-in gives each page a bitmap canvas of the page's size and
     * writes the finished pages with PDFBox, each drawing as its page's image.
     */
    @Implements(PdfDocument.class)
    public static class PdfDocumentStandIn {
        @RealObject
        private PdfDocument document;
        /**
         * One bitmap per startPage, in order. All of them are written out in writeTo.
         */
        private final List<Bitmap> pages = new ArrayList<>();

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            // The bitmap has the page's size and starts white, so undrawn areas match paper.
            Bitmap page = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
            page.eraseColor(Color.WHITE);
            pages.add(page);
            // Page has no public constructor, so it is built by reflection around a Canvas on the
            // bitmap. Everything the app draws on the page lands in that bitmap.
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ReflectionHelpers.ClassParameter.from(Canvas.class, new Canvas(page)),
                    ReflectionHelpers.ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            // Each bitmap's ARGB pixels are copied into an RGB image, dropping alpha. The image
            // becomes a page whose size in points equals its size in pixels and fills it
            // completely. The document is saved to the app's stream.
            try (PDDocument pdf = new PDDocument()) {
                for (Bitmap page : pages) {
                    int width = page.getWidth();
                    int height = page.getHeight();
                    int[] pixels = new int[width * height];
                    page.getPixels(pixels, 0, width, 0, 0, width, height);
                    java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
                    image.setRGB(0, 0, width, height, pixels, 0, width);
                    PDPage pdfPage = new PDPage(new PDRectangle(width, height));
                    pdf.addPage(pdfPage);
                    try (PDPageContentStream content = new PDPageContentStream(pdf, pdfPage)) {
                        content.drawImage(LosslessFactory.createFromImage(pdf, image), 0, 0, width, height);
                    }
                }
                pdf.save(out);
            }
        }

        @Implementation
        protected void close() {
            ((dalvik.system.CloseGuard) ReflectionHelpers.getField(document, "mCloseGuard")).close();
        }
    }

    /**
     * Joins the ImageItem uris with single spaces, as the order checks compare. Any item that is
     * not an ImageItem makes the cast throw.
     */
    private static String uris(List<EntityBase> items) {
        StringBuilder out = new StringBuilder();
        for (EntityBase item : items) {
            out.append(out.length() == 0 ? "" : " ").append(((ImageItem) item).uri);
        }
        return out.toString();
    }
}
