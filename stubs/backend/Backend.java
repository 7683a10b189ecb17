// Stand-in for the app's REST backend (the real server cannot be had): answers every path of
// app/network/ApiService.kt from in-memory state seeded from stubs/backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The app's REST backend on the JDK's HTTP server. Every answer is HTTP 200 with the app's
 * ApiResponse envelope; the body's status carries the outcome (200 ok, 400 refused, 401 not signed
 * in, 402 wallet balance too low, 404 not found, 405 phone not verified). The SMS gateway, the card
 * gateway and the driver's app are not rebuilt: lastCode, markPaid and the driver methods below
 * stand for them.
 */
public final class Backend {
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Set<String> PAYMENTS = Set.of("Cash", "Online", "Wallet");
    private static final Set<String> PAST = Set.of("Completed", "User-Canceled", "Driver-Canceled");
    private static final Random RANDOM = new Random();
    private static HttpServer server;
    private static String url, lastBase;
    private static State state = new State();

    private Backend() {
    }

    // ---- seed types (field names are the seed file's keys) ----

    static final class Seed {
        Settings settings;
        String company_address, tax_identification_number, vat_percent;
        double search_radius_km;
        List<Category> categories;
        List<Integer> sliders;
        List<Store> stores;
        List<Offer> offers;
        List<Driver> drivers;
        List<Coupon> coupons;
        Recharge recharge;
    }

    static final class Settings { int id; String about, terms, privacy, music; }

    static final class Category { int id; String name; }

    static final class Store {
        int id, store_id, category_id, delivery_time;
        String name, description, address, place_id;
        double latitude, longitude, rate, delivery_price, min_order_cost;
        boolean subscribed;
        List<Sheet> working_sheets;
        List<Category> sub_categories;
        List<Product> products;
        List<Review> reviews;
    }

    static final class Review { int id; String user_name, comment, created_at; double rate; }

    static final class Sheet { String day, working_from, working_to; }

    static final class Product {
        int id, sub_category_id;
        String name, description;
        double base_price, offer_price;
        List<Variation> variations;
    }

    static final class Variation {
        int id, type, required, num_of_selections;
        String name;
        List<Option> options;
    }

    static final class Option {
        int id;
        String name;
        double price;
        boolean status = true;
    }

    static final class Offer { int id, branch_id; String name, price_type, value; }

    static final class Driver { int id; String name, phone, device_token; double rate, latitude, longitude; int ratings; }

    static final class Coupon { int id; String code, type; double value; }

    static final class Recharge {
        int min_charging_amount, max_charging_amount;
        double processing_fees;
        List<Card> cards;
    }

    static final class Card { int id, value; String name; }

    // ---- state ----

    static final class State {
        final Seed seed;
        final Map<Integer, User> users = new LinkedHashMap<>();
        final Map<String, User> tokens = new HashMap<>();
        final Map<String, String> codes = new HashMap<>();
        final Map<Integer, Order> orders = new LinkedHashMap<>();
        final List<Bid> bids = new ArrayList<>();
        final Map<String, Checkout> checkouts = new HashMap<>();
        final Map<String, Upload> uploads = new HashMap<>();
        final List<Map<String, String>> messages = new ArrayList<>();
        final String started = now();
        String lastCodePhone;
        int ids = 100;

        State() {
            try {
                seed = GSON.fromJson(Files.readString(Paths.get("stubs", "backend", "seed.json")), Seed.class);
            } catch (IOException e) {
                throw new IllegalStateException("backend seed not found (run from the project root)", e);
            }
        }

        int next() {
            return ++ids;
        }
    }

    static final class User {
        int id;
        String name, email, phone, password, deviceToken, image, pin;
        boolean verified;
        double balance, income, expense, rating = 5;
        int cartBranch;
        final List<Line> cart = new ArrayList<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final Set<Integer> favourites = new HashSet<>();
        final List<Map<String, Object>> activities = new ArrayList<>();
        final List<Map<String, Object>> notifications = new ArrayList<>();
        int unread;
    }

    static final class Line {
        int id, quantity;
        Product product;
        List<Option> options;
        String description;

        double before() {
            return money((product.base_price + extras()) * quantity);
        }

        double after() {
            return product.offer_price > 0 ? money((product.offer_price + extras()) * quantity) : 0.0;
        }

        double cost() {
            return product.offer_price > 0 ? after() : before();
        }

        double extras() {
            return options.stream().mapToDouble(o -> o.price).sum();
        }
    }

    static final class Order {
        int id, userId, status, branchId;
        Integer couponId;
        String type, payment, paymentStatus = "Unpaid", statusName = "Pending", notes, storeName, storeLat, storeLng,
                fromAddress, created, arrived, cancelReason, review;
        Map<String, Object> address;
        double subTotal, delivery, discount;
        Driver driver;
        boolean rated, retired;
        List<Map<String, Object>> items = new ArrayList<>();
        Map<String, Object> priceList;

        boolean magic() {
            return "Magic".equals(type);
        }

        double total() {
            return money(subTotal + delivery - discount);
        }

        String number() {
            return String.valueOf(100000 + id);
        }
    }

    static final class Bid { int id, orderId; Driver driver; double cost; }

    static final class Checkout { String id; int userId; double amount; String currency, paymentType; boolean paid, used; }

    static final class Upload { byte[] bytes; String type; }

    /** A refused request: its status and message go back in the envelope. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        JsonObject json = new JsonObject();
        User user;
        String base;
    }

    // ---- start, reset, and what a run or test calls ----

    /** Starts the stand-in on a free loopback port (once) and returns its base URL, e.g. http://127.0.0.1:4567/api/. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", Backend::handle);
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
            System.out.println("[backend] listening on " + url);
        }
        return url;
    }

    public static void main(String[] args) throws IOException {
        start();
    }

    /** Drops all state and loads the seed again. */
    public static synchronized void reset() {
        state = new State();
    }

    /** The last verification code sent to this phone (the SMS the gateway would deliver), or null. */
    public static synchronized String lastCode(String phone) {
        return state.codes.get(phone);
    }

    /** The last verification code sent to any phone, or null. */
    public static synchronized String lastCode() {
        return state.lastCodePhone == null ? null : state.codes.get(state.lastCodePhone);
    }

    /** Marks a checkout id paid, as the card gateway would after a real payment. */
    public static synchronized void markPaid(String checkoutId) {
        checkout(checkoutId).paid = true;
    }

    /** Driver: offers to deliver an order for a fee, his app online at his position (drivers/<id>). Returns the offer id. */
    public static synchronized int makeOffer(int orderId, int driverId, double cost) {
        Order o = order(orderId);
        require(o.status <= 1 && !PAST.contains(o.statusName), "order " + orderId + " takes no offers");
        Driver d = state.seed.drivers.stream().filter(x -> x.id == driverId).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no driver " + driverId));
        driverAt(driverId, d.latitude, d.longitude);
        Bid b = new Bid();
        b.id = state.next();
        b.orderId = orderId;
        b.driver = d;
        b.cost = cost;
        state.bids.add(b);
        o.status = 1;
        notify(o, "New offer", d.name + " offers to deliver order " + o.number() + " for " + cost + " SAR");
        publish(o);
        return b.id;
    }

