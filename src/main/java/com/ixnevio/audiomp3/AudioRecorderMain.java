package com.ixnevio.audiomp3;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Voice messages: records 16 kHz mono PCM, encodes it to MP3 with LAME, and downloads and plays
 * voice files. One recording at a time.
 */
public class AudioRecorderMain {

	private static final int SAMPLE_RATE = 16000;
	private static final int BITRATE = 32;

	private static AudioRecord audioRecord;
	private static Thread recordThread;
	private static volatile boolean recording;
	private static File rawFile;
	private static File mp3File;
	private static MediaPlayer mediaPlayer;

	/**
	 * Records from the audio source type (1 is the microphone) into dir/rawName on a thread of its
	 * own; stopRecording writes dir/mp3Name. False when the recorder can't start.
	 */
	public static boolean startRecording(Activity activity, int type, String rawName, String mp3Name, String dir) {
		new File(dir).mkdirs();
		rawFile = new File(dir, rawName);
		mp3File = new File(dir, mp3Name);
		final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		final AudioRecord record = new AudioRecord(type, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		if (record.getState() == AudioRecord.STATE_INITIALIZED) {
			record.startRecording();
		}
		if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
			record.release();
			return false;
		}
		audioRecord = record;
		recording = true;
		recordThread = new Thread() {
			@Override
			public void run() {
				byte[] buffer = new byte[bufferSize];
				try (OutputStream out = new FileOutputStream(rawFile)) {
					while (recording) {
						int read = record.read(buffer, 0, buffer.length);
						if (read > 0) {
							out.write(buffer, 0, read);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		};
		recordThread.start();
		return true;
	}

	/**
	 * Stops the recording and encodes it to MP3. Returns the length recorded in ms, counted from
	 * time, the start; 0 when nothing was recorded.
	 */
	public static long stopRecording(Activity activity, long time) {
		if (audioRecord == null) {
			return 0;
		}
		long length = System.currentTimeMillis() - time;
		recording = false;
		audioRecord.stop();
		try {
			recordThread.join();
			audioRecord.release();
			audioRecord = null;
			if (rawFile.length() == 0) {
				return 0;
			}
			encodeMp3(rawFile, mp3File);
			return length;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	private static void encodeMp3(File pcm, File mp3) throws IOException {
		LameEncoder encoder = new LameEncoder(new javax.sound.sampled.AudioFormat(SAMPLE_RATE, 16, 1, true, false),
				BITRATE, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
		byte[] input = new byte[encoder.getPCMBufferSize()];
		byte[] output = new byte[encoder.getMP3BufferSize()];
		try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(mp3)) {
			int read;
			while ((read = in.read(input)) > 0) {
				out.write(output, 0, encoder.encodeBuffer(input, 0, read, output));
			}
			out.write(output, 0, encoder.encodeFinish(output));
		} finally {
			encoder.close();
		}
	}

	/**
	 * Downloads url into dir under the last part of its path.
	 */
	public static void playRecordingDownUrl(Activity activity, String url, String dir) {
		new File(dir).mkdirs();
		File file = new File(dir, url.substring(url.lastIndexOf("/") + 1));
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[4096];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plays dir/name to its end; a voice still playing is stopped first.
	 */
	public static void playRecording(Activity activity, String name, String dir) {
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(new File(dir, name).getAbsolutePath());
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
