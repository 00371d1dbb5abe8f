/*
 * Declares the backend's REST calls as a Retrofit interface, where Retrofit fills each {name} in a
 * path from the matching @Path argument and appends each @Query argument to the URL. Every method
 * returns Observable<Result<T>>, so a transport failure or an HTTP error status arrives as a
 * Result value instead of terminating the stream with an error. Callers check Result.isError() and
 * response().isSuccessful() themselves, or filter with Results in this package. Most user-scoped
 * calls take the user id as a path segment, and shipment, recipient, customs item and pickup calls
 * address one record by its id.
 */
package uk.co.ixnelio.android.data.api;

import okhttp3.RequestBody;

import retrofit2.adapter.rxjava.Result;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import uk.co.ixnelio.android.data.api.model.Country;
import uk.co.ixnelio.android.data.api.model.Customsitem;
import uk.co.ixnelio.android.data.api.model.EbayAuthorization;
import uk.co.ixnelio.android.data.api.model.EbayItem;
import uk.co.ixnelio.android.data.api.model.EbaySession;
import uk.co.ixnelio.android.data.api.model.EbayStatus;
import uk.co.ixnelio.android.data.api.model.FacebookConnect;
import uk.co.ixnelio.android.data.api.model.Feedback;
import uk.co.ixnelio.android.data.api.model.GenericResult;
import uk.co.ixnelio.android.data.api.model.GooglePlace;
import uk.co.ixnelio.android.data.api.model.Informative;
import uk.co.ixnelio.android.data.api.model.MyPickups;
import uk.co.ixnelio.android.data.api.model.PaymentStatus;
import uk.co.ixnelio.android.data.api.model.Pickup;
import uk.co.ixnelio.android.data.api.model.Place;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.api.model.Service;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.api.model.Signin;
import uk.co.ixnelio.android.data.api.model.Signup;
import uk.co.ixnelio.android.data.api.model.Status;
import uk.co.ixnelio.android.data.api.model.User;

/**
 * The userId, shipmentId, pickupId and other id strings are placed into the URL path, so a null id
 * fails when the request is built and an empty one produces a path with an empty segment.
 */
public interface IxnelioService {

    // Signup
    @POST("user/signup")
    Observable<Result<Signup>> signup(@Body Signup.Body body);

    // Signin
    @POST("user/signin")
    Observable<Result<Signin>> signin(@Body Signin.Body body);

    // Reset password
    @POST("user/resetpassword")
    Observable<Result<GenericResult>> resetPassword(@Body User.PasswordResetBody body);

    // Update user details
    @PUT("user/{user_id}")
    Observable<Result<User.Response>> updateUser(
            @Path("user_id") String userId,
            @Body User body
    );

    // Check user status
    @GET("user/{user_id}/status")
    Observable<Result<Status>> getStatus(@Path("user_id") String userId);

    // Send feedback
    @POST("user/{user_id}/feedback")
    Observable<Result<GenericResult>> sendFeedback(
            @Path("user_id") String userId,
            @Body Feedback.Body body
    );

    // Get ebay items
    @GET("user/{user_id}/ebayitems")
    Observable<Result<EbayItem.Response>> getEbayItems(
            @Path("user_id") String userId,
            @Query("page") int page
    );

    // Authorize the ebay app
    @POST("user/{user_id}/ebayauthorize")
    Observable<Result<EbayAuthorization>> authorizeEbay(
            @Path("user_id") String userId,
            @Body EbayAuthorization.Body body
    );

    // Create shipments for a list of ebay items
    @POST("user/{user_id}/ebayshipments")
    Observable<Result<Shipment.ResponseArray>> createEbayShipment(
            @Path("user_id") String userId,
            @Body EbayItem.Body body
    );

    // Get user shipments
    @GET("user/{user_id}/shipments")
    Observable<Result<Shipment.ResponseArray>> getShipments(
            @Path("user_id") String userId,
            @Query("status") String status
    );

    // Get a shipment
    @GET("shipment/{shipmentId}")
    Observable<Result<Shipment.Response>> getShipment(
            @Path("shipmentId") String shipmentId
    );

    // Create shipment
    @POST("shipment")
    Observable<Result<Shipment.Response>> createShipment(
            @Body Shipment.Body body
    );

    // Update a shipment
    @PUT("shipment/{shipmentId}")
    Observable<Result<Shipment.Response>> updateShipment(
            @Path("shipmentId") String shipmentId,
            @Body Shipment shipment
    );

    // Delete a shipment
    @DELETE("shipment/{shipmentId}")
    Observable<Result<GenericResult>> deleteShipment(
            @Path("shipmentId") String shipmentId
    );

    // Create recipient
    @POST("recipient")
    Observable<Result<Recipient.Response>> createRecipient(
            @Body Recipient recipient
    );

    // Update recipient
    @PUT("recipient/{id}")
    Observable<Result<Recipient.Response>> updateRecipient(
            @Path("id") String recipientId,
            @Body Recipient recipient
    );

    // Delete recipient
    @DELETE("recipient/{id}")
    Observable<Result<Recipient.Response>> deleteRecipient(
            @Path("id") String recipientId
    );