    /** Driver: moves an accepted order to its next status (3 to store, 4 at store, 7 on the way, 8 arrived, 9 completed). */
    public static synchronized int nextStatus(int orderId) {
        Order o = order(orderId);
        require(o.driver != null && !PAST.contains(o.statusName), "order " + orderId + " has no driver at work");
        int next;
        switch (o.status) {
            case 2: next = 3; break;
            case 3: next = 4; break;
            case 4: require(!o.magic(), "a magic order needs a price list first"); next = 7; break;
            case 5: throw new IllegalStateException("the price list of order " + orderId + " awaits the user");
            case 6: next = 7; break;
            case 7: next = 8; break;
            case 8: next = 9; break;
            default: throw new IllegalStateException("order " + orderId + " cannot move from status " + o.status);
        }
        o.status = next;
        o.statusName = new String[]{"", "", "", "Going-To-Store", "At-Store", "", "", "On-The-Way", "Arrived", "Completed"}[next];
        if (next == 9) {
            o.arrived = now();
            if ("Cash".equals(o.payment)) o.paymentStatus = "Paid";
        }
        notify(o, "Order " + o.number(), "Your order is now " + o.statusName);
        publish(o);
        return next;
    }

    /** Driver: prices the items of a magic order, one unit cost per item in order, and sends the list to the user. */
    public static synchronized void sendPriceList(int orderId, double... unitCosts) {
        Order o = order(orderId);
        require(o.magic() && o.driver != null && o.status >= 2 && o.status <= 4, "order " + orderId + " takes no price list");
        require(unitCosts.length == o.items.size(), "order " + orderId + " has " + o.items.size() + " items");
        for (int i = 0; i < unitCosts.length; i++) {
            Map<String, Object> item = o.items.get(i);
            item.put("item_cost", money(unitCosts[i] * (Integer) item.get("item_quantity")));
            item.put("cost", unitCosts[i]);
        }
        price(o);
        o.status = 5;
        o.statusName = "Price-List";
        notify(o, "Price list", "The driver priced order " + o.number() + ": " + o.total() + " SAR");
        publish(o);
    }

    /** Driver: the driver's app writes where the driver is, with its push token, to drivers/<id> of the realtime database. */
    public static synchronized void driverAt(int driverId, double latitude, double longitude) {
        Driver d = state.seed.drivers.stream().filter(x -> x.id == driverId).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no driver " + driverId));
        d.latitude = latitude;
        d.longitude = longitude;
        write("drivers/" + d.id, map("latitude", String.valueOf(latitude), "longitude", String.valueOf(longitude),
                "device_token", d.device_token));
    }

    /** Driver side: no driver took the order; the user may try again. */
    public static synchronized void noDrivers(int orderId) {
        Order o = order(orderId);
        require(o.status <= 1 && !PAST.contains(o.statusName), "order " + orderId + " is not searching");
        state.bids.removeIf(b -> b.orderId == orderId);
        o.status = 15;
        o.statusName = "No-Drivers";
        publish(o);
    }

    /** The id of the order made last (the driver's side of a run acts on it), or -1 when there is none. */
    public static synchronized int newestOrder() {
        return state.orders.keySet().stream().mapToInt(Integer::intValue).max().orElse(-1);
    }

    private static void require(boolean ok, String message) {
        if (!ok) throw new IllegalStateException(message);
    }

    private static Order order(int id) {
        Order o = state.orders.get(id);
        if (o == null) throw new IllegalArgumentException("no order " + id);
        return o;
    }

    private static Checkout checkout(String id) {
        Checkout c = state.checkouts.get(id);
        if (c == null) throw new Fail(404, "Unknown checkout " + id);
        return c;
    }

    // ---- HTTP ----

