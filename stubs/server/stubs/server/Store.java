/*
 * Stand-in for the cloud service's, sign-in server's and log collector's data: the in-memory state
 * of the stand-in server (StandInServer), loaded from a JSON seed file (stubs/seed.json).
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The seed is one JSON object. Its arrays are collections of items, each with a unique "id"
 * ("users", "shops", "cameras", "iotHubs", "sensors", "pos", "events", "notices", ...); its other
 * members are settings read by the routes ("app", "logger"). What the app writes is kept as it
 * comes: fields merged into the item a path names, and the whole request under its path
 * ({@link #docs}). All methods are synchronized on the store.
 */
public final class Store {
    static final ObjectMapper JSON = new ObjectMapper();

    final ObjectNode data;
    /** The last fields written to each path, keyed by the path (as requested, no leading slash). */
    final Map<String, ObjectNode> docs = new HashMap<>();
    /** Paid flags set by tests; every flag absent here answers unpaid. */
    final Map<String, Boolean> paid = new HashMap<>();
    /** Authorization codes, access tokens and app sessions, each mapped to a user id. */
    final Map<String, String> codes = new ConcurrentHashMap<>(), tokens = new ConcurrentHashMap<>(),
            sessions = new ConcurrentHashMap<>();

    Store(File seed) throws IOException {
        data = (ObjectNode) JSON.readTree(seed);
    }

    /** The collection named, created empty when the seed has none. */
    public synchronized ArrayNode list(String name) {
        JsonNode n = data.get(name);
        return n instanceof ArrayNode ? (ArrayNode) n : data.putArray(name);
    }

    /** A settings object of the seed, created empty when absent. */
    public synchronized ObjectNode settings(String name) {
        JsonNode n = data.get(name);
        return n instanceof ObjectNode ? (ObjectNode) n : data.putObject(name);
    }

    public synchronized ObjectNode find(String collection, String id) {
        for (JsonNode item : list(collection)) {
            if (id != null && id.equals(item.path("id").asText(null))) return (ObjectNode) item;
        }
        return null;
    }

    /** The items of a collection whose field has the given text value. */
    public synchronized List<ObjectNode> where(String collection, String field, String value) {
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode item : list(collection)) {
            if (value != null && value.equals(item.path(field).asText(null))) found.add((ObjectNode) item);
        }
        return found;
    }

    public synchronized ObjectNode add(String collection, ObjectNode item) {
        if (!item.hasNonNull("id")) item.put("id", newId());
        list(collection).add(item);
        return item;
    }

    public synchronized boolean remove(String collection, String id) {
        for (Iterator<JsonNode> it = list(collection).elements(); it.hasNext(); ) {
            if (id.equals(it.next().path("id").asText(null))) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** Sets the fields on the item; a text value for a field that holds a number or a boolean keeps that type. */
    public synchronized void merge(ObjectNode item, ObjectNode fields) {
        fields.fields().forEachRemaining(f -> {
            JsonNode old = item.get(f.getKey()), value = f.getValue();
            if (value.isTextual() && old != null && (old.isNumber() || old.isBoolean())) {
                try {
                    JsonNode typed = JSON.readTree(value.asText());
                    if (typed != null && (typed.isNumber() || typed.isBoolean())) value = typed;
                } catch (IOException e) {
                    // not a number or boolean: kept as text
                }
            }
            item.set(f.getKey(), value);
        });
    }

    public synchronized void setPaid(String flag, boolean on) {
        paid.put(flag, on);
    }

    public synchronized boolean isPaid(String flag) {
        return paid.getOrDefault(flag, false);
    }

    /** The last fields written to a path, or null. */
    public synchronized ObjectNode doc(String path) {
        return docs.get(path);
    }

    synchronized void write(String path, ObjectNode fields) {
        docs.computeIfAbsent(path, p -> JSON.createObjectNode()).setAll(fields);
    }

    String issue(Map<String, String> map, String userId) {
        String key = newId();
        map.put(key, userId);
        return key;
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
