/*
 * Serves JSON answers over HTTP on a free local port under the path of SERVER_URL. The answers are
 * built from the flags and the per-number statuses that tests set, and handle keeps the last
 * parsed request body in lastRequest for tests to inspect.
 */
package paymentserver;

import com.ma.paymentsdk.objects.MobileArts_Constants;
import com.ma.paymentsdk.utilities.MobileArts_PreferenceData;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the payment server, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers Lookup/, Initiate/ and PaymentActions/ under the path of SERVER_URL from its own
 * state. A number is not subscribed (status 2) until a test's own call sets another status; the
 * free-link and app-needs-update flags are off until a test turns them on.
 */
public class PaymentServer implements HttpHandler {
    private static final String[] DESCRIPTIONS = {"Active", "Insufficient balance", "Not subscribed", "Unsubscribed"};
    private final String path = URI.create(MobileArts_Constants.SERVER_URL).getPath();
    private final HttpServer server;
    private final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    public volatile boolean freeLink;
    public volatile boolean appNeedsUpdate;
    /**
     * The body of the last request, as the SDK posted it.
     */
    public volatile JSONObject lastRequest;

    public PaymentServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, this);
        server.start();
    }

    /**
     * The base that stands for SERVER_URL.
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void setStatus(String number, int status) {
        statuses.put(number, status);
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            JSONObject request = new JSONObject(body.toString(StandardCharsets.UTF_8));
            lastRequest = request;
            String endpoint = exchange.getRequestURI().getPath().substring(path.length());
            int status = statuses.getOrDefault(request.optString(MobileArts_Constants.MSISDN), 2);
            JSONObject result = new JSONObject();
            if (endpoint.equals("Initiate/")) {
                result.put(MobileArts_PreferenceData.KEY_IS_FREELINK, freeLink);
                result.put(MobileArts_Constants.IS_FORCE_UPDATE, appNeedsUpdate);
                result.put(MobileArts_Constants.DISCLAIMER, "You will be charged weekly until you unsubscribe.");
            } else if (endpoint.equals("Lookup/") || endpoint.equals("PaymentActions/")) {
                result.put(MobileArts_Constants.SUBSCRIPTION_STATUS, status);
                result.put(MobileArts_Constants.DESCRIPTION, DESCRIPTIONS[status]);
                result.put(MobileArts_Constants.IS_TRIAL, false);
                result.put(MobileArts_Constants.SUBSCRIPTION_DATE, "");
                result.put(MobileArts_Constants.EXPIRY_DATE, "");
                result.put(MobileArts_Constants.IS_FORCE_UPDATE, appNeedsUpdate);
            } else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] answer = new JSONObject().put(MobileArts_Constants.RESULT, result).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        } catch (Exception e) {
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }
}