    /** Answers one request; LocalServer hands its requests here unless a test installs its own handler. */
    public static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/api/")) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            String name = path.substring(5);
            if (name.startsWith("images/")) {
                image(ex, name.substring(7));
                return;
            }
            if (name.startsWith("music/")) {
                byte[] bytes = wav();
                ex.getResponseHeaders().set("Content-Type", "audio/wav");
                ex.sendResponseHeaders(200, bytes.length);
                ex.getResponseBody().write(bytes);
                return;
            }
            Req r = read(ex);
            Object answer;
            synchronized (Backend.class) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth != null && auth.startsWith("Bearer ")) r.user = state.tokens.get(auth.substring(7));
                lastBase = r.base;
                try {
                    answer = route(name, r);
                } catch (Fail f) {
                    answer = fail(f.status, f.getMessage());
                } catch (RuntimeException e) {
                    answer = fail(400, "Invalid request: " + e.getMessage());
                }
            }
            if (answer == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        } finally {
            ex.close();
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/";
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) r.params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(r, body, "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                r.json = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) r.params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        return r;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart/form-data body: text parts go to r.params, file parts to r.files. */
    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] mark = ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, boundary.getBytes(StandardCharsets.ISO_8859_1), 0) + boundary.length() + 2;
        while (at > boundary.length() + 1 && at < body.length) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            int end = indexOf(body, mark, headEnd);
            if (headEnd < 0 || end < 0) break;
            String head = new String(body, at, headEnd - at, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
            Matcher name = PART_NAME.matcher(head);
            Matcher file = FILE_NAME.matcher(head);
            if (name.find()) {
                if (file.find()) {
                    Upload u = new Upload();
                    u.bytes = content;
                    String f = file.group(1).toLowerCase(Locale.ROOT);
                    u.type = f.endsWith(".png") ? "png" : f.endsWith(".webp") ? "webp" : "jpg";
                    r.files.put(name.group(1), u);
                } else {
                    r.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = end + mark.length + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Serves an uploaded image, or a small solid-colour PNG whose colour follows from its name. */
    private static void image(HttpExchange ex, String name) throws IOException {
        Upload u;
        synchronized (Backend.class) {
            u = state.uploads.get(name);
        }
        byte[] bytes = u != null ? u.bytes : png(name.hashCode() & 0xFFFFFF | 0x404040);
        ex.getResponseHeaders().set("Content-Type", "image/" + (u != null ? u.type.replace("jpg", "jpeg") : "png"));
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < 16; y++) {
                z.write(0);
                for (int x = 0; x < 16; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** The home music: a second of silence as a WAV file (8 kHz, 8-bit, mono). */
    private static byte[] wav() {
        byte[] head = "RIFF....WAVEfmt ................data....".getBytes(StandardCharsets.ISO_8859_1);
        ByteBuffer b = ByteBuffer.allocate(head.length + 8000).order(java.nio.ByteOrder.LITTLE_ENDIAN).put(head);
        b.putInt(4, 36 + 8000).putInt(16, 16).putShort(20, (short) 1).putShort(22, (short) 1).putInt(24, 8000)
                .putInt(28, 8000).putShort(32, (short) 1).putShort(34, (short) 8).putInt(40, 8000);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- routes ----

    private static Object route(String name, Req r) {
        if (name.startsWith("user/paymentStatus/")) return paymentStatus(r, name.substring(19));
        switch (name) {
            case "user/register": return register(r);
            case "user/login": return login(r);
            case "user/send-code": return sendCode(r);
            case "user/verify-code": return verifyCode(r);
            case "user/change-password": return changePassword(r);
            case "user/update-profile": return updateProfile(r);
            case "settings": return ok("", state.seed.settings);
            case "send-contact": return contact(r);
            case "user/home": return home(r);
            case "user/offers": return ok("", bestOffers(r, lat(r), lng(r)));
            case "user/stores-by-category": return storesByCategory(r);
            case "user/search": return searchStores(r);
            case "user/store-details": return storeDetails(r);
            case "user/store-info": return storeInfo(r);
            case "user/store-reviews": return storeReviews(r);
            case "user/products-by-subCategory": return productsBySubCategory(r);
            case "user/search-products": return searchProducts(r);
            case "user/product-details": return productDetails(r);
            case "user/favourite-action": return favourite(r);
            case "user/get-favourites": return favourites(r);
            case "user/add-to-cart": return addToCart(r);
            case "user/remove-from-cart": return removeFromCart(r);
            case "user/cart": return cart(r);
            case "user/getCouponValue": return couponValue(r);
            case "user/addresses": return ok("", me(r).addresses);
            case "user/create-address": return saveAddress(r, new LinkedHashMap<>());
            case "user/update-address": return saveAddress(r, address(me(r), r));
            case "user/delete-address": return deleteAddress(r);
            case "user/create-order": return createOrder(r);
            case "user/create-magic-order": return createMagicOrder(r);
            case "user/get-orders": return orders(r);
            case "user/order-details": return orderDetails(r);
            case "user/cancel-order": return cancelOrder(r);
            case "user/try-again": return tryAgain(r);
            case "user/rate-driver": return rateDriver(r);
            case "user/list-offers": return listOffers(r);
            case "user/current-offer": return currentOffer(r);
            case "user/accept-offer": return acceptOffer(r);
            case "user/confirm-price-list": return confirmPriceList(r);
            case "user/checkout": return checkoutCreate(r);
            case "user/update-payment": return updatePayment(r);
            case "user/wallet-activities": return ok("", wallet(me(r)));
            case "user/createWalletPin": return createPin(r);
            case "user/resetWalletPin": return resetPin(r);
            case "user/forgetWalletPin": return forgetPin(r);
            case "user/transfer-balance": return transfer(r);
            case "user/recharging-cards": return rechargeCards(r);
            case "user/notifications": return notifications(r);
            case "fcm/send": return push(r);
            default: return null;
        }
    }

    /** FCM's send (Google's server, not rebuilt; app.fcm.url points the app here): prints the push for the device. */
    private static Object push(Req r) {
        JsonObject data = r.json.getAsJsonObject("data");
        System.out.println("[backend] push to " + r.params.get("to") + ": " + (data == null ? "" : data.get("message").getAsString()));
        return map("success", 1);
    }

    // ---- envelope and input helpers ----

    private static Map<String, Object> ok(String msg, Object data) {
        return map("status", 200, "msg", msg, "data", data);
    }

    private static Map<String, Object> fail(int status, String msg) {
        return map("status", status, "msg", msg, "error", msg);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void check(boolean ok, int status, String msg) {
        if (!ok) throw new Fail(status, msg);
    }

    private static String need(Req r, String key) {
        String v = r.params.get(key);
        check(v != null && !v.trim().isEmpty(), 400, "The " + key + " field is required");
        return v.trim();
    }

    private static int id(Req r, String key) {
        try {
            return Integer.parseInt(need(r, key));
        } catch (NumberFormatException e) {
            throw new Fail(400, "The " + key + " field is invalid");
        }
    }

    private static double number(String value, String key) {
        try {
            return Double.parseDouble(value.replace(",", ""));
        } catch (NumberFormatException | NullPointerException e) {
            throw new Fail(400, "The " + key + " field is invalid");
        }
    }

    private static double lat(Req r) {
        return number(need(r, "latitude"), "latitude");
    }

    private static double lng(Req r) {
        return number(need(r, "longitude"), "longitude");
    }

    private static User me(Req r) {
        check(r.user != null, 401, "Please log in");
        return r.user;
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String img(Req r, String name) {
        return r.base + "images/" + name + ".png";
    }

    /** An image the app gets outside a reply (the realtime database): served where the app last reached the stand-in. */
    private static String img(String name) {
        return (lastBase != null ? lastBase : url) + "images/" + (name.startsWith("upload-") ? name : name + ".png");
    }

    // ---- accounts ----

    private static User byPhone(String phone) {
        return state.users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private static void sendCode(String phone) {
        String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        state.codes.put(phone, code);
        state.lastCodePhone = phone;
        System.out.println("[backend] SMS to " + phone + ": your code is " + code);
    }

    private static String token(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(t, u);
        return t;
    }

    private static Map<String, Object> userModel(Req r, User u) {
        return map("id", u.id, "name", u.name, "email", u.email, "phone", u.phone,
                "image", u.image == null ? null : r.base + "images/" + u.image, "rating", String.valueOf(u.rating));
    }

    private static void password(Req r) {
        String password = need(r, "password");
        check(password.length() >= 6, 400, "The password must be at least 6 characters");
        check(password.equals(r.params.get("password_confirmation")), 400, "The passwords do not match");
    }

    private static Object register(Req r) {
        User u = new User();
        u.name = need(r, "name");
        u.email = need(r, "email");
        u.phone = need(r, "phone");
        password(r);
        check(byPhone(u.phone) == null, 400, "This phone number is already registered");
        u.password = r.params.get("password");
        u.deviceToken = r.params.get("device_token");
        u.id = state.next();
        state.users.put(u.id, u);
        sendCode(u.phone);
        return ok("Registered, a verification code was sent to " + u.phone, null);
    }

    private static Object login(Req r) {
        User u = byPhone(need(r, "phone"));
        check(u != null && u.password.equals(r.params.get("password")), 400, "Wrong phone number or password");
        if (!u.verified) {
            sendCode(u.phone);
            throw new Fail(405, "Your phone number is not verified, a code was sent to " + u.phone);
        }
        u.deviceToken = r.params.get("device_token");
        Map<String, Object> answer = ok("Welcome " + u.name, userModel(r, u));
        answer.put("token", token(u));
        return answer;
    }

    private static Object sendCode(Req r) {
        User u = byPhone(need(r, "phone"));
        check(u != null, 404, "No account has this phone number");
        sendCode(u.phone);
        return ok("A verification code was sent to " + u.phone, null);
    }

    /** The app sends only the code: the phone is the signed-in user's when a code awaits it, else the last one a code went to. */
    private static Object verifyCode(Req r) {
        String code = need(r, "code");
        String phone = r.user != null && state.codes.containsKey(r.user.phone) ? r.user.phone : state.lastCodePhone;
        check(phone != null && code.equals(state.codes.get(phone)), 400, "The verification code is wrong");
        state.codes.remove(phone);
        User u = byPhone(phone);
        u.verified = true;
        Map<String, Object> answer = ok("Your phone number is verified", userModel(r, u));
        answer.put("token", token(u));
        return answer;
    }

    private static Object changePassword(Req r) {
        User u = me(r);
        password(r);
        u.password = r.params.get("password");
        return ok("Your password was changed", null);
    }

    private static Object updateProfile(Req r) {
        User u = me(r);
        u.name = need(r, "name");
        u.email = need(r, "email");
        Upload photo = r.files.get("image");
        if (photo != null) u.image = upload(photo);
        return ok("Your profile was updated", userModel(r, u));
    }

    private static String upload(Upload u) {
        String name = "upload-" + state.next() + "." + u.type;
        state.uploads.put(name, u);
        return name;
    }

    private static Object contact(Req r) {
        state.messages.add(Map.of("username", need(r, "username"), "phone", need(r, "phone"), "message", need(r, "message"),
                "time", now()));
        return ok("Thank you, your message was sent", null);
    }

    // ---- stores and products ----

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return money(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** Stores within the search radius of a point, nearest first. */
    private static List<Store> near(double lat, double lng) {
        return state.seed.stores.stream().filter(st -> km(lat, lng, st.latitude, st.longitude) <= state.seed.search_radius_km)
                .sorted(Comparator.comparingDouble(st -> km(lat, lng, st.latitude, st.longitude))).collect(Collectors.toList());
    }

    private static boolean open(Store st) {
        String today = LocalDateTime.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        LocalTime time = LocalTime.now();
        return st.working_sheets.stream().anyMatch(w -> w.day.equals(today)
                && !time.isBefore(LocalTime.parse(w.working_from)) && !time.isAfter(LocalTime.parse(w.working_to)));
    }

    private static Offer offerOf(Store st) {
        return state.seed.offers.stream().filter(o -> o.branch_id == st.id).findFirst().orElse(null);
    }

    private static Store store(int id) {
        return state.seed.stores.stream().filter(st -> st.id == id).findFirst().orElseThrow(() -> new Fail(404, "Store not found"));
    }

    private static Store storeOf(Product p) {
        return state.seed.stores.stream().filter(st -> st.products.contains(p)).findFirst().orElseThrow();
    }

    private static Product product(int id) {
        return state.seed.stores.stream().flatMap(st -> st.products.stream()).filter(p -> p.id == id).findFirst()
                .orElseThrow(() -> new Fail(404, "Product not found"));
    }

    private static Map<String, Object> homeStore(Req r, Store st, double lat, double lng) {
        return map("id", st.id, "name", st.name, "description", st.description, "address", st.address,
                "logo", img(r, "store-" + st.id + "-logo"), "latitude", st.latitude, "longitude", st.longitude,
                "distance", String.format(Locale.ROOT, "%.2f", km(lat, lng, st.latitude, st.longitude)),
                "delivery_price", st.delivery_price, "delivery_time", (double) st.delivery_time, "min_order_cost", st.min_order_cost,
                "open", open(st), "place_id", st.place_id == null ? String.valueOf(st.id) : st.place_id,
                "rate", String.valueOf(st.rate), "subscribed", st.subscribed);
    }

    private static List<Map<String, Object>> bestOffers(Req r, double lat, double lng) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store st : near(lat, lng)) {
            Offer o = offerOf(st);
            if (o == null) continue;
            list.add(map("id", o.id, "branch_id", st.id, "cover", img(r, "store-" + st.id + "-cover"),
                    "logo", img(r, "store-" + st.id + "-logo"), "name", st.name, "description", o.name, "rate", st.rate,
                    "open", open(st), "distance", km(lat, lng, st.latitude, st.longitude),
                    "delivery_time", String.valueOf(st.delivery_time), "delivery_price", st.delivery_price,
                    "min_order_cost", st.min_order_cost, "price_type", o.price_type, "value", o.value));
        }
        return list;
    }

    private static Object home(Req r) {
        double lat = lat(r), lng = lng(r);
        User u = r.user;
        List<Map<String, Object>> sliders = new ArrayList<>();
        for (int id : state.seed.sliders) sliders.add(map("id", id, "image", img(r, "slider-" + id)));
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Category c : state.seed.categories) categories.add(map("id", c.id, "name", c.name, "image", img(r, "category-" + c.id)));
        return ok("", map("cart_count", u == null ? 0 : u.cart.size(), "notifications_count", u == null ? 0 : u.unread,
                "music", r.base + state.seed.settings.music, "sliders", sliders, "categories", categories,
                "offers", bestOffers(r, lat, lng),
                "nearest_stores", near(lat, lng).stream().map(st -> homeStore(r, st, lat, lng)).collect(Collectors.toList())));
    }

    private static Object storesByCategory(Req r) {
        double lat = lat(r), lng = lng(r);
        String category = r.params.getOrDefault("category_id", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store st : near(lat, lng)) {
            if (!category.isEmpty() && !category.equals("null") && !category.equals(String.valueOf(st.category_id))) continue;
            Offer o = offerOf(st);
            list.add(map("id", String.valueOf(st.id), "place_id", st.place_id == null ? String.valueOf(st.id) : st.place_id,
                    "cover", img(r, "store-" + st.id + "-cover"), "name", st.name, "description", st.description,
                    "open", open(st), "rate", st.rate, "logo", img(r, "store-" + st.id + "-logo"), "subscribed", st.subscribed,
                    "distance", km(lat, lng, st.latitude, st.longitude), "delivery_time", String.valueOf(st.delivery_time),
                    "delivery_price", st.delivery_price, "min_order_cost", st.min_order_cost,
                    "offer_name", o == null ? "" : o.name, "offer_value", o == null ? "" : o.value, "lat", st.latitude, "lng", st.longitude));
        }
        return ok("", list);
    }

    private static boolean matches(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT));
    }

    private static Object searchStores(Req r) {
        double lat = lat(r), lng = lng(r);
        String key = r.params.getOrDefault("keyword", "").trim();
        return ok("", near(lat, lng).stream()
                .filter(st -> matches(st.name, key) || matches(st.description, key) || st.products.stream().anyMatch(p -> matches(p.name, key)))
                .map(st -> homeStore(r, st, lat, lng)).collect(Collectors.toList()));
    }

    private static Map<String, Object> productModel(Req r, Product p) {
        Store st = storeOf(p);
        return map("id", p.id, "store_id", st.store_id, "branch_id", String.valueOf(st.id), "sub_category_id", p.sub_category_id,
                "base_image", img(r, "product-" + p.id), "name", p.name, "description", p.description,
                "base_price", p.base_price, "offer_price", p.offer_price);
    }

    private static Object storeDetails(Req r) {
        Store st = store(id(r, "branch_id"));
        Offer o = offerOf(st);
        List<Map<String, Object>> subs = new ArrayList<>();
        for (Category c : st.sub_categories) subs.add(map("id", c.id, "store_id", st.store_id, "branch_id", String.valueOf(st.id), "name", c.name));
        int first = st.sub_categories.isEmpty() ? -1 : st.sub_categories.get(0).id;
        return ok("", map("id", st.id, "logo", img(r, "store-" + st.id + "-logo"), "name", st.name, "description", st.description,
                "rate", st.rate, "delivery_time", st.delivery_time, "delivery_price", st.delivery_price, "open", open(st),
                "min_order_cost", st.min_order_cost, "offer_name", o == null ? "" : o.name, "offer_value", o == null ? "" : o.value,
                "is_favourite", r.user != null && r.user.favourites.contains(st.id) ? 1 : 0,
                "cover_images", List.of(img(r, "store-" + st.id + "-cover"), img(r, "store-" + st.id + "-cover-2")),
                "subCategories", subs,
                "products", st.products.stream().filter(p -> p.sub_category_id == first).map(p -> productModel(r, p)).collect(Collectors.toList())));
    }

    private static Object storeInfo(Req r) {
        Store st = store(id(r, "branch_id"));
        return ok("", map("latitude", st.latitude, "longitude", st.longitude, "name", st.name, "address", st.address,
                "logo", img(r, "store-" + st.id + "-logo"), "delivery_time", String.valueOf(st.delivery_time),
                "min_order_cost", st.min_order_cost, "delivery_price", st.delivery_price, "working_sheets", st.working_sheets));
    }

    private static Object storeReviews(Req r) {
        Store st = store(id(r, "branch_id"));
        List<Map<String, Object>> reviews = new ArrayList<>();
        double sum = 0;
        for (Review rv : st.reviews) {
            reviews.add(map("id", rv.id, "user_name", rv.user_name, "user_image", img(r, "reviewer-" + rv.id), "rate", rv.rate,
                    "comment", rv.comment, "created_at", rv.created_at));
            sum += rv.rate;
        }
        String rate = reviews.isEmpty() ? "0" : String.valueOf(money(sum / reviews.size()));
        return ok("", map("id", st.id, "rate", rate, "reviews_count", reviews.size(), "reviews", reviews));
    }

    private static Object productsBySubCategory(Req r) {
        int sub = id(r, "sub_category_id");
        return ok("", state.seed.stores.stream().flatMap(st -> st.products.stream()).filter(p -> p.sub_category_id == sub)
                .map(p -> productModel(r, p)).collect(Collectors.toList()));
    }

    private static Object searchProducts(Req r) {
        Store st = store(id(r, "branch_id"));
        String key = r.params.getOrDefault("key", "").trim();
        return ok("", st.products.stream().filter(p -> matches(p.name, key) || matches(p.description, key))
                .map(p -> productModel(r, p)).collect(Collectors.toList()));
    }

    private static Object productDetails(Req r) {
        Product p = product(id(r, "product_id"));
        Store st = storeOf(p);
        User u = r.user;
        List<Map<String, Object>> variations = new ArrayList<>();
        for (Variation v : p.variations) {
            List<Map<String, Object>> options = new ArrayList<>();
            for (Option o : v.options) options.add(map("id", o.id, "price", o.price, "status", o.status, "name", o.name, "selected", "0"));
            variations.add(map("id", v.id, "type", v.type, "required", v.required, "num_of_selections", v.num_of_selections,
                    "options", options, "name", v.name, "selected", false));
        }
        boolean cartFull = u != null && !u.cart.isEmpty();
        return ok("", map("id", p.id, "store_id", String.valueOf(st.store_id), "branch_id", String.valueOf(st.id),
                "sub_category_id", p.sub_category_id, "base_price", p.base_price, "created_at", state.started,
                "product_images", List.of(img(r, "product-" + p.id), img(r, "product-" + p.id + "-2")), "variations", variations,
                "base_image", img(r, "product-" + p.id), "offer_price", (int) Math.round(p.offer_price),
                "in_cart", u != null && u.cart.stream().anyMatch(l -> l.product == p), "name", p.name,
                "cart_store_id", cartFull ? String.valueOf(store(u.cartBranch).store_id) : null,
                "cart_branch_id", cartFull ? String.valueOf(u.cartBranch) : null, "description", p.description));
    }

    private static Object favourite(Req r) {
        User u = me(r);
        Store st = store(id(r, "branch_id"));
        if (u.favourites.remove(st.id)) return ok(st.name + " was removed from your favourites", map());
        u.favourites.add(st.id);
        return ok(st.name + " was added to your favourites", map());
    }

    private static Object favourites(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : me(r).favourites) {
            Store st = store(id);
            list.add(map("id", st.id, "name", st.name, "rate", String.valueOf(st.rate), "description", st.description,
                    "delivery_time", String.valueOf(st.delivery_time), "delivery_price", st.delivery_price,
                    "min_order_cost", st.min_order_cost, "logo", img(r, "store-" + st.id + "-logo"), "cover", img(r, "store-" + st.id + "-cover")));
        }
        return ok("", list);
    }

    // ---- cart and coupons ----

    private static Object addToCart(Req r) {
        User u = me(r);
        Product p = product(id(r, "product_id"));
        Store st = storeOf(p);
        int quantity = r.params.containsKey("quantity") ? id(r, "quantity") : 1;
        check(quantity >= 1, 400, "The quantity must be at least 1");
        if (!u.cart.isEmpty() && u.cartBranch != st.id) {
            check("1".equals(r.params.get("force_empty")), 400, "Your cart holds products of another store");
            u.cart.clear();
        }
        List<Option> chosen = new ArrayList<>();
        Set<Integer> chosenVariations = new HashSet<>();
        if (r.json.has("variations")) {
            for (JsonElement e : r.json.getAsJsonArray("variations")) {
                JsonObject vj = e.getAsJsonObject();
                int vid = vj.get("variation_id").getAsInt();
                Variation v = p.variations.stream().filter(x -> x.id == vid).findFirst()
                        .orElseThrow(() -> new Fail(400, "This product has no variation " + vid));
                chosenVariations.add(vid);
                if (!vj.has("options")) continue;
                for (JsonElement oe : vj.getAsJsonArray("options")) {
                    int oid = oe.getAsJsonObject().get("option_id").getAsInt();
                    Option o = v.options.stream().filter(x -> x.id == oid).findFirst()
                            .orElseThrow(() -> new Fail(400, v.name + " has no option " + oid));
                    check(o.status, 400, o.name + " is not available");
                    chosen.add(o);
                }
            }
        }
        for (Variation v : p.variations) check(v.required == 0 || chosenVariations.contains(v.id), 400, "Please choose " + v.name);
        String description = r.params.get("description");
        Line line = u.cart.stream().filter(l -> l.product == p && l.options.equals(chosen)
                && java.util.Objects.equals(l.description, description)).findFirst().orElse(null);
        if (line == null) {
            line = new Line();
            line.id = state.next();
            line.product = p;
            line.options = chosen;
            line.description = description;
            u.cart.add(line);
        }
        line.quantity += quantity;
        u.cartBranch = st.id;
        return ok(p.name + " was added to your cart", map("cart_list_size", u.cart.size()));
    }

    /** type 2 adds one, 0 takes one away, 1 removes the line. */
    private static Object removeFromCart(Req r) {
        User u = me(r);
        int lineId = id(r, "cart_item_id");
        Line line = u.cart.stream().filter(l -> l.id == lineId).findFirst().orElseThrow(() -> new Fail(404, "This item is not in your cart"));
        String type = need(r, "type");
        if (type.equals("2")) line.quantity++;
        else if (type.equals("0")) line.quantity--;
        else if (type.equals("1")) line.quantity = 0;
        else throw new Fail(400, "The type field is invalid");
        if (line.quantity <= 0) u.cart.remove(line);
        return ok("Your cart was updated", map("cart_list_size", u.cart.size()));
    }

    private static double cartTotal(User u) {
        return money(u.cart.stream().mapToDouble(Line::cost).sum());
    }

    private static List<Map<String, Object>> optionNames(List<Option> options) {
        return options.isEmpty() ? List.of()
                : List.of(map("options", options.stream().map(o -> map("name", o.name)).collect(Collectors.toList())));
    }

    private static Object cart(Req r) {
        User u = me(r);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Line l : u.cart) {
            items.add(map("id", l.id, "item_name", l.product.name, "item_image", img(r, "product-" + l.product.id),
                    "item_quantity", l.quantity, "price_before", l.before(), "price_after", l.after(), "variations", optionNames(l.options)));
        }
        Store st = u.cart.isEmpty() ? null : store(u.cartBranch);
        return ok("", map("name", st == null ? null : st.name, "delivery_time", st == null ? null : String.valueOf(st.delivery_time),
                "logo", st == null ? null : img(r, "store-" + st.id + "-logo"), "total_cost", cartTotal(u), "items", items));
    }

    private static Coupon coupon(String code) {
        return state.seed.coupons.stream().filter(c -> c.code.equalsIgnoreCase(code)).findFirst()
                .orElseThrow(() -> new Fail(404, "This coupon is not valid"));
    }

    /** A fixed coupon takes its value off (at most the total); a percent coupon needs the total, so without one it gives 0. */
    private static double discount(Coupon c, Double total) {
        if ("percent".equals(c.type)) return total == null ? 0 : money(total * c.value / 100);
        return total == null ? c.value : Math.min(c.value, total);
    }

    private static Object couponValue(Req r) {
        Coupon c = coupon(need(r, "coupon"));
        String total = r.params.get("total_cost");
        return ok("The coupon was applied", map("coupon_id", c.id,
                "coupon_value", discount(c, total == null || total.isEmpty() ? null : number(total, "total_cost"))));
    }

    // ---- addresses ----

    private static Map<String, Object> address(User u, Req r) {
        int id = id(r, "address_id");
        return u.addresses.stream().filter(a -> ((Integer) a.get("id")) == id).findFirst()
                .orElseThrow(() -> new Fail(404, "Address not found"));
    }

    private static Object saveAddress(Req r, Map<String, Object> a) {
        User u = me(r);
        boolean created = a.isEmpty();
        if (created) {
            a.put("id", state.next());
            for (String key : new String[]{"type", "latitude", "longitude", "address"}) need(r, key);
        }
        for (String key : new String[]{"type", "address", "latitude", "longitude", "street_name", "building", "floor",
                "apartment", "special_marque", "additional_info"}) {
            if (r.params.containsKey(key)) a.put(key, r.params.get(key));
        }
        if (created) u.addresses.add(a);
        return ok(created ? "The address was added" : "The address was updated", null);
    }

    private static Object deleteAddress(Req r) {
        User u = me(r);
        u.addresses.remove(address(u, r));
        return ok("The address was deleted", null);
    }

    // ---- orders ----

    private static Order newOrder(Req r, User u, String type) {
        Order o = new Order();
        o.id = state.next();
        o.userId = u.id;
        o.type = type;
        o.address = new LinkedHashMap<>(address(u, r));
        o.payment = need(r, "payment");
        check(PAYMENTS.contains(o.payment), 400, "The payment field is invalid");
        String coupon = r.params.get("coupon_id");
        if (coupon != null) {
            o.couponId = state.seed.coupons.stream().filter(c -> String.valueOf(c.id).equals(coupon)).findFirst()
                    .orElseThrow(() -> new Fail(404, "This coupon is not valid")).id;
        }
        o.notes = r.params.get("notes");
        o.created = now();
        return o;
    }

    private static Coupon couponOf(Order o) {
        return o.couponId == null ? null : state.seed.coupons.stream().filter(c -> c.id == o.couponId).findFirst().orElse(null);
    }

    private static Object createOrder(Req r) {
        User u = me(r);
        check(!u.cart.isEmpty(), 400, "Your cart is empty");
        Order o = newOrder(r, u, "Normal");
        Store st = store(u.cartBranch);
        o.subTotal = cartTotal(u);
        check(o.subTotal >= st.min_order_cost, 400, "The minimum order at " + st.name + " is " + st.min_order_cost + " SAR");
        o.discount = couponOf(o) == null ? 0 : discount(couponOf(o), o.subTotal);
        check(!"Wallet".equals(o.payment) || u.balance >= o.total(), 402, "Your wallet balance is too low, please recharge");
        o.branchId = st.id;
        o.storeName = st.name;
        o.storeLat = String.valueOf(st.latitude);
        o.storeLng = String.valueOf(st.longitude);
        o.fromAddress = st.address;
        for (Line l : u.cart) {
            o.items.add(map("item_id", l.product.id, "item_name", l.product.name, "item_image", "product-" + l.product.id,
                    "item_quantity", l.quantity, "item_cost", l.cost(), "description", l.description, "available", 1,
                    "options", l.options));
        }
        u.cart.clear();
        state.orders.put(o.id, o);
        publish(o);
        return ok("Your order was sent to the drivers near you", createModel(r, o));
    }

    private static final Pattern ITEM_PART = Pattern.compile("items\\[(\\d+)]\\[(\\w+)]");

    private static Object createMagicOrder(Req r) {
        User u = me(r);
        Order o = newOrder(r, u, "Magic");
        o.storeName = need(r, "store_name");
        o.storeLat = r.params.get("store_lat");
        o.storeLng = r.params.get("store_lng");
        o.fromAddress = r.params.get("address");
        Map<Integer, Map<String, Object>> items = new java.util.TreeMap<>();
        for (String key : r.params.keySet()) {
            Matcher m = ITEM_PART.matcher(key);
            if (m.matches()) items.computeIfAbsent(Integer.parseInt(m.group(1)), i -> new LinkedHashMap<>());
        }
        check(!items.isEmpty(), 400, "Please add the products you want");
        for (Map.Entry<Integer, Map<String, Object>> e : items.entrySet()) {
            String at = "items[" + e.getKey() + "]";
            Map<String, Object> item = e.getValue();
            item.put("item_id", o.items.size() + 1);
            item.put("item_name", need(r, at + "[name]"));
            item.put("description", r.params.getOrDefault(at + "[description]", ""));
            item.put("item_quantity", id(r, at + "[quantity]"));
            Upload photo = r.files.get(at + "[image]");
            item.put("item_image", photo == null ? "magic-item" : upload(photo));
            item.put("item_cost", 0.0);
            item.put("available", 1);
            o.items.add(item);
        }
        state.orders.put(o.id, o);
        publish(o);
        return ok("Your order was sent to the drivers near you", createModel(r, o));
    }

    private static Map<String, Object> createModel(Req r, Order o) {
        Store st = o.branchId == 0 ? null : store(o.branchId);
        return map("id", o.id, "user_id", o.userId, "type", o.type, "status", o.statusName, "payment", o.payment,
                "store_name", o.storeName, "store_lat", o.storeLat, "store_lng", o.storeLng, "place_id", st == null ? null : st.place_id,
                "store_image", st == null ? null : img(r, "store-" + st.id + "-logo"), "store_id", st == null ? null : st.store_id,
                "branch_id", st == null ? null : st.id, "address", o.fromAddress, "address_id", o.address.get("id"),
                "notes", o.notes, "discount_value", Math.round(o.discount), "total_cost", Math.round(o.total()),
                "driver_id", o.driver == null ? null : o.driver.id, "searching_distance", (int) state.seed.search_radius_km,
                "created_at", o.created, "updated_at", now());
    }

    private static Order myOrder(Req r) {
        User u = me(r);
        Order o = state.orders.get(id(r, "order_id"));
        check(o != null && o.userId == u.id, 404, "Order not found");
        return o;
    }

    private static String itemImage(Req r, Object name) {
        return String.valueOf(name).startsWith("upload-") ? r.base + "images/" + name : img(r, String.valueOf(name));
    }

    private static Object orders(Req r) {
        User u = me(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : state.orders.values()) {
            if (o.userId != u.id) continue;
            list.add(0, map("id", o.id, "order_number", o.number(), "order_status", o.statusName, "total_cost", Math.round(o.total()),
                    "order_type", o.type, "store_image", o.branchId == 0 ? null : img(r, "store-" + o.branchId + "-logo"),
                    "store_name", o.storeName, "payment_status", o.paymentStatus,
                    "driver_id", o.driver == null ? null : String.valueOf(o.driver.id), "driver_name", o.driver == null ? null : o.driver.name,
                    "driver_phone", o.driver == null ? null : o.driver.phone, "user_rated", o.rated,
                    "deliver_to_lat", o.address.get("latitude"), "deliver_to_lng", o.address.get("longitude"),
                    "deliver_from_lat", o.storeLat, "deliver_from_lng", o.storeLng, "Order_fcb_status", String.valueOf(o.status)));
            // A completed order's live status has done its work once the app has fetched its
            // orders again: its node goes, as a cancelled order's does.
            if (o.status == 9 && !o.retired) {
                o.retired = true;
                write("users/" + o.userId + "/orders/" + o.id, null);
            }
        }
        return ok("", list);
    }

    @SuppressWarnings("unchecked")
    private static Object orderDetails(Req r) {
        Order o = myOrder(r);
        User u = state.users.get(o.userId);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> i : o.items) {
            List<Option> options = (List<Option>) i.getOrDefault("options", List.of());
            items.add(map("item_id", i.get("item_id"), "item_name", i.get("item_name"), "item_image", itemImage(r, i.get("item_image")),
                    "item_quantity", i.get("item_quantity"), "item_cost", i.get("item_cost"), "description", i.get("description"),
                    "available", i.get("available"), "variations", optionNames(options)));
        }
        return ok("", map("id", o.id, "order_number", o.number(), "order_status", o.statusName, "order_type", o.type,
                "order_time", o.created, "arrived_time", o.arrived, "invoice_date", o.created,
                "store_name", o.storeName, "user_name", u.name, "driver_name", o.driver == null ? null : o.driver.name,
                "delivery_address", o.address.get("address"), "delivery_address_object", o.address, "notes", o.notes,
                "payment_type", o.payment, "payment_status", o.paymentStatus, "items", items,
                "sub_total", o.subTotal, "delivery_cost", o.delivery, "discount_value", o.discount, "total_cost", o.total(),
                "vat_percent", state.seed.vat_percent, "company_address", state.seed.company_address,
                "tax_identification_number", state.seed.tax_identification_number));
    }

    private static Object cancelOrder(Req r) {
        Order o = myOrder(r);
        String reason = need(r, "cancel_request");
        boolean onTheWay = o.status >= 7 && o.status != 15 || o.magic() && o.status == 6;
        check(!PAST.contains(o.statusName) && !onTheWay && !"Paid".equals(o.paymentStatus), 400, "This order can no longer be cancelled");
        o.statusName = "User-Canceled";
        o.cancelReason = reason;
        state.bids.removeIf(b -> b.orderId == o.id);
        publish(o);
        return ok("Your order was cancelled", null);
    }

    private static Object tryAgain(Req r) {
        Order o = myOrder(r);
        check(o.status == 15 && !PAST.contains(o.statusName), 400, "This order is not waiting for a retry");
        o.status = 0;
        o.statusName = "Pending";
        publish(o);
        return ok("We are looking for a driver again", null);
    }

    private static Object rateDriver(Req r) {
        Order o = myOrder(r);
        double rate = number(need(r, "rate"), "rate");
        check(rate >= 0 && rate <= 5, 400, "The rate field is invalid");
        check("Completed".equals(o.statusName) && o.driver != null && !o.rated, 400, "This order cannot be rated");
        Driver d = o.driver;
        d.rate = money((d.rate * (d.ratings + 1) + rate) / (d.ratings + 2));
        d.ratings++;
        o.rated = true;
        o.review = r.params.get("comment");
        return ok("Thank you for your rating", null);
    }

    // ---- offers and the driver's side ----

    private static Map<String, Object> offerModel(Req r, Bid b) {
        Order o = state.orders.get(b.orderId);
        return map("offer_id", b.id, "order_id", o.id, "order_number", o.number(), "order_payment", o.payment,
                "order_type", o.type, "total_cost", o.total(), "user_id", o.userId, "offer_cost", String.valueOf(b.cost),
                "driver_id", b.driver.id, "driver_name", b.driver.name, "driver_rate", b.driver.rate,
                "driver_image", img(r, "driver-" + b.driver.id));
    }

    private static Object listOffers(Req r) {
        Order o = myOrder(r);
        return ok("", state.bids.stream().filter(b -> b.orderId == o.id).map(b -> offerModel(r, b)).collect(Collectors.toList()));
    }

    /** The newest offer on the user's searching orders; with offer_id, the one after it (round). */
    private static Object currentOffer(Req r) {
        User u = me(r);
        List<Bid> bids = new ArrayList<>();
        for (Bid b : state.bids) if (state.orders.get(b.orderId).userId == u.id) bids.add(0, b);
        check(!bids.isEmpty(), 404, "No offers yet");
        String after = r.params.get("offer_id");
        int at = 0;
        for (int i = 0; i < bids.size(); i++) if (String.valueOf(bids.get(i).id).equals(after)) at = (i + 1) % bids.size();
        return ok("", offerModel(r, bids.get(at)));
    }

    private static void charge(User u, double amount, String title, String description) {
        u.balance = money(u.balance - amount);
        u.expense = money(u.expense + amount);
        u.activities.add(0, map("title", title, "description", description + ": " + amount + " SAR", "transaction_type", "Expense"));
    }

    private static void credit(User u, double amount, String title, String description) {
        u.balance = money(u.balance + amount);
        u.income = money(u.income + amount);
        u.activities.add(0, map("title", title, "description", description + ": " + amount + " SAR", "transaction_type", "Income"));
    }

    private static Object acceptOffer(Req r) {
        User u = me(r);
        int id = id(r, "offer_id");
        Bid b = state.bids.stream().filter(x -> x.id == id).findFirst().orElse(null);
        check(b != null && state.orders.get(b.orderId).userId == u.id, 404, "This offer is no longer available");
        Order o = state.orders.get(b.orderId);
        if (!o.magic() && "Wallet".equals(o.payment)) {
            double due = money(o.total() + b.cost);
            check(u.balance >= due, 402, "Your wallet balance is too low, please recharge");
            charge(u, due, "Order " + o.number(), o.storeName);
            o.paymentStatus = "Paid";
        }
        check(o.magic() || !"Online".equals(o.payment) || "Paid".equals(o.paymentStatus), 400, "Please pay the order first");
        o.driver = b.driver;
        o.delivery = b.cost;
        o.status = 2;
        o.statusName = "Accepted";
        state.bids.removeIf(x -> x.orderId == o.id);
        publish(o);
        return ok(b.driver.name + " is on the way to the store", null);
    }

    /** Sums the available items, the delivery fee (the accepted offer) and the coupon into the price list. */
    private static void price(Order o) {
        o.subTotal = money(o.items.stream().filter(i -> Integer.valueOf(1).equals(i.get("available")))
                .mapToDouble(i -> (Double) i.get("item_cost")).sum());
        o.discount = couponOf(o) == null ? 0 : Math.min(discount(couponOf(o), o.subTotal), o.subTotal);
        User u = state.users.get(o.userId);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> i : o.items) {
            items.add(map("item_id", i.get("item_id"), "item_name", i.get("item_name"), "item_description", i.get("description"),
                    "quantity", i.get("item_quantity"), "cost", i.get("cost"), "available", i.get("available"),
                    "item_image", img(String.valueOf(i.get("item_image")))));
        }
        o.priceList = map("order_id", o.id, "order_number", o.number(), "payment", o.payment, "notes", o.notes,
                "sub_total_cost", o.subTotal, "delivery_cost", o.delivery, "discount_cost", o.discount, "total_cost", o.total(),
                "user_name", u.name, "user_phone", u.phone, "driver_id", String.valueOf(o.driver.id), "driver_name", o.driver.name,
                "driver_phone", o.driver.phone, "items", items);
    }

    private static Object confirmPriceList(Req r) {
        Order o = myOrder(r);
        check(o.magic() && o.status == 5 && !PAST.contains(o.statusName), 400, "This order has no price list to confirm");
        JsonObject list = r.json.has("price_list") && r.json.get("price_list").isJsonObject() ? r.json.getAsJsonObject("price_list") : new JsonObject();
        if (list.has("items")) {
            for (JsonElement e : list.getAsJsonArray("items")) {
                JsonObject sent = e.getAsJsonObject();
                for (Map<String, Object> i : o.items) {
                    if (sent.has("item_id") && sent.get("item_id").getAsInt() == (Integer) i.get("item_id") && sent.has("available")) {
                        i.put("available", sent.get("available").getAsInt() == 1 ? 1 : 0);
                    }
                }
            }
        }
        check(o.items.stream().anyMatch(i -> Integer.valueOf(1).equals(i.get("available"))), 400, "No item is available, please cancel the order");
        price(o);
        User u = state.users.get(o.userId);
        if ("Wallet".equals(o.payment)) {
            check(u.balance >= o.total(), 402, "Your wallet balance is too low, please recharge");
            charge(u, o.total(), "Order " + o.number(), o.storeName);
            o.paymentStatus = "Paid";
        }
        check(!"Online".equals(o.payment) || "Paid".equals(o.paymentStatus), 400, "Please pay the order first");
        o.status = 6;
        o.statusName = "Price-List-Accepted";
        publish(o);
        return ok("The price list was confirmed", null);
    }

    /** Writes the order's node of the realtime database the app listens to. */
    private static void publish(Order o) {
        Object value = null;
        if (!o.statusName.endsWith("Canceled")) {
            Map<String, Object> node = map("order_id", o.id, "order_status", o.status,
                    "offers_count", (int) state.bids.stream().filter(b -> b.orderId == o.id).count());
            if (o.priceList != null && o.status == 5) node.put("price_list", o.priceList);
            value = node;
        }
        write("users/" + o.userId + "/orders/" + o.id, value);
    }

    /** Writes a value at a path of the realtime database, when the database stand-in is in this JVM. */
    private static void write(String path, Object value) {
        try {
            Class<?> database = Class.forName("com.google.firebase.database.FirebaseDatabase");
            Object db = database.getMethod("getInstance").invoke(null);
            Object ref = database.getMethod("getReference", String.class).invoke(db, path);
            ref.getClass().getMethod("setValue", Object.class).invoke(ref, value);
        } catch (ClassNotFoundException e) {
            // running alone: no database to write to
        } catch (ReflectiveOperationException | RuntimeException e) {
            System.out.println("[backend] realtime database write failed: " + e);
        }
    }

    private static void notify(Order o, String title, String body) {
        User u = state.users.get(o.userId);
        u.notifications.add(0, map("id", state.next(), "title", title, "body", body, "type", "order", "screen_type", "orders",
                "order_id", o.id, "user_id", u.id, "driver_id", o.driver == null ? null : o.driver.id,
                "branch_id", o.branchId == 0 ? null : o.branchId, "store_id", o.branchId == 0 ? null : store(o.branchId).store_id));
        u.unread++;
    }

    private static Object notifications(Req r) {
        User u = me(r);
        u.unread = 0;
        return ok("", u.notifications);
    }

    // ---- payments (billing: unpaid unless a test marked the checkout paid) ----

    private static Object checkoutCreate(Req r) {
        User u = me(r);
        Checkout c = new Checkout();
        c.amount = money(number(need(r, "amount"), "amount"));
        check(c.amount > 0, 400, "The amount field is invalid");
        c.id = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        c.userId = u.id;
        c.currency = r.params.getOrDefault("currency", "SAR");
        c.paymentType = r.params.getOrDefault("paymentType", "DB");
        state.checkouts.put(c.id, c);
        return ok("", c.id);
    }

    private static Object paymentStatus(Req r, String id) {
        User u = me(r);
        Checkout c = checkout(id);
        check(c.userId == u.id, 404, "Unknown checkout " + id);
        Map<String, Object> data = map("id", c.id, "amount", String.format(Locale.ROOT, "%.2f", c.amount), "currency", c.currency,
                "paymentType", c.paymentType, "timestamp", now(),
                "result", map("code", c.paid ? "paid" : "pending", "description", c.paid ? "The payment was made" : "The payment is not made"));
        Map<String, Object> answer = c.paid ? ok("The payment was made", data) : fail(400, "The payment is not made");
        answer.put("data", data);
        return answer;
    }

    private static Object updatePayment(Req r) {
        User u = me(r);
        String type = r.params.getOrDefault("transaction_type", "order");
        if (!r.params.containsKey("transaction_id")) return ok("Nothing to pay", null);
        Checkout c = checkout(need(r, "transaction_id"));
        check(c.userId == u.id && c.paid, 400, "The payment is not made");
        check(!c.used, 400, "This payment was already recorded");
        if (type.equals("recharge")) {
            credit(u, c.amount, "Wallet recharge", "Card payment " + c.id);
        } else {
            Order o = myOrder(r);
            o.paymentStatus = "Paid";
        }
        c.used = true;
        return ok("The payment was recorded", null);
    }

    // ---- wallet ----

    private static String walletId(User u) {
        return String.valueOf(10000000 + u.id);
    }

    private static Map<String, Object> wallet(User u) {
        return map("available_balance", u.balance, "income", u.income, "expense", u.expense, "wallet_id", walletId(u),
                "has_wallet_pin", u.pin != null, "activities", u.activities);
    }

    private static void pin(String pin, String confirmation) {
        check(pin.matches("\\d{6}"), 400, "The wallet PIN must be 6 digits");
        check(pin.equals(confirmation), 400, "The wallet PINs do not match");
    }

    private static Object createPin(Req r) {
        User u = me(r);
        check(u.pin == null, 400, "You already have a wallet PIN");
        pin(need(r, "wallet_pin"), r.params.get("wallet_pin_confirmation"));
        u.pin = r.params.get("wallet_pin");
        return ok("Your wallet PIN was created", null);
    }

    private static Object resetPin(Req r) {
        User u = me(r);
        check(u.pin != null && u.pin.equals(r.params.get("current_wallet_pin")), 400, "The current wallet PIN is wrong");
        pin(need(r, "new_wallet_pin"), r.params.get("new_wallet_pin_confirmation"));
        u.pin = r.params.get("new_wallet_pin");
        return ok("Your wallet PIN was changed", null);
    }

    private static Object forgetPin(Req r) {
        User u = me(r);
        check(u.pin != null, 400, "You have no wallet PIN");
        u.pin = null;
        return ok("Your wallet PIN was removed, please create a new one", wallet(u));
    }

    private static Object transfer(Req r) {
        User u = me(r);
        check(u.pin != null && u.pin.equals(r.params.get("wallet_pin")), 400, "The wallet PIN is wrong");
        String walletId = need(r, "wallet_id");
        User to = state.users.values().stream().filter(x -> walletId(x).equals(walletId)).findFirst().orElse(null);
        check(to != null && to != u, 404, "No other wallet has this id");
        double amount = money(number(need(r, "transferred_amount"), "transferred_amount"));
        check(amount > 0, 400, "The amount field is invalid");
        check(u.balance >= amount, 402, "Your wallet balance is too low, please recharge");
        charge(u, amount, "Transfer", "To wallet " + walletId);
        credit(to, amount, "Transfer", "From wallet " + walletId(u));
        return ok(amount + " SAR were sent to wallet " + walletId, null);
    }

    private static Object rechargeCards(Req r) {
        me(r);
        Recharge rc = state.seed.recharge;
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Card c : rc.cards) cards.add(map("id", c.id, "name", c.name, "value", c.value, "image", img(r, "card-" + c.id)));
        return ok("", map("min_charging_amount", rc.min_charging_amount, "max_charging_amount", rc.max_charging_amount,
                "processing_fees", rc.processing_fees, "cards", cards));
    }
}
