/*
 * Each event method builds a JSONObject with record (odRecord adds the on-demand fields to it) and
 * passes it to send. send reads the current credentials, wraps the record in a PutRecord body and
 * queues it on the shared OkHttp client without waiting for the answer. signedRequest signs that
 * body using utc, sha256, hmac and hex. The only state that changes is sessionId, which newSession
 * sets and cleanUp clears; records built while it is null have no sessionId key, because
 * JSONObject.put with a null value removes the key.
 */
package uk.co.eldavan.base.manager.analytics;

import android.util.Base64;

import com.renvolia.framework.debug.log.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.FirehoseMetricCredFeed;

/**
 * Sends listening events (live start and stop, on-demand start and stop) to the metrics delivery
 * stream, one Kinesis Data Firehose PutRecord per event, signed (AWS Signature Version 4) with the
 * credentials of FirehoseMetricCredFeed. Each record is one line of JSON: {"sessionId", "event",
 * "rpId", "platform": "ANDROID", "deviceId", "timestamp", and for on-demand "guid", "serviceId",
 * "startTime", "length"}. Events before the credentials have arrived are dropped.
 */
public class RPAmazonKinesisManager {

    private static final MediaType AMZ_JSON = MediaType.parse("application/x-amz-json-1.1");
    private static final String SERVICE = "firehose";
    private static final String TARGET = "Firehose_20150804.PutRecord";

    private static RPAmazonKinesisManager instance;

    private final RPMainApplication rpApp;
    /**
     * One client serves every send; calls run on OkHttp's own threads, so the callbacks do nothing
     * but log.
     */
    private final OkHttpClient client = new OkHttpClient();
    private String sessionId;

    private RPAmazonKinesisManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    /**
     * The first caller's app is kept.
     */
    public static RPAmazonKinesisManager getInstance(RPMainApplication rpApp) {
        if (instance == null) {
            instance = new RPAmazonKinesisManager(rpApp);
        }
        return instance;
    }

    /**
     * Starts a new listening session; its id is in every record until the next.
     */
    public void newSession() {
        // A random UUID is used, so records from different sessions or devices do not share an id.
        sessionId = UUID.randomUUID().toString();
    }

    public void cleanUp() {
        sessionId = null;
    }

    public void liveStart(String rpId) {
        send(record("live_start", rpId));
    }

    public void liveStop(String rpId) {
        send(record("live_stop", rpId));
    }

    public void odStartEvent(String guid, String rpId, String serviceId, long startTime, long length) {
        send(odRecord("od_start", guid, rpId, serviceId, startTime, length));
    }

    public void odStopEvent(String guid, String rpId, String serviceId, long startTime, long length) {
        send(odRecord("od_stop", guid, rpId, serviceId, startTime, length));
    }

    private JSONObject record(String event, String rpId) {
        JSONObject json = new JSONObject();
        try {
            json.put("sessionId", sessionId);
            json.put("event", event);
            json.put("rpId", rpId);
            json.put("platform", "ANDROID");
            // With no app, deviceId is null and so is left out of the record.
            json.put("deviceId", rpApp == null ? null : rpApp.getAndroidId());
            json.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            Log.w("Metric record: " + e.getMessage());
        }
        return json;
    }

    private JSONObject odRecord(String event, String guid, String rpId, String serviceId, long startTime, long length) {
        // Building on record gives on-demand events the same common fields and timestamp as live
        // events.
        JSONObject json = record(event, rpId);
        try {
            json.put("guid", guid);
            json.put("serviceId", serviceId);
            json.put("startTime", startTime);
            json.put("length", length);
        } catch (JSONException e) {
            Log.w("Metric record: " + e.getMessage());
        }
        return json;
    }

    private void send(JSONObject record) {
        FirehoseMetricCredFeed.Credentials credentials = FirehoseMetricCredFeed.getCredentials();
        // HttpUrl.parse returns null for an endpoint it cannot parse, so a bad endpoint drops the
        // record just as missing credentials do.
        HttpUrl url = credentials == null ? null : HttpUrl.parse(credentials.endpoint);
        if (url == null) {
            Log.d("No metric credentials yet, record dropped");
            return;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("DeliveryStreamName", credentials.deliveryStreamName);
            JSONObject data = new JSONObject();
            // The newline ends the record, so records delivered together stay one per line.
            // NO_WRAP keeps the Base64 text free of line breaks inside the JSON string.
            data.put("Data", Base64.encodeToString((record.toString() + "\n").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            body.put("Record", data);
            client.newCall(signedRequest(url, body.toString(), credentials)).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.w("Metric record not sent", e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    Log.d("Metric record -> " + response.code());
                    // Closing the response releases its connection back to the client.
                    response.close();
                }
            });
        } catch (JSONException | NoSuchAlgorithmException | java.security.InvalidKeyException e) {
            Log.w("Metric record not sent: " + e.getMessage());
        }
    }

