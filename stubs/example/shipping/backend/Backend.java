// Stands in for the maker's shipping backend (api.shipping.example, data/api/Hosts.java): a small working
// server for the app's REST API (data/api/IxnelioService.java) over HTTP on loopback, its state in memory.
package example.shipping.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Backend {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String UK = "United Kingdom";
    // postcode areas that couriers collect from
    private static final List<String> AREAS = Arrays.asList("E", "EC", "N", "NW", "SE", "SW", "W", "WC");
    private static final int EBAY_PAGE = 10;

    private static HttpServer server;
    private static String url;
    private static JsonObject data;
    private static int nextId;
    private static String serviceClosedText;
    private static final Map<String, JsonObject> users = new LinkedHashMap<>();
    private static final Map<String, JsonObject> recipients = new LinkedHashMap<>();
    private static final Map<String, JsonObject> shipments = new LinkedHashMap<>();
    private static final Map<String, JsonObject> pickups = new LinkedHashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, String> paymentMethods = new HashMap<>();
    private static final Map<String, String> ebaySessions = new HashMap<>();
    private static final Set<String> ebayAuthorized = new HashSet<>();
    private static final Map<String, List<JsonObject>> ebayItems = new HashMap<>();
    private static final Map<String, List<String>> feedback = new HashMap<>();
    private static final Map<String, byte[]> photos = new HashMap<>();

    public static void main(String[] args) throws Exception {
        System.out.println("Backend stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
        Thread.currentThread().join();
    }

    /** Starts serving on the port (0: a free one) once; answers the base URL, e.g. http://127.0.0.1:8080/v2/ */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            server.createContext("/", Backend::handle);
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v2/";
            reset();
        }
        return url;
    }

    /** Forgets every user and all that they made */
    public static synchronized void reset() {
        for (Map<?, ?> map : Arrays.asList(users, recipients, shipments, pickups, passwords, tokens,
                paymentMethods, ebaySessions, ebayItems, feedback, photos)) {
            map.clear();
        }
        ebayAuthorized.clear();
        nextId = 1000;
        serviceClosedText = null;
    }

    // In-process calls for tests: seeding and reading state

    /** Creates a user as sign-up does; answers the user as the API does (id, token...) */
    public static synchronized JsonObject createUser(String name, String email, String password) {
        return copy(newUser(name, email, password));
    }

    /** Creates a shipment of the user to a new recipient in the country, in a state: "draft" (no delivery
     * option), "ready" (cheapest option chosen, ready for pickup) or "shipped"; answers its id */
    public static synchronized String createShipment(String userId, String recipientName, String country, String state) {
        JsonObject r = new JsonObject();
        r.addProperty("name", recipientName);
        r.addProperty("address1", "1 High Street");
        r.addProperty("city", UK.equals(country) ? "London" : "Paris");
        r.addProperty("postcode", UK.equals(country) ? "SW1A 1AA" : "75001");
        r.addProperty("country", country);
        String id = newShipment(userId, newRecipient(userId, r, false).get("id").getAsString()).get("id").getAsString();
        setShipmentState(id, state);
        return id;
    }

    public static synchronized void setShipmentState(String shipmentId, String state) {
        JsonObject s = shipments.get(shipmentId);
        s.remove("shipoptionId");
        s.addProperty("status", "toSend");
        if (!"draft".equals(state)) {
            s.addProperty("shipoptionId", cheapestOption(s));
        }
        if ("shipped".equals(state)) ship(s);
    }

    /** Moves a pickup on: "Summoned", "OnTheWay", "FullyShipped" (its shipments shipped) */
    public static synchronized void setPickupStatus(String pickupId, String status) {
        pickups.get(pickupId).addProperty("status", status);
        if ("FullyShipped".equals(status)) {
            for (JsonObject s : pickupShipments(pickupId)) ship(s);
        }
    }

    /** Billing: the user's payment method (e.g. "Visa ending 1111"), null for none */
    public static synchronized void setPaymentMethod(String userId, String description) {
        if (description == null) paymentMethods.remove(userId);
        else paymentMethods.put(userId, description);
    }

    public static synchronized void setEbayAuthorized(String userId, boolean authorized) {
        if (authorized) ebayAuthorized.add(userId);
        else ebayAuthorized.remove(userId);
    }

    /** Closes the service with the text, null to open it */
    public static synchronized void setServiceClosed(String text) {
        serviceClosedText = text;
    }

    /** Makes the user's oauth_token invalid, as when a session expires */
    public static synchronized void expireSession(String userId) {
        tokens.values().remove(userId);
    }

    public static synchronized JsonObject user(String userId) {
        return copy(users.get(userId));
    }

    /** The user's shipments as the API answers them */
    public static synchronized List<JsonObject> shipments(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : shipments.values()) {
            if (userId.equals(str(s, "userId"))) list.add(shipmentJson(s));
        }
        return list;
    }

    public static synchronized List<JsonObject> pickups(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : pickups.values()) {
            if (userId.equals(str(p, "userId"))) list.add(pickupJson(p));
        }
        return list;
    }

    public static synchronized List<String> feedback(String userId) {
        List<String> list = feedback.get(userId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    // HTTP

    private static void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object out;
        try {
            synchronized (Backend.class) {
                out = new Call(exchange).route();
            }
        } catch (ApiError e) {
            code = e.code;
            out = e.json;
        } catch (RuntimeException e) {
            code = 500;
            out = new ApiError(500, e.toString(), "Something went wrong, please try again").json;
        }
        byte[] body;
        String type;
        if (out instanceof byte[]) {
            body = (byte[]) out;
            type = "image/png";
        } else if (out instanceof String) {
            body = ("<html><body>" + out + "</body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            body = GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** An error answer in the app's ErrorResult shape */
    private static final class ApiError extends RuntimeException {
        final int code;
        final JsonObject json = new JsonObject();

        ApiError(int code, String error, String display) {
            super(display);
            this.code = code;
            json.addProperty("result", "error");
            json.addProperty("code", code);
            json.addProperty("error", error);
            json.addProperty("display", display);
        }
    }

    private static final class Call {
        final String method;
        final String[] path;
        final Map<String, String> query;
        final byte[] raw;
        final JsonObject body;
        final List<String> args = new ArrayList<>();
        String me;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            String p = exchange.getRequestURI().getPath();
            path = p.startsWith("/v2/") ? p.substring(4).split("/") : new String[0];
            query = query(exchange.getRequestURI().getRawQuery());
            raw = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonElement json = raw.length > 0 && type != null && type.contains("json")
                    ? new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)) : null;
            body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        /** Matches a route such as "GET user/{any}/status" written with * for the parts that go to args */
        boolean is(String route) {
            String[] r = route.split(" ");
            String[] parts = r[1].split("/");
            if (!r[0].equals(method) || parts.length != path.length) return false;
            args.clear();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("*")) args.add(path[i]);
                else if (!parts[i].equals(path[i])) return false;
            }
            return true;
        }

        String arg(int i) {
            return args.get(i);
        }

        Object route() throws IOException {
            if (is("POST user/signup")) return signup(body);
            if (is("POST user/signin")) return signin(body);
            if (is("POST user/resetpassword")) return resetPassword(body);
            if (is("POST user/facebookconnect")) return facebookConnect(body);
            if (is("GET icon/*")) return icon(arg(0));
            if (is("GET shipment/*/photo") && photos.containsKey(arg(0))) return photos.get(arg(0));
            if (is("GET ebay/signin")) return ebayPage(query.get("SessID"), query.get("isAuthSuccessful"));
            if (is("GET pickup/*/tracking") && pickups.containsKey(arg(0))) {
                return "<h1>" + pickupJson(pickups.get(arg(0))).get("statusText").getAsString() + "</h1>";
            }
            if (is("GET shipment/*/tracking")) return "<h1>Shipment " + arg(0) + " is on its way</h1>";
            if (is("GET informative/*")) return "<p>" + str(informative(Integer.parseInt(arg(0))), "text") + "</p>";

            me = tokens.get(query.get("oauth_token"));
            if (me == null) throw new ApiError(401, "unauthorized", "Your session has expired, please sign in again");
            if (path.length > 1 && path[0].equals("user") && !path[1].equals(me)) {
                throw new ApiError(403, "forbidden", "You can only see your own account");
            }
            if (is("PUT user/*")) return wrap("user", updateUser(users.get(me), body));
            if (is("GET user/*/status")) return status(me);
            if (is("POST user/*/feedback")) return sendFeedback(me, str(body, "text"));
            if (is("GET user/*/ebayitems")) return wrap("items", ebayItems(me, query.get("page")));
            if (is("GET user/*/ebaysessionid")) return ebaySession(me);
            if (is("POST user/*/ebayauthorize")) return ebayAuthorize(me, str(body, "url"));
            if (is("GET user/*/ebaystatus")) return one("authorized", ebayAuthorized.contains(me) ? "YES" : "NO");
            if (is("POST user/*/ebayshipments")) return wrap("shipments", ebayShipments(me, body.getAsJsonArray("items")));
            if (is("GET user/*/shipments")) return wrap("shipments", userShipments(me, query.get("status")));
            if (is("GET user/*/recipients")) return wrap("recipients", userRecipients(me, false));
            if (is("GET user/*/pickupaddresses")) return wrap("addresses", userRecipients(me, true));
            if (is("GET user/*/informatives")) return wrap("informatives", informatives());
            if (is("GET user/*/pickups")) return wrap("pickups", toArray(pickups(me)));
            if (is("GET user/*/authorizepayment")) return paymentStatus(me);
            if (is("DELETE user/*/paymentmethods")) {
                paymentMethods.remove(me);
                return ok();
            }
            if (is("POST shipment")) return wrap("shipment", shipmentJson(newShipment(me, ownRecipient(str(body, "recipientId")).get("id").getAsString())));
            if (is("GET shipment/*")) return wrap("shipment", shipmentJson(ownShipment(arg(0))));
            if (is("PUT shipment/*")) return wrap("shipment", shipmentJson(updateShipment(ownShipment(arg(0)), body)));
            if (is("DELETE shipment/*")) return deleteShipment(ownShipment(arg(0)));
            if (is("POST shipment/*/photo")) return wrap("shipment", shipmentJson(savePhoto(ownShipment(arg(0)), raw)));
            if (is("POST shipment/*/customsitem")) return wrap("customsitem", saveCustomsItem(ownShipment(arg(0)), null, body));
            if (is("PUT shipment/*/customsitem/*")) return wrap("customsitem", saveCustomsItem(ownShipment(arg(0)), arg(1), body));
            if (is("DELETE shipment/*/customsitem/*")) return deleteCustomsItem(ownShipment(arg(0)), arg(1));
            if (is("POST recipient")) return wrap("recipient", newRecipient(me, body, false));
            if (is("PUT recipient/*")) return wrap("recipient", updateRecipient(ownRecipient(arg(0)), body));
            if (is("DELETE recipient/*")) return wrap("recipient", recipients.remove(str(ownRecipient(arg(0)), "id")));
            if (is("POST pickup")) return pickupJson(newPickup(me, body));
            if (is("GET pickup/*")) return wrap("pickup", pickupJson(ownPickup(arg(0))));
            if (is("POST pickup/*/cancel")) return cancelPickup(ownPickup(arg(0)));
            if (is("GET system")) return system();
            if (is("GET system/countries")) return wrap("countries", data().get("countries"));
            if (is("POST system/checkservice")) return checkService(body);
            if (is("GET place")) return wrap("place", place(query.get("id")));
            if (is("GET place_search")) return wrap("places", searchPlaces(query.get("query")));
            throw new ApiError(404, "not_found", "Not found: " + method + " " + String.join("/", path));
        }

        JsonObject ownRecipient(String id) {
            return own(recipients.get(id), "recipient");
        }

        JsonObject ownShipment(String id) {
            return own(shipments.get(id), "shipment");
        }

        JsonObject ownPickup(String id) {
            return own(pickups.get(id), "pickup");
        }

        JsonObject own(JsonObject o, String what) {
            if (o == null || !me.equals(str(o, "userId"))) {
                throw new ApiError(404, "not_found", "This " + what + " could not be found");
            }
            return o;
        }
    }

    // Users

    private static JsonObject newUser(String name, String email, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("id", id());
        u.addProperty("allowEditingWhilePickup", 0);
        u.addProperty("deviceOS", "Android");
        u.addProperty("name", name);
        u.addProperty("firstName", name.split(" ")[0]);
        if (email != null) u.addProperty("email", email);
        users.put(str(u, "id"), u);
        passwords.put(str(u, "id"), password);
        ebayItems.put(str(u, "id"), seedEbayItems());
        return signedIn(u);
    }

    private static JsonObject signedIn(JsonObject u) {
        if (!tokens.containsKey(str(u, "token"))) {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, str(u, "id"));
            u.addProperty("token", token);
        }
        return u;
    }

    private static JsonObject signup(JsonObject b) {
        String email = str(b, "email");
        if (empty(str(b, "name"))) throw bad("Please enter your name");
        checkEmail(email, null);
        if (str(b, "password") == null || str(b, "password").length() < 6) {
            throw bad("Your password needs at least 6 characters");
        }
        JsonObject u = newUser(str(b, "name"), email, str(b, "password"));
        copyFields(b, u, "deviceOS");
        return wrap("user", u);
    }

    private static JsonObject signin(JsonObject b) {
        JsonObject u = userByEmail(str(b, "email"));
        if (u == null || !passwords.get(str(u, "id")).equals(str(b, "password"))) {
            throw bad("Wrong e-mail or password");
        }
        copyFields(b, u, "deviceOS");
        return wrap("user", signedIn(u));
    }

    private static JsonObject resetPassword(JsonObject b) {
        if (empty(str(b, "email"))) throw bad("Please enter your e-mail");
        if (userByEmail(str(b, "email")) == null) throw new ApiError(404, "not_found", "There is no account with this e-mail");
        return ok();
    }

    private static JsonObject facebookConnect(JsonObject b) {
        if (empty(str(b, "fbId")) || empty(str(b, "fbToken"))) throw bad("Facebook did not sign you in");
        JsonObject u = null;
        for (JsonObject user : users.values()) {
            if (str(b, "fbId").equals(str(user, "fbId"))) u = user;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("newUser", u == null ? 1 : 0);
        if (u == null) {
            u = newUser("", null, null);
            u.addProperty("fbId", str(b, "fbId"));
        }
        copyFields(b, u, "fbToken", "deviceOS");
        answer.add("user", signedIn(u));
        return answer;
    }

    private static JsonObject updateUser(JsonObject u, JsonObject b) {
        if (b.has("email")) checkEmail(str(b, "email"), str(u, "id"));
        if (b.has("name") && empty(str(b, "name"))) throw bad("Please enter your name");
        copyFields(b, u, "name", "email", "phone", "deviceToken", "deviceOS");
        u.addProperty("firstName", str(u, "name").split(" ")[0]);
        return u;
    }

    private static void checkEmail(String email, String userId) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("Please enter a valid e-mail");
        JsonObject other = userByEmail(email);
        if (other != null && !str(other, "id").equals(userId)) throw bad("An account with this e-mail already exists");
    }

    private static JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) {
            if (email != null && email.equalsIgnoreCase(str(u, "email"))) return u;
        }
        return null;
    }

    private static JsonObject sendFeedback(String userId, String text) {
        if (empty(text)) throw bad("Please write your feedback first");
        if (!feedback.containsKey(userId)) feedback.put(userId, new ArrayList<>());
        feedback.get(userId).add(text);
        return ok();
    }

    private static JsonObject paymentStatus(String userId) {
        String method = paymentMethods.get(userId);
        JsonObject p = new JsonObject();
        p.addProperty("status", method != null ? "PaymentMethodAvailable" : "NoPaymentMethodAvailable");
        p.addProperty("text", method != null ? method : "No payment method");
        if (method != null) p.addProperty("image", url + "icon/card.png");
        else p.addProperty("token", "client_token_" + userId);
        return p;
    }

    // Recipients and addresses

    private static JsonObject newRecipient(String userId, JsonObject b, boolean sender) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id());
        r.addProperty("userId", userId);
        if (sender) r.addProperty("sender", true);
        updateRecipient(r, b);
        recipients.put(str(r, "id"), r);
        return r;
    }

    private static JsonObject updateRecipient(JsonObject r, JsonObject b) {
        copyFields(b, r, "name", "company", "phone", "address1", "address2", "city", "state", "postcode", "country", "instructions");
        String[][] required = {{"name", "a name"}, {"address1", "a street address"}, {"city", "a city"},
                {"postcode", "a postcode"}, {"country", "a country"}};
        for (String[] field : required) {
            if (empty(str(r, field[0]))) throw bad("Please enter " + field[1]);
        }
        r.addProperty("street1", str(r, "address1"));
        r.addProperty("street2", str(r, "address2"));
        r.addProperty("needsCustoms", isUk(str(r, "country")) ? 0 : 1);
        return r;
    }

    private static JsonArray userRecipients(String userId, boolean senders) {
        JsonArray list = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject r : recipients.values()) {
            String address = str(r, "name") + str(r, "address1") + str(r, "postcode");
            if (userId.equals(str(r, "userId")) && r.has("sender") == senders && seen.add(address)) list.add(r);
        }
        return list;
    }

    // Shipments

    private static JsonObject newShipment(String userId, String recipientId) {
        JsonObject s = new JsonObject();
        s.addProperty("id", id());
        s.addProperty("userId", userId);
        s.addProperty("recipientId", recipientId);
        s.addProperty("datetime", now());
        s.addProperty("status", "toSend");
        s.add("customsitems", new JsonArray());
        shipments.put(str(s, "id"), s);
        return s;
    }

    private static JsonObject shipmentJson(JsonObject s) {
        JsonObject out = copy(s);
        out.add("recipient", recipients.get(str(s, "recipientId")));
        JsonArray options = shipoptions(s);
        out.add("shipoptions", options);
        for (JsonElement o : options) {
            if (o.getAsJsonObject().get("id").getAsString().equals(str(s, "shipoptionId"))) {
                out.addProperty("shippingCost", Double.valueOf(str(o.getAsJsonObject(), "estimatedCost")));
            }
        }
        if (s.has("pickupId")) out.addProperty("pickupId", Integer.valueOf(str(s, "pickupId")));
        return out;
    }

    /** Delivery options with prices from the recipient's country and the parcel's estimated weight and size */
    private static JsonArray shipoptions(JsonObject s) {
        boolean uk = isUk(str(recipients.get(str(s, "recipientId")), "country"));
        double kg = s.has("estWeight") ? s.get("estWeight").getAsDouble() / 1000 : 1;
        double longest = 0;
        double volume = 1;
        for (String side : new String[]{"estWidth", "estHeight", "estDepth"}) {
            double cm = s.has(side) ? s.get(side).getAsDouble() : 0;
            longest = Math.max(longest, cm);
            volume *= cm;
        }
        // billed on the greater of the weight and the volumetric weight, per started kg
        int kgs = (int) Math.max(1, Math.ceil(Math.max(kg, volume / 5000)));
        Object[][] services = uk
                ? new Object[][]{{"uk_second", "Royal Mail 2nd Class", "2-3 working days", 2.95, 0.95},
                {"uk_first", "Royal Mail 1st Class", "Next working day", 3.95, 1.25},
                {"uk_courier", "Courier", "Next day before noon", 7.50, 1.50}}
                : new Object[][]{{"intl_standard", "International Standard", "5-10 working days", 9.95, 4.50},
                {"intl_express", "International Express", "2-4 working days", 24.95, 7.50}};
        JsonArray options = new JsonArray();
        for (Object[] service : services) {
            double cost = (Double) service[3] + (Double) service[4] * (kgs - 1) + (longest > 60 ? 5 : 0);
            JsonObject o = new JsonObject();
            o.addProperty("id", (String) service[0]);
            o.addProperty("line1", (String) service[1]);
            o.addProperty("line2", (String) service[2]);
            o.addProperty("icon", url + "icon/option.png");
            o.addProperty("iconSelected", url + "icon/option_selected.png");
            o.addProperty("estimatedCost", String.format(Locale.US, "%.2f", cost));
            options.add(o);
        }
        return options;
    }

    private static String cheapestOption(JsonObject s) {
        return shipoptions(s).get(0).getAsJsonObject().get("id").getAsString();
    }

    private static JsonObject updateShipment(JsonObject s, JsonObject b) {
        checkEditable(s);
        for (String side : new String[]{"estWidth", "estHeight", "estDepth", "estWeight"}) {
            if (b.has(side) && b.get(side).getAsDouble() <= 0) throw bad("Sizes and weight must be more than zero");
        }
        copyFields(b, s, "estWidth", "estHeight", "estDepth", "estWeight");
        if (b.has("shipoptionId")) {
            boolean known = false;
            for (JsonElement o : shipoptions(s)) {
                known |= o.getAsJsonObject().get("id").getAsString().equals(str(b, "shipoptionId"));
            }
            if (!known) throw bad("Please choose one of the delivery options");
            s.addProperty("shipoptionId", str(b, "shipoptionId"));
        }
        return s;
    }

    private static void checkEditable(JsonObject s) {
        JsonObject p = pickups.get(str(s, "pickupId"));
        if (p != null && isActive(p)) throw bad("This shipment is in a booked pickup and cannot be changed");
    }

    private static JsonObject deleteShipment(JsonObject s) {
        checkEditable(s);
        shipments.remove(str(s, "id"));
        photos.remove(str(s, "id"));
        return ok();
    }

    private static JsonObject savePhoto(JsonObject s, byte[] png) {
        if (png.length == 0) throw bad("The photo is empty");
        photos.put(str(s, "id"), png);
        s.addProperty("imageURL", url + "shipment/" + str(s, "id") + "/photo");
        return s;
    }

    private static JsonObject saveCustomsItem(JsonObject s, String itemId, JsonObject b) {
        JsonArray items = s.getAsJsonArray("customsitems");
        JsonObject item = null;
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsString().equals(itemId)) item = e.getAsJsonObject();
        }
        if (itemId != null && item == null) throw new ApiError(404, "not_found", "This customs item could not be found");
        if (empty(str(b, "description"))) throw bad("Please describe the item");
        if (!b.has("value") || b.get("value").getAsDouble() <= 0) throw bad("Please enter the item's value");
        if (!b.has("quantity") || b.get("quantity").getAsInt() <= 0) throw bad("Please enter how many there are");
        if (item == null) {
            item = new JsonObject();
            item.addProperty("id", id());
            item.addProperty("shipmentId", str(s, "id"));
            items.add(item);
        }
        copyFields(b, item, "description", "value", "quantity");
        return item;
    }

    private static JsonObject deleteCustomsItem(JsonObject s, String itemId) {
        JsonArray items = s.getAsJsonArray("customsitems");
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAsJsonObject().get("id").getAsString().equals(itemId)) {
                items.remove(i);
                return ok();
            }
        }
        throw new ApiError(404, "not_found", "This customs item could not be found");
    }

    private static boolean isReady(JsonObject s) {
        return s.has("shipoptionId") && !s.has("pickupId") && "toSend".equals(str(s, "status"));
    }

    private static void ship(JsonObject s) {
        s.addProperty("status", "shipped");
        s.addProperty("aftershipURL", url + "shipment/" + str(s, "id") + "/tracking");
    }

    private static JsonArray userShipments(String userId, String status) {
        JsonArray list = new JsonArray();
        for (JsonObject s : shipments(userId)) {
            if (status == null || status.equals(str(s, "status"))) list.add(s);
        }
        return list;
    }

    // Status and pickups

    private static JsonObject status(String userId) {
        JsonObject st = new JsonObject();
        JsonArray ready = new JsonArray();
        for (JsonObject s : shipments.values()) {
            if (userId.equals(str(s, "userId")) && isReady(s)) ready.add(shipmentJson(s));
        }
        st.addProperty("status", "Idle");
        st.add("shipments", ready);
        if (ready.size() > 0) st.addProperty("pickupMessage", ready.size() + " shipment(s) ready for pickup");
        for (JsonObject p : pickups.values()) {
            if (userId.equals(str(p, "userId")) && isActive(p)) {
                st.addProperty("status", str(p, "status"));
                st.add("pickup", pickupJson(p));
            }
        }
        return st;
    }

    private static boolean isActive(JsonObject p) {
        return "Summoned".equals(str(p, "status")) || "OnTheWay".equals(str(p, "status"));
    }

    private static List<JsonObject> pickupShipments(String pickupId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : shipments.values()) {
            if (pickupId.equals(str(s, "pickupId"))) list.add(s);
        }
        return list;
    }

    private static JsonObject newPickup(String userId, JsonObject b) {
        for (JsonObject p : pickups.values()) {
            if (userId.equals(str(p, "userId")) && isActive(p)) throw bad("You already have a pickup booked");
        }
        List<JsonObject> taken = new ArrayList<>();
        JsonArray list = b.has("shipments") ? b.getAsJsonArray("shipments") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject s = shipments.get(str(e.getAsJsonObject(), "id"));
            if (s != null && userId.equals(str(s, "userId")) && isReady(s)) taken.add(s);
        }
        if (taken.isEmpty()) throw bad("There are no shipments ready for pickup");
        if (!paymentMethods.containsKey(userId)) {
            throw new ApiError(402, "payment_required", "Please add a payment method to book a pickup");
        }
        JsonObject sender = newRecipient(userId, b, true);
        JsonObject p = new JsonObject();
        p.addProperty("id", id());
        p.addProperty("userId", userId);
        copyFields(sender, p, "name", "phone", "address1", "address2", "city", "state", "postcode", "country", "instructions");
        p.addProperty("status", "Summoned");
        p.addProperty("datetime", now());
        p.addProperty("trackingURL", url + "pickup/" + str(p, "id") + "/tracking");
        JsonObject angel = new JsonObject();
        angel.addProperty("name", "Sam");
        p.add("angel", angel);
        pickups.put(str(p, "id"), p);
        for (JsonObject s : taken) s.addProperty("pickupId", str(p, "id"));
        return p;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static JsonObject pickupJson(JsonObject p) {
        JsonObject out = copy(p);
        String[] look = statusLook(str(p, "status"), str(p.getAsJsonObject("angel"), "name"));
        out.addProperty("statusText", look[0]);
        out.addProperty("statusColor", look[1]);
        out.addProperty("statusIcon", url + "icon/" + str(p, "status") + ".png");
        JsonArray list = new JsonArray();
        for (JsonObject s : pickupShipments(str(p, "id"))) list.add(shipmentJson(s));
        out.add("shipments", list);
        out.add("user", copy(users.get(str(p, "userId"))));
        return out;
    }

    private static String[] statusLook(String status, String angel) {
        switch (status) {
            case "Summoned": return new String[]{"Looking for a courier", "#FF9800"};
            case "OnTheWay": return new String[]{angel + " is on the way", "#4CAF50"};
            case "FullyShipped": return new String[]{"Shipped", "#2196F3"};
            default: return new String[]{"Cancelled", "#9E9E9E"};
        }
    }

    private static JsonObject cancelPickup(JsonObject p) {
        if (!isActive(p)) throw bad("This pickup can no longer be cancelled");
        p.addProperty("status", "Cancelled");
        for (JsonObject s : pickupShipments(str(p, "id"))) s.remove("pickupId");
        return ok();
    }

    // System, places, informatives

    private static JsonObject system() {
        JsonObject o = new JsonObject();
        o.addProperty("serviceClosed", serviceClosedText != null ? 1 : 0);
        o.addProperty("serviceClosedtext", serviceClosedText);
        o.addProperty("wrappingEnabled", 0);
        return o;
    }

    private static JsonObject checkService(JsonObject b) {
        String postcode = str(b, "postcode") == null ? "" : str(b, "postcode").trim().toUpperCase(Locale.US);
        boolean covered = isUk(str(b, "country")) && AREAS.contains(postcode.replaceAll("^([A-Z]*).*$", "$1"));
        JsonObject o = new JsonObject();
        o.addProperty("popup", covered ? 0 : 1);
        if (!covered) {
            o.addProperty("popupTitle", "Outside our area");
            o.addProperty("popupMessage", "We collect in London postcodes (" + String.join(", ", AREAS)
                    + "). A pickup at " + postcode + " may take longer or be refused.");
            o.addProperty("popupOKbutton", "Book anyway");
            o.addProperty("popupCancelButton", "Cancel");
        }
        return o;
    }

    private static JsonObject place(String id) {
        for (JsonElement p : data().getAsJsonArray("places")) {
            if (p.getAsJsonObject().get("place_id").getAsString().equals(id)) return p.getAsJsonObject();
        }
        throw new ApiError(404, "not_found", "This address could not be found");
    }

    private static JsonArray searchPlaces(String q) {
        JsonArray found = new JsonArray();
        String query = q == null ? "" : q.trim().toLowerCase(Locale.US);
        for (JsonElement e : data().getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            String line1 = str(p, "street1");
            String line2 = str(p, "city") + ", " + str(p, "postcode");
            if (query.length() > 1 && (line1 + ", " + line2).toLowerCase(Locale.US).contains(query)) {
                JsonObject g = new JsonObject();
                g.addProperty("place_id", str(p, "place_id"));
                g.addProperty("formatted_address", line1 + ", " + line2 + ", " + str(p, "country"));
                g.addProperty("component1", line1);
                g.addProperty("component2", line2);
                found.add(g);
            }
        }
        return found;
    }

    private static JsonArray informatives() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < data().getAsJsonArray("informatives").size(); i++) list.add(informative(i));
        return list;
    }

    private static JsonObject informative(int i) {
        JsonObject o = copy(data().getAsJsonArray("informatives").get(i).getAsJsonObject());
        o.addProperty("iconUrl", url + "icon/informative.png");
        o.addProperty("textURL", url + "informative/" + i);
        return o;
    }

    // eBay

    private static List<JsonObject> seedEbayItems() {
        String[] titles = {"Vintage camera", "Leather boots", "Board game", "Desk lamp", "Wool scarf", "Vinyl record"};
        List<JsonObject> items = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            JsonObject buyer = data().getAsJsonArray("places").get(i % 4).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("itemId", "11" + id());
            item.addProperty("title", titles[i % titles.length]);
            item.addProperty("date", String.format(Locale.US, "2024-05-%02d", i + 1));
            item.addProperty("photo", url + "icon/ebay.png");
            item.addProperty("buyer", "Buyer " + (i + 1));
            item.addProperty("price", String.format(Locale.US, "%.2f", 5 + i * 2.5));
            item.add("buyerAddress", buyer);
            items.add(item);
        }
        return items;
    }

    private static JsonArray ebayItems(String userId, String page) {
        if (!ebayAuthorized.contains(userId)) throw new ApiError(403, "ebay_not_authorized", "Please connect your eBay account first");
        List<JsonObject> items = ebayItems.get(userId);
        int from = (page == null ? 0 : Integer.parseInt(page) - 1) * EBAY_PAGE;
        return toArray(items.subList(Math.min(from, items.size()), Math.min(from + EBAY_PAGE, items.size())));
    }

    private static JsonObject ebaySession(String userId) {
        String session = "session" + id();
        ebaySessions.put(session, userId);
        JsonObject o = one("sessionId", session);
        o.addProperty("url", url + "ebay/signin?SessID=" + session);
        return o;
    }

    /** The eBay sign-in page of a session; its link comes back with isAuthSuccessful=true */
    private static String ebayPage(String session, String success) {
        if (!ebaySessions.containsKey(session)) return "<p>Unknown session</p>";
        if ("true".equals(success)) return "<p>Thank you, you can close this page</p>";
        return "<p>Let the shipping app read your sold items?</p><a href=\"" + url + "ebay/signin?SessID=" + session
                + "&isAuthSuccessful=true\">Agree</a>";
    }

    private static JsonObject ebayAuthorize(String userId, String authUrl) {
        Map<String, String> q = query(authUrl == null ? null : URI.create(authUrl).getRawQuery());
        if (!userId.equals(ebaySessions.get(q.get("SessID"))) || !"true".equals(q.get("isAuthSuccessful"))) {
            throw bad("eBay did not confirm the connection, please try again");
        }
        ebaySessions.remove(q.get("SessID"));
        ebayAuthorized.add(userId);
        return one("action", "Success");
    }

    private static JsonArray ebayShipments(String userId, JsonArray selected) {
        if (!ebayAuthorized.contains(userId)) throw new ApiError(403, "ebay_not_authorized", "Please connect your eBay account first");
        if (selected == null || selected.size() == 0) throw bad("Please select at least one item");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : selected) {
            JsonObject item = null;
            for (JsonObject sold : ebayItems.get(userId)) {
                if (sold.get("itemId").getAsString().equals(str(e.getAsJsonObject(), "itemId"))) item = sold;
            }
            if (item == null) throw bad("An item is no longer among your sold items");
            items.add(item);
        }
        JsonArray made = new JsonArray();
        for (JsonObject item : items) {
            JsonObject r = copy(item.getAsJsonObject("buyerAddress"));
            r.addProperty("name", str(item, "buyer"));
            r.addProperty("address1", str(r, "street1"));
            JsonObject s = newShipment(userId, str(newRecipient(userId, r, false), "id"));
            s.addProperty("isEbay", 1);
            s.addProperty("ebayId", str(item, "itemId"));
            s.addProperty("imageURL", str(item, "photo"));
            // the postage the buyer paid for on eBay: the shipment is ready for pickup
            s.addProperty("shipoptionId", cheapestOption(s));
            ebayItems.get(userId).remove(item);
            made.add(shipmentJson(s));
        }
        return made;
    }

    // Helpers

    private static synchronized JsonObject data() {
        if (data == null) {
            InputStream in = Backend.class.getResourceAsStream("data.json");
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        return data;
    }

    private static boolean isUk(String country) {
        return UK.equalsIgnoreCase(country) || "253".equals(country);
    }

    private static String id() {
        return String.valueOf(++nextId);
    }

    private static ApiError bad(String display) {
        return new ApiError(400, "bad_request", display);
    }

    private static JsonObject ok() {
        return one("result", "ok");
    }

    private static JsonObject one(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(o);
        return array;
    }

    private static JsonObject copy(JsonObject o) {
        return o == null ? null : new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static void copyFields(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key) && !from.get(key).isJsonNull()) to.add(key, from.get(key));
        }
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                try {
                    q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return q;
    }

    /** The picture of the icon folder beside this class that has the name */
    private static byte[] icon(String name) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("icon/" + name)) {
            if (in == null) throw new ApiError(404, "not_found", "There is no icon " + name);
            return read(in);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
