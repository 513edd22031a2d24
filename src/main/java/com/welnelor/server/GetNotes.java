/*
 * Posts a JSON body to the notes endpoint and turns the one reply into local data plus a
 * broadcast. The constructor keeps the request parameters and a type string. GetNotesApi starts
 * the inner AsyncTask, whose doInBackground does every step off the main thread: send, read, parse
 * the notes, parse and insert either a quotation or an order delivery through its DAO, then send a
 * "com.example.ACTION_NOTES" broadcast carrying the notes. Results leave only through the database
 * and that broadcast; onPostExecute just calls the superclass.
 */
package com.welnelor.server;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Dao.NotesDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Dao.QuotationDao;
import com.welnelor.Model.Notes;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.Quotation;
import com.welnelor.Utils.Parsing;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetNotes {
    int customerId;
    int quote_id;
    IServerRequest iServerRequest;
    private Context context;
    /**
     * Sent as the POST body via toString, so it must be non-null when the task runs.
     */
    private JSONObject jParams;
    /**
     * Selects how the reply is stored: "Quote", in any case, parses it as a quotation, and any
     * other value parses it as an order delivery.
     */
    private String type;
    private NotesDao notesDao;
    public GetNotes(Context context, IServerRequest iServerRequest, int quote_id, JSONObject jsonObject, String type) {
        this.context = context;
        this.iServerRequest = iServerRequest;
        this.quote_id=quote_id;
        this.jParams=jsonObject;
        this.type=type;
        notesDao=new NotesDao(context);
    }

    /**
     * The URL is fixed, so which notes come back depends only on jParams.
     */
    public void GetNotesApi() {

        String url = "https://app.server.example/api/v1/notes/fetch_notes";
        new GetQuotesList(context, url,iServerRequest).execute();
    }




    class GetQuotesList extends AsyncTask<Void, Void, String> {
        private Context context;
        private IServerRequest iServerRequest;
        private String apiUrl;

        GetQuotesList(Context context, String apiUrl, IServerRequest iServerRequest)
        {
            this.context = context;
            this.apiUrl = apiUrl;
            this.iServerRequest=iServerRequest;
            Log.i("URL--->>", apiUrl);
        }


        @Override
        protected String doInBackground(Void... voids) {
            HttpURLConnection urlConnection = null;
            ArrayList<Notes> notes = null;
            OrderDelivery orderDelivery=null;
            Quotation quotation=null;
            String line = null;
            String jsonString = null;
            try
            {

                URL url = new URL(apiUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("accept", "application/json");
                urlConnection.setUseCaches(false);
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                //Send request
                DataOutputStream wr = new DataOutputStream(
                        urlConnection.getOutputStream());
                // DataOutputStream.writeBytes writes only the low eight bits of each char.
                // Parameter text outside Latin-1 is therefore not sent as UTF-8.
                wr.writeBytes(jParams.toString());
             wr.flush();
                wr.close();
                InputStream inputStream = urlConnection.getInputStream();
                //Read the whole response from the server
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuffer buffer = new StringBuffer();
                while ((line = reader.readLine()) != null)
                {
                    buffer.append(line);
                    // Each line gets a trailing '\r'. For example, lines "{" and "}" become
                    // "{\r}\r"; JSON parsing treats '\r' as whitespace.
                    buffer.append('\r');
                }
                reader.close();

                jsonString = buffer.toString();
                JSONObject jObject=new JSONObject(jsonString);
                // A reply without "notes" leaves the list null, and the broadcast below then
                // carries a null extra.
                if(jObject.has("notes")) {
                    JSONArray jsonArray = jObject.optJSONArray("notes");
                    notes = Parsing.getNotesFromQuoatation(jsonArray,context);

                }
                // A null type throws here. The catch logs it, so no record is stored and no
                // broadcast is sent.
                if(type.equalsIgnoreCase("Quote")) {
                    quotation=Parsing.getQuotation(jsonString,context);
                    QuotationDao quotationDao = new QuotationDao(context);
                    quotationDao.insertGetQuotation(quotation);
                }
                else {
                    orderDelivery=Parsing.getOrderDelivery(jsonString,context);
                    OrderDeliveryDao orderDeliveryDao = new OrderDeliveryDao(context);
                    orderDeliveryDao.insertOrderDelivery(orderDelivery);
                }

               // The broadcast follows the DAO insert, so receivers that query the database
               // already see the new record. sendBroadcast may be called from this worker thread.
               Intent intent=new Intent();
                intent.setAction("com.example.ACTION_NOTES");
                intent.putParcelableArrayListExtra("notes", notes);
                context.sendBroadcast(intent);

                System.out.println("Response---->>>>1"+jsonString);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                // an unprocessable-entity reply is handed on as its status message
                try {
                    // On failure jsonString stays null unless the status message matches the
                    // unprocessable-entity string, in which case that message replaces it.
                    if (urlConnection.getResponseMessage().equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                        jsonString = urlConnection.getResponseMessage();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                urlConnection.disconnect();
            }
            return jsonString;
        }
        @Override
        protected void onPostExecute (String json){
            super.onPostExecute(json);
              }
    }
}
