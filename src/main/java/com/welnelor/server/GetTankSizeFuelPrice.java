/*
 * Fetches the tank-size fuel prices through a Retrofit call and replaces the stored TankFuelPrice
 * rows with the result. The response body is serialised with Gson and read back as a JSONArray for
 * Parsing.getTankFuelPrices. When isNotification is false, a successful refresh or a network
 * failure then starts GetPropotionalPrice. A non-2xx response only logs and starts nothing. The
 * constructor also loads the stored customer into a field.
 */
package com.welnelor.server;

import android.content.Context;
import android.util.Log;

import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.TankFuelPriceDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.TankFuelPrice;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utils;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetTankSizeFuelPrice {
    private ExecutorService executor;
    private Context context;
    private boolean isNotification;
    private TankFuelPriceDao tankFuelPriceDao;
    private Customer customer;
    /**
     * isNotification decides whether a GetPropotionalPrice refresh follows this one.
     */
    public GetTankSizeFuelPrice(Context context,boolean isNotification) {
        this.context = context;
        this.isNotification = isNotification;
        tankFuelPriceDao = new TankFuelPriceDao(context);
        CustomerDao customerDao = new CustomerDao(context);
        customer = customerDao.getCustomer();
    }

    public void getTankFuelPrice(){
        String API_TOKEN = "Bearer " + Utils.getAccessToken(context);

        // enqueue runs the request asynchronously; on Android, Retrofit delivers onResponse and
        // onFailure on the main thread by default, so the database writes below run there.
        Call<Object> call = RetrofitNetwork.getRetrofitInstance().getTankSizePrice();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // isSuccessful is true only for 2xx status codes.
                if (response.isSuccessful()) {
                    Log.e("GSuccess", new Gson().toJson(response.body()));
                    try {
                        // If the body is not a JSON array, this throws before the delete, so the
                        // stored prices are kept.
                        ArrayList<TankFuelPrice> tankFuelPriceArrayList = Parsing.getTankFuelPrices(new JSONArray(new Gson().toJson(response.body())));
                        tankFuelPriceDao.deleteTankFuelPrice();
                        for (TankFuelPrice tankFuelPrice : tankFuelPriceArrayList) {
                            tankFuelPriceDao.insertTankFuelPrice(tankFuelPrice);
                        }
                        // The follow-up refresh runs only after the new prices have been stored.
                        if(!isNotification) {
                            GetPropotionalPrice getPropotionalPrice = new GetPropotionalPrice(context, false);
                            getPropotionalPrice.getPropotionalPrice();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx response is logged only, and no follow-up refresh starts on this
                    // path.
                    Log.i("Failure", response.toString());
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A transport failure still starts the follow-up refresh when isNotification is
                // false, so that refresh uses the older stored tank prices.
                if(!isNotification) {
                    GetPropotionalPrice getPropotionalPrice = new GetPropotionalPrice(context, false);
                    getPropotionalPrice.getPropotionalPrice();
                }
                // getMessage can be null, so it is passed through String.valueOf before logging.
                Log.i("Fail", String.valueOf(t.getMessage()));
            }
        });
    }
}
