/*
 * Drives the stitch screen end to end under Robolectric with native graphics, so bitmaps really
 * decode, scale and draw. The image helper writes solid-colour PNGs to the cache, and their file
 * Uris go back to the screen as a multi-select picker result. The rows are then reordered through
 * the list's own drag callback, one is deleted, and the rest are stitched and saved. Saving goes
 * through MediaStoreStandIn, which is installed before the app starts; its full flag is switched
 * so that the first save fails and the second succeeds.
 */
package com.pelnerix.etool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerix.etool.tool.image.splicing.ImageSplicingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Stitch, opened through the router: three picked images, the first dragged to the end, the
 * middle one deleted, the rest stitched top to bottom at one width and saved to the album.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageStitchTest extends AppTestBase {

    /**
     * Writes a width x height bitmap filled with color to the cache as a PNG at quality 100 and
     * returns its file Uri, so each picked image has a known size and one colour that pixels of
     * the result can be checked against.
     */
    private static Uri image(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(AppRunner.app().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void pickedImagesAreReorderedRemovedStitchedAndSaved() throws Exception {
        // Consent is given and the image read permission is granted before launch, so the choose
        // button is expected to reach the picker without a permission prompt in between.
        setConsent(true);
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MediaStoreStandIn mediaStore = MediaStoreStandIn.install();
        // Gives the launcher a second of looper time, then opens the stitch tool by its route;
        // runner.current is the screen it lands on.
        AppRunner runner = new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
        runner.openRoute("tool_image/image_splicing");
        ImageSplicingActivity activity = (ImageSplicingActivity) runner.current;

        activity.getBinding().btnChooseImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker started", request);
        // The picker must be started for a result and allow several picks; the ClipData then
        // carries red 40x20, green 40x30 and blue 20x10, in that order.
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        ClipData clip = ClipData.newRawUri("images", image("red", 40, 20, Color.RED));
        clip.addItem(new ClipData.Item(image("green", 40, 30, Color.GREEN)));
        clip.addItem(new ClipData.Item(image("blue", 20, 10, Color.BLUE)));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        RecyclerView list = activity.getBinding().recyclerView;
        AppRunner.waitFor(() -> list.getChildCount() == 3 && activity.getBinding().btnCreate.getVisibility() == View.VISIBLE);

        // Drag red (first) onto blue (last), as ItemTouchHelper does step by step: red, green, blue -> green, blue, red.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        // ItemTouchHelper keeps its callback in the private field mCallback and attaches itself to
        // the list as an item decoration, so decoration 0 is taken to be the helper.
        field.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(0));
        // Each onMove swaps neighbours: 0 with 1 gives green, red, blue, then 1 with 2 gives
        // green, blue, red; idling after each lets the move land before the next view holder
        // lookup.
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        shadowOf(Looper.getMainLooper()).idle();
        drag.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(2));
        shadowOf(Looper.getMainLooper()).idle();
        // Delete green, now first.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        // After the delete the adapter holds blue, then red.
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 2);

        activity.getBinding().btnCreate.performClick();
        AppRunner.waitFor(() -> activity.getResultBitmap() != null && activity.getBinding().btnSave.getVisibility() == View.VISIBLE);
        // Blue is scaled up to red's width: 40x20 on top of 40x20.
        assertEquals(40, activity.getResultBitmap().getWidth());
        assertEquals(40, activity.getResultBitmap().getHeight());
        // Traced: blue 20x10 is scaled by 2 to 40x20 and sits over red's 40x20, so the bitmap is
        // 40x40; row 5 falls in blue's rows 0 to 19 and row 35 in red's rows 20 to 39.
        assertEquals(Color.BLUE, activity.getResultBitmap().getPixel(20, 5));
        assertEquals(Color.RED, activity.getResultBitmap().getPixel(20, 35));

        // While full, the provider's insert returns null, so this first save must end in the
        // failure toast and add no row.
        mediaStore.full = true;
        activity.getBinding().btnSave.performClick();
        AppRunner.waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        mediaStore.full = false;
        Thread.sleep(300); // clicks within 250 ms of the last one are dropped
        activity.getBinding().btnSave.performClick();
        AppRunner.waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // Only the second save added a row, since the failed one stopped at the null insert.
        assertEquals(1, mediaStore.rows.size());
        ContentValues values = mediaStore.rows.get(0);
        assertEquals("image/jpeg", values.getAsString("mime_type"));
        byte[] bytes = java.nio.file.Files.readAllBytes(mediaStore.file(0).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The JPEG decoded from the row's file keeps the stitched height of 40.
        assertEquals(40, saved.getHeight());
    }
}
