package app.util2;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;

import app.storage.LocalStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Builds one tall PDF page holding every bitmap stacked top to bottom, each scaled to 1200 points
 * wide, and returns the written file.
 */
@ya.e_2(c = "com.pelnerix.etool.base.utils.BitmapUtilKt$toPdf$2", f = "BitmapUtil.kt", l = {}, m = "invokeSuspend")
public final class BitmapPdfBuilder extends ya.h_2 implements eb.p_2 {
    public final List<Bitmap> $this_toPdf;

    public BitmapPdfBuilder(List<Bitmap> list, wa.d_2<? super BitmapPdfBuilder> completion) {
        super(2, (wa.d_2) completion);
        this.$this_toPdf = list;
    }

    @Override
    public final wa.d_2<sa.j_2> i(Object value, wa.d_2<?> completion) {
        return (wa.d_2<sa.j_2>) (wa.d_2) new BitmapPdfBuilder(this.$this_toPdf, (wa.d_2) completion);
    }

    @Override
    public Object g(Object scope, Object completion) {
        return new BitmapPdfBuilder(this.$this_toPdf, (wa.d_2) completion).m(sa.j_2.a);
    }

    @Override
    public final Object m(Object result) {
        try {
            c.f_2.i0(result);
            Iterator<Bitmap> it = this.$this_toPdf.iterator();
            // First pass finds the widest bitmap and the summed raw height; an empty list leaves
            // maxWidth at 0 and the division below yields infinity or NaN.
            int maxWidth = 0;
            int totalHeight = 0;
            while (it.hasNext()) {
                Bitmap bitmap = it.next();
                int width = bitmap.getWidth();
                if (width >= maxWidth) {
                    maxWidth = width;
                }
                totalHeight += bitmap.getHeight();
            }
            float pageWidth = 1200;
            // Height of all bitmaps stacked once scaled to the page width
            float scaledHeight = pageWidth / maxWidth * totalHeight;
            // Passed as the page number only; the page stays a single page. Example: scaledHeight
            // 4000 gives ceil(2.5) = 3.
            int pageNumber = (int) (float) Math.ceil(scaledHeight / 1600);
            PdfDocument pdfDocument = new PdfDocument();
            // The page height is scaledHeight rounded to an int, so all bitmaps fit on this one
            // page.
            PdfDocument.Page startPage = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(1200, fb.e_2.s(scaledHeight), pageNumber).create());
            Iterator<Bitmap> it2 = this.$this_toPdf.iterator();
            float top = 0.0f;
            while (it2.hasNext()) {
                Bitmap bitmap2 = it2.next();
                // Each bitmap is scaled by its own width, not maxWidth, so every one fills the
                // full page width.
                float scale = pageWidth / bitmap2.getWidth();
                startPage.getCanvas().drawBitmap(BitmapUtil.scaleBitmap(bitmap2, scale), 0.0f, top, null);
                // Advance by the scaled height so the next bitmap starts right below this one.
                top += bitmap2.getHeight() * scale;
            }
            pdfDocument.finishPage(startPage);
            File file = new File(v.d_2.o(LocalStorage.INSTANCE.newTimestampPath(), ".pdf"));
            pdfDocument.writeTo(new FileOutputStream(file));
            pdfDocument.close();
            return file;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it; the unchecked cast lets any Throwable
    // escape m unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
