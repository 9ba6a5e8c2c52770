/*
 * Renders a list of bitmaps into one single-page PDF file, as a Kotlin coroutine body.
 * invokeSuspend first sums the height each bitmap will have once scaled to a 1200-unit page width.
 * It then opens one page that tall and draws the bitmaps top to bottom in list order. Finally it
 * writes the document to a new timestamped path ending in .pdf and returns that File. create and
 * invoke each build a fresh instance bound to the same list.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;

import app.storage.LocalStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.pelnerix.etool.base.utils.BitmapUtilKt$toPdf$2", f = "BitmapUtil.kt", l = {}, m = "invokeSuspend")
public final class BitmapPdfBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The list is iterated twice, once to size the page and once to draw, so it must not change
    // between the passes or the page height and the drawn content will disagree.
    public final List<Bitmap> $this_toPdf;

    public BitmapPdfBuilder(List<Bitmap> list, kotlin.coroutines.Continuation<? super BitmapPdfBuilder> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.$this_toPdf = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new BitmapPdfBuilder(this.$this_toPdf, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new BitmapPdfBuilder(this.$this_toPdf, (kotlin.coroutines.Continuation) completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.ResultKt.throwOnFailure(result);
            Iterator<Bitmap> it = this.$this_toPdf.iterator();
            // First pass sums the height of all bitmaps stacked, each at its own scale to the page
            // width, as the drawing loop below places them.
            float pageWidth = 1200;
            float scaledHeight = 0;
            while (it.hasNext()) {
                Bitmap bitmap = it.next();
                scaledHeight += bitmap.getHeight() * pageWidth / bitmap.getWidth();
            }
            // Example: bitmaps of 600x800 and 1200x300 scale to heights 1600 and 300, a total of
            // 1900, so the page number is ceil(1900/1600) = 2. This value is only passed as the
            // PageInfo page number and does not split the content.
            int pageNumber = (int) (float) Math.ceil(scaledHeight / 1600);
            PdfDocument pdfDocument = new PdfDocument();
            // The page is 1200 wide and as tall as the rounded total, 1900 in the example above.
            // An empty list gives height 0, which PageInfo.Builder rejects by throwing, and that
            // exception reaches the caller through sneakyThrow.
            PdfDocument.Page startPage = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(1200, kotlin.math.MathKt.roundToInt(scaledHeight), pageNumber).create());
            Iterator<Bitmap> it2 = this.$this_toPdf.iterator();
            float top = 0.0f;
            while (it2.hasNext()) {
                Bitmap bitmap2 = it2.next();
                // Each bitmap is scaled by its own width, so every one fills the full page width.
                float scale = pageWidth / bitmap2.getWidth();
                startPage.getCanvas().drawBitmap(BitmapUtil.scaleBitmap(bitmap2, scale), 0.0f, top, null);
                // The running top advances by the unscaled height times the same scale used in the
                // first pass, so each bitmap starts exactly where the previous one ends.
                top += bitmap2.getHeight() * scale;
            }
            pdfDocument.finishPage(startPage);
            File file = new File(kotlin.jvm.internal.Intrinsics.stringPlus(LocalStorage.INSTANCE.newTimestampPath(), ".pdf"));
            pdfDocument.writeTo(new FileOutputStream(file));
            pdfDocument.close();
            return file;
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged and without wrapping, including a checked IOException
            // from writeTo.
            throw sneakyThrow(thrown);
        }
    }

    // The generic cast lets a checked exception leave a method that declares none; erasure means
    // the cast never fails at run time, and the return type only lets callers write throw.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
