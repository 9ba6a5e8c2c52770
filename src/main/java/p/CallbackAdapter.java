/*
 * Serves as one callback object for three listener roles, choosing its behaviour from the wrapped
 * target and, for animation stops, from kind. update moves a DraggableFloatView's window sideways
 * to the animated value. analyze reduces each camera frame to an average red level, keeps a
 * sliding window of those levels in the HeartRateActivity's cacheData, and launches the beat
 * coroutine when the window's centre is a clear local minimum. onStop either dismisses the browser
 * guide and records that it was seen, or restores the LED caption screen after its animation ends.
 */
package p;

import android.graphics.ImageFormat;
import android.media.Image;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Group;

import com.github.florent37.viewanimator.AnimationListener;

import com.pelnerix.etool.tool.common.browser.BrowserActivity;
import com.pelnerix.etool.tool.common.clock.DigitalClockActivity;
import com.pelnerix.etool.tool.common.heartrate.HeartRateActivity;
import com.pelnerix.etool.tool.common.led.LEDCaptionActivity;

import app.floating.DraggableFloatView;
import heartrate.OnBeatCoroutineKt;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import app.led.ApplyShadowAction;
import app.observer.ViewUtils;
import app.storage.AppSettings;
import app.storage.BooleanPref;

import java.nio.ByteBuffer;

/**
 * Only onStop reads kind; update and analyze cast target without checking it, so each instance
 * must be built with the target type that matches the role it is registered for.
 */
public final class CallbackAdapter implements AnimationListener.Update, AnimationListener.Stop, ImageAnalysis.Analyzer {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void update(View view, float f) {
        DraggableFloatView draggableFloatView = (DraggableFloatView) this.target;
        // The animated float is truncated to whole pixels and written into the window layout
        // params; the move takes effect only when updateViewLayout pushes those params back to the
        // window manager.
        draggableFloatView.getWindowLayoutParams().x = (int) f;
        draggableFloatView.windowManager.updateViewLayout(draggableFloatView, draggableFloatView.getWindowLayoutParams());
    }