    // Create customs item
    @POST("shipment/{shipmentId}/customsitem")
    Observable<Result<Customsitem.Response>> createCustomsItem(
            @Path("shipmentId") String shipmentId,
            @Body Customsitem customsitem
    );

    // Update customs item
    @PUT("shipment/{shipmentId}/customsitem/{customsitemId}")
    Observable<Result<Customsitem.Response>> updateCustomsItem(
            @Path("shipmentId") String shipmentId,
            @Path("customsitemId") String customsitemId,
            @Body Customsitem customsitem
    );

    // Delete customs item
    @DELETE("shipment/{shipmentId}/customsitem/{customsitemId}")
    Observable<Result<GenericResult>> deleteCustomsItem(
            @Path("shipmentId") String shipmentId,
            @Path("customsitemId") String customsitemId
    );

    /**
     * The fixed Content-Type header marks the body as PNG image data, so the caller's RequestBody
     * must hold the encoded image bytes; the reply is the whole shipment, which lets the caller
     * refresh its local copy in one step.
     */
    @Headers("Content-Type: image/png")
    @POST("shipment/{shipmentId}/photo")
    Observable<Result<Shipment.Response>> uploadShipmentPhoto(
            @Path("shipmentId") String shipmentId,
            @Body RequestBody body
    );

    /**
     * The return type is written fully qualified because the model class is called System, and
     * importing it would shadow java.lang.System in this file.
     */
    @GET("system")
    Observable<Result<uk.co.ixnelio.android.data.api.model.System>> getSystemSettings();

    /**
     * Fetches one pickup, wrapped in Pickup.Response rather than returned bare.
     */
    @GET("pickup/{pickup_id}")
    Observable<Result<Pickup.Response>> getPickup(
            @Path("pickup_id") String pickupId
    );

    /**
     * The country list arrives inside Country.Response, so callers read it through getCountries(),
     * which is null if the field is absent.
     */
    @GET("system/countries")
    Observable<Result<Country.Response>> getCountries();

    /**
     * A pickup is requested by sending the pickup address as a Recipient, and the reply is the
     * bare Pickup, unlike getPickup and updatePickup, which use Pickup.Response.
     */
    @POST("pickup")
    Observable<Result<Pickup>> createPickup(@Body Recipient recipient);

    /**
     * Returns the user's pickups in a MyPickups container.
     */
    @GET("user/{user_id}/pickups")
    Observable<Result<MyPickups>> getPickups(@Path("user_id") String userId);

    /**
     * Cancelling is a POST to a cancel sub-resource rather than a DELETE; GenericResult.isOK()
     * tells whether the server answered "ok".
     */
    @POST("pickup/{pickup_id}/cancel")
    Observable<Result<GenericResult>> cancelPickup(
            @Path("pickup_id") String pickupId
    );

    /**
     * Sends the full Pickup object as the PUT body, so any field left null on it is sent as part
     * of the update.
     */
    @PUT("pickup/{pickup_id}")
    Observable<Result<Pickup.Response>> updatePickup(
            @Path("pickup_id") String pickupId,
            @Body Pickup pickup
    );

    // Get place by id
    @GET("place")
    Observable<Result<Place.Response>> getPlace(
            @Query("id") String placeId
    );

    // Search places
    @GET("place_search")
    Observable<Result<GooglePlace.Response>> searchPlace(
            @Query("query") String query
    );

    /**
     * Exchanges a Facebook id and token for a user; FacebookConnect.isNewUser() tells whether the
     * account was just created.
     */
    @POST("user/facebookconnect")
    Observable<Result<FacebookConnect>> facebookConnect(
            @Body FacebookConnect.Body body
    );

    /**
     * Asks the server whether service is available for the details in Service.Body.
     */
    @POST("system/checkservice")
    Observable<Result<Service>> checkService(
            @Body Service.Body body
    );

    /**
     * Gets an eBay session id together with a URL, both read from EbaySession.
     */
    @GET("user/{user_id}/ebaysessionid")
    Observable<Result<EbaySession>> getEbaySessionId(
            @Path("user_id") String userId
    );

    // Get user pickup addresses
    @GET("user/{user_id}/pickupaddresses")
    Observable<Result<Recipient.ResponseAddresses>> getPickupAddresses(
            @Path("user_id") String userId
    );

    // Get user recipients
    @GET("user/{user_id}/recipients")
    Observable<Result<Recipient.ResponseArray>> getPreviousRecipients(
            @Path("user_id") String userId
    );

    // Get user informatives
    @GET("user/{user_id}/informatives")
    Observable<Result<Informative.ResponseArray>> getUserInformatives(
            @Path("user_id") String userId
    );

    // Get user ebay status
    @GET("user/{user_id}/ebaystatus")
    Observable<Result<EbayStatus>> getEbayStatus(
            @Path("user_id") String userId
    );

    // Authorize user payment
    @GET("user/{user_id}/authorizepayment")
    Observable<Result<PaymentStatus>> authorizePayment(
            @Path("user_id") String userId
    );

    // Delete user payment methods
    @DELETE("user/{user_id}/paymentmethods")
    Observable<Result<GenericResult>> deletePaymentMethods(
            @Path("user_id") String userId
    );

}