    /**
     * The PutRecord request with its Signature Version 4 headers.
     */
    private static Request signedRequest(HttpUrl url, String body, FirehoseMetricCredFeed.Credentials credentials) throws NoSuchAlgorithmException, java.security.InvalidKeyException {
        // amzDate and dateStamp come from the same Date, so they agree even when the call crosses
        // midnight UTC.
        Date now = new Date();
        String amzDate = utc("yyyyMMdd'T'HHmmss'Z'", now);
        String dateStamp = utc("yyyyMMdd", now);
        String host = url.host();

        // Canonical headers must be lowercase names in sorted order, each line ending in a
        // newline. This is why the security token, when present, goes between x-amz-date and
        // x-amz-target, and why signedHeaders lists the same names in the same order.
        StringBuilder canonicalHeaders = new StringBuilder()
                .append("content-type:").append(AMZ_JSON).append('\n')
                .append("host:").append(host).append('\n')
                .append("x-amz-date:").append(amzDate).append('\n');
        String signedHeaders = "content-type;host;x-amz-date";
        if (credentials.sessionToken != null) {
            canonicalHeaders.append("x-amz-security-token:").append(credentials.sessionToken).append('\n');
            signedHeaders += ";x-amz-security-token";
        }
        canonicalHeaders.append("x-amz-target:").append(TARGET).append('\n');
        signedHeaders += ";x-amz-target";

        // The parts are the method, the canonical URI "/", an empty query string, the header
        // block, a blank line, the signed header list and the hex SHA-256 of the exact body bytes
        // that are sent.
        String canonicalRequest = "POST\n/\n\n" + canonicalHeaders + "\n" + signedHeaders + "\n" + hex(sha256(body.getBytes(StandardCharsets.UTF_8)));
        // The scope has the form "yyyyMMdd/<region>/firehose/aws4_request" and appears both in the
        // string to sign and in the Authorization header.
        String scope = dateStamp + "/" + credentials.region + "/" + SERVICE + "/aws4_request";
        String stringToSign = "AWS4-HMAC-SHA256\n" + amzDate + "\n" + scope + "\n" + hex(sha256(canonicalRequest.getBytes(StandardCharsets.UTF_8)));

        // The signing key is a chain of HMACs. "AWS4" plus the secret keys the date, and each
        // later result keys the next step: region, service, then "aws4_request".
        byte[] key = hmac(("AWS4" + credentials.secretAccessKey).getBytes(StandardCharsets.UTF_8), dateStamp);
        key = hmac(key, credentials.region);
        key = hmac(key, SERVICE);
        key = hmac(key, "aws4_request");
        String signature = hex(hmac(key, stringToSign));

        // Host and Content-Type are not set here. OkHttp takes them from the URL and the body's
        // media type, which matches the host and content-type lines that were signed.
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(RequestBody.create(body.getBytes(StandardCharsets.UTF_8), AMZ_JSON))
                .header("X-Amz-Date", amzDate)
                .header("X-Amz-Target", TARGET)
                .header("Authorization", "AWS4-HMAC-SHA256 Credential=" + credentials.accessKeyId + "/" + scope
                        + ", SignedHeaders=" + signedHeaders + ", Signature=" + signature);
        if (credentials.sessionToken != null) builder.header("X-Amz-Security-Token", credentials.sessionToken);
        return builder.build();
    }

    private static String utc(String pattern, Date date) {
        // A new formatter is made for each call because SimpleDateFormat is not thread-safe.
        // Locale.ENGLISH keeps the digits ASCII.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static byte[] sha256(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private static byte[] hmac(byte[] key, String data) throws NoSuchAlgorithmException, java.security.InvalidKeyException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // For a byte, %02x formats negative values as value plus 256, so (byte) -1 gives "ff" and
        // each byte always gives two digits.
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
