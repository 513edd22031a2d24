/*
 * Downloads each fuel tank's location image into an app-private folder and reports the outcome
 * through an IDownloadAttachment listener. submit queues one ReviewThread per tank on a shared
 * fixed pool. Each thread checks connectivity, picks a unique file name and starts a PRDownloader
 * request. Its completion callback passes the tank and the saved file's path, while a download
 * error or a lack of connection passes the tank and the url field instead. The listener may be
 * null, in which case results are dropped.
 */
package com.welnelor.server;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.welnelor.Model.FuelTank;
import com.welnelor.Utils.IDownloadAttachment;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import java.io.File;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class DownloadAttachment {

    private Context context;
    private String TAG ="DownloadImageOnServer";
    private ExecutorService executor;
    private String url;
    private FuelTank fuelTank;
    private IDownloadAttachment iDownloadAttachment;
    /**
     * The listener is stored as given, and every place that calls it checks it for null first.
     */
    public DownloadAttachment(Context context, IDownloadAttachment iDownloadAttachment) {
        this.context=context;
        this.iDownloadAttachment = iDownloadAttachment;
    }
    public void submit(FuelTank tank) {
        // The pool is created on the first submit and reused; it is only shut down through shutDown().
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(100);
        }
        executor.execute(new ReviewThread(tank));
    }

    /**
     * One download task per tank; it captures the tank so that each callback reports the same
     * object that was submitted.
     */
    class ReviewThread implements Runnable {
        FuelTank fuelTank;
        ReviewThread(FuelTank fuelTank) {
            this.fuelTank=fuelTank;
        }
        @Override
        public void run() {
            try {
                if(Utils.isConnectedToInternet(context)) {
                    try {
                        // Files go into Utility.PARENT_FOLDER under the app's internal files
                        // directory; mkdir creates that single folder when it is missing.
                        String root = context.getFilesDir().toString();
                        File myDir = new File(root, Utility.PARENT_FOLDER);
                        if (!myDir.exists()) {
                            myDir.mkdir();
                        }
                        Date date= new Date();
                        // Naming by epoch milliseconds plus a random suffix keeps downloads started
                        // in the same millisecond in separate files.
                        String finalFileName = date.getTime()+"_"+UUID.randomUUID()+".jpeg";
                        // PRDownloader runs the transfer itself and start returns at once, so this
                        // worker finishes before the file is written. The empty start, pause,
                        // cancel and progress listeners do nothing.
                        PRDownloader.download(fuelTank.getTankLocationImage(), myDir.getAbsolutePath(), finalFileName)
                                .build()
                                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                    @Override
                                    public void onStartOrResume() {

                                    }
                                })
                                .setOnPauseListener(new OnPauseListener() {
                                    @Override
                                    public void onPause() {

                                    }
                                })
                                .setOnCancelListener(new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                }).setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onProgress(Progress progress) {

                            }
                        }).start(new OnDownloadListener() {
                            @Override
                            public void onDownloadComplete() {
                                Log.i("Server Url", url +"  " +myDir+"/"+finalFileName);
                                if(iDownloadAttachment!=null){
                                    iDownloadAttachment.onDownloadAttachment(fuelTank,myDir+"/"+finalFileName);
                                }
                            }

                            @Override
                            public void onError(com.downloader.Error error) {
                                if(iDownloadAttachment!=null){
                                    iDownloadAttachment.onDownloadAttachment(fuelTank,url);
                                }
                            }
                        });


                    } catch (Exception e) {
                        Log.d(TAG, "Exception 1, Something went wrong!");
                        e.printStackTrace();
                    }
                }
                else {
                    Log.d(TAG, "internet not working!!!");
                    // Reported as a failed download, on the main thread as the downloader's
                    // callbacks are.
                    if(iDownloadAttachment!=null){
                        new Handler(Looper.getMainLooper()).post(() -> iDownloadAttachment.onDownloadAttachment(fuelTank,url));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "Exception 2, Something went wrong!");
            }
        }

        /**
         * Stops the shared pool from taking new tasks and waits up to five seconds for running
         * ones. A later submit sees isShutdown and builds a fresh pool; an interrupted wait is
         * caught and printed.
         */
        private void shutDown() {
            try {
                if (executor != null) {
                    executor.shutdown();
                    executor.awaitTermination(5, TimeUnit.SECONDS);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
