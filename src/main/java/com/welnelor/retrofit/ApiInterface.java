/*
 * Declares the HTTP endpoints as annotated method signatures; Retrofit resolves each path against
 * the base URL of the instance that creates the interface and returns a Call the caller runs with
 * execute or enqueue. Most methods take the Authorization header value first and send it
 * unchanged. Bodies go out as multipart parts or as Gson-serialized model objects. Replies typed
 * Object arrive as Gson's generic maps and lists, and ResponseBody replies arrive raw with no
 * conversion.
 */
package com.welnelor.retrofit;

import com.welnelor.Model.AssistanceRequest;
import com.welnelor.Model.CalculateTotal;
import com.welnelor.Model.CardConnect.CardCreateProfile;
import com.welnelor.Model.CustomerCoupon;
import com.welnelor.Model.DeleteStripeCard;
import com.welnelor.Model.FeedbackRequest;
import com.welnelor.Model.GetStripeCards.Datum;
import com.welnelor.Model.GetStripeCards.GetStripeCardsList;
import com.welnelor.Model.LoyaltyDataResponse;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.ProductDetails;
import com.welnelor.Model.ReceiptResponse;
import com.welnelor.Model.RequestMinimumGallon;
import com.welnelor.Model.ResponseMinimumGallon;
import com.welnelor.Model.ServiceRequestBody;
import com.welnelor.Model.TankOwnerShip;
import com.welnelor.retrofit.models.DeleteStripeModel;
import com.welnelor.retrofit.models.GetFuelCylinder;
import com.welnelor.retrofit.models.GetPaymentHistory;
import com.welnelor.retrofit.models.StripeTokenModel;
import com.welnelor.retrofit.models.TodayPrice;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * The whole customer payload travels as one part named customer, with whatever content type
     * the caller gave the RequestBody.
     */
    @Multipart
    @POST("api/v2/customers/sign_up/")
    Call<JSONObject> SignUpNewUser(@Part("customer") RequestBody customer);



    /**
     * A leading slash resolves against the host root rather than the base URL's path; because the
     * base URL ends at the host, both forms reach the same address. Bracketed part names nest each
     * field under service_request, and the unnamed file part must carry its own name and filename
     * in its MultipartBody.Part.
     */
    @Multipart
    @POST("/api/v2/service_requests")
    Call<Object> createServiceRequest(@Header("Authorization") String token, @Part("device_id") RequestBody device_id,
                                      @Part("service_request[customer_id]") RequestBody customer_id,
                                      @Part("service_request[company_id]") RequestBody company_id,
                                      @Part("service_request[delivery_address_id]") RequestBody delivery_address_id,
                                      @Part("service_request[address]") RequestBody address,
                                      @Part("service_request[email]") RequestBody email, @Part("service_request[phone_number]") RequestBody phone_number,
                                      @Part("service_request[message]") RequestBody message, @Part("service_request[service_type]") RequestBody service_type,
                                      @Part MultipartBody.Part file);

    /**
     * Same multipart shape as createServiceRequest but grouped under contact_detail, with a
     * category and an existing_customer flag in place of the address fields.
     */
    @Multipart
    @POST("api/v2/contact_details")
    Call<Object> createContactUsRequest(@Header("Authorization") String token, @Part("device_id") RequestBody device_id,
                                      @Part("contact_detail[customer_id]") RequestBody customer_id,
                                      @Part("contact_detail[company_id]") RequestBody company_id,
                                      @Part("contact_detail[category_name]") RequestBody category_name,
                                      @Part("contact_detail[message]") RequestBody message,
                                      @Part("contact_detail[email]") RequestBody email, @Part("contact_detail[phone_number]") RequestBody phone_number,
                                      @Part("contact_detail[existing_customer]") RequestBody existing_customer, @Part("contact_detail[service_type]") RequestBody service_type,
                                      @Part MultipartBody.Part file);

    /**
     * The int is written into the path as decimal text, so 42 gives
     * api/v2/customers/42/delete_customer.
     */
    @DELETE("api/v2/customers/{user_id}/delete_customer")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<Object> deleteAccount(@Header("Authorization") String token,@Path("user_id") int user_id);


    /**
     * CalculateTotal is both the JSON body and the reply type, so the server's figures come back
     * in a new object, not in the one passed in.
     */
    @POST ("api/v3/order_deliveries/calculate_order")
    @Headers("Content-Type: application/json")
    Call<CalculateTotal> sendDataForCalculation(@Header("Authorization")String token,@Body CalculateTotal calculateTotal);
    /**
     * Same request and reply shape as sendDataForCalculation, posted to the EzLink total-price
     * path.
     */
    @POST ("api/v3/order_deliveries/calculate_total_price_for_ezlink")
    @Headers("Content-Type: application/json")
    Call<CalculateTotal> sendDataForCalculationForEzLink(@Header("Authorization")String token, @Body CalculateTotal calculateTotal);

    /**
     * Posts to the same path as addCardDetails, but with no Authorization header and a
     * CardCreateProfile body; both methods decode the reply as a single Datum.
     */
    @POST("api/v2/companies/{company_id}/payments/add_stripe_card")
    @Headers("Accept: application/json")
    Call<Datum> createProfile(@Path("company_id") String company_id, @Body CardCreateProfile cardCreateProfile);

    @GET("api/v2/companies/{company_id}/payments/retrieve_stripe_card")
    @Headers("Accept: application/json")
    Call<GetStripeCardsList> getCardDetails(@Header("Authorization") String token, @Path("company_id") String company_id);

    /**
     * company_id is an int here but a String in the other payment calls. The raw ResponseBody must
     * be closed by the caller after reading.
     */
    @GET("api/v2/companies/{company_id}/payments/delete_tiger_card_detail")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<ResponseBody> deleteTigerCard(@Header("Authorization") String token, @Path("company_id") int company_id);

    @POST("api/v2/companies/{company_id}/payments/add_stripe_card")
    @Headers("Accept: application/json")
    Call<Datum> addCardDetails(@Header("Authorization") String token, @Path("company_id") String company_id, @Body StripeTokenModel stripeTokenModel);

    /**
     * Retrofit's DELETE annotation does not accept a body, so the generic HTTP form with hasBody
     * set is used to send the DeleteStripeModel as JSON with a DELETE.
     */
    @HTTP(method = "DELETE",path = "api/v2/companies/{company_id}/payments/remove_stripe_card",hasBody = true)
    @Headers("Accept: application/json")
    Call<DeleteStripeCard> deleteCardDetails(@Header("Authorization") String token, @Path("company_id") String company_id, @Body DeleteStripeModel deleteStripeModel);

