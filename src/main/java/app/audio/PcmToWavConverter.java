package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import app.util.FileUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 该类用于将PCM文件转换为WAV文件
 */
public class PcmToWavConverter {

    public static final String TAG = "PcmToWavConverter";

    public PcmToWavConverter() {
    }

    //这里得到可播放的音频文件
    public static void writeWavHeader(FileOutputStream out, long size, long sizePlus36,
                                long longSampleRate, int channels,
                                long byteRate, int channelConfig, int audioFormat)
            throws IOException {
        byte[] header = new byte[44];

        header[0] = 'R'; // RIFF/WAVE header
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        // Multi-byte fields are stored little-endian, and only the low 32 bits of each value are
        // written.
        header[4] = (byte) (sizePlus36 & 0xff); //4 bytes: size of the entire file, minus 8 bytes
        header[5] = (byte) ((sizePlus36 >> 8) & 0xff);
        header[6] = (byte) ((sizePlus36 >> 16) & 0xff);
        header[7] = (byte) ((sizePlus36 >> 24) & 0xff);
        header[8] = 'W'; // 4 bytes: WAVE
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f'; // 'fmt ' chunk
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        header[16] = 0x10; // 4 bytes: size of 'fmt ' chunk
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1; // 2 bytes: audio format 1 = PCM
        header[21] = 0;
        header[22] = (byte) (channels); // 2 bytes: number of channels
        header[23] = 0;
        header[24] = (byte) (longSampleRate & 0xff); // 4 bytes: sample rate
        header[25] = (byte) ((longSampleRate >> 8) & 0xff);
        header[26] = (byte) ((longSampleRate >> 16) & 0xff);
        header[27] = (byte) ((longSampleRate >> 24) & 0xff);
        header[28] = (byte) (byteRate & 0xff); // 4 bytes: byte rate
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);
        // Block align and bit depth come from channelConfig and audioFormat, the channel-count
        // field at byte 22 from the channels argument; callers pass the count channelConfig
        // gives. Example: 16-bit mono gives a block align of 2.
        int channelCount;
        if (channelConfig == AudioFormat.CHANNEL_IN_MONO) {
            channelCount = 1;
        } else {
            channelCount = 2;
        }

        // For any other format, bytes 32 and 34 stay 0. convertPcmToWav returns before reaching
        // this call in that case.
        if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
            header[32] = (byte) (channelCount * 16 / 8); //块对齐
        } else if (audioFormat == AudioFormat.ENCODING_PCM_8BIT) {
            header[32] = (byte) (channelCount * 8 / 8);   //块对齐
        }

        header[33] = 0;
        if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) {
            header[34] = 16;  //16bit or 8bit
        } else if (audioFormat == AudioFormat.ENCODING_PCM_8BIT) {
            header[34] = 8;  //16bit or 8bit
        }

        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';

        header[40] = (byte) (size & 0xff); // 4 bytes: size of the data
        header[41] = (byte) ((size >> 8) & 0xff);
        header[42] = (byte) ((size >> 16) & 0xff);
        header[43] = (byte) ((size >> 24) & 0xff);
        out.write(header, 0, 44);
}

    /**
     * 将pcm转wav文件
     *
     * @param pcmPath           pcm文件地址
     * @param wavPath           新建wav文件地址
     * @param sampleRateDB      采样率
     * @param channelInConfigDB 声道配置
     * @param audioformatDB     音频格式
     * @return wav文件地址，音频格式不支持或读写失败时返回空字符串（pcm文件保留）
     */
    public static String convertPcmToWav(String pcmPath, String wavPath, int sampleRateDB, int channelInConfigDB, int audioformatDB) {

        // The buffer size only controls the copy chunk size: twice the recorder's minimum for
        // these settings.
        int bufferSize = AudioRecord.getMinBufferSize(sampleRateDB, channelInConfigDB, audioformatDB) * 2;
        // A negative size is the recorder's error code for settings it does not support.
        if (bufferSize <= 0) {
            return "";
        }

        //先删除已有的wav文件
        FileUtils.deleteFile(wavPath);

        FileInputStream in = null;
        //输出流
        FileOutputStream out = null;

        try {
            byte[] data = new byte[bufferSize];
            //pcm音频数据
            in = new FileInputStream(pcmPath);
            //初始化wav音频文件
            out = new FileOutputStream(wavPath);
            //实际音频数据
            long totalAudioLen = in.getChannel().size();
            //数据长度=实际音频数据+36
            long totalDataLen = totalAudioLen + 36;

            // one channel for CHANNEL_IN_MONO, else two, as the header's block align counts them
            int channels = channelInConfigDB == AudioFormat.CHANNEL_IN_MONO ? 1 : 2;
            long byteRate;
            if (audioformatDB == AudioFormat.ENCODING_PCM_16BIT) {
                // Example: 16000 Hz mono at 16 bit gives 32000 bytes/s.
                byteRate = sampleRateDB * channels * 16 / 8;
            } else if (audioformatDB == AudioFormat.ENCODING_PCM_8BIT) {
                byteRate = sampleRateDB * channels * 8 / 8;
            } else {
                SmartLog.e(TAG, "mediaFormat is neither AudioFormat.ENCODING_PCM_16BIT nor AudioFormat.ENCODING_PCM_8BIT, convert failed.");
                // Returning here happens after the wav file was opened. The streams are still
                // closed in finally, but the PCM source is not deleted.
                return "";
            }

            //写wav头文件
            writeWavHeader(out, totalAudioLen, totalDataLen, sampleRateDB, channels, byteRate, channelInConfigDB, audioformatDB);

            //音频数据写入
            int read;
            while ((read = in.read(data)) != -1) {
                out.write(data, 0, read);
            }

        } catch (FileNotFoundException e) {
            SmartLog.e(TAG, e.getMessage());
            return "";
        } catch (IOException e) {
            SmartLog.e(TAG, e.getMessage());
            return "";
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                SmartLog.e(TAG, e.getMessage());
            }
        }

        //删除pcm音频，保留wav文件
        FileUtils.deleteFile(pcmPath);

        return wavPath;
    }

}
