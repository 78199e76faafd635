// Stand-in for WaveformSeekBar (not served here): a seek bar that draws the samples it is given as
// bars, the played part in the progress colour, and reports progress (0..100) as set or dragged.
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.masoudss.lib.utils.WaveGravity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WaveformSeekBar extends View {

    private int[] sample = new int[0];
    private float progress;
    private float waveWidth = 5;
    private float waveGap = 2;
    private float waveMinHeight = 1;
    private float waveCornerRadius = 0;
    private float visibleProgress = 0;
    private WaveGravity waveGravity = WaveGravity.CENTER;
    private int waveBackgroundColor = 0xFFCCCCCC;
    private int waveProgressColor = 0xFF4B8DF7;
    private SeekBarOnProgressChanged onProgressChanged;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    /**
     * The XML attributes are not read here, so the wave keeps the defaults set on the fields,
     * while the library's view takes its wave settings from attrs.
     */
    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int[] getSample() {
        return sample;
    }

    public void setSampleFrom(int[] samples) {
        this.sample = samples;
        invalidate();
    }

    /**
     * Samples read from the audio behind uri: 16-bit PCM after the header of a WAV file, else the
     * bytes themselves.
     */
    public void setSampleFrom(Uri uri) {
        // The library decodes compressed formats such as MP3 into amplitudes; this stub does not,
        // so such files give their raw byte values rather than a waveform.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            byte[] bytes = out.toByteArray();
            boolean wav = bytes.length >= 44 && bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == 'F';
            int[] samples;
            if (wav) {
                ByteBuffer pcm = ByteBuffer.wrap(bytes, 44, bytes.length - 44).order(ByteOrder.LITTLE_ENDIAN);
                samples = new int[pcm.remaining() / 2];
                for (int i = 0; i < samples.length; i++) {
                    samples[i] = Math.abs(pcm.getShort());
                }
            } else {
                samples = new int[bytes.length];
                for (int i = 0; i < bytes.length; i++) {
                    samples[i] = Math.abs(bytes[i]);
                }
            }
            setSampleFrom(samples);
        } catch (IOException | RuntimeException e) {
            setSampleFrom(new int[0]);
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    private void setProgress(float progress, boolean fromUser) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
        if (onProgressChanged != null) {
            onProgressChanged.onProgressChanged(this, this.progress, fromUser);
        }
    }

    public SeekBarOnProgressChanged getOnProgressChanged() {
        return onProgressChanged;
    }

    public void setOnProgressChanged(SeekBarOnProgressChanged listener) {
        this.onProgressChanged = listener;
    }

    public float getWaveWidth() {
        return waveWidth;
    }

    /**
     * Unlike the library, whose wave setters redraw the view, these setters only store the value,
     * so the change appears at the next redraw.
     */
    public void setWaveWidth(float waveWidth) {
        this.waveWidth = waveWidth;
    }

    public float getWaveGap() {
        return waveGap;
    }

    public void setWaveGap(float waveGap) {
        this.waveGap = waveGap;
    }

    public float getWaveMinHeight() {
        return waveMinHeight;
    }

    public void setWaveMinHeight(float waveMinHeight) {
        this.waveMinHeight = waveMinHeight;
    }

    public float getWaveCornerRadius() {
        return waveCornerRadius;
    }

    public void setWaveCornerRadius(float waveCornerRadius) {
        this.waveCornerRadius = waveCornerRadius;
    }

    public float getVisibleProgress() {
        return visibleProgress;
    }

    /**
     * Here this value is only stored, and onDraw spreads the whole sample across the width; in the
     * library it limits the view to that share of the wave.
     */
    public void setVisibleProgress(float visibleProgress) {
        this.visibleProgress = visibleProgress;
    }

    public WaveGravity getWaveGravity() {
        return waveGravity;
    }

    public void setWaveGravity(WaveGravity waveGravity) {
        this.waveGravity = waveGravity;
    }

    public int getWaveBackgroundColor() {
        return waveBackgroundColor;
    }

    public void setWaveBackgroundColor(int color) {
        this.waveBackgroundColor = color;
    }

    public int getWaveProgressColor() {
        return waveProgressColor;
    }

    public void setWaveProgressColor(int color) {
        this.waveProgressColor = color;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            setProgress(event.getX() * 100 / getWidth(), true);
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_UP;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int bars = (int) (getWidth() / Math.max(1, waveWidth + waveGap));
        if (sample.length == 0 || bars == 0) {
            return;
        }
        int max = 1;
        for (int value : sample) {
            max = Math.max(max, value);
        }
        int perBar = Math.max(1, sample.length / bars);
        for (int i = 0; i < bars && i * perBar < sample.length; i++) {
            int peak = 0;
            for (int j = i * perBar; j < Math.min(sample.length, (i + 1) * perBar); j++) {
                peak = Math.max(peak, sample[j]);
            }
            float height = Math.max(waveMinHeight, getHeight() * (float) peak / max);
            float left = i * (waveWidth + waveGap);
            float top = waveGravity == WaveGravity.TOP ? 0 : waveGravity == WaveGravity.BOTTOM ? getHeight() - height : (getHeight() - height) / 2;
            bar.set(left, top, left + waveWidth, top + height);
            paint.setColor(left < getWidth() * progress / 100 ? waveProgressColor : waveBackgroundColor);
            canvas.drawRoundRect(bar, waveCornerRadius, waveCornerRadius, paint);
        }
    }
}
