/*
 * Records 16 kHz mono 16-bit microphone audio on a worker thread that appends raw PCM to a file,
 * then wraps the file as WAV on stop. Calls go createDefaultAudio, then startRecord and
 * pauseRecord any number of times, then stopRecord, and each resume appends to the same PCM file.
 * The volatile recording flag is shared with the writer thread and ends its loop. A write failure
 * is kept in writeError and reported through onFaile at stop.
 */
package com.pelvavia.www.Record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 可暂停的录音：麦克风的 PCM 接着写进一个文件，暂停后继续录仍写同一个文件；停止时包成 WAV，
 * 经 RecordSucsess 交出路径。状态不对时抛 IllegalStateException。
 */
public class AudioRecorder {
    private static final int SAMPLE_RATE = 16000;

    public interface RecordSucsess {
        void onSuccess(String path);

        void onFaile(String msg);
    }

    private AudioRecord audioRecord;
    private int bufferSize;
    private File pcm, wav;
    private volatile boolean recording;
    private Thread thread;
    private RecordSucsess recordSucsess;
    private volatile IOException writeError;

    public void setRecordSucsess(RecordSucsess recordSucsess) {
        this.recordSucsess = recordSucsess;
    }

    /** 为一次新的录音准备录音器和文件（缓存目录下的 fileName.pcm / fileName.wav）。 */
    public void createDefaultAudio(String fileName) {
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        File dir = new File(System.getProperty("java.io.tmpdir"), "record");
        dir.mkdirs();
        pcm = new File(dir, fileName + ".pcm");
        wav = new File(dir, fileName + ".wav");
        // The writer opens the file in append mode, so deleting the old PCM file makes each new
        // recording start empty.
        pcm.delete();
        writeError = null;
    }

    /** 开始或继续录音；listener 可为 null，否则实时收到录到的数据。 */
    public void startRecord(final RecordStreamListener listener) {
        if (audioRecord == null) {
            throw new IllegalStateException("录音尚未初始化,请检查是否禁止了录音权限");
        }
        if (recording) {
            throw new IllegalStateException("正在录音");
        }
        audioRecord.startRecording();
        recording = true;
        thread = new Thread(() -> write(listener), "audio-recorder");
        thread.start();
    }

    private void write(RecordStreamListener listener) {
        // getMinBufferSize returns a negative error code for an unsupported format, so the array
        // is never smaller than 1024 bytes.
        byte[] data = new byte[Math.max(bufferSize, 1024)];
        try (FileOutputStream out = new FileOutputStream(pcm, true)) {
            while (recording) {
                int read = audioRecord.read(data, 0, data.length);
                // Zero and negative results are skipped. The listener gets the same reused array
                // on every pass, so it must copy whatever it keeps.
                if (read > 0) {
                    out.write(data, 0, read);
                    if (listener != null) {
                        listener.recordOfByte(data, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            // Clearing the flag ends the recording. stopRecord then rethrows this error and
            // reports it through onFaile instead of writing a WAV.
            writeError = e;
            recording = false;
        }
    }

    public void pauseRecord() {
        if (!recording) {
            throw new IllegalStateException("没有在录音");
        }
        halt();
    }

    /** 结束录音，把 PCM 包成 WAV 并交给 RecordSucsess。 */
    public void stopRecord() {
        if (audioRecord == null) {
            throw new IllegalStateException("录音尚未开始");
        }
        // After a pause or a write failure the writer thread has already finished, so halting
        // again is skipped.
        if (recording) {
            halt();
        }
        audioRecord.release();
        audioRecord = null;
        try {
            if (writeError != null) {
                throw writeError;
            }
            toWav();
            pcm.delete();
            if (recordSucsess != null) {
                recordSucsess.onSuccess(wav.getPath());
            }
        } catch (IOException e) {
            if (recordSucsess != null) {
                recordSucsess.onFaile(e.getMessage());
            }
        }
    }

    private void halt() {
        // Clearing the flag first ends the writer loop. join then waits until the thread has
        // written its last block and closed the file, so toWav reads complete data.
        recording = false;
        audioRecord.stop();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** 44 字节的 WAV 头（16 位单声道，小端）加上 PCM 数据。 */
    private void toWav() throws IOException {
        // Without a PCM file the WAV holds only the 44-byte header, with a data size of 0.
        byte[] body = pcm.exists() ? Files.readAllBytes(pcm.toPath()) : new byte[0];
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(wav))) {
            out.writeBytes("RIFF");
            // DataOutputStream writes big-endian, so each number is byte-reversed into the
            // little-endian order WAV needs. The RIFF size counts the 36 header bytes after it
            // plus the data: one second of audio is 32000 data bytes, giving a RIFF size of 32036.
            out.writeInt(Integer.reverseBytes(36 + body.length));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            // The byte rate is 16000 samples × 2 bytes = 32000 per second; it is followed by a
            // block align of 2 and 16 bits per sample.
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(body.length));
            out.write(body);
        }
    }
}
