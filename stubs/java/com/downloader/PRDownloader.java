/*
 * Stand-in for PRDownloader (com.downloader), which no registry serves: the members that
 * server/DownloadAttachment calls. The download is done for real over HttpURLConnection on a
 * worker thread; the listeners are called on the main thread, as the library does.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each start opens one plain HTTP request on a new thread and writes the body straight to the
 * target file; the class offers no pause, resume or cancel by id, unlike PRDownloader, whose
 * pause, resume and cancel calls act on a started download.
 */
public final class PRDownloader {
    private static final AtomicInteger IDS = new AtomicInteger();

    private PRDownloader() {
    }

    public static Builder download(String url, String dirPath, String fileName) {
        return new Builder(url, dirPath, fileName);
    }

    public static final class Builder {
        private final String url, dirPath, fileName;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public Request build() {
            return new Request(url, dirPath, fileName);
        }
    }

    public static final class Request {
        private final String url, dirPath, fileName;
        private OnStartOrResumeListener onStartOrResume;
        private OnProgressListener onProgress;

        Request(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public Request setOnStartOrResumeListener(OnStartOrResumeListener listener) {
            onStartOrResume = listener;
            return this;
        }

        /**
         * The listener is dropped and never called here, unlike the library, which calls it when a
         * download is paused.
         */
        public Request setOnPauseListener(OnPauseListener listener) {
            return this;
        }

        /**
         * The listener is dropped and never called here, unlike the library, which calls it when a
         * download is cancelled.
         */
        public Request setOnCancelListener(OnCancelListener listener) {
            return this;
        }

        public Request setOnProgressListener(OnProgressListener listener) {
            onProgress = listener;
            return this;
        }

        public int start(OnDownloadListener listener) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                if (onStartOrResume != null) main.post(onStartOrResume::onStartOrResume);
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    long total = connection.getContentLengthLong(), done = 0;
                    if (connection.getResponseCode() / 100 != 2) {
                        throw new java.io.IOException("HTTP " + connection.getResponseCode());
                    }
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(new File(dirPath, fileName))) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            Progress progress = new Progress(done, total);
                            if (onProgress != null) main.post(() -> onProgress.onProgress(progress));
                        }
                    }
                    main.post(listener::onDownloadComplete);
                } catch (Exception e) {
                    main.post(() -> listener.onError(new Error(e)));
                }
            }).start();
            return IDS.incrementAndGet();
        }
    }
}
