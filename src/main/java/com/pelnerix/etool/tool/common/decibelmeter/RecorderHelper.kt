/*
 * Opens a mono 16-bit microphone AudioRecord at RATE Hz, with the smallest buffer the device
 * reports. stop releases it. maxAmplitude reads one block and returns its peak.
 */
package com.pelnerix.etool.tool.common.decibelmeter

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlin.math.abs
import kotlin.math.max

/** Keeps the microphone recorder of the decibel meter. */
class RecorderHelper {
    var recorder: AudioRecord? = null

    @SuppressLint("MissingPermission")
    fun start() {
        val size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        recorder = AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, size).apply { startRecording() }
    }

    fun stop() {
        recorder?.run {
            stop()
            release()
        }
        // Cleared so that a second stop does nothing.
        recorder = null
    }

    companion object {
        const val RATE = 44100
    }
}

/** The largest sample (absolute) in the next block read from the microphone. */
val AudioRecord.maxAmplitude: Int
    get() {
        val buffer = ShortArray(1024)
        // Returns at once with the count of samples ready. A count of 0 or an error code leaves
        // the loop empty, and the peak is 0. Samples are widened to Int before abs, so -32768
        // gives 32768.
        val read = read(buffer, 0, buffer.size, AudioRecord.READ_NON_BLOCKING)
        var peak = 0
        for (i in 0 until read) {
            peak = max(peak, abs(buffer[i].toInt()))
        }
        return peak
    }