    @Override // ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        HeartRateActivity heartRateActivity = (HeartRateActivity) this.target;
        Image image = imageProxy.getImage();
        if (image != null) {
            int format = image.getFormat();
            int width = image.getWidth();
            int height = image.getHeight();
            Image.Plane[] planes = image.getPlanes();
            byte[] data;
            // Format code 256 keeps its bytes in the first plane only, so that buffer is copied
            // whole up to its limit; rewind puts the position back at zero first, so an earlier
            // read cannot shorten the copy.
            if (format == 256) {
                Image.Plane plane = planes[0];
                ByteBuffer buffer = plane.getBuffer();
                data = new byte[buffer.limit()];
                buffer.rewind();
                buffer.get(data);
            } else {
                // Copy all planes into one byte array, dropping row and pixel padding.
                int bitsPerPixel = ImageFormat.getBitsPerPixel(format) * (width * height);
                // The output size is bits per pixel times pixel count, in bytes; for example, a
                // format reporting 12 bits at 640x480 gives 12 × 307200 / 8 = 460800 bytes.
                data = new byte[bitsPerPixel / 8];
                // rowData must be able to hold the widest row of any plane, so the largest row
                // stride across all planes is used.
                int rowStride = planes[0].getRowStride();
                for (Image.Plane plane : planes) {
                    if (rowStride < plane.getRowStride()) {
                        rowStride = plane.getRowStride();
                    }
                }
                byte[] rowData = new byte[rowStride];
                int lastPlane = planes.length - 1;
                int planeIndex = 0;
                if (lastPlane >= 0) {
                    int offset = 0;
                    while (true) {
                        int nextPlane = planeIndex + 1;
                        ByteBuffer planeBuffer = planes[planeIndex].getBuffer();
                        int planeRowStride = planes[planeIndex].getRowStride();
                        int pixelStride = planes[planeIndex].getPixelStride();
                        // The first plane is read at full size and every later plane at half width
                        // and half height; at 640x480 the later planes give 320x240 samples each.
                        int planeWidth = planeIndex == 0 ? width : width / 2;
                        int planeHeight = planeIndex == 0 ? height : height / 2;
                        if (planeHeight > 0) {
                            int row = 0;
                            while (true) {
                                int nextRow = row + 1;
                                // Bytes per sample is bits per pixel divided by 8 with integer
                                // division, so a 12-bit format gives 1; when the pixel stride
                                // equals that, the row has no gaps and is copied with one bulk
                                // read.
                                int length = (ImageFormat.getBitsPerPixel(format) / 8) * 1;
                                if (pixelStride == length) {
                                    length *= planeWidth;
                                    planeBuffer.get(data, offset, length);
                                    offset += length;
                                } else {
                                    // Otherwise the span from the first to the last sample of the
                                    // row is read, e.g. width 320 with pixel stride 2 reads 1 +
                                    // 319 × 2 = 639 bytes, and then only every pixelStride-th byte
                                    // is kept.
                                    length += (planeWidth - 1) * pixelStride;
                                    planeBuffer.get(rowData, 0, length);
                                    if (planeWidth > 0) {
                                        int col = 0;
                                        while (true) {
                                            int nextCol = col + 1;
                                            data[offset] = rowData[col * pixelStride];
                                            offset++;
                                            if (nextCol >= planeWidth) {
                                                break;
                                            }
                                            col = nextCol;
                                        }
                                    }
                                }
                                // After each row except the last, the position skips the rest of
                                // the row stride beyond the bytes just read; the last row is not
                                // skipped because the buffer may end before a full stride.
                                if (row < planeHeight - 1) {
                                    planeBuffer.position((planeRowStride - length) + planeBuffer.position());
                                }
                                if (nextRow >= planeHeight) {
                                    break;
                                }
                                row = nextRow;
                            }
                        }
                        // Rewinding leaves each plane buffer back at position zero once all of its
                        // rows are copied.
                        planeBuffer.rewind();
                        if (nextPlane > lastPlane) {
                            break;
                        }
                        planeIndex = nextPlane;
                    }
                }
            }
            // The frame is read as shortSide columns by longSide rows whatever its orientation, so
            // 480x640 and 640x480 both give 480 columns and 640 rows, and frameSize is the size of
            // the luma block at the start of data.
            int shortSide = imageProxy.getWidth();
            int proxyHeight = imageProxy.getHeight();
            if (shortSide > proxyHeight) {
                shortSide = proxyHeight;
            }
            int longSide = imageProxy.getWidth();
            int otherHeight = imageProxy.getHeight();
            if (longSide < otherHeight) {
                longSide = otherHeight;
            }
            int frameSize = shortSide * longSide;
            // Convert the NV21 data to RGB and sum up the red channel.
            int redSum = 0;
            int yIndex = 0;
            for (int row = 0; row < longSide; row++) {
                // Each pair of rows shares one chroma row of shortSide bytes stored after the luma
                // block; rows 0 and 1 start at frameSize, and rows 2 and 3 start at frameSize +
                // shortSide.
                int uvIndex = (row >> 1) * shortSide + frameSize;
                int col = 0;
                int uValue = 0;
                int vValue = 0;
                while (col < shortSide) {
                    int y = (data[yIndex] & 0xff) - 16;
                    if (y < 0) {
                        y = 0;
                    }
                    // A new V, U byte pair is read on even columns only, so two neighbouring
                    // pixels reuse the same chroma values.
                    if ((col & 1) == 0) {
                        vValue = (data[uvIndex++] & 0xff) - 128;
                        uValue = (data[uvIndex++] & 0xff) - 128;
                    }
                    // The channel sums are fixed-point values clamped below to the range 0 to
                    // 262143, which fits in 18 bits.
                    int scaledY = y * 1192;
                    int red = vValue * 1634 + scaledY;
                    int green = scaledY - vValue * 833 - uValue * 400;
                    int blue = uValue * 2066 + scaledY;
                    if (red < 0) {
                        red = 0;
                    } else if (red > 262143) {
                        red = 262143;
                    }
                    if (green < 0) {
                        green = 0;
                    } else if (green > 262143) {
                        green = 262143;
                    }
                    if (blue < 0) {
                        blue = 0;
                    } else if (blue > 262143) {
                        blue = 262143;
                    }
                    // Only the red byte survives this expression: red << 6 masked with 0xff0000
                    // and shifted down 16 equals red >> 10, so a clamped red of 262143 adds 255
                    // and a red of 0 adds 0; the green, blue and alpha parts are masked away.
                    redSum += (blue >> 10 & 0xff | (green >> 2 & 0xff00 | (0xff000000 | red << 6 & 0xff0000))) >> 16 & 0xff;
                    col++;
                    yIndex++;
                }
            }
            // The frame's average red level joins the window; when the window reaches 21 entries
            // the oldest is dropped, so exactly 20 samples are examined and index 10 is the
            // centre.
            int average = redSum / frameSize;
            heartRateActivity.cacheData.add(average);
            if (heartRateActivity.cacheData.size() == 21) {
                heartRateActivity.cacheData.removeFirst();
                float middle = heartRateActivity.cacheData.get(10).intValue();
                int total = 0;
                for (Integer value : heartRateActivity.cacheData) {
                    total += value.intValue();
                }
                // A beat: the middle sample is below the average and the lowest of the window.
                boolean isMinimum = middle < (float) total / heartRateActivity.cacheData.size();
                // Together the two loops compare index 10 with indices 0 through 19, including
                // itself, so isMinimum stays true only when no sample in the window is lower than
                // the centre.
                for (int i = 0; i < 10; i++) {
                    isMinimum &= heartRateActivity.cacheData.get(10).intValue() <= heartRateActivity.cacheData.get(i).intValue();
                }
                for (int i = 10; i < 20; i++) {
                    isMinimum &= heartRateActivity.cacheData.get(10).intValue() <= heartRateActivity.cacheData.get(i).intValue();
                }
                Integer max = kotlin.collections.CollectionsKt.maxOrNull(heartRateActivity.cacheData);
                int maxValue = max == null ? 0 : max.intValue();
                Integer min = kotlin.collections.CollectionsKt.minOrNull(heartRateActivity.cacheData);
                int minValue = min == null ? 0 : min.intValue();
                // A minimum also needs a spread above 3 so a flat signal does not count; for
                // example, values from 120 to 123 have a spread of 3 and are rejected. The
                // coroutine starts only while firstFrame is true, but the window is cleared after
                // every detected minimum, so the next one needs 20 fresh samples.
                if (isMinimum && maxValue - minValue > 3) {
                    if (heartRateActivity.firstFrame) {
                        kotlinx.coroutines.BuildersKt.launch(heartRateActivity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OnBeatCoroutineKt.getOnBeatCoroutine().invoke(scope, heartRateActivity, continuation));
                    }
                    heartRateActivity.cacheData.clear();
                }
            }
        }
        // The proxy is closed on every path, including when the image is null; CameraX delivers no
        // further frames to the analyzer until the current one is closed.
        imageProxy.close();
    }

    @Override // AnimationListener.Stop
    public final void onStop() {
        // Kind 9 ends the browser guide animation: the guide group is hidden and the guideBrowser
        // setting is written false through its delegate, passing the fourth entry of the delegated
        // property table as the property.
        switch (this.kind) {
            case 9:
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                Group group = browserActivity.getBinding().groupGuide;
                ViewUtils.hide(group);
                AppSettings appSettings = AppSettings.INSTANCE;
                kotlin.properties.ReadWriteProperty guideBrowser = AppSettings.guideBrowser$delegate;
                kotlin.reflect.KProperty<Object> property = AppSettings.$$delegatedProperties[3];
                ((BooleanPref) guideBrowser).setValue(appSettings, property, Boolean.FALSE);
                return;
            default:
                // Any other kind treats the target as the LED caption activity and undoes what its
                // start animation set up: the bars are shown again, the start button is
                // re-enabled, the shadow action is applied, the view is scrolled to the origin,
                // the marquee restarts and scrolling is allowed.
                LEDCaptionActivity ledCaptionActivity = (LEDCaptionActivity) this.target;
                ImmersionBar systemBars = ImmersionBar.with(ledCaptionActivity);
                systemBars.hideBar(BarHide.FLAG_SHOW_BAR);
                systemBars.init();
                ledCaptionActivity.getBinding().startButton.setEnabled(true);
                ledCaptionActivity.applyAction(ApplyShadowAction.INSTANCE);
                ledCaptionActivity.getBinding().rootView.scrollTo(0, 0);
                ledCaptionActivity.getBinding().tvLed.restart();
                ledCaptionActivity.getBinding().scrollView.setScrollable(true);
                ledCaptionActivity.setFullScreen(false);
                return;
        }
    }
}