// GET_FUEL_CYLINDER
    @GET("api/v2/companies/{company_id}/fuel_cylinders/")
    @Headers("Accept: application/json")
    Call<ArrayList<GetFuelCylinder>> getFuelCylinder(@Header("Authorization") String token, @Path("company_id") String company_id);

    /**
     * Sends no Authorization header; both values are appended as query parameters, so company 7
     * gives ?company_id=7&form_type= followed by the form type.
     */
    @GET("api/v2/customers/fetch_tank_ownership_form")
    @Headers("Accept: application/json")
    Call<Object> fetchTankOwnershipForm(@Query("company_id") int companyId, @Query("form_type") String formType);

    /**
     * The type segment chooses the history endpoint under the company. Retrofit percent-encodes
     * it, so a slash inside it becomes %2F rather than an extra path level. page is appended as a
     * query, so page 2 gives ?page=2.
     */
    @GET("api/v2/companies/{company_id}/{type}")
    @Headers("Accept: application/json")
    Call<List<GetPaymentHistory>> getPaymentHistory(@Header("Authorization") String token, @Path("company_id") String company_id,@Path("type") String paymentType,@Query("page") int page);
        // Product details
    @GET("api/v2/companies/{company_id}/fuel_cylinders/{product_id}/propane_cylinders")
    @Headers("Accept: application/json")
    Call<ArrayList<ProductDetails>> getProductDetail(@Header("Authorization") String token, @Path("company_id") String company_id,
                                                     @Path("product_id") int product_id);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("api/v2/feed_backs")
    Call<ResponseBody> submitFeedback(@Header("Authorization") String token, @Body FeedbackRequest feedbackRequest);

    /**
     * JSON counterpart of the multipart createServiceRequest: the ServiceRequestBody is serialized
     * by Gson and no file is attached.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("api/v2/submit_service_request")
    Call<Object> submitServiceRequest(@Header("Authorization") String token, @Body ServiceRequestBody serviceRequestBody);

    @Headers("Accept: application/json")
    @GET("/api/v2/service_request_types")
    Call<Object> fetchServiceRequestTypes(@Header("Authorization") String token, @Query("company_id") int companyId);

    /**
     * The path argument comes before the header in this signature; argument order has no effect on
     * the request, only the annotations do.
     */
    @Headers("Accept: application/json")
    @POST("api/v2/companies/{company_id}/customer_fa_program")
    Call<Object> updateAssistanceCompanyName(@Path("company_id") String company_id, @Header("Authorization") String token, @Body AssistanceRequest assistanceRequest);

    /**
     * This path has no api/ prefix, so it resolves to companies/... directly under the base URL.
     * formId is sent as the form_id query value.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @GET("companies/{company_id}/signed_agreements/fetch_customer_signed_agreement")
    Call<Object> getAgreementFprm(@Header("Authorization") String token, @Path("company_id") int company_id, @Query("form_id") String formId);

    /**
     * Sends neither an Authorization nor an Accept header; TankOwnerShip is both the JSON body and
     * the decoded reply type.
     */
    @POST("api/v2/companies/{company_id}/update_fuel_ownership")
    Call<TankOwnerShip> sendTankData(@Path("company_id") String company_id, @Body TankOwnerShip tankOwnerShip);

    /**
     * Each receipt field is a text part under customer_receipt, and saleOfGallons is sent under
     * the name gallons, so the parameter name and the wire name differ for that field.
     */
    @Multipart
    @POST("api/v2/loyalty_points/submit_customer_receipt")
    Call<ReceiptResponse> submitCustomerReceipt(@Header("Authorization") String token, @Part("customer_receipt[date]") RequestBody date,
                                                @Part("customer_receipt[time]") RequestBody time, @Part("customer_receipt[customer_id]") RequestBody customerID,
                                                @Part("customer_receipt[verification]") RequestBody verification, @Part("customer_receipt[company_id]") RequestBody companyId,
                                                @Part("customer_receipt[gallons]") RequestBody saleOfGallons, @Part MultipartBody.Part file);

    @GET("api/v2/loyalty_points/loyalty_data")
    Call<LoyaltyDataResponse> getLoyaltyData(@Header("Authorization") String token, @Query("customer_id") String customerId);

    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("api/v2/loyalty_points/redeem_customer_coupon")
    Call<ResponseBody> redeemCustomerCoupon(@Header("Authorization") String token, @Body CustomerCoupon couponRequest);

    /**
     * Takes no arguments and sends no Authorization header; the untyped reply is decoded into
     * generic maps and lists.
     */
    @Headers("Accept: application/json")
    @GET("api/v2/tank_size_fuel_prices")
    Call<Object> getTankSizePrice();

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/v3/order_deliveries/fetch_minimum_gallons")
    Call<ResponseMinimumGallon> fetchMinimumGallon(@Header("Authorization") String token, @Body RequestMinimumGallon requestMinimumGallon);

    /**
     * The argument named user_id fills the {id} segment of the order delivery path.
     */
    @GET("api/v2/order_deliveries/{id}")
    @Headers("Accept: application/json")
    Call<OrderDelivery> getOrderDelivery(@Header("Authorization") String token, @Path("id") String user_id);


    /**
     * Sends no Authorization header; TodayPrice is also the reply type, so the reply's customer_id
     * and fuel_type fill a new TodayPrice.
     */
    @POST("/api/v2/companies/{company_id}/fuel_types_for_ezlink")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<TodayPrice> sendDataForTodayPriceEzLink(@Path("company_id") String company_id, @Body TodayPrice todayPrice);



}
