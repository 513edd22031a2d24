/*
 * Uploads locally stored quotations to the server, one POST per quote on a worker pool.
 * sendToServer reads the pending quotes from QuotationDao, marks each with progress 1 and hands it
 * to a ServerThread. Each thread builds the JSON body with CreateRequest.getRequestForQuote and
 * posts it. On a response whose status is "ok" it stores the server's parsed quotation over the
 * local record; otherwise it resets progress to 0. The DAOs and the connectivity helper are
 * created once in the constructor and shared by every thread of the outer instance.
 */
package com.welnelor.server;

import android.content.Context;
import android.util.Log;

import com.welnelor.Constants;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Dao.QuotationDao;
import com.welnelor.Model.Quotation;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.Parsing;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ConnectServer {

    private Context context;
    private ExecutorService executors;
    private InternetConnection iConnect;
    private QuotationDao quotationDao;
    private OrderDeliveryDao orderDao;

    public ConnectServer(Context context) {
        quotationDao = new QuotationDao(context);
        orderDao = new OrderDeliveryDao(context);
        iConnect = new InternetConnection(context);
        this.context = context;
    }

    /**
     * Does nothing when no quotes are returned. Progress is set to 1 before each task is queued,
     * so a row is already marked when its thread starts. A new five-thread pool is made on each
     * call, and shutdown only stops new submissions. Queued uploads still run, and the call
     * returns without waiting for them.
     */
    public void sendToServer() {
        ArrayList<Quotation> list = quotationDao.getAsyncQuotes();
        if (list.size() > 0) {
            executors = Executors.newFixedThreadPool(5);
            if (iConnect.isConnectingToInternet()) {
                for (Quotation quotation: list) {
                    quotationDao.updateProgress(quotation.getId(),1);
                    executors.execute(new ServerThread(quotation));
                }
            } else {
                Log.i(getClass().getName(), "Internet connection error");
            }
            executors.shutdown();
        }
    }

    /**
     * Runnable for a single quote; it reads context, iConnect and quotationDao from the enclosing
     * ConnectServer instance.
     */
    class ServerThread implements Runnable {

        private final Quotation quote;

        ServerThread(Quotation quote) {
            this.quote = quote;
        }

        @Override
        public void run() {
            try {
                // Connectivity is checked again on the worker, because the pool may start this
                // task some time after sendToServer made its own check.
                if (iConnect.isConnectingToInternet()) {
                    String serverURL = "";
                    JSONObject obj = new JSONObject();
                    if (quote != null) {
                        serverURL = "https://app.fuelorders.example/companies/" + Constants.COMPANY_ID + "/quotes";
                        obj = CreateRequest.getRequestForQuote(context, quote);
                    }
                    Log.i("URL======>>>", serverURL);
                    URL url = new URL(serverURL);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("accept", "application/json");
                    connection.setUseCaches(false);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    dos.write(obj.toString().getBytes("UTF-8"));
                    dos.flush();
                    dos.close();
                    // getInputStream throws for an HTTP error status, which lands in the catch
                    // below and resets this quote's progress to 0.
                    InputStream is = connection.getInputStream();
                    BufferedReader rd = new BufferedReader(new InputStreamReader(is));
                    StringBuffer response = new StringBuffer();
                    String line;
                    while ((line = rd.readLine()) != null) {
                        response.append(line);
                        // Lines are joined with a carriage return, which the JSON parser treats as
                        // whitespace, so a body split over several lines still parses.
                        response.append('\r');
                    }
                    rd.close();
                    Log.e(getClass().getName(), response.toString());
                    String result = response.toString();
                    JSONObject resultObj = new JSONObject(result);
                    // optString returns an empty string when status is absent, so a response
                    // without a status counts as a failure.
                    if (resultObj.optString("status").equals("ok")) {
                        if (quote != null) {
                            Quotation quotation = Parsing.getQuotation(result, context);
                            // The local row, found by the submitted quote's id, is updated from
                            // the quotation parsed out of the full response text.
                            quotationDao.updateQuotation(quote.getId(), quotation);
                        }
                    } else {
                        if (quote != null) {
                            quotationDao.updateProgress(quote.getId(),0);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (quote != null) {
                    quotationDao.updateProgress(quote.getId(),0);
                }
            }
        }
    }
}
